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

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void withoutTokenSplashLeadsToSignIn() {
        Backend backend = TestApp.backend();
        backend.store.settings.androidUserAppVersionCode = "1.2.9";
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = TestApp.nextScreen(splash.get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newerForcedServerVersionOffersOnlyExit() {
        Backend backend = TestApp.backend();
        backend.store.settings.androidUserAppVersionCode = "1.2.10";
        backend.store.settings.androidUserAppForceUpdate = true;
        try {
            SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(TestApp.texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.text_update_app)));
            dialog.findViewById(R.id.btnNo).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            backend.store.settings.androidUserAppVersionCode = "1.2.9";
            backend.store.settings.androidUserAppForceUpdate = false;
        }
    }
}
