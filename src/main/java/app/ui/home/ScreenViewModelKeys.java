/*
 * Returns the fixed class-name string used as the lookup key for this view model.
 */
package app.ui.home;

/**
 * The key under which the graph provides HomeActivityViewModel: its class name.
 */
public final class ScreenViewModelKeys {

    private ScreenViewModelKeys() {
    }

    public static String provide() {
        return "com.zalranix.taxi.ui.screens.home.HomeActivityViewModel";
    }
}
