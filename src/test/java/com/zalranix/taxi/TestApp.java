/*
 * Static helpers that the tests share. There is one lazily started Backend per JVM, and every call
 * to backend() points the app's settings back at it. There are also ways to take the network away,
 * to sign a user in, and to drive Robolectric's paused main looper while the server replies on
 * other threads. The waiting helpers check a condition, idle the main looper between checks and
 * fail after 15 seconds. The rest read the texts on screen, tap list rows and set the device's
 * location.
 */
package com.zalranix.taxi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.AppSettings;
import backend.Backend;
import backend.Store;

/** What the tests share: the backend stand-in (one per test JVM) and waiting for the app. */
public final class TestApp {

    /**
     * null until the first backend() call, and never stopped or replaced afterwards.
     */
    private static Backend backend;

    private TestApp() {
    }

    /** The backend stand-in, with the app pointed at it. */
    public static Backend backend() {
        try {
            // The server starts only once. Later calls reuse it but still rewrite the URLs, which
            // undoes offline() or a changed ApiUrls.baseUrl.
            if (backend == null) {
                backend = Backend.start();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Context context = RuntimeEnvironment.getApplication();
        // Both URLs are stored before ApiUrls.initialize reads the settings. The other order would
        // leave ApiUrls on the old values.
        AppSettings.getInstance(context).putBaseUrl(backend.baseUrl());
        AppSettings.getInstance(context).putSocketUrl(backend.socketUrl());
        ApiUrls.initialize(context);
        AppUtils.dismissProgress();
        return backend;
    }

    /** The app's next calls to the backend fail on the network (a closed port of this machine); backend() mends it. */
    public static void offline() {
        // Port 0 lets the system pick a free port. The socket closes at the end of the try, so
        // connections to that port are then refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            AppSettings.getInstance(RuntimeEnvironment.getApplication()).putBaseUrl("http://127.0.0.1:" + socket.getLocalPort() + "/");
            // ApiUrls is initialized again so that it picks up the refused address.
            ApiUrls.initialize(RuntimeEnvironment.getApplication());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the app's blocking progress dialog shows. */
    public static boolean progressShown() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // The progress dialog is recognized by containing ivProgressBarTwo, and other shown
            // dialogs are ignored.
            if (dialog.isShowing() && dialog.findViewById(R.id.ivProgressBarTwo) != null) {
                return true;
            }
        }
        return false;
    }

    /** A new user of the backend, signed in on the app (the splash has stored the settings). */
    public static Store.User signIn(Backend backend, String phone) {
        // The splash runs first, then the user is created on the server, and finally the
        // preferences copy the user's id, token and profile so the app acts as signed in.
        startApp();
        Store.User user = backend.store.newUser("Amal", "Said");
        user.phone = phone;
        user.countryPhoneCode = "+968";
        user.password = "secret1";
        AppSettings prefs = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        prefs.putUserId(user.userId);
        prefs.putSessionToken(user.token);
        prefs.putFirstName(user.firstName);
        prefs.putLastName(user.lastName);
        prefs.putPhone(user.phone);
        prefs.putCountryPhoneCode(user.countryPhoneCode);
        prefs.putReferralCode(user.referralCode);
        return user;
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 15 s of wall time, and on expiry fail() throws an AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            // idle() runs the tasks already queued on the main thread. The 10 ms sleep gives the
            // server's threads time to post their replies.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A final idle runs tasks that were posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the server has answered every request of the app and the main looper has handled the replies. */
    public static void settle() {
        // The client's call factory is read as an OkHttpClient, and its dispatcher counts the
        // calls in flight.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) app.helper.ApiClient.getClient().callFactory()).dispatcher();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // Idling inside the condition matters because replies handled on the main thread may
            // start new calls, so the wait ends only when no call runs and the looper is empty.
            return calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /** Lets the app's other threads (the server's replies) run a little, then the main looper. */
    public static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another screen, and returns its intent. */
    public static Intent nextScreen(Activity activity) {
        // A one-element array holds the result, because the lambda can only capture effectively
        // final locals. Each getNextStartedActivity call removes the intent it returns.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A tap on a row of a list, as RecyclerTouchListener reads it (the list is laid out first). */
    public static void tap(androidx.recyclerview.widget.RecyclerView list, int row) {
        // Measuring and laying out at 1000x2000 creates the child views. row is a child index
        // among the laid-out rows, and a row beyond them gives null here.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View child = list.getChildAt(row);
        // The touch point is 5 px inside the row's top-left corner, so it hits that row.
        float x = child.getX() + 5;
        float y = child.getY() + 5;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 10 ms after the down at the same point, which makes a short tap.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Starts the splash screen and waits for its next screen, so that the settings are stored. */
    public static void startApp() {
        Activity splash = org.robolectric.Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        nextScreen(splash);
        // Each call removes one entry, so the loop empties the splash's list of activities started
        // for a result.
        while (shadowOf(splash).getNextStartedActivityForResult() != null) {
            // the splash's start of the next screen is listed here too
        }
    }

    /**
     * The device: location allowed and on (GPS), its last known place the given one; the host's
     * geocoder knows no address, so the coordinates stand for it.
     */
    public static void placeDevice(double latitude, double longitude) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager manager = app.getSystemService(android.location.LocationManager.class);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The fix time is set to now rather than left at 0.
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
    }

    /** The texts a view tree shows. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Buttons and EditTexts count too, since they are TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The tree is walked depth-first, so texts come in child order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
