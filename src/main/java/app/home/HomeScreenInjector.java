/*
 * Declares one method that receives the ComposeMainActivity whose dependencies are to be filled.
 */
package app.home;

import com.zalranix.taxi.ui.screens.home.ComposeMainActivity;

/**
 * Implemented by ActivityComponent: injects the Compose home's activity.
 */
public interface HomeScreenInjector {
    void injectComposeMainActivity(ComposeMainActivity activity);
}
