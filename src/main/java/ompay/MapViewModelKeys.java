package ompay;

/**
 * The key under which the graph provides OmpayVerificationOtpViewModel: its class name.
 */
public final class MapViewModelKeys {

    private MapViewModelKeys() {
    }

    public static String provide() {
        return "com.zalranix.refactor.taxi.ui.ompay.OmpayVerificationOtpViewModel";
    }
}
