/*
 * Part of the backend stand-in: OmPay, the card gateway of gateway 12. Its own calls (client
 * token, card nonce) under ompay/api/v1/, the backend's card calls (zalranixAddCard, addCardCvv),
 * the one-time-code page of a card or a top-up, and the page's return address, which answers as
 * the webhook. Payments are billing: the page declines unless a test sets Store.approvePayments.
 */
package backend;

import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import backend.Backend.Endpoint;
import backend.Backend.Page;
import backend.Backend.Request;
import backend.Store.Intent;

final class OmPayApi {

    static final int ERROR_INVALID = 422;

    /** A card as OmPay holds it: a nonce, then a stored card that its code and CVV activate. */
    private static final class OmPayCard {
        final String id = "om_" + Store.newToken().substring(0, 12);
        String last4;
        String cvv;
        String state = "pending";
        boolean active;
    }

    private final Backend backend;
    private final Store store;
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, OmPayCard> nonces = new HashMap<>();
    private final Map<String, OmPayCard> cards = new HashMap<>();

    OmPayApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    void register(Map<String, Endpoint> endpoints) {
        endpoints.put("ompay/api/v1/client-token", this::clientToken);
        endpoints.put("ompay/api/v1/card-nonce", this::cardNonce);
        endpoints.put("zalranixAddCard", this::addCard);
        endpoints.put("addCardCvv", this::addCardCvv);
        endpoints.put("ompay/otp", this::otpPage);
        endpoints.put("ompay/payment-return", this::paymentReturn);
    }

    private Object clientToken(Request r) {
        String token = Store.newToken();
        tokens.add(token);
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", token);
        data.addProperty("tokenType", "Bearer");
        data.addProperty("issuedOn", java.time.Instant.now().toString());
        data.addProperty("expiresOn", java.time.Instant.now().plusSeconds(3600).toString());
        JsonObject reply = Backend.ok();
        reply.add("data", data);
        return reply;
    }

    /** A card number passes the Luhn check and an expiry not yet past: its one-use nonce. */
    private Object cardNonce(Request r) {
        String authorization = r.authorization == null ? "" : r.authorization;
        if (!authorization.startsWith("Bearer ") || !tokens.contains(authorization.substring(7))) {
            return Backend.fail(401);
        }
        String number = String.valueOf(r.str("card_number")).replace(" ", "");
        int month = r.integer("expire_month", 0);
        int year = r.integer("expire_year", 0);
        if (!luhn(number) || month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())
                || !String.valueOf(r.str("cvv")).matches("\\d{3,4}")) {
            return Backend.fail(ERROR_INVALID);
        }
        OmPayCard card = new OmPayCard();
        card.last4 = number.substring(number.length() - 4);
        card.cvv = r.str("cvv");
        String nonce = "nonce_" + Store.newToken();
        nonces.put(nonce, card);
        JsonObject data = new JsonObject();
        data.addProperty("credit_card_nonce", nonce);
        data.addProperty("last4", card.last4);
        data.addProperty("expire_month", month);
        data.addProperty("expire_year", year);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** The nonce becomes a stored card, to be confirmed on the one-time-code page. */
    private Object addCard(Request r) {
        OmPayCard card = nonces.remove(String.valueOf(r.str("payment_nonce")));
        if (card == null) {
            return Backend.fail(ERROR_INVALID);
        }
        cards.put(card.id, card);
        JsonObject reply = Backend.ok();
        reply.addProperty("last_four", card.last4);
        reply.addProperty("is_activated", false);
        reply.addProperty("redirect_url", backend.baseUrl() + "ompay/otp?ref=" + card.id);
        return reply;
    }

    /** The CVV of the confirmed card activates it. */
    private Object addCardCvv(Request r) {
        OmPayCard card = cards.get(String.valueOf(r.str("card_id")));
        if (card == null || !"authorised".equals(card.state) || !card.cvv.equals(r.str("cvv"))) {
            return Backend.fail(ERROR_INVALID);
        }
        card.active = true;
        return Backend.ok();
    }

    /** The card holder's page: the code sent to them, entered in a form that goes to the return address. */
    private Object otpPage(Request r) {
        String ref = r.str("ref");
        if (ref == null || !cards.containsKey(ref) && !store.intents.containsKey(ref)) {
            return null;
        }
        store.sendCode(ref);
        return new Page("<html><body><h3>OmPay</h3><p>Enter the code sent to your phone</p>"
                + "<form method=\"get\" action=\"" + backend.baseUrl() + "ompay/payment-return\">"
                + "<input type=\"hidden\" name=\"ref\" value=\"" + ref + "\"><input name=\"otp\">"
                + "<button type=\"submit\">Confirm</button></form></body></html>");
    }

    /** Where the page returns: the outcome as OmPay's webhook reports it. */
    private Object paymentReturn(Request r) {
        String ref = String.valueOf(r.str("ref"));
        OmPayCard card = cards.get(ref);
        Intent intent = store.intents.get(ref);
        if (card == null && intent == null) {
            return null;
        }
        boolean passed = store.checkCode(ref, r.str("otp")) && store.approvePayments;
        JsonObject data = new JsonObject();
        data.addProperty("retry", !passed);
        data.addProperty("otp_redirect_url", passed ? null : backend.baseUrl() + "ompay/otp?ref=" + ref);
        JsonObject reply = new JsonObject();
        if (card != null) {
            card.state = passed ? "authorised" : "failed";
            data.addProperty("state", card.state);
            data.addProperty("card_active", passed);
            data.addProperty("card_id", card.id);
            reply.addProperty("action_type", "save_card");
        } else {
            if (passed) {
                backend.payments.complete(intent);
            }
            data.addProperty("state", passed ? "captured" : "failed");
            data.addProperty("success", passed);
            reply.addProperty("action_type", "wallet".equals(intent.purpose) ? "add_wallet_amount" : "payment_for_trip");
        }
        reply.add("data", data);
        return reply;
    }
}
