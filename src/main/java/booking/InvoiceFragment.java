/*
 * Asks the trip detail call for the stored trip when the view is created, and fills the invoice
 * view from the reply. The request carries the user id, session token and trip id from the
 * activity's preferences. Callbacks touch the view only while the fragment is still added.
 * showInvoice formats money in the trip's currency, formats distance and time with the response
 * handler's price2Format, and hands the fare rows to InvoiceAdapter.
 */
package booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalranix.taxi.MainDrawerActivity;
import com.zalranix.taxi.R;
import com.zalranix.taxi.models.datamodels.Trip;
import com.zalranix.taxi.models.responsemodels.TripHistoryDetailResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;

import adapters.InvoiceAdapter;
import app.helper.ApiClient;
import app.helper.ApiService;
import app.util.AppUtils;
import app.util.ErrorLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The invoice of the trip that has just ended, its rows from the trip and its fare rules; going
 * on leads to the feedback screen.
 */
public class InvoiceFragment extends Fragment {

    private MainDrawerActivity activity;
    private View view;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast means only MainDrawerActivity can host this fragment; any other host throws
        // ClassCastException.
        activity = (MainDrawerActivity) requireActivity();
        view = inflater.inflate(R.layout.fragment_trip_invoice, container, false);
        // The button only switches screens and does not wait for the invoice to load.
        view.findViewById(R.id.btnInvoiceSubmit).setOnClickListener(v -> activity.showFeedbackFragment());
        loadInvoice();
        return view;
    }

    private void loadInvoice() {
        JSONObject request = new JSONObject();
        // A JSONException here is only logged; the call still goes out with whatever fields were
        // put.
        try {
            request.put("user_id", activity.preferenceHelper.getUserId());
            request.put("token", activity.preferenceHelper.getSessionToken());
            request.put("trip_id", activity.preferenceHelper.getTripId());
        } catch (JSONException e) {
            ErrorLogger.logException(InvoiceFragment.class.getSimpleName(), e);
        }
        AppUtils.showProgress(activity, activity.getString(R.string.msg_loading), false, null);
        ApiClient.getClient().create(ApiService.class).getUserTripDetail(ApiClient.toRequestBody(request))
                .enqueue(new Callback<TripHistoryDetailResponse>() {
                    @Override
                    public void onResponse(Call<TripHistoryDetailResponse> call, Response<TripHistoryDetailResponse> response) {
                        // The progress is dismissed before any other check, so it never stays up,
                        // even when the fragment is gone.
                        AppUtils.dismissProgress();
                        // isAdded guards against a reply that arrives after the fragment was
                        // removed, when its view and activity must no longer be touched.
                        if (isAdded() && activity.responseHandler.checkResponse(response)) {
                            if (response.body().isSuccess()) {
                                showInvoice(response.body());
                            } else {
                                // A reply that arrives but reports failure shows its error code,
                                // and no invoice is drawn.
                                AppUtils.showErrorCode(response.body().getErrorCode(), activity);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TripHistoryDetailResponse> call, Throwable t) {
                        AppUtils.dismissProgress();
                        // A network failure is only logged, which leaves the invoice empty.
                        ErrorLogger.logException(InvoiceFragment.class.getSimpleName(), t);
                    }
                });
    }

    private void showInvoice(TripHistoryDetailResponse detail) {
        Trip trip = detail.getTrip();
        // A missing or unknown currency code falls back to the wallet currency inside getFormat.
        NumberFormat currencyFormat = activity.currencyFormatter.getFormat(trip.getCurrencycode());
        String unit = AppUtils.getUnitString(activity, trip.getUnit());
        // Payment mode 1 means cash; any other value is shown as card.
        boolean cash = trip.getPaymentMode() == 1;
        ((ImageView) view.findViewById(R.id.ivPaymentImage)).setImageDrawable(
                AppCompatResources.getDrawable(activity, cash ? R.drawable.cash : R.drawable.card));
        ((TextView) view.findViewById(R.id.tvPaymentWith)).setText(cash ? R.string.text_payment_with_cash : R.string.text_payment_with_card);
        ((TextView) view.findViewById(R.id.tvInvoiceNumber)).setText(trip.getInvoiceNumber());
        ((TextView) view.findViewById(R.id.tvInvoiceDistance)).setText(activity.responseHandler.price2Format.format(trip.getTotalDistance()) + " " + unit);
        ((TextView) view.findViewById(R.id.tvInvoiceTripTime)).setText(activity.responseHandler.price2Format.format(trip.getTotalTime()) + " " + getString(R.string.text_unit_mins));
        ((TextView) view.findViewById(R.id.tvInvoiceTotal)).setText(currencyFormat.format(trip.getTotal()));
        RecyclerView rows = view.findViewById(R.id.rcvInvoice);
        rows.setLayoutManager(new LinearLayoutManager(activity));
        // The rows come from the trip and its fare rules (getTripService), in the same currency
        // format as the total.
        rows.setAdapter(new InvoiceAdapter(activity.responseHandler.buildInvoiceItems(activity, trip, detail.getTripService(), currencyFormat)));
    }
}
