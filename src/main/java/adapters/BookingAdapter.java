package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalranix.taxi.R;
import com.zalranix.taxi.models.datamodels.Trip;

import java.util.ArrayList;

/**
 * The scheduled trips: number, time booked, pickup and destination.
 */
public class BookingAdapter extends RecyclerView.Adapter<BookingAdapter.BookingViewHolder> {

    private final ArrayList trips;

    public BookingAdapter(ArrayList trips) {
        this.trips = trips;
    }

    @NonNull
    @Override
    public BookingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookingViewHolder holder, int position) {
        Trip trip = (Trip) trips.get(position);
        holder.tripNumber.setText(holder.itemView.getContext().getString(R.string.text_trip_number) + " " + trip.getUniqueId());
        holder.time.setText(trip.getUserCreateTime());
        holder.pickup.setText(trip.getSourceAddress());
        holder.destination.setText(trip.getDestinationAddress());
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    static class BookingViewHolder extends RecyclerView.ViewHolder {
        final TextView tripNumber, time, pickup, destination;

        BookingViewHolder(@NonNull View itemView) {
            super(itemView);
            tripNumber = itemView.findViewById(R.id.tvBookingTripNumber);
            time = itemView.findViewById(R.id.tvBookingTime);
            pickup = itemView.findViewById(R.id.tvBookingPickup);
            destination = itemView.findViewById(R.id.tvBookingDestination);
        }
    }
}
