/*
 * Tests what a rider sees after trips: the history list and its paging, the date filter, the
 * detail with rating and invoice, and cancelling a scheduled booking. Trips are made directly in
 * the backend from TestApp and moved forward with driverNext, so the screens load real records
 * built by each test. Every activity is built with Robolectric, and its results are read once
 * TestApp.waitFor or settle lets the network replies land. TestApp.offline makes calls fail, so
 * the tests can check that progress indicators are released on failure.
 */
package com.zalranix.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import backend.Store;

/** After the trip: trip history and its detail with rating and invoice, scheduled bookings. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * A starting value apart from the booking tests' one, so users in the two classes get
     * different numbers too.
     */
    private static final AtomicInteger numbers = new AtomicInteger(93000000);
    private Backend backend;
    private Store.User user;

    @Before
    public void signIn() {
        backend = TestApp.backend();
        user = TestApp.signIn(backend, String.valueOf(numbers.incrementAndGet()));
    }

    /** A trip from the Grand Mall to the airport that a driver has taken to its end. */
    private String endedTrip() {
        // Pickup at the first pair of coordinates and destination at the second; the final null is
        // where the scheduled test passes a start time.
        String tripId = backend.requestTrip(user, 23.5903, 58.3897, 23.5933, 58.2844, 1, null);
        for (int step = 0; step < 5; step++) {
            // Five steps of the driver are what this helper relies on to reach the trip's end,
            // after which it shows in history.
            backend.driverNext(tripId);
        }
        return tripId;
    }

    private static void layOut(RecyclerView list) {
        // A zero spec is UNSPECIFIED; laying the list out 4000 px tall gives every row a view for
        // texts and tap.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
    }

    @Test
    public void historyGroupsTripsByDayAndOpensADetail() {
        String tripId = endedTrip();
        endedTrip();
        TripHistoryActivity history = Robolectric.buildActivity(TripHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.history_recycler_view);
        // one day header and the two trips
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layOut(list);
        assertTrue(TestApp.texts(list).contains("Khalid Harthy"));
        // newest first: the first trip is the last row
        TestApp.tap(list, 2);
        Intent detail = TestApp.nextScreen(history);
        assertEquals(TripHistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(tripId, detail.getStringExtra("trip_id"));

        // a tap on a row no longer in the list (NO_POSITION) opens nothing
        RecyclerView.ViewHolder gone = list.getAdapter().createViewHolder(list, 0);
        gone.itemView.findViewById(R.id.llHistory).performClick();
        assertNull(shadowOf(history).getNextStartedActivity());
    }

    @Test
    public void scrollingToTheEndAsksOnceForTheNextPage() {
        for (int i = 0; i < 12; i++) {
            endedTrip();
        }
        TripHistoryActivity history = Robolectric.buildActivity(TripHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.history_recycler_view);
        // the first page: one day header and ten trips
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        // Exactly 600 px tall, so only part of the list is on screen and scrolling moves it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 600);
        // the user reaches the end three times before the next page comes
        list.scrollBy(0, 100000);
        list.scrollBy(0, -5);
        list.scrollBy(0, 5);
        list.scrollBy(0, -5);
        list.scrollBy(0, 5);
        TestApp.settle();
        // 13 is the 11 first rows plus the two remaining trips, so the next page was added once.
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void historyScreensLetGoOfTheirProgressWhenTheNetworkFails() {
        String tripId = endedTrip();
        TripHistoryDetailActivity detail = openDetail(tripId);
        // From here every call fails, so each screen below must hide its progress on failure.
        TestApp.offline();
        detail.findViewById(R.id.llHistoryRate).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.feedbackDialogRatingBar)).setRating(4);
        rating.findViewById(R.id.btnDialogSubmitFeedback).performClick();
        TestApp.settle();
        assertFalse(TestApp.progressShown());

        // History detail, history list and bookings are each built while offline and must all
        // release their progress after their first load fails.
        Robolectric.buildActivity(TripHistoryDetailActivity.class, new Intent().putExtra("trip_id", tripId).putExtra("unit", 1)).setup();
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        Robolectric.buildActivity(TripHistoryActivity.class).setup();
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        Robolectric.buildActivity(BookingActivity.class).setup();
        TestApp.settle();
        assertFalse(TestApp.progressShown());
    }

    @Test
    public void dateFilterWithNoTripsShowsTheEmptyText() {
        endedTrip();
        TripHistoryActivity history = Robolectric.buildActivity(TripHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.history_recycler_view);
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Both date fields get the same day, before any trip the test made, so the filter matches
        // nothing.
        for (int id : new int[]{R.id.rlFromDate, R.id.rlToDate}) {
            history.findViewById(id).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePickerDialog counts months from 0.
            picker.updateDate(2020, 0, 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idles the looper so the picked date is applied before the next field is opened.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        history.findViewById(R.id.ivSearchHistory).performClick();
        TestApp.waitFor(() -> history.findViewById(R.id.tvNoItemHistory).getVisibility() == View.VISIBLE);
        // The adapter is emptied as the empty text appears, not left with the earlier rows.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private TripHistoryDetailActivity openDetail(String tripId) {
        Intent intent = new Intent().putExtra("trip_id", tripId).putExtra("unit", 1);
        TripHistoryDetailActivity detail = Robolectric.buildActivity(TripHistoryDetailActivity.class, intent).setup().get();
        // The driver's name appearing shows the detail has loaded.
        TestApp.waitFor(() -> ((TextView) detail.findViewById(R.id.tvHistoryDetailDriverName)).length() > 0);
        return detail;
    }

    @Test
    public void detailShowsTheTripRatesItOnceAndOpensTheInvoice() {
        String tripId = endedTrip();
        TripHistoryDetailActivity detail = openDetail(tripId);
        String cost = ((TextView) detail.findViewById(R.id.tvHistoryDetailCost)).getText().toString();
        // The cost text contains the backend total with two decimals in the US locale, so a total
        // of 3.5 must show as "3.50".
        assertTrue(cost, cost.contains(String.format(java.util.Locale.US, "%.2f", backend.trip(tripId).total)));

        detail.findViewById(R.id.llHistoryRate).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.feedbackDialogRatingBar)).setRating(4);
        ((EditText) rating.findViewById(R.id.etDialogComment)).setText("Smooth ride");
        rating.findViewById(R.id.btnDialogSubmitFeedback).performClick();
        // Rating is done once the backend marks the trip rated; the stars are stored as the trip's
        // rating.
        TestApp.waitFor(() -> backend.trip(tripId).isProviderRated == 1);
        assertEquals(4.0, backend.trip(tripId).rating, 0.001);
        // After a successful rating the rate row is hidden.
        TestApp.waitFor(() -> detail.findViewById(R.id.llHistoryRate).getVisibility() == View.GONE);

        // rating the same trip a second time (another screen still offering it) is refused
        backend.trip(tripId).isProviderRated = 0;
        TripHistoryDetailActivity again = openDetail(tripId);
        backend.trip(tripId).isProviderRated = 1;
        again.findViewById(R.id.llHistoryRate).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        ((RatingBar) second.findViewById(R.id.feedbackDialogRatingBar)).setRating(2);
        second.findViewById(R.id.btnDialogSubmitFeedback).performClick();
        // The backend's refusal surfaces as the error_code_420 toast.
        TestApp.waitFor(() -> again.getString(R.string.error_code_420).equals(ShadowToast.getTextOfLatestToast()));

        // The toolbar button opens the invoice in a dialog rather than a new screen.
        detail.findViewById(R.id.tvToolbarButton).performClick();
        Dialog invoice = ShadowDialog.getLatestDialog();
        RecyclerView rows = invoice.findViewById(R.id.rcvInvoice);
        assertTrue(rows.getAdapter().getItemCount() > 0);
        // The invoice number is "INV-" followed by the trip's uniqueId.
        assertEquals("INV-" + backend.trip(tripId).uniqueId, ((TextView) invoice.findViewById(R.id.tvInvoiceNumber)).getText().toString());
    }

    @Test
    public void scheduledTripIsListedAndCancelledWithAReason() {
        // Passing a start time makes this a scheduled trip that is listed under bookings.
        String tripId = backend.requestTrip(user, 23.5903, 58.3897, 23.6170, 58.5650, 1, "2030-01-01T08:00:00.000Z");
        BookingActivity bookings = Robolectric.buildActivity(BookingActivity.class).setup().get();
        RecyclerView list = bookings.findViewById(R.id.rcvBooking);
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        TestApp.tap(list, 0);
        // The booking row shows the start time in the device's zone with this pattern, so the
        // expected text is built the same way.
        assertTrue(TestApp.texts(list).contains(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy h:mm a")
                .withZone(java.time.ZoneId.systemDefault()).format(java.time.Instant.parse("2030-01-01T08:00:00.000Z"))));
        // Tapping the row opened a dialog asking for a cancel reason.
        Dialog reason = ShadowDialog.getLatestDialog();
        ((RadioButton) reason.findViewById(R.id.rbReasonTwo)).setChecked(true);
        // a cancel that fails on the network lets go of the progress
        TestApp.offline();
        reason.findViewById(R.id.btnIamSure).performClick();
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        // The backend still holds the trip as not cancelled after the failed attempt.
        assertEquals(0, backend.trip(tripId).isTripCancelled);

        TestApp.backend();
        // The second attempt follows another call to TestApp.backend() and a second of looper
        // time, and is expected to reach the backend.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TestApp.tap(list, 0);
        reason = ShadowDialog.getLatestDialog();
        ((RadioButton) reason.findViewById(R.id.rbReasonTwo)).setChecked(true);
        reason.findViewById(R.id.btnIamSure).performClick();
        TestApp.waitFor(() -> backend.trip(tripId).isTripCancelled == 1);
        // After the cancel succeeds, the list drops the trip and ends up empty.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }
}
