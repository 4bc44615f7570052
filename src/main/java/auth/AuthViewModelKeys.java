/*
 * Returns the fixed class-name string used as the lookup key when the graph provides this view
 * model.
 */
package auth;

/**
 * The key under which the graph provides OmpayVerificationOtpViewModel: its class name.
 */
public final class AuthViewModelKeys {

    private AuthViewModelKeys() {
    }

    public static String provide() {
        return "com.zalranix.refactor.taxi.ui.ompay.OmpayVerificationOtpViewModel";
    }
}
