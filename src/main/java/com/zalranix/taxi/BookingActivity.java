/*
 * Lists the user's scheduled trips, lets them cancel one with a reason, and shows a card for the
 * current trip when it is still running. onCreate wires the views and starts the asynchronous trip
 * load. A row tap stores its position in selectedIndex and opens the reason dialog. The dialog's
 * radio buttons or free text fill the shared cancelReason. Confirming sends the cancel request,
 * and only its success callback removes the row at selectedIndex and resets the reason.
 */
package com.zalranix.taxi;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BookingAdapter;

import app.helper.ApiClient;
import app.helper.ApiService;
import app.util.AppUtils;
import app.util.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zalranix.taxi.components.MyFontEdittextView;
import com.zalranix.taxi.components.MyFontTextView;
import com.zalranix.taxi.components.MyAppTitleFontTextView;
import com.zalranix.taxi.models.datamodels.Trip;
import com.zalranix.taxi.models.responsemodels.CancelTripResponse;
import com.zalranix.taxi.models.responsemodels.SchedulesTripResponse;

import java.util.ArrayList;

import listeners.ClickListener;
import listeners.RecyclerTouchListener;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingActivity extends BaseActivity {

    /**
     * Holds Trip objects. loadScheduledTrips appends to it, row taps read it by position, and
     * cancelTrip removes from it. The adapter is built over this same list, so
     * notifyDataSetChanged shows removals.
     */
    private ArrayList trips;
    private RecyclerView bookingList;
    private BookingAdapter bookingAdapter;
    private MyAppTitleFontTextView noItemsText;
    private CardView ongoingTripCard;
    private MyFontTextView ongoingTripText, ongoingTripAddress, ongoingTripStatus;

    /**
     * Written by the radio group listener or, for the "other" option, by the confirm button from
     * the typed text. An empty string means no reason has been given yet. It is reset to "" after
     * a successful cancel and when the dialog is cancelled, so the next dialog starts without one.
     */
    private String cancelReason = "";
    /**
     * Set on each row tap before the dialog opens. The success callback in cancelTrip removes the
     * row at this position.
     */
    private int selectedIndex;

    /**
     * Posts user id, token, trip id and reason as JSON while a progress dialog is shown. A
     * successful body removes the tapped row. An unsuccessful body shows its error code. A network
     * failure is only logged and the progress is dismissed, so the row stays.
     */
    private void cancelTrip(String tripId, String cancelReason) {
        AppUtils.showProgressForActivity(BookingActivity.this, "", false, null);
        JSONObject obj = new JSONObject();
        try {

            obj.put("user_id", preferenceHelper.getUserId());
            obj.put("trip_id", tripId);
            obj.put("cancel_reason", cancelReason);
            obj.put("token", preferenceHelper.getToken());



            Call<CancelTripResponse> cancelTripResponseCall = ApiClient.getClient().create(ApiService.class).cancelTrip(ApiClient.toRequestBody(obj));
            cancelTripResponseCall.enqueue(new Callback<CancelTripResponse>() {
                @Override
                public void onResponse(Call<CancelTripResponse> call, Response<CancelTripResponse> response) {
                    // When the shared response handler rejects the response, none of the steps
                    // below run.
                    if (!responseHandler.checkResponse(response)) return;

                    AppUtils.dismissProgress();
                    if (response.body().isSuccess()) {
                        // Removes by the stored position, not by trip id. For example, tapping the
                        // third of three rows stores 2, and trips.remove(2) drops that trip.
                        trips.remove(selectedIndex);
                        bookingAdapter.notifyDataSetChanged();
                        BookingActivity.this.cancelReason = "";

                        // Removing the last row switches the screen to the empty-state text.
                        if (trips.isEmpty()) {
                            setTripListVisible(false);
                        }
                    } else {
                        AppUtils.showErrorCode(response.body().getErrorCode(), BookingActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<CancelTripResponse> call, Throwable t) {
                    ErrorLogger.logException(BookingActivity.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException("BookingActivity", e);
        }
    }

    /**
     * Requests the user's future trips. On a successful body it appends them to trips, binds a new
     * adapter and shows the list. On an unsuccessful body it shows the empty state. A network
     * failure only logs the error and dismisses the progress.
     */
    private void loadScheduledTrips() {
        AppUtils.showProgressForActivity(BookingActivity.this, "", false, null);
        JSONObject obj = new JSONObject();
        try {

            obj.put("user_id", preferenceHelper.getUserId());
            obj.put("token", preferenceHelper.getToken());



            Call<SchedulesTripResponse> getScheduledTrips = ApiClient.getClient().create(ApiService.class).getFutureTrips(ApiClient.toRequestBody(obj));
            getScheduledTrips.enqueue(new Callback<SchedulesTripResponse>() {
                @Override
                public void onResponse(Call<SchedulesTripResponse> call, Response<SchedulesTripResponse> response) {
                    if (!responseHandler.checkResponse(response)) return;

                    AppUtils.dismissProgress();
                    if (response.body().isSuccess()) {
                        trips.addAll(response.body().getScheduledTrips());

                        // bookingAdapter stays null until this first successful load. Rows, and so
                        // taps that lead to cancelTrip, exist only after it.
                        bookingAdapter = new BookingAdapter(trips);
                        bookingList.setAdapter(bookingAdapter);

                        setTripListVisible(true);
                    } else setTripListVisible(false);
                }

                @Override
                public void onFailure(Call<SchedulesTripResponse> call, Throwable t) {
                    ErrorLogger.logException(BookingActivity.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException("BookingActivity", e);
        }
    }

    /**
     * Builds a reason picker for tripId. It is not cancelable, so it closes only through its two
     * buttons.
     */
    private void showCancelReasonDialog(final String tripId) {
        final Dialog dialog = new Dialog(BookingActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cancle_trip_reason);

        final MyFontEdittextView otherReasonInput = (MyFontEdittextView) dialog.findViewById(R.id.etOtherReason);
        final RadioButton reasonOneButton = (RadioButton) dialog.findViewById(R.id.rbReasonOne);
        final RadioButton reasonTwoButton = (RadioButton) dialog.findViewById(R.id.rbReasonTwo);
        final RadioButton reasonThreeButton = (RadioButton) dialog.findViewById(R.id.rbReasonThree);
        final RadioButton otherReasonButton = (RadioButton) dialog.findViewById(R.id.rbReasonOther);

        final RadioGroup reasonGroup = (RadioGroup) dialog.findViewById(R.id.dialogRadioGroup);

        dialog.findViewById(R.id.btnIamSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For "other", the typed text replaces any preset reason picked earlier, and it is
                // read only at confirm time.
                if (otherReasonButton.isChecked()) {
                    cancelReason = otherReasonInput.getText().toString();
                }

                // With no reason, for example nothing selected or "other" with an empty field, a
                // toast is shown and the dialog stays open.
                if (!cancelReason.isEmpty()) {
                    cancelTrip(tripId, cancelReason);

                    dialog.dismiss();
                } else
                    AppUtils.showToast(getResources().getString(R.string.msg_plz_give_valid_reason), BookingActivity.this);
            }
        });

        dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogCancelled();
                // A reason picked here is not kept for another trip.
                cancelReason = "";
                dialog.dismiss();
            }
        });

        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                // Each preset button stores its own label as the reason and hides the text field.
                // "Other" only reveals the field and leaves cancelReason as it was until confirm.
                switch (i) {
                    case R.id.rbReasonOne:
                        cancelReason = reasonOneButton.getText().toString();
                        otherReasonInput.setVisibility(View.GONE);
                        break;
                    case R.id.rbReasonTwo:
                        cancelReason = reasonTwoButton.getText().toString();
                        otherReasonInput.setVisibility(View.GONE);
                        break;
                    case R.id.rbReasonThree:
                        cancelReason = reasonThreeButton.getText().toString();
                        otherReasonInput.setVisibility(View.GONE);
                        break;
                    case R.id.rbReasonOther:
                        otherReasonInput.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Stretches the dialog to full width on a transparent background. These settings are
        // applied before show().
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Maps the provider status to one label. Values other than 1, 2, 4, 6 and 9 leave the previous
     * text unchanged.
     */
    private void setTripStatusText(int providerStatus) {
        switch (providerStatus) {
            case 1:
                ongoingTripStatus.setText(getResources().getString(R.string.text_driver_accepted));
                break;
            case 2:
                ongoingTripStatus.setText(getResources().getString(R.string.text_driver_started));
                break;
            case 4:
                ongoingTripStatus.setText(getResources().getString(R.string.text_driver_arrvied));
                break;
            case 6:
                ongoingTripStatus.setText(getResources().getString(R.string.text_trip_started));
                break;
            case 9:
                ongoingTripStatus.setText(getResources().getString(R.string.text_trip_completed));
                break;
        }
    }

    /**
     * Shows exactly one of the list and the empty-state text.
     */
    private void setTripListVisible(boolean hasTrips) {
        if (hasTrips) {
            bookingList.setVisibility(View.VISIBLE);
            noItemsText.setVisibility(View.GONE);
        } else {
            bookingList.setVisibility(View.GONE);
            noItemsText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The "ongoing trip" header and its card are shown or hidden together.
     */
    private void toggleOngoingTrip(boolean toggle) {
        ongoingTripText.setVisibility(toggle ? View.VISIBLE : View.GONE);
        ongoingTripCard.setVisibility(toggle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNavigateBack() {
        onBackPressed();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (isLoading) showLoadingState();
        else hideLoadingState();
    }

    @Override
    public void onRetry() { handleRetry(); }

    @Override
    public void onRefresh() { handleRefresh(); }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        // Tapping the ongoing-trip card leaves this screen the same way as back.
        if (view.getId() == R.id.cvOngoingTrip) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        initToolbar();
        setToolbarTitle(getResources().getString(R.string.text_my_booking));

        bookingList = (RecyclerView) findViewById(R.id.rcvBooking);
        ongoingTripCard = (CardView) findViewById(R.id.cvOngoingTrip);
        ongoingTripCard.setOnClickListener(this);
        ongoingTripText = (MyFontTextView) findViewById(R.id.tvOngoingTrip);
        ongoingTripAddress = (MyFontTextView) findViewById(R.id.tvOngoingTripAddress);
        ongoingTripStatus = (MyFontTextView) findViewById(R.id.tvOngoingTripStatus);
        ongoingTripText = (MyFontTextView) findViewById(R.id.tvOngoingTrip);
        noItemsText = (MyAppTitleFontTextView) findViewById(R.id.tvNoItemBooking);

        trips = new ArrayList<>();

        bookingList.setLayoutManager(new LinearLayoutManager(BookingActivity.this));
        bookingList.addOnItemTouchListener(new RecyclerTouchListener(BookingActivity.this,
                bookingList, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                selectedIndex = position;
                showCancelReasonDialog(((Trip) trips.get(position)).getId());
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // The load returns at once, so hiding the list here shows the empty text until the success
        // callback makes the list visible.
        loadScheduledTrips();
        setTripListVisible(false);

        int isTripCanceled = currentTrip.getIsTripCanceled();
        int driverRequestStatus = currentTrip.getIsProviderAccepted();
        int isTripCompleted = currentTrip.getIsTripEnd();

        // The card appears only when the provider has accepted (1), the trip has not ended (0) and
        // it is not cancelled (0). For example, accepted 1, end 0, cancelled 0 shows the source
        // address and the status label.
        if (driverRequestStatus == 1 && isTripCompleted == 0 && isTripCanceled == 0) {
            toggleOngoingTrip(true);
            int providerStatus = currentTrip.getIsProviderStatus();
            ongoingTripAddress.setText(currentTrip.getSrcAddress());
            setTripStatusText(providerStatus);
        } else toggleOngoingTrip(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration runs on every resume, so the listeners are set again after the screen
        // returns to the foreground.
        registerLoadingListener(BookingActivity.this);
        registerRetryListener(BookingActivity.this);
    }
}
