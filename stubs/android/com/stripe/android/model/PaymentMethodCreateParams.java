/*
 * Stand-in for the Stripe SDK: a card and its holder, to make a payment method of.
 */
package com.stripe.android.model;

public final class PaymentMethodCreateParams {

    final Card card;
    final PaymentMethod.BillingDetails billingDetails;

    private PaymentMethodCreateParams(Card card, PaymentMethod.BillingDetails billingDetails) {
        this.card = card;
        this.billingDetails = billingDetails;
    }

    /** The last four digits of the card, the only part that leaves the app. */
    public String cardLast4() {
        return card.getLast4();
    }

    public static PaymentMethodCreateParams create(Card card, PaymentMethod.BillingDetails billingDetails) {
        return new PaymentMethodCreateParams(card, billingDetails);
    }

    /** The card the card widget holds. */
    public static final class Card {
        final String number;
        final int expiryMonth;
        final int expiryYear;
        final String cvc;

        public Card(String number, int expiryMonth, int expiryYear, String cvc) {
            this.number = number;
            this.expiryMonth = expiryMonth;
            this.expiryYear = expiryYear;
            this.cvc = cvc;
        }

        public String getLast4() {
            return number.substring(number.length() - 4);
        }
    }
}
