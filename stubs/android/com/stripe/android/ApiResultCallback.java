/*
 * Stand-in for the Stripe SDK: told of a result or an error.
 */
package com.stripe.android;

import com.stripe.android.core.model.StripeModel;

public interface ApiResultCallback<ResultType extends StripeModel> {

    void onSuccess(ResultType result);

    void onError(Exception e);
}
