/*
 * Robolectric tests that drive the splash screen against the shared Backend from TestApp. Each
 * test sets the server's settings in backend.store, builds the splash activity, and checks which
 * screen it starts next or which dialog or toast it shows. The Backend is a single static instance
 * for the JVM, so tests that change the server's version or force-update flag put back "1.2.9" and
 * false in finally blocks, and later tests see those values. The last test checks the application
 * class and that the Compose home screen gets its view model from Hilt's factory.
 */
package com.zalranix.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.ApiUrls;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void withoutTokenSplashLeadsToSignIn() {
        Backend backend = TestApp.backend();
        // "1.2.9" is the value every other test restores, so with it the splash is expected to
        // move straight on to MainActivity.
        backend.store.settings.androidUserAppVersionCode = "1.2.9";
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = TestApp.nextScreen(splash.get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void serverVersionIsComparedWithTheInstalledOne() {
        Backend backend = TestApp.backend();
        backend.store.settings.androidUserAppVersionCode = "1.2.10";
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The installed versionName becomes "1.3.0". Compared part by part with the server's
        // "1.2.10", the second parts give 2 < 3, so the server's version is the older one and no
        // update is asked for.
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.3.0";
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            assertEquals(MainActivity.class.getName(), TestApp.nextScreen(splash).getComponent().getClassName());
        } finally {
            // Only the server's value is put back, because the Backend outlives this test.
            backend.store.settings.androidUserAppVersionCode = "1.2.9";
        }
    }

    @Test
    public void failedSettingsRequestIsShownAndAskedAgainWithTheNextConnection() {
        Backend backend = TestApp.backend();
        // The base URL now points at a closed local port, so the first settings request fails on
        // the network. settle() waits for that call to end before the dialog is read.
        TestApp.offline();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        TestApp.settle();
        assertTrue(TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(splash.getString(R.string.msg_no_internet)));

        // This path is one the server does not serve, so the retry gets a 404, which is expected
        // to surface as a toast.
        ApiUrls.baseUrl = backend.baseUrl() + "missing/";
        // A reported reconnect makes the splash ask for the settings again with whatever base URL
        // is current.
        splash.onConnectionChanged(true);
        TestApp.settle();
        assertEquals(splash.getString(R.string.http_error_404), ShadowToast.getTextOfLatestToast());

        // backend() points the app at the real base URL again, so the next reconnect succeeds.
        // settle() is not needed because nextScreen polls.
        TestApp.backend();
        splash.onConnectionChanged(true);
        assertEquals(MainActivity.class.getName(), TestApp.nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void newerForcedServerVersionOffersOnlyExit() {
        Backend backend = TestApp.backend();
        backend.store.settings.androidUserAppVersionCode = "1.2.10";
        // With a newer server version and the force flag set, the update dialog is expected
        // instead of a next screen.
        backend.store.settings.androidUserAppForceUpdate = true;
        try {
            SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            // The dialog appears only after the server's reply has reached the main looper, so the
            // looper is polled until a shown dialog exists.
            TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(TestApp.texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.text_update_app)));
            // btnNo is the way out that this dialog offers, and pressing it must finish the
            // splash.
            dialog.findViewById(R.id.btnNo).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            backend.store.settings.androidUserAppVersionCode = "1.2.9";
            backend.store.settings.androidUserAppForceUpdate = false;
        }
    }

    @Test
    public void appStartsThroughItsGraphAndAHiltScreenGetsItsViewModelThere() {
        // Robolectric builds the application class named in the manifest, so this confirms that
        // the app's own graph is in use.
        assertTrue(org.robolectric.RuntimeEnvironment.getApplication() instanceof ZalranixTaxiApp);
        TestApp.backend();
        // Runs the splash first, so the settings it stores exist before the home screen opens.
        TestApp.startApp();
        TestApp.placeDevice(23.5903, 58.3897);
        com.zalranix.taxi.ui.screens.home.ComposeMainActivity home =
                Robolectric.buildActivity(com.zalranix.taxi.ui.screens.home.ComposeMainActivity.class).setup().get();
        // HomeViewModel takes the places repository and a context: only the graph's factory builds it
        assertTrue(home.getDefaultViewModelProviderFactory() instanceof dagger.hilt.android.internal.lifecycle.HiltViewModelFactory);
        // get() fails if the factory cannot construct HomeViewModel.
        assertTrue(new androidx.lifecycle.ViewModelProvider(home).get(com.zalranix.taxi.ui.home.HomeViewModel.class) != null);
    }
}
