/*
 * Stand-in for the Stripe SDK: the card authentication page's settings (kept, not used: the
 * stand-in's page has no 3-D Secure form).
 */
package com.stripe.android;

public final class PaymentAuthConfig {

    private static PaymentAuthConfig instance;
    final int timeoutMinutes;

    private PaymentAuthConfig(int timeoutMinutes) {
        this.timeoutMinutes = timeoutMinutes;
    }

    public static void init(PaymentAuthConfig config) {
        instance = config;
    }

    public static final class Builder {
        private Stripe3ds2Config config;

        public Builder set3ds2Config(Stripe3ds2Config config) {
            this.config = config;
            return this;
        }

        public PaymentAuthConfig build() {
            return new PaymentAuthConfig(config == null ? 5 : config.timeout);
        }
    }

    public static final class Stripe3ds2Config {
        final int timeout;

        Stripe3ds2Config(int timeout) {
            this.timeout = timeout;
        }

        public static final class Builder {
            private int timeout = 5;

            public Builder setTimeout(int minutes) {
                timeout = minutes;
                return this;
            }

            /**
             * The customization is dropped here; the Stripe SDK styles its 3-D Secure 2 screens
             * with it.
             */
            public Builder setUiCustomization(Stripe3ds2UiCustomization customization) {
                return this;
            }

            public Stripe3ds2Config build() {
                return new Stripe3ds2Config(timeout);
            }
        }
    }

    public static final class Stripe3ds2UiCustomization {
        public static final class Builder {
            public Stripe3ds2UiCustomization build() {
                return new Stripe3ds2UiCustomization();
            }
        }
    }
}
