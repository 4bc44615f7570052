/*
 * Stand-in for the Stripe SDK: a payment or card set-up and how it stands.
 */
package com.stripe.android.model;

import com.stripe.android.core.model.StripeModel;

public interface StripeIntent extends StripeModel {

    enum Status {
        Canceled, Processing, RequiresAction, RequiresConfirmation, RequiresPaymentMethod, Succeeded;

        /** The status by the name Stripe's API gives it ("requires_payment_method" ...). */
        public static Status fromCode(String code) {
            for (Status status : values()) {
                if (status.name().replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase().equals(code)) {
                    return status;
                }
            }
            // An unknown code gives RequiresPaymentMethod here, where Stripe's fromCode gives
            // null.
            return RequiresPaymentMethod;
        }
    }

    String getId();

    Status getStatus();
}
