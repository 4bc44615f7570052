/*
 * Drives the rider's trip screen under Robolectric. Each test signs in a fresh user with a
 * requested trip, opens the home activity on it, then advances the driver through the backend and
 * waits for the screen to follow. The backend's driverNext steps the trip from requested to
 * accepted (status 1), to the pickup (2), waiting (4), driving to the destination (6) and the end.
 * The tests check the labels, dialogs, fragments and backend records each step yields. Between
 * settled moments some tests cut the network to check that the progress indicator is let go.
 * CurrentTrip and the activity controller are the state that setup and teardown reset.
 */
package com.zalranix.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalranix.taxi.models.singleton.CurrentTrip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.booking.TripFragment;
import app.util.AppSettings;
import backend.Backend;
import backend.Store;

/** The live trip: the driver's statuses, route, cancel, chat, SOS, promo, payment mode, share. */
@RunWith(RobolectricTestRunner.class)
public class TripTest {

    private static final AtomicInteger numbers = new AtomicInteger(96000000);
    private Backend backend;
    private Store.User user;
    private String tripId;
    /**
     * Set when openTrip or the ended-trip test builds the home activity, and read by leave() to
     * stop it.
     */
    private org.robolectric.android.controller.ActivityController<MainDrawerActivity> controller;

    /** The screen stops as when the user leaves it, which ends its timers, once its replies are handled. */
    @org.junit.After
    public void leave() {
        // Null when @Before or the test failed before an activity was built; JUnit 4 still runs
        // @After methods then.
        if (controller != null) {
            TestApp.settle();
            controller.pause().stop();
        }
    }

    @Before
    public void signInWithATrip() {
        backend = TestApp.backend();
        user = TestApp.signIn(backend, String.valueOf(numbers.incrementAndGet()));
        // CurrentTrip is one instance for the whole process, so without this a previous test's
        // accepted, ended or status values would carry into this one.
        CurrentTrip.getInstance().clear();
        // The device is put at the trip's pickup point, the same coordinates the SOS test later
        // expects in the message it sends.
        TestApp.placeDevice(23.5903, 58.3897);
        // The trip runs from the device's point to a second point west of it. The returned id keys
        // every later backend.trip lookup and the chat's database path.
        tripId = backend.requestTrip(user, 23.5903, 58.3897, 23.5933, 58.2844, 1, null);
    }

    /** The home as the app opens it with an accepted trip (sign-in stores the trip as accepted). */
    private MainDrawerActivity openTrip() {
        // One driver step accepts the trip, so the screen opens at status 1 with a driver to show;
        // the ended-trip test takes five steps instead.
        backend.driverNext(tripId);
        // The trip id is stored before the activity is built, so it is in place when setup() runs
        // create and resume.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).putTripId(tripId);
        CurrentTrip.getInstance().setIsProviderAccepted(1);
        controller = Robolectric.buildActivity(MainDrawerActivity.class).setup();
        MainDrawerActivity home = controller.get();
        // A filled driver name shows that the trip's details have come back and been bound, not
        // just that the fragment exists.
        TestApp.waitFor(() -> trip(home) != null && trip(home).getView() != null
                && text(trip(home).getView(), R.id.tvDriverName).length() > 0);
        return home;
    }

