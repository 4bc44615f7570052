/*
 * Non-instantiable; provide() always returns one constant string, so every lookup shares the same
 * key.
 */
package app.home;

/**
 * The key under which the graph provides HomeViewModel: its class name.
 */
public final class HomeViewModelKeys {

    private HomeViewModelKeys() {
    }

    public static String provide() {
        return "com.zalranix.taxi.ui.home.HomeViewModel";
    }
}
