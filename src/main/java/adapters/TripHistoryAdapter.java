/*
 * Shows the trip history as one flat RecyclerView list in which some positions act as date
 * separators. Positions held in dateHeaders get view type 1 and show a header built from that
 * position's trip creation date: Today, Yesterday, or an ordinal day followed by month and year.
 * Every other position shows a trip row with the driver name, the total with its currency symbol,
 * a 12-hour time, who cancelled the trip and the driver photo. Header and trip rows both read the
 * trips list at the same index, so a header position still needs a TripHistory entry there.
 * Tapping a completed trip row opens TripHistoryDetailActivity.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalranix.taxi.R;
import com.zalranix.taxi.TripHistoryActivity;
import com.zalranix.taxi.TripHistoryDetailActivity;
import app.helper.ResponseHandler;
import app.util.ApiConfig;
import app.util.AppUtils;
import app.util.CurrencyFormatter;
import app.util.ErrorLogger;
import com.zalranix.taxi.components.MyFontTextView;
import com.zalranix.taxi.models.datamodels.TripHistory;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TreeSet;

public class TripHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final TripHistoryActivity activity;
    /**
     * Raw list whose elements are all cast to TripHistory, including those at header positions;
     * the item count is its size, so headers are not extra items.
     */
    private final ArrayList trips;
    /**
     * Positions to render as date headers; an int position is autoboxed to Integer for contains,
     * so the set must hold Integer values.
     */
    private final TreeSet dateHeaders;
    /**
     * Day comparison in the header branch is done on strings: two dates count as the same day when
     * this format gives equal text.
     */
    private final SimpleDateFormat dateFormat;
    private final CurrencyFormatter currencyFormatter;
    private final DecimalFormat amountFormat;

    private class TripViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView driverName, tripCost, tripTime, canceledBy;
        ImageView driverPhoto;
        LinearLayout historyContainer;

        public TripViewHolder(@NonNull View itemView) {
            super(itemView);
            driverName = itemView.findViewById(R.id.tvHistoryDriverName);
            tripCost =  itemView.findViewById(R.id.tvHistoryTripCost);
            tripTime =  itemView.findViewById(R.id.tvHistoryTripTime);
            canceledBy =  itemView.findViewById(R.id.tvCanceledBy);
            driverPhoto =  itemView.findViewById(R.id.ivDriverPhotoDialog);
            historyContainer = itemView.findViewById(R.id.llHistory);
            // The listener is attached to the llHistory container rather than to the whole
            // itemView, so only taps inside that container reach onClick.
            historyContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.llHistory) {
                int position = this.getAdapterPosition();
                // Only completed trips open the detail screen; taps on any other row, or on a row
                // being removed or updated (NO_POSITION), do nothing.
                if (position != RecyclerView.NO_POSITION && ((TripHistory) trips.get(position)).getIsTripCompleted() == 1) {
                    // Passes the trip id, distance unit and currency to the detail screen as
                    // intent extras.
                    launchTripDetail(
                            ((TripHistory) trips.get(position)).getTripId(),
                            ((TripHistory) trips.get(position)).getUnit(),
                            ((TripHistory) trips.get(position)).getCurrency()
                    );
                }
            }
        }
    }

    private class DateHeaderViewHolder extends RecyclerView.ViewHolder {
        MyFontTextView dateSeparator;

        public DateHeaderViewHolder(View itemView) {
            super(itemView);
            dateSeparator = itemView.findViewById(R.id.tvDateSeparator);
        }


    }

    /**
     * The lists are kept by reference, so the caller's later changes to them are what the adapter
     * reads on its next bind or count.
     */
    public TripHistoryAdapter(TripHistoryActivity activity, ArrayList trips, TreeSet dateHeaders) {
        this.activity = activity;
        this.trips = trips;
        this.dateHeaders = dateHeaders;
        this.dateFormat = activity.responseHandler.dateFormat;
        this.amountFormat = activity.responseHandler.price3Format;
        this.currencyFormatter = CurrencyFormatter.getInstance(activity);
    }

    /**
     * Builds yesterday's date in the default time zone, then formats it so it can be matched
     * against a trip's formatted date; for example, on 10 March this yields the text for 9 March.
     */
    private String getYesterdayString() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return dateFormat.format(calendar.getTime());
    }

    private void launchTripDetail(String tripId, int unit, String currency) {
        Intent intent = new Intent(activity, TripHistoryDetailActivity.class);
        // Extras are stored under the keys "trip_id", "unit" and "currency".
        intent.putExtra("trip_id", tripId);
        intent.putExtra("unit", unit);
        intent.putExtra("currency", currency);
        activity.startActivity(intent);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // View type 0 is a trip row and 1 is a date header, matching the values returned by
        // getItemViewType.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_trip_history, parent, false);
                holder = new TripViewHolder(view);
                break;

            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_history_date, parent, false);
                holder = new DateHeaderViewHolder(view);
                break;

            default:
                holder = null;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Fetched before the type check because both branches read this same entry.
        TripHistory trip = (TripHistory) trips.get(position);
        if (holder instanceof TripViewHolder) {
            TripViewHolder tripHolder = (TripViewHolder) holder;
            // The currency format is looked up on every bind from the trip's own currency code,
            // and only its symbol is used; the number itself goes through amountFormat, so a total
            // of 12.5 shows as amountFormat's text for 12.5, then a space, then the symbol.
            NumberFormat format = currencyFormatter.getFormat(trip.getCurrencycode());
            tripHolder.driverName.setText(trip.getFirstName() + " " + trip.getLastName());
            tripHolder.tripCost.setText(amountFormat.format(trip.getTotal()) + " " + format.getCurrency().getSymbol());
            // If parsing fails, the error is logged and the time text is cleared.
            try {
                Date date = ResponseHandler.getInstance().isoFormatUtc.parse(trip.getUserCreateTime());
                tripHolder.tripTime.setText(ResponseHandler.getInstance().time12Format.format(date));
            } catch (ParseException e) {
                tripHolder.tripTime.setText("");
                ErrorLogger.logException(TripHistoryAdapter.class.getSimpleName(), e);
            }

            // Precedence is user first, then provider; any cancelled trip with neither flag set is
            // labelled as cancelled by the admin.
            if (trip.getIsTripCancelled() == 1) {
                if (trip.getIsTripCancelledByUser() == 1) {
                    tripHolder.canceledBy.setText(activity.getResources().getString(R.string.text_you_canceled_by_user));
                } else if (trip.getIsTripCancelledByProvider() == 1) {
                    tripHolder.canceledBy.setText(activity.getResources().getString(R.string.text_you_canceled_by_provider));
                } else {
                    tripHolder.canceledBy.setText(activity.getResources().getString(R.string.text_you_canceled_by_admin));
                }
                tripHolder.canceledBy.setVisibility(View.VISIBLE);
            } else {
                // Both branches set text and visibility because holders are recycled, and
                // otherwise a previous row's cancellation label would remain visible.
                tripHolder.canceledBy.setText("");
                tripHolder.canceledBy.setVisibility(View.GONE);
            }

            // The photo URL is BASE_URL plus the trip's picture path, loaded at 200x200 with the
            // ellipse drawable shown while loading and on failure.
            Glide.with(activity)
                    .load(ApiConfig.BASE_URL + trip.getPicture())
                    .error(R.drawable.ellipse)
                    .override(200, 200)
                    .placeholder(R.drawable.ellipse)
                    .into(tripHolder.driverPhoto);

        } else {
            DateHeaderViewHolder dateHeaderViewHolder = (DateHeaderViewHolder) holder;
            String todayString = dateFormat.format(new Date());
            String tripString = "";
            // Starts as the current time so that a parse failure leaves tripString empty: it then
            // matches neither today nor yesterday, and the else branch formats this date, so the
            // header shows the current day as an ordinal date.
            Date date = new Date();
            try {
                date = ResponseHandler.getInstance().isoFormatUtc.parse(trip.getUserCreateTime());
                tripString = dateFormat.format(date);
            } catch (ParseException e) {
                ErrorLogger.logException(TripHistoryAdapter.class.getSimpleName(), e);
            }

            if (tripString.equals(todayString)) {
                dateHeaderViewHolder.dateSeparator.setText(activity.getString(R.string.text_today));
            } else if (tripString.equals(getYesterdayString())) {
                dateHeaderViewHolder.dateSeparator.setText(activity.getString(R.string.text_yesterday));
            } else {
                // The dayFormat text is turned into an Integer for ordinalSuffix, for example "03"
                // becomes 3; Integer.valueOf throws a NumberFormatException if dayFormat produces
                // anything other than digits.
                String dayNumber = activity.responseHandler.dayFormat.format(date);
                String month =activity.responseHandler.monthYearFormat.format(date);

                StringBuilder dateFinal = new StringBuilder();
                dateFinal.append(AppUtils.ordinalSuffix(Integer.valueOf(dayNumber))).append(" ").append(month);
                dateHeaderViewHolder.dateSeparator.setText(dateFinal.toString());
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A position present in dateHeaders gets type 1 (header); every other position gets type 0
        // (trip).
        return dateHeaders.contains(position) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

}