    private static Fragment trip(MainDrawerActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("tripFragment");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The driver's next status, once the app listens to the trip's events and has its replies. */
    private void driverNext() {
        // An event sent before the socket connects has no listener in the app, so without this
        // wait the status checks that follow could wait in vain.
        TestApp.waitFor(() -> app.util.SocketManager.getInstance(user.userId).getSocket().connected());
        TestApp.settle();
        backend.driverNext(tripId);
    }

    private static com.google.android.gms.maps.GoogleMap map(View screen) {
        // A one-element array, because the callback lambda may only capture effectively final
        // locals.
        com.google.android.gms.maps.GoogleMap[] map = new com.google.android.gms.maps.GoogleMap[1];
        ((com.google.android.gms.maps.MapView) screen.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        // getMapAsync hands the map over through the main looper, so the looper is idled before
        // reading; until then map[0] would still be null.
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    @Test
    public void tripScreenFollowsTheDriversStatusesToTheFeedback() {
        MainDrawerActivity home = openTrip();
        View screen = trip(home).getView();
        // Right after openTrip the trip is at status 1, whose title is the found-captain text.
        assertEquals(home.getString(R.string.found_captain), text(screen, R.id.tv_status_title));
        driverNext();
        // The first step takes status 1 to 2, the drive to the pickup. The next steps go to 4
        // (waiting) and 6 (to the destination).
        TestApp.waitFor(() -> CurrentTrip.getInstance().getIsProviderStatus() == 2);
        // the driver's route to the pickup is drawn
        TestApp.waitFor(() -> map(screen).getPolylines().stream().anyMatch(line -> line.getPoints().size() > 1));
        driverNext();
        TestApp.waitFor(() -> text(screen, R.id.tv_status_title).equals(home.getString(R.string.captain_is_waiting)));
        driverNext();
        TestApp.waitFor(() -> text(screen, R.id.tv_status_title).equals(home.getString(R.string.driving_to_destination)));
        // At status 6 the chat button turns into the SOS button, which the SOS test relies on.
        assertEquals(home.getString(R.string.text_sos), text(screen, R.id.tv_chat_or_sos));
        driverNext();
        // The fourth step ends the trip, and the feedback replaces the trip screen.
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("FeedbackFragment") != null);
    }

    @Test
    public void anEventForAnotherTripIsIgnored() {
        MainDrawerActivity home = openTrip();
        View screen = trip(home).getView();
        TestApp.waitFor(() -> app.util.SocketManager.getInstance(user.userId).getSocket().connected());
        // The backend's status changes without any event being sent, so the app can only learn of
        // it by fetching the trip after an event.
        backend.trip(tripId).isProviderStatus = 2;
        // An update for a different trip id; if the app acted on it, it would fetch the changed
        // status 2.
        backend.sockets.sendTripEvent("another-trip", java.util.Collections.singletonMap("trip_updated", true));
        // Twenty pauses give a wrongly handled event time to land, since there is nothing positive
        // to wait for.
        for (int i = 0; i < 20; i++) {
            TestApp.pause();
        }
        // Still 1, so the event for the other trip was dropped. The matching event below then
        // brings in the 2.
        assertEquals(1, CurrentTrip.getInstance().getIsProviderStatus());
        backend.sockets.sendTripEvent(tripId, java.util.Collections.singletonMap("trip_updated", true));
        TestApp.waitFor(() -> CurrentTrip.getInstance().getIsProviderStatus() == 2);
    }

    @Test
    public void cancellingAfterTheDriverArrivedTakesTheFeeFromTheWallet() {
        // A wallet of 5, so the cancellation fee can be seen coming off it.
        user.wallet = 5;
        MainDrawerActivity home = openTrip();
        View screen = trip(home).getView();
        driverNext();
        TestApp.waitFor(() -> CurrentTrip.getInstance().getIsProviderStatus() == 2);
        driverNext();
        TestApp.waitFor(() -> text(screen, R.id.tv_status_title).equals(home.getString(R.string.captain_is_waiting)));
        // the route asked for is drawn before the screen goes
        TestApp.waitFor(() -> !map(screen).getPolylines().isEmpty());
        TestApp.settle();
        // Cancelling at status 4, after the driver has arrived, is the case in which the reasons
        // dialog shows its charge line.
        screen.findViewById(R.id.tv_cancel_trip).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, reasons.findViewById(R.id.llCancelCharge).getVisibility());
        ((android.widget.RadioButton) reasons.findViewById(R.id.rbReasonTwo)).setChecked(true);
        reasons.findViewById(R.id.btnIamSure).performClick();
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("MapFragmentApp") != null);
        // The backend records the fee, and the wallet goes from 5 to 4.5, a fee of 0.5 in this
        // backend.
        assertEquals(1, backend.trip(tripId).isCancellationFee);
        assertEquals(4.5, user.wallet, 0.001);
    }

