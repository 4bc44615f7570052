/*
 * Shows a fixed menu of tiles from two parallel resource arrays: position n takes TITLES[n] and
 * ICONS[n]. Nothing here handles taps, so any reordering or new tile must be matched wherever the
 * host maps positions to screens.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalranix.taxi.R;

/**
 * The drawer's nine tiles, in the order MainDrawerActivity opens them: profile, payments, my
 * bookings, trip history, help, referral, settings, contact us, favourite drivers.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {

    /**
     * The index is the tile position. ICONS needs at least as many entries, because bind reads
     * ICONS[position] for every title.
     */
    private static final int[] TITLES = {R.string.text_profile, R.string.text_payments, R.string.text_my_booking,
            R.string.text_trip_history, R.string.text_help, R.string.text_referral, R.string.text_settings,
            R.string.text_contact_us, R.string.text_favourite_driver};
    /**
     * Same order as TITLES. For example, index 3 is both the trip history title and the history
     * icon.
     */
    private static final int[] ICONS = {R.drawable.icon_drawer_profile, R.drawable.icon_drawer_payment,
            R.drawable.icon_drawer_booking, R.drawable.icon_drawer_history, R.drawable.icon_drawer_help,
            R.drawable.icon_drawer_referral, R.drawable.icon_drawer_setting, R.drawable.icon_drawer_contact_us,
            R.drawable.ic_favorite_fill};

    private final Context context;

    public DrawerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public DrawerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DrawerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DrawerViewHolder holder, int position) {
        holder.name.setText(TITLES[position]);
        holder.icon.setImageResource(ICONS[position]);
    }

    @Override
    public int getItemCount() {
        // The count comes from TITLES alone. A title added without an icon makes bind throw
        // ArrayIndexOutOfBoundsException.
        return TITLES.length;
    }

    static class DrawerViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        DrawerViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivDrawerIcon);
            name = itemView.findViewById(R.id.tvDrawerName);
        }
    }
}
