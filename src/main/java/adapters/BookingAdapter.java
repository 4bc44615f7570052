/*
 * Binds a list of Trip objects into item_booking rows, one row per entry in list order. The list
 * is kept by reference, so the owner must call a notify method after changing it. Each entry is
 * cast to Trip on bind. Each holder looks up its four text views once per inflated row, and every
 * bind refills them from the trip at that position, with the creation time formatted through the
 * shared ResponseHandler formats.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalranix.taxi.R;
import com.zalranix.taxi.models.datamodels.Trip;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import app.helper.ResponseHandler;
import app.util.ErrorLogger;

/**
 * The scheduled trips: number, time booked, pickup and destination.
 */
public class BookingAdapter extends RecyclerView.Adapter<BookingAdapter.BookingViewHolder> {

    /**
     * Raw list shared with the caller. Every entry must be a Trip, because onBindViewHolder casts
     * it.
     */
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
        // The resource label, a space, then the trip's unique id.
        holder.tripNumber.setText(holder.itemView.getContext().getString(R.string.text_trip_number) + " " + trip.getUniqueId());
        // If parsing fails, the error is logged and the time text is left as it was.
        try {
            ResponseHandler formats = ResponseHandler.getInstance();
            // The creation time is read as an ISO string in UTC, then shown as the short date
            // followed by the 12-hour time.
            Date date = formats.isoFormatUtc.parse(trip.getUserCreateTime());
            holder.time.setText(formats.shortDateFormat.format(date) + " " + formats.time12Format.format(date));
        } catch (ParseException e) {
            ErrorLogger.logException(BookingAdapter.class.getSimpleName(), e);
        }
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
