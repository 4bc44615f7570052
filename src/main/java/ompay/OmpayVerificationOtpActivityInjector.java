/*
 * Same contract as OmpayCardActivityInjector: call it with the activity before that activity
 * touches its injected members.
 */
package ompay;

import com.zalranix.refactor.taxi.ui.ompay.OmpayVerificationOtpActivity;

/**
 * Implemented by ActivityComponent: injects OmpayVerificationOtpActivity.
 */
public interface OmpayVerificationOtpActivityInjector {
    void injectOmpayVerificationOtpActivity(OmpayVerificationOtpActivity activity);
}