    @Test
    public void tripWithoutADriverIsCancelledFree() {
        MainDrawerActivity home = openTrip();
        TestApp.waitFor(() -> !map(trip(home).getView()).getPolylines().isEmpty());
        TestApp.waitFor(() -> app.util.SocketManager.getInstance(user.userId).getSocket().connected());
        // The socket must be connected first, or the decline would not reach the app and no dialog
        // would open.
        backend.driverDecline(tripId);
        TestApp.waitFor(() -> home.customTripDialog != null && home.customTripDialog.isVisible());
        TestApp.settle();
        home.customTripDialog.getView().findViewById(R.id.btnCancelTripNoDriver).performClick();
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("MapFragmentApp") != null);
        // The trip is cancelled by the rider before any driver took it, and no fee is charged.
        assertEquals(1, backend.trip(tripId).isTripCancelled);
        assertEquals(0, backend.trip(tripId).isCancellationFee);
    }

    @Test
    public void promoCodeIsRefusedThenApplied() {
        MainDrawerActivity home = openTrip();
        View screen = trip(home).getView();
        screen.findViewById(R.id.ivBtnPromo).performClick();
        Dialog promo = ShadowDialog.getLatestDialog();
        // Only the class bits are compared: masking with TYPE_MASK_CLASS drops the variation and
        // flags, so this checks that the promo field takes text rather than number, phone or date
        // input.
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT,
                ((android.widget.EditText) promo.findViewById(R.id.etCurrentPassword)).getInputType() & android.text.InputType.TYPE_MASK_CLASS);
        ((android.widget.EditText) promo.findViewById(R.id.etCurrentPassword)).setText("NOPE");
        promo.findViewById(R.id.btnEnablePassword).performClick();
        // The refusal shows as a toast. The same dialog's views are then used for the code that is
        // accepted.
        TestApp.waitFor(() -> home.getString(R.string.error_code_417).equals(ShadowToast.getTextOfLatestToast()));
        ((android.widget.EditText) promo.findViewById(R.id.etCurrentPassword)).setText("SAVE10");
        promo.findViewById(R.id.btnEnablePassword).performClick();
        // The accepted code is stored on the trip under promoId.
        TestApp.waitFor(() -> "SAVE10".equals(backend.trip(tripId).promoId));
    }

    /** The payment modes dialog, opened from the trip screen. */
    private static Dialog paymentModes(View screen) {
        screen.findViewById(R.id.llAddPayment).performClick();
        // The card radio button is waited for as well, since callers look it up at once on the
        // returned dialog.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rbPaymentCard) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void paymentModeSwitchesToTheCard() {
        Store.Card card = new Store.Card();
        card.lastFour = "4242";
        card.isDefault = 1;
        user.cards.add(card);
        MainDrawerActivity home = openTrip();
        View screen = trip(home).getView();
        Dialog modes = paymentModes(screen);
        // chosen while the network fails: the progress goes and the mode shown stays cash
        TestApp.settle();
        // Settled first so that only the card request below meets the offline network.
        TestApp.offline();
        ((android.widget.RadioButton) modes.findViewById(R.id.rbPaymentCard)).setChecked(true);
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        assertEquals(home.getString(R.string.text_cash), text(screen, R.id.tvSelectPayment));

        // Called for its effect: from here the requests reach the backend again, as the wait below
        // shows.
        TestApp.backend();
        ((android.widget.RadioButton) paymentModes(screen).findViewById(R.id.rbPaymentCard)).setChecked(true);
        // Mode 0 is what choosing the card sets on the trip; the tip test starts a card trip the
        // same way.
        TestApp.waitFor(() -> backend.trip(tripId).paymentMode == 0);
    }

    @Test
    public void tripRequestsLetGoOfTheirProgressWhenTheNetworkFails() {
        MainDrawerActivity home = openTrip();
        View screen = trip(home).getView();
        // Settled before going offline, so the requests from opening the screen are done and only
        // the three below fail.
        TestApp.settle();
        TestApp.offline();
        // the wallet and cards
        screen.findViewById(R.id.llAddPayment).performClick();
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        // a promo code
        screen.findViewById(R.id.ivBtnPromo).performClick();
        Dialog promo = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) promo.findViewById(R.id.etCurrentPassword)).setText("SAVE10");
        promo.findViewById(R.id.btnEnablePassword).performClick();
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        promo.dismiss();
        // a new destination
        screen.findViewById(R.id.ly_destination_address).performClick();
        // Idling lets the destination dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirmFavAddress).performClick();
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        // The same call that, in the tests above, comes before requests succeed again.
        TestApp.backend();
    }

    @Test
    public void sosSendsTheMapLinkToTheEmergencyContacts() {
        Store.EmergencyContact contact = new Store.EmergencyContact();
        contact.id = "c1";
        contact.name = "Sara";
        contact.phone = "91234567";
        // The contact is set up before the screen opens, and its phone is the number the SMS must
        // be addressed to.
        user.emergencyContacts.add(contact);
        MainDrawerActivity home = openTrip();
        View screen = trip(home).getView();
        // Steps to 2, 4 and 6, waiting after each so that no event is sent before the app has
        // handled the previous one; at 6 the chat button becomes SOS.
        for (int wanted : new int[]{2, 4, 6}) {
            driverNext();
            TestApp.waitFor(() -> CurrentTrip.getInstance().getIsProviderStatus() == wanted);
        }
        TestApp.waitFor(() -> text(screen, R.id.tv_chat_or_sos).equals(home.getString(R.string.text_sos)));
        screen.findViewById(R.id.ly_chat_with_driver).performClick();
        // A Dialog is not a View, so the label is read from its decor view for text().
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogLabel) != null
                && home.getString(R.string.text_sos).equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvDialogLabel)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // Each sent SMS is kept as an array of number then body, and the last one is the SOS.
        TestApp.waitFor(() -> !backend.smsSent().isEmpty());
        String[] sms = backend.smsSent().get(backend.smsSent().size() - 1);
        assertEquals("91234567", sms[0]);
        // The body must hold a map link to the point where @Before placed the device.
        assertTrue(sms[1], sms[1].contains("https://www.google.co.in/maps/place/23.5903,58.3897"));
    }

    @Test
    public void chatSendsAndReadsTheDriversMessages() {
        openTrip();
        // The chat is built on its own; leave() stops only the home activity held in controller.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        ((android.widget.EditText) chat.findViewById(R.id.messageEditText)).setText("I am at the gate");
        chat.findViewById(R.id.btnSend).performClick();
        // The chat reads the messages under the trip id's child in the database, so a message
        // written there plays the driver's.
        com.google.firebase.database.DatabaseReference messages = com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child(tripId);
        String driverKey = messages.push().getKey();
        messages.child(driverKey).setValue(new com.zalranix.taxi.models.datamodels.Message(driverKey, "Coming", "2026-01-01T10:00:00.000Z", 20, false));
        androidx.recyclerview.widget.RecyclerView list = chat.findViewById(R.id.rcvChat);
        // Two items: the rider's sent message and the driver's.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The list is measured and laid out so the RecyclerView creates row views; before layout
        // it has no children for texts() to read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestApp.texts(list).contains("I am at the gate"));
        assertTrue(TestApp.texts(list).contains("Coming"));
        // The time is formatted in the system's zone, so the expected text holds wherever the test
        // runs.
        assertTrue(TestApp.texts(list).contains(java.time.format.DateTimeFormatter.ofPattern("h:mm a")
                .withZone(java.time.ZoneId.systemDefault()).format(java.time.Instant.parse("2026-01-01T10:00:00.000Z"))));
        // The chat turns the driver's message's is_read to true. readFlag gives null until a value
        // arrives, which counts here as not yet.
        TestApp.waitFor(() -> Boolean.TRUE.equals(readFlag(messages.child(driverKey))));

        // the rider has scrolled back to read: a new message does not move the list
        for (int i = 0; i < 20; i++) {
            String key = messages.push().getKey();
            messages.child(key).setValue(new com.zalranix.taxi.models.datamodels.Message(key, "Message " + i, "2026-01-01T10:01:00.000Z", 20, false));
        }
        // One rider message, one driver message and 20 more make 22.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 22);
        list.scrollToPosition(0);
        // A height of 400 leaves less room than the earlier 2000, so the scroll position, not the
        // room, decides which row comes first.
        layOutSmall(list);
        String late = messages.push().getKey();
        messages.child(late).setValue(new com.zalranix.taxi.models.datamodels.Message(late, "Late", "2026-01-01T10:02:00.000Z", 20, false));
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 23);
        layOutSmall(list);
        assertEquals(0, ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    private static void layOutSmall(androidx.recyclerview.widget.RecyclerView list) {
        // Exact 1000 by 400 specs fix the size whatever the rows hold, and the idle runs any
        // layout work posted to the main looper.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 400);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object readFlag(com.google.firebase.database.DatabaseReference message) {
        // An array, for the same lambda-capture reason as in map().
        Object[] value = new Object[1];
        com.google.firebase.database.ValueEventListener listener = message.child("is_read").addValueEventListener(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        // Idling delivers the current value to the listener. The listener is then removed, so
        // repeated readings in a wait loop don't pile up listeners.
        shadowOf(Looper.getMainLooper()).idle();
        message.child("is_read").removeEventListener(listener);
        return value[0];
    }

    @Test
    public void shareTripAtTheStartAndViewTheCar() {
        MainDrawerActivity home = openTrip();
        View screen = trip(home).getView();
        for (int wanted : new int[]{2, 4, 6}) {
            driverNext();
            TestApp.waitFor(() -> CurrentTrip.getInstance().getIsProviderStatus() == wanted);
        }
        screen.findViewById(R.id.tv_share_trip).performClick();
        // The app starts a chooser, and the share intent itself is wrapped inside it under
        // EXTRA_INTENT.
        android.content.Intent chooser = TestApp.nextScreen(home);
        android.content.Intent share = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        // The shared text must carry the driver's name, and it is also the failure message, so a
        // failure shows what was shared.
        assertTrue(share.getStringExtra(android.content.Intent.EXTRA_TEXT), share.getStringExtra(android.content.Intent.EXTRA_TEXT).contains("Khalid"));
        screen.findViewById(R.id.tv_view_car).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.zalranix.taxi.components.FareInfoDialog);
    }

    /** The trip to its end, as the driver takes it, with the screen following. */
    private void driveToTheEnd() {
        for (int wanted : new int[]{2, 4, 6}) {
            driverNext();
            TestApp.waitFor(() -> CurrentTrip.getInstance().getIsProviderStatus() == wanted);
        }
        // The three waits bring the trip to 6. This last step is not waited on; it ends the trip,
        // and callers wait for the feedback themselves.
        driverNext();
    }

    /** The feedback screen that follows the trip's end, once it shows. */
    private static View feedback(MainDrawerActivity home) {
        // Both the fragment and its view are waited for, since callers look up views in it at
        // once.
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("FeedbackFragment") != null
                && home.getSupportFragmentManager().findFragmentByTag("FeedbackFragment").getView() != null);
        return home.getSupportFragmentManager().findFragmentByTag("FeedbackFragment").getView();
    }

    @Test
    public void feedbackRatesTheDriverMakesAFavouriteAndGoesHome() {
        MainDrawerActivity home = openTrip();
        driveToTheEnd();
        View feedback = feedback(home);
        feedback.findViewById(R.id.llFavourite).performClick();
        // Making a favourite adds the trip's confirmed driver to the user's favourite drivers.
        TestApp.waitFor(() -> user.favouriteDrivers.contains(backend.trip(tripId).confirmedProvider));
        ((android.widget.RatingBar) feedback.findViewById(R.id.ratingBar)).setRating(5);
        ((android.widget.EditText) feedback.findViewById(R.id.etComment)).setText("Kind driver");
        // sent while the network fails: the progress goes and the rating can be sent again
        TestApp.settle();
        TestApp.offline();
        feedback.findViewById(R.id.btnFeedBackDone).performClick();
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        TestApp.backend();
        // The same button sends again with the network back, and the wait shows that this time it
        // leads home.
        feedback.findViewById(R.id.btnFeedBackDone).performClick();
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("MapFragmentApp") != null);
        // The bar's rating of 5 arrives as 5.0 on the trip, and isProviderRated is set.
        assertEquals(1, backend.trip(tripId).isProviderRated);
        assertEquals(5.0, backend.trip(tripId).rating, 0.001);
    }

    @Test
    public void tipIsPaidByCardWhenTheBankAgrees() {
        Store.Card card = new Store.Card();
        card.lastFour = "4242";
        card.isDefault = 1;
        user.cards.add(card);
        // Mode 0, as the card choice sets it, so the tip goes to the card.
        backend.trip(tripId).paymentMode = 0;
        // Set for this test only; the finally block turns it off even when an assertion fails.
        backend.store.approvePayments = true;
        try {
            MainDrawerActivity home = openTrip();
            driveToTheEnd();
            View feedback = feedback(home);
            // The ten button fills the tip field with "10", the amount the trip records at the
            // end.
            feedback.findViewById(R.id.tvTen).performClick();
            assertEquals("10", ((android.widget.EditText) feedback.findViewById(R.id.etTip)).getText().toString());
            ((android.widget.RatingBar) feedback.findViewById(R.id.ratingBar)).setRating(4);
            feedback.findViewById(R.id.btnFeedBackDone).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult page = null;
            // getNextStartedActivityForResult removes the entry it returns, so it is polled until
            // the payment page has been started.
            while (page == null) {
                TestApp.pause();
                page = shadowOf(home).getNextStartedActivityForResult();
            }
            // The started intent builds the page itself, which finishes on its own. Its result is
            // then handed back to home as if the page had returned.
            android.app.Activity auth = Robolectric.buildActivity(com.stripe.android.view.AuthenticationActivity.class, page.intent).setup().get();
            TestApp.waitFor(auth::isFinishing);
            shadowOf(home).receiveResult(page.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
            TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("MapFragmentApp") != null);
            assertEquals(1, backend.trip(tripId).isProviderRated);
            assertEquals(10, backend.trip(tripId).tipAmount, 0.001);
        } finally {
            backend.store.approvePayments = false;
        }
    }

    @Test
    public void tipOnTheBanksPageCancelledLetsGoOfTheProgress() {
        // A gateway is put first in the list and removed again in finally. With it, the tip goes
        // to the app's payment-page activity checked below.
        backend.store.gateways.add(0, new Store.Gateway(9, "PayU"));
        backend.trip(tripId).paymentMode = 0;
        try {
            MainDrawerActivity home = openTrip();
            driveToTheEnd();
            View feedback = feedback(home);
            feedback.findViewById(R.id.tvTen).performClick();
            ((android.widget.RatingBar) feedback.findViewById(R.id.ratingBar)).setRating(4);
            feedback.findViewById(R.id.btnFeedBackDone).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult[] page = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
            // The assignment inside the condition keeps the entry, since polling removes it from
            // the started list.
            TestApp.waitFor(() -> (page[0] = shadowOf(home).getNextStartedActivityForResult()) != null);
            assertEquals(PaystackPaymentActivity.class.getName(), page[0].intent.getComponent().getClassName());
            // Cancelled with no data, as when the rider backs out of the page.
            shadowOf(home).receiveResult(page[0].intent, android.app.Activity.RESULT_CANCELED, null);
            // receiveResult calls onActivityResult directly, so the progress and toast can be
            // checked with no wait.
            assertFalse(TestApp.progressShown());
            assertEquals(home.getString(R.string.error_payment_cancel), ShadowToast.getTextOfLatestToast());
        } finally {
            // Removes index 0, the gateway added above, so the list is back as it was.
            backend.store.gateways.remove(0);
        }
    }

    @Test
    public void endedTripOpensOnItsInvoiceThenTheFeedback() {
        // Five steps take the trip to its end: accept, 2, 4, 6 and end, the one step in openTrip
        // plus the four in driveToTheEnd.
        for (int step = 0; step < 5; step++) {
            backend.driverNext(tripId);
        }
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).putTripId(tripId);
        CurrentTrip.getInstance().setIsProviderAccepted(1);
        // Both flags are set before setup(), like the stored id. With the end flag set, the home
        // opens on the invoice rather than the trip screen.
        CurrentTrip.getInstance().setIsTripEnd(1);
        controller = Robolectric.buildActivity(MainDrawerActivity.class).setup();
        MainDrawerActivity home = controller.get();
        // A filled invoice number shows that the trip's invoice has arrived and been bound.
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("InvoiceFragment") != null
                && home.getSupportFragmentManager().findFragmentByTag("InvoiceFragment").getView() != null
                && text(home.getSupportFragmentManager().findFragmentByTag("InvoiceFragment").getView(), R.id.tvInvoiceNumber).length() > 0);
        View invoice = home.getSupportFragmentManager().findFragmentByTag("InvoiceFragment").getView();
        assertEquals("INV-" + backend.trip(tripId).uniqueId, text(invoice, R.id.tvInvoiceNumber));
        assertTrue(((androidx.recyclerview.widget.RecyclerView) invoice.findViewById(R.id.rcvInvoice)).getAdapter().getItemCount() > 0);
        invoice.findViewById(R.id.btnInvoiceSubmit).performClick();
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("FeedbackFragment") != null);
    }
}
