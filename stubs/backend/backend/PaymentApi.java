/*
 * Part of the backend stand-in: cards, the wallet and the payment gateways (Stripe's intents, the
 * Paystack code step, the PayU and bank pages; OmPay's in OmPayApi). Payments are billing: every gateway here declines
 * unless a test sets Store.approvePayments.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

import backend.Backend.Endpoint;
import backend.Backend.Page;
import backend.Backend.Redirect;
import backend.Backend.Request;
import backend.Store.Card;
import backend.Store.Intent;
import backend.Store.User;

/**
 * Handles the app's card, wallet and gateway calls against in-memory intents and never contacts
 * Stripe, Paystack, PayU or a bank; every successful path ends in complete, which credits the
 * wallet, adds a card or passes the trip's fare or tip to the backend.
 */
final class PaymentApi {

    static final String MESSAGE_WALLET_ADDED = "107";
    static final int ERROR_PAYMENT_PENDING = 464;
    static final int ERROR_CARD_DECLINED = 421;
    static final int ERROR_NOT_FOUND = 422;

    private final Backend backend;
    private final Store store;
    private final AuthApi auth;

    PaymentApi(Backend backend, AuthApi auth) {
        this.backend = backend;
        this.store = backend.store;
        this.auth = auth;
    }

    void register(Map<String, Endpoint> endpoints) {
        endpoints.put("getCards", this::getCards);
        endpoints.put("selectCard", this::selectCard);
        endpoints.put("deleteCard", this::deleteCard);
        endpoints.put("addCard", this::addCard);
        endpoints.put("changeUserWalletStatus", this::changeUserWalletStatus);
        endpoints.put("getWalletHistory", r -> user(r) == null ? Backend.fail(AuthApi.ERROR_SESSION_EXPIRED)
                : Backend.ok("wallet_history", user(r).walletHistory));
        endpoints.put("getStripePaymentIntent", this::getStripePaymentIntent);
        endpoints.put("sendPaystackRequiredDetail", this::sendPaystackRequiredDetail);
        endpoints.put("getStripeAddCardIntent", this::getStripeAddCardIntent);
        endpoints.put("addWalletAmount", this::addWalletAmount);
        endpoints.put("submitCcavRequest", this::submitCcavRequest);
        endpoints.put("stripe/v1/payment_intents/confirm", this::confirmIntent);
        endpoints.put("stripe/v1/setup_intents/confirm", this::confirmIntent);
        endpoints.put("stripe/v1/payment_intents", this::intentState);
        endpoints.put("stripe/v1/setup_intents", this::intentState);
        endpoints.put("pages/pay", this::payOnPage);
        endpoints.put("pages/card", r -> store.intents.containsKey(r.str("ref")) ? new Page(page(store.intents.get(r.str("ref")))) : null);
        endpoints.put("provider_payments", r -> new Page("<html><body>Payment done</body></html>"));
        endpoints.put("fail_stripe_intent_payment", r -> new Page("<html><body>Payment failed</body></html>"));
    }

    private User user(Request r) {
        return auth.auth(r);
    }

    private static Card defaultCard(User user) {
        for (Card card : user.cards) {
            if (card.isDefault == 1) {
                return card;
            }
        }
        return null;
    }

