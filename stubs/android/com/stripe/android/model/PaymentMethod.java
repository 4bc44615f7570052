/*
 * Stand-in for the Stripe SDK: the card holder's details that go with a card.
 */
package com.stripe.android.model;

public final class PaymentMethod {

    private PaymentMethod() {
    }

    /**
     * Keeps only name, email and phone, where the Stripe SDK's BillingDetails also carries an
     * address and its builder a setAddress.
     */
    public static final class BillingDetails {
        final String name;
        final String email;
        final String phone;

        BillingDetails(String name, String email, String phone) {
            this.name = name;
            this.email = email;
            this.phone = phone;
        }

        public static final class Builder {
            private String name, email, phone;

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Builder setEmail(String email) {
                this.email = email;
                return this;
            }

            public Builder setPhone(String phone) {
                this.phone = phone;
                return this;
            }

            public BillingDetails build() {
                return new BillingDetails(name, email, phone);
            }
        }
    }
}
