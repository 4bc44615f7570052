/*
 * Stand-in for the Stripe SDK (billing: not rebuilt): what the SDK's results are.
 */
package com.stripe.android.core.model;

public interface StripeModel {
}
