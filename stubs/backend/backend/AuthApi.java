/*
 * Part of the backend stand-in: settings, sign-in and sign-up, one-time codes, passwords,
 * referral codes and the user's documents.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

import backend.Backend.Endpoint;
import backend.Backend.Request;
import backend.Store.Document;
import backend.Store.User;

final class AuthApi {

    /** The server's own codes that the app turns into messages (message_code_*, error_code_*). */
    static final String MESSAGE_WELCOME = "101";
    static final String MESSAGE_PASSWORD_UPDATED = "102";
    static final String MESSAGE_REFERRAL_APPLIED = "103";
    static final int ERROR_SESSION_EXPIRED = 451;
    static final int ERROR_EMAIL_REGISTRATION = 4021;
    static final int ERROR_EMAIL_UNVERIFIED = 4022;
    static final int ERROR_WRONG_PASSWORD = 411;
    static final int ERROR_WRONG_CODE = 412;
    static final int ERROR_ALREADY_REGISTERED = 413;
    static final int ERROR_NOT_REGISTERED = 414;
    static final int ERROR_EXPIRY_REQUIRED = 415;
    static final int ERROR_NOT_FOUND = 422;

    private final Backend backend;
    private final Store store;

    AuthApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
    }

    void register(Map<String, Endpoint> endpoints) {
        endpoints.put("getUserSettings", this::getUserSettings);
        endpoints.put("checkUserRegistered", this::checkUserRegistered);
        endpoints.put("resendOtp", this::resendOtp);
        endpoints.put("verifyOtp", this::verifyOtp);
        endpoints.put("loginUser", this::loginUser);
        endpoints.put("registerUser", this::registerUser);
        endpoints.put("updatePassword", this::updatePassword);
        endpoints.put("applyReferralCode", this::applyReferralCode);
        endpoints.put("getUserDocument", this::getUserDocument);
        endpoints.put("uploadUserDocument", this::uploadUserDocument);
        endpoints.put("uploads/*", r -> store.uploads.get(r.path.substring("/uploads/".length())));
    }

    /** The user whose id and token the call carries, or null. */
    User auth(Request r) {
        User user = store.userById(r.str("user_id"));
        return user != null && user.token != null && user.token.equals(r.str("token")) ? user : null;
    }

    /** The contact a call names: the email, or the phone number with its country code. */
    private static String contact(Request r) {
        return r.has("email") ? r.str("email").trim().toLowerCase() : r.str("country_phone_code") + " " + r.str("phone");
    }

    private User userByContact(Request r) {
        return r.has("email") ? store.userByEmail(r.str("email").trim()) : store.userByPhone(r.str("country_phone_code"), r.str("phone"));
    }

    JsonObject userData(User user) {
        JsonObject data = Backend.GSON.toJsonTree(user).getAsJsonObject();
        data.addProperty("is_document_uploaded", user.isDocumentUploaded());
        data.addProperty("is_approved", 1);
        JsonObject countryDetail = new JsonObject();
        Store.Country country = store.country(user.countryPhoneCode);
        countryDetail.addProperty("is_referral", country != null && country.referral);
        data.add("country_detail", countryDetail);
        return data;
    }

    private JsonObject signedIn(User user, String message) {
        JsonObject reply = Backend.ok();
        reply.add("user_data", userData(user));
        reply.addProperty("message", message);
        return reply;
    }

    private Object getUserSettings(Request r) {
        store.settings.imageBaseUrl = backend.baseUrl();
        JsonObject reply = Backend.ok("admin_settings", store.settings);
        User user = auth(r);
        if (user != null) {
            reply.add("user_data", userData(user));
        }
        return reply;
    }

    private Object checkUserRegistered(Request r) {
        User user = userByContact(r);
        if (user == null) {
            if (r.has("email") && !store.settings.emailRegistration) {
                return Backend.fail(ERROR_EMAIL_REGISTRATION);
            }
            store.sendCode(contact(r));
            JsonObject reply = Backend.ok();
            reply.addProperty("is_verified", false);
            return reply;
        }
        if (r.has("email") && !user.emailVerified) {
            return Backend.fail(ERROR_EMAIL_UNVERIFIED);
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("is_verified", true);
        return reply;
    }

    private Object resendOtp(Request r) {
        store.sendCode(contact(r));
        return Backend.ok();
    }

    private Object verifyOtp(Request r) {
        return store.checkCode(contact(r), r.str("code")) ? Backend.ok() : Backend.fail(ERROR_WRONG_CODE);
    }

    /** The contact is the phone number or the email, sent under "email" either way. */
    private Object loginUser(Request r) {
        String contact = r.str("email");
        User user = contact.contains("@") ? store.userByEmail(contact) : store.userByPhone(r.str("country_phone_code"), contact);
        if (user == null) {
            return Backend.fail(ERROR_NOT_REGISTERED);
        }
        if (!user.password.equals(r.str("password"))) {
            return Backend.fail(ERROR_WRONG_PASSWORD);
        }
        user.token = Store.newToken();
        return signedIn(user, MESSAGE_WELCOME);
    }

    /** Sign-up with the contact its code was sent to: the email when one waits for it or no phone is given, else the phone. */
    private Object registerUser(Request r) {
        boolean byEmail = !r.has("phone") || r.has("email") && store.codes.containsKey(r.str("email").trim().toLowerCase());
        String contact = byEmail ? r.str("email").trim().toLowerCase() : r.str("country_phone_code") + " " + r.str("phone");
        if ("manual".equals(r.str("login_by")) && !store.checkCode(contact, r.str("code"))) {
            return Backend.fail(ERROR_WRONG_CODE);
        }
        if ((r.has("phone") && store.userByPhone(r.str("country_phone_code"), r.str("phone")) != null)
                || (r.has("email") && store.userByEmail(r.str("email").trim()) != null)) {
            return Backend.fail(ERROR_ALREADY_REGISTERED);
        }
        User user = store.newUser(r.str("first_name"), r.str("last_name"));
        user.email = r.has("email") ? r.str("email").trim() : "";
        user.emailVerified = byEmail;
        user.phone = r.has("phone") ? r.str("phone") : "";
        user.countryPhoneCode = r.str("country_phone_code");
        user.country = r.str("country");
        user.password = r.str("password");
        store.codes.remove(contact);
        return signedIn(user, MESSAGE_WELCOME);
    }

    private Object updatePassword(Request r) {
        User user = userByContact(r);
        if (user == null) {
            return Backend.fail(ERROR_NOT_REGISTERED);
        }
        if (!store.checkCode(contact(r), r.str("code"))) {
            return Backend.fail(ERROR_WRONG_CODE);
        }
        user.password = r.str("password");
        store.codes.remove(contact(r));
        JsonObject reply = Backend.ok();
        reply.addProperty("message", MESSAGE_PASSWORD_UPDATED);
        return reply;
    }

    /** Applying another user's code credits that user; skipping ends the referral step too. */
    private Object applyReferralCode(Request r) {
        User user = auth(r);
        if (user == null) {
            return Backend.fail(ERROR_SESSION_EXPIRED);
        }
        if (r.integer("is_skip", 0) == 0) {
            User referrer = store.userByReferralCode(r.str("referral_code"));
            if (referrer == null || referrer == user) {
                return Backend.fail(ERROR_NOT_FOUND);
            }
            referrer.referralCredit += store.settings.referralBonus;
        }
        user.isReferral = 1;
        JsonObject reply = Backend.ok();
        reply.addProperty("is_referral", user.isReferral);
        reply.addProperty("message", MESSAGE_REFERRAL_APPLIED);
        return reply;
    }

    private Object getUserDocument(Request r) {
        User user = auth(r);
        if (user == null) {
            return Backend.fail(ERROR_SESSION_EXPIRED);
        }
        JsonObject reply = Backend.ok();
        reply.add("documents", Backend.GSON.toJsonTree(user.documents));
        return reply;
    }

    private Object uploadUserDocument(Request r) {
        User user = auth(r);
        if (user == null) {
            return Backend.fail(ERROR_SESSION_EXPIRED);
        }
        Document document = null;
        for (Document d : user.documents) {
            if (d.id.equals(r.str("document_id"))) {
                document = d;
            }
        }
        if (document == null) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        if (document.isExpiredDate && !r.has("expired_date")) {
            return Backend.fail(ERROR_EXPIRY_REQUIRED);
        }
        byte[] picture = r.files.get("pictureData");
        if (picture != null) {
            String name = user.userId + "-" + document.id + "-" + System.nanoTime() + ".jpg";
            store.uploads.put(name, picture);
            document.documentPicture = "uploads/" + name;
        }
        if (r.has("expired_date")) {
            document.expiredDate = r.str("expired_date");
        }
        document.uniqueCode = r.has("unique_code") ? r.str("unique_code") : "";
        document.isUploaded = document.documentPicture.isEmpty() ? 0 : 1;
        JsonObject reply = Backend.GSON.toJsonTree(document).getAsJsonObject();
        reply.addProperty("success", true);
        reply.addProperty("is_document_uploaded", user.isDocumentUploaded());
        return reply;
    }
}
