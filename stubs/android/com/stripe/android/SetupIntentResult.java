/*
 * Stand-in for the Stripe SDK: how a card set-up ended.
 */
package com.stripe.android;

import com.stripe.android.core.model.StripeModel;
import com.stripe.android.model.SetupIntent;

public final class SetupIntentResult implements StripeModel {

    private final SetupIntent intent;

    SetupIntentResult(SetupIntent intent) {
        this.intent = intent;
    }

    public SetupIntent getIntent() {
        return intent;
    }
}