    private Object getCards(Request r) {
        User user = user(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        JsonObject reply = Backend.ok("card", user.cards);
        reply.add("payment_gateway", Backend.GSON.toJsonTree(store.gateways));
        reply.addProperty("payment_gateway_type", store.gateways.isEmpty() ? 0 : store.gateways.get(0).id);
        reply.addProperty("wallet", user.wallet);
        reply.addProperty("wallet_currency_code", user.walletCurrencyCode);
        reply.addProperty("is_use_wallet", user.isUseWallet);
        return reply;
    }

    private Object selectCard(Request r) {
        User user = user(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        Card chosen = null;
        for (Card card : user.cards) {
            if (card.id.equals(r.str("card_id"))) {
                chosen = card;
            }
        }
        if (chosen == null) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        for (Card card : user.cards) {
            card.isDefault = card == chosen ? 1 : 0;
        }
        return Backend.ok();
    }

    /** A card goes unless a payment of the user is still owed; the next card becomes default. */
    private Object deleteCard(Request r) {
        User user = user(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        if (user.paymentPending) {
            return Backend.fail(ERROR_PAYMENT_PENDING);
        }
        boolean removed = user.cards.removeIf(card -> card.id.equals(r.str("card_id")));
        if (!removed) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        if (defaultCard(user) == null && !user.cards.isEmpty()) {
            user.cards.get(0).isDefault = 1;
        }
        return Backend.ok();
    }

    /** The card set up with Stripe joins the user's cards. */
    private Object addCard(Request r) {
        User user = user(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        for (Intent intent : store.intents.values()) {
            if (r.str("payment_method").equals(intent.paymentMethod) && "succeeded".equals(intent.status)) {
                addCardTo(user, intent.cardLast4);
                return Backend.ok();
            }
        }
        return Backend.fail(ERROR_CARD_DECLINED);
    }

    static void addCardTo(User user, String last4) {
        Card card = new Card();
        card.lastFour = last4;
        card.isDefault = user.cards.isEmpty() ? 1 : 0;
        user.cards.add(card);
    }

    private Object changeUserWalletStatus(Request r) {
        User user = user(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        user.isUseWallet = r.integer("is_use_wallet", 0);
        return Backend.ok();
    }

    /** What a payment is for: the wallet, a trip's fare or a tip; the trips' part settles the last two. */
    private Intent newPayment(User user, Request r) {
        String purpose = !r.has("trip_id") ? "wallet" : r.has("is_payment_for_tip") && Boolean.parseBoolean(r.str("is_payment_for_tip")) ? "tip" : "trip";
        double amount = "trip".equals(purpose) ? backend.amountOwed(user, r.str("trip_id")) : r.number("amount", 0);
        Intent intent = new Intent("pi_", user, amount, purpose);
        intent.tripId = r.str("trip_id");
        store.intents.put(intent.id, intent);
        return intent;
    }

    /** The gateway's first step: Stripe's intent (10), Paystack's code (11) or the PayU page (9). */
    private Object getStripePaymentIntent(Request r) {
        User user = user(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        int gateway = r.integer("payment_gateway_type", store.gateways.isEmpty() ? 10 : store.gateways.get(0).id);
        Intent intent = newPayment(user, r);
        if ("trip".equals(intent.purpose) && intent.amount == 0) {
            JsonObject settled = Backend.ok();
            settled.addProperty("payment_status", 1);
            settled.addProperty("message", "");
            return settled;
        }
        JsonObject reply;
        if (gateway == 11) {
            // the code the real service sends to the card holder
            store.sendCode(intent.id);
            reply = Backend.fail(0);
            reply.addProperty("required_param", "otp");
            reply.addProperty("reference", intent.id);
        } else if (gateway == 9) {
            reply = Backend.ok();
            reply.addProperty("html_form", page(intent));
        } else {
            Card card = defaultCard(user);
            if (card == null) {
                return Backend.fail(ERROR_CARD_DECLINED);
            }
            intent.paymentMethod = card.cardId;
            reply = Backend.ok();
            reply.addProperty("payment_method", card.cardId);
            reply.addProperty("client_secret", intent.clientSecret);
        }
        reply.addProperty("payment_status", 0);
        reply.addProperty("message", "");
        return reply;
    }

    /** Paystack's second step: the code sent for the payment pays, where the test allows it. */
    private Object sendPaystackRequiredDetail(Request r) {
        User user = user(r);
        Intent intent = store.intents.get(r.str("reference"));
        if (user == null || intent == null) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        if (!store.approvePayments || !store.checkCode(intent.id, r.str("otp"))) {
            intent.status = "failed";
            JsonObject reply = Backend.fail(ERROR_CARD_DECLINED);
            reply.addProperty("error", "The card was declined");
            return reply;
        }
        complete(intent);
        return walletReply(user);
    }

    private JsonObject walletReply(User user) {
        JsonObject reply = Backend.ok();
        reply.addProperty("wallet", user.wallet);
        reply.addProperty("wallet_currency_code", user.walletCurrencyCode);
        reply.addProperty("message", MESSAGE_WALLET_ADDED);
        return reply;
    }

    /** A card to set up: Paystack's page (11), else a Stripe setup intent. */
    private Object getStripeAddCardIntent(Request r) {
        User user = user(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        Intent intent = new Intent(r.integer("payment_gateway_type", 10) == 11 ? "pi_" : "seti_", user, 0, "card");
        store.intents.put(intent.id, intent);
        JsonObject reply = Backend.ok();
        reply.addProperty("client_secret", intent.clientSecret);
        reply.addProperty("authorization_url", backend.baseUrl() + "pages/card?ref=" + intent.id);
        return reply;
    }

    /** The wallet after a Stripe payment (its intent id), or a top-up by OmPay (12) or a bank card (14). */
    private Object addWalletAmount(Request r) {
        User user = user(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        if (r.has("payment_intent_id")) {
            Intent intent = store.intents.get(r.str("payment_intent_id"));
            return intent != null && "succeeded".equals(intent.status) ? walletReply(user) : Backend.fail(ERROR_CARD_DECLINED);
        }
        Intent intent = newPayment(user, r);
        if (r.integer("payment_gateway_type", 0) == 12) {
            JsonObject reply = Backend.ok();
            reply.addProperty("otp_redirect_url", backend.baseUrl() + "ompay/otp?ref=" + intent.id);
            return reply;
        }
        if (!store.approvePayments || defaultCard(user) == null) {
            return Backend.fail(ERROR_CARD_DECLINED);
        }
        complete(intent);
        return walletReply(user);
    }

    /**
     * The bank's payment: with a saved card it answers at once (JSON); a new card, or adding one,
     * goes through the bank's page.
     */
    private Object submitCcavRequest(Request r) {
        User user = null;
        for (User candidate : store.users) {
            if (candidate.token != null && candidate.token.equals(r.str("token"))) {
                user = candidate;
            }
        }
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        String action = String.valueOf(r.str("action_type"));
        String purpose = action.startsWith("add_card") ? "card" : action.startsWith("payment_for_trip") ? "trip"
                : action.startsWith("payment_for_tip") ? "tip" : "wallet";
        double amount = "trip".equals(purpose) ? backend.amountOwed(user, r.str("trip_id")) : r.number("amount", 0);
        Intent intent = new Intent("pi_", user, amount, purpose);
        intent.tripId = r.str("trip_id");
        store.intents.put(intent.id, intent);
        boolean savedCard = !"card".equals(purpose) && !r.has("pay_with_new_card") && defaultCard(user) != null;
        if (!savedCard) {
            return new Page(page(intent));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", store.approvePayments);
        if (store.approvePayments) {
            complete(intent);
        } else {
            reply.addProperty("si_error_desc", "The card was declined");
        }
        return reply;
    }

    /** The gateway's page: pay or cancel, each ending on the server's result address. */
    private String page(Intent intent) {
        return String.format(Locale.US, "<html><body><h3>Zalranix payments</h3><p>%.3f %s</p>"
                        + "<form method=\"post\" action=\"%spages/pay\"><input type=\"hidden\" name=\"ref\" value=\"%s\">"
                        + "<input name=\"card_number\" inputmode=\"numeric\" placeholder=\"Card number\" required>"
                        + "<button type=\"submit\">Pay</button></form>"
                        + "<a href=\"%sfail_stripe_intent_payment?ref=%s\">Cancel</a></body></html>",
                intent.amount, intent.user.walletCurrencyCode, backend.baseUrl(), intent.id, backend.baseUrl(), intent.id);
    }

    /** The page's pay button, with the card number typed: the result address the app watches for. */
    private Object payOnPage(Request r) {
        Intent intent = store.intents.get(r.str("ref"));
        String number = r.has("card_number") ? r.str("card_number").replaceAll("\\D", "") : "";
        // Any four or more digits pass here, unlike a real gateway page, which validates the card
        // number; no expiry or security code is asked, and only the last four digits are kept.
        if (intent != null && store.approvePayments && number.length() >= 4) {
            intent.cardLast4 = number.substring(number.length() - 4);
            complete(intent);
            return new Redirect(backend.baseUrl() + "provider_payments?ref=" + intent.id);
        }
        if (intent != null) {
            intent.status = "failed";
        }
        return new Redirect(backend.baseUrl() + "fail_stripe_intent_payment?ref=" + r.str("ref"));
    }

    /** Stripe's authentication page confirms an intent: it succeeds only where the test allows. */
    private Object confirmIntent(Request r) {
        Intent intent = byClientSecret(r.str("client_secret"));
        if (intent == null) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        if (store.approvePayments) {
            if (intent.id.startsWith("seti_")) {
                // The payment method id is made up here and the last four digits are read from the
                // request itself, where Stripe would derive both from the card entered.
                intent.paymentMethod = "pm_" + Store.newToken().substring(0, 16);
                intent.cardLast4 = r.str("card_last4");
                intent.status = "succeeded";
            } else {
                complete(intent);
            }
        } else {
            intent.status = "requires_payment_method";
        }
        return intentJson(intent);
    }

    private Object intentState(Request r) {
        Intent intent = byClientSecret(r.str("client_secret"));
        return intent == null ? Backend.fail(ERROR_NOT_FOUND) : intentJson(intent);
    }

    private Intent byClientSecret(String secret) {
        for (Intent intent : store.intents.values()) {
            if (intent.clientSecret.equals(secret)) {
                return intent;
            }
        }
        return null;
    }

    private static JsonObject intentJson(Intent intent) {
        JsonObject json = new JsonObject();
        json.addProperty("id", intent.id);
        json.addProperty("status", intent.status);
        json.addProperty("payment_method", intent.paymentMethod);
        return json;
    }

    /** A payment made: the wallet credited, the card added, or the trip's fare or tip paid. */
    void complete(Intent intent) {
        if ("succeeded".equals(intent.status)) {
            return;
        }
        intent.status = "succeeded";
        switch (intent.purpose) {
            case "wallet":
                intent.user.credit(intent.amount, 2, "Added by card");
                break;
            case "card":
                addCardTo(intent.user, intent.cardLast4);
                break;
            default:
                backend.paid(intent.user, intent.tripId, intent.purpose, intent.amount);
                break;
        }
    }
}
