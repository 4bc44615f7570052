/*
 * Shows favourite drivers as rows with a photo, a full name and one action icon whose click is
 * passed to the subclass through onActionClick. The context used by Glide and by the icon lookup
 * is captured in onCreateViewHolder, so it is set before any holder is built or bound. setAddMode
 * picks which icon new holders show: because the icon is chosen in the holder constructor, holders
 * already created keep the icon they got.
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

import com.bumptech.glide.Glide;
import com.zalranix.taxi.R;
import com.zalranix.taxi.models.datamodels.FavouriteDriver;

import java.util.ArrayList;

import app.util.ApiConfig;
import androidx.appcompat.content.res.AppCompatResources;

public
abstract class FavouriteDriverAdapter extends RecyclerView.Adapter {
    
    private final ArrayList drivers;
    private       Context   context;
    private       boolean   addMode;
    
    public FavouriteDriverAdapter(ArrayList drivers) {
        this.drivers = drivers;
    }
    
    @Override
    public int getItemCount() {
        return drivers.size();
    }
    
    public abstract void onActionClick(int position);
    
    public void setAddMode(boolean addMode) {
        this.addMode = addMode;
    }
    
    public void bindDriver(FavouriteDriverViewHolder viewHolder, int position) {
        final FavouriteDriver favouriteDriver = (FavouriteDriver) drivers.get(position);
        
        // Loads the picture at imageBaseUrl plus the driver's picture path, scaled to 200 by 200,
        // with the ellipse drawable shown while loading and also when the load fails.
        Glide.with(context)
             .load(ApiConfig.imageBaseUrl + favouriteDriver.getPicture())
             .error(R.drawable.ellipse)
             .override(200, 200)
             .placeholder(R.drawable.ellipse)
             .into(viewHolder.driverImage);
        
        // Joins first and last name with one space; a null part prints as the text null, so a null
        // last name gives the first name followed by " null".
        viewHolder.driverName.setText(
                String.format("%s %s", favouriteDriver.getFirstName(), favouriteDriver.getLastName()));
    }
    
    @NonNull
    @Override
    public FavouriteDriverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set before the holder is constructed because the holder's constructor reads context to
        // pick the action icon.
        context = parent.getContext();
        View contactView = LayoutInflater.from(parent.getContext())
                                         .inflate(R.layout.item_favourite_driver, parent, false);
        return new FavouriteDriverViewHolder(contactView);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindDriver((FavouriteDriverViewHolder) holder, position);
    }
    
    
    protected
    class FavouriteDriverViewHolder extends RecyclerView.ViewHolder {
        ImageView driverImage;
        ImageView actionIcon;
        TextView  driverName;
        
        public FavouriteDriverViewHolder(@NonNull View itemView) {
            super(itemView);
            
            driverImage = itemView.findViewById(R.id.ivDriverImage);
            actionIcon = itemView.findViewById(R.id.ivAction);
            driverName = itemView.findViewById(R.id.tvDriverName);
            
            actionIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the current adapter position, which is NO_POSITION (-1) while the
                    // row is being removed.
                    onActionClick(getAdapterPosition());
                }
            });
            
            // Add mode shows an "add" icon, otherwise a "remove" icon
            actionIcon.setImageDrawable(addMode ? AppCompatResources.getDrawable(context, R.drawable.add_black_btn) : AppCompatResources.getDrawable(context, R.drawable.cross_balck_icon));
        }
    }
}
