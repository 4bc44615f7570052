/*
 * Returns a fixed class-name string, so if OmpayCardViewModel's package or name changes, this key
 * has to change with it.
 */
package ompay;

/**
 * The key under which the graph provides OmpayCardViewModel: its class name.
 */
public final class OmpayViewModelKeys {

    private OmpayViewModelKeys() {
    }

    public static String provide() {
        return "com.zalranix.refactor.taxi.ui.ompay.OmpayCardViewModel";
    }
}
