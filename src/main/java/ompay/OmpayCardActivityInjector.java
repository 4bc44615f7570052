/*
 * The activity has to call this, passing itself, before it uses its injected members.
 */
package ompay;

import com.zalranix.refactor.taxi.ui.ompay.OmpayCardActivity;

/**
 * Implemented by ActivityComponent: injects OmpayCardActivity.
 */
public interface OmpayCardActivityInjector {
    void injectOmpayCardActivity(OmpayCardActivity activity);
}
