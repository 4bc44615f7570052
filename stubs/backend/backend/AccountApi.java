/*
 * Part of the backend stand-in: the profile (with its picture), phone verification codes, the
 * countries, referral credit, emergency contacts, and drivers the user marks as favourite.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.Backend.Endpoint;
import backend.Backend.Request;
import backend.Store.User;

/**
 * Each registered handler takes a Request and returns a reply built by Backend.ok or Backend.fail.
 * Every handler except verification and getCountries first resolves the caller with AuthApi.auth
 * and answers ERROR_SESSION_EXPIRED when that gives null.
 */
final class AccountApi {

    /**
     * Message codes go out as strings in a successful reply's "message" property, while the ERROR_
     * codes are ints handed to Backend.fail.
     */
    static final String MESSAGE_PROFILE_UPDATED = "104";
    static final String MESSAGE_FAVOURITE_ADDED = "105";
    static final String MESSAGE_FAVOURITE_REMOVED = "106";
    static final int ERROR_TOO_MANY_CONTACTS = 416;
    /**
     * Checked before each insert in addEmergencyContact, so a user holding five contacts is
     * refused a sixth with 416 and the list is left unchanged.
     */
    static final int MAX_EMERGENCY_CONTACTS = 5;

    private final Store store;
    private final AuthApi auth;

    AccountApi(Backend backend, AuthApi auth) {
        this.store = backend.store;
        this.auth = auth;
    }

    /**
     * Keys are the endpoint names the app calls, and a later put with the same key replaces the
     * earlier handler, so names must stay distinct if other APIs register into the same map.
     */
    void register(Map<String, Endpoint> endpoints) {
        endpoints.put("verification", this::verification);
        // Needs no session and answers straight from store.settings.countries.
        endpoints.put("getCountries", r -> Backend.ok("country", store.settings.countries));
        endpoints.put("updateProfile", this::updateProfile);
        endpoints.put("getUserReferralCredit", this::getUserReferralCredit);
        endpoints.put("getEmergencyContacts", this::getEmergencyContacts);
        endpoints.put("addEmergencyContact", this::addEmergencyContact);
        endpoints.put("updateEmergencyContact", this::updateEmergencyContact);
        endpoints.put("deleteEmergencyContact", this::deleteEmergencyContact);
        endpoints.put("getFavouriteDriver", this::getFavouriteDriver);
        endpoints.put("getAllDriverList", this::getAllDriverList);
        endpoints.put("addFavouriteDriver", this::addFavouriteDriver);
        endpoints.put("removeFavouriteDriver", this::removeFavouriteDriver);
    }

    /** A code for a new phone number; the app sends it back with verifyOtp and updateProfile. */
    private Object verification(Request r) {
        // The key is the country code, a space and the phone, so "+1" and "5550100" give "+1
        // 5550100". updateProfile builds the same key to check and drop the code, so both must
        // join the parts the same way.
        store.sendCode(r.str("country_phone_code") + " " + r.str("phone"));
        return Backend.ok();
    }

    private Object updateProfile(Request r) {
        User user = auth.auth(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        // A user whose password is null skips this check. Otherwise old_password must match
        // exactly, even when no new_password is sent.
        if (user.password != null && !user.password.equals(r.str("old_password"))) {
            return Backend.fail(AuthApi.ERROR_WRONG_PASSWORD);
        }
        // The lookup finds the caller's own record when the number is unchanged, and the reference
        // comparison lets that pass. Only a number held by a different user is refused.
        User other = store.userByPhone(r.str("country_phone_code"), r.str("phone"));
        if (other != null && other != user) {
            return Backend.fail(AuthApi.ERROR_ALREADY_REGISTERED);
        }
        String contact = r.str("country_phone_code") + " " + r.str("phone");
        // A code is demanded only when the number differs from the stored one and settings.userSms
        // is on. Keeping the same number, or having SMS off, skips checkCode entirely.
        boolean newPhone = !contact.equals(user.countryPhoneCode + " " + user.phone);
        if (newPhone && store.settings.userSms && !store.checkCode(contact, r.str("code"))) {
            return Backend.fail(AuthApi.ERROR_WRONG_CODE);
        }
        // Runs on every pass that gets this far, even when no code was checked.
        store.codes.remove(contact);
        user.firstName = r.str("first_name");
        user.lastName = r.str("last_name");
        // An absent email or city is cleared to an empty string rather than keeping the old value,
        // whereas an absent new_password below keeps the old password.
        user.email = r.has("email") ? r.str("email") : "";
        user.phone = r.str("phone");
        user.countryPhoneCode = r.str("country_phone_code");
        user.city = r.has("city") ? r.str("city") : "";
        if (r.has("new_password")) {
            user.password = r.str("new_password");
        }
        byte[] picture = r.files.get("pictureData");
        if (picture != null) {
            // Joining userId, "-profile-" and System.nanoTime() gives user "u1" a name such as
            // "u1-profile-123456789.jpg", so each upload gets a fresh key instead of overwriting
            // an earlier one. user.picture keeps the "uploads/" path to it.
            String name = user.userId + "-profile-" + System.nanoTime() + ".jpg";
            store.uploads.put(name, picture);
            user.picture = "uploads/" + name;
        }
        JsonObject reply = Backend.ok();
        // The reply carries the updated user_data so that the app sees every field changed above.
        reply.add("user_data", auth.userData(user));
        reply.addProperty("message", MESSAGE_PROFILE_UPDATED);
        return reply;
    }

    private Object getUserReferralCredit(Request r) {
        User user = auth.auth(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("total_referral_credit", user.referralCredit);
        return reply;
    }

    private Object getEmergencyContacts(Request r) {
        User user = auth.auth(r);
        return user == null ? Backend.fail(AuthApi.ERROR_SESSION_EXPIRED) : Backend.ok("emergency_contact_data", user.emergencyContacts);
    }

    private Object addEmergencyContact(Request r) {
        User user = auth.auth(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        if (user.emergencyContacts.size() >= MAX_EMERGENCY_CONTACTS) {
            return Backend.fail(ERROR_TOO_MANY_CONTACTS);
        }
        Store.EmergencyContact contact = new Store.EmergencyContact();
        // This random id is the value later matched against emergency_contact_detail_id by update
        // and delete.
        contact.id = UUID.randomUUID().toString();
        contact.name = r.str("name");
        contact.phone = r.str("phone");
        contact.isAlwaysShareRideDetail = r.integer("is_always_share_ride_detail", 0);
        user.emergencyContacts.add(contact);
        return Backend.ok("emergency_contact_data", contact);
    }

    /**
     * Searches only this user's own contacts, so an id belonging to another user is not found.
     * Gives null when nothing matches, which both callers turn into ERROR_NOT_FOUND.
     */
    private Store.EmergencyContact contact(User user, Request r) {
        for (Store.EmergencyContact contact : user.emergencyContacts) {
            if (contact.id.equals(r.str("emergency_contact_detail_id"))) {
                return contact;
            }
        }
        return null;
    }

    private Object updateEmergencyContact(Request r) {
        User user = auth.auth(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        Store.EmergencyContact contact = contact(user, r);
        if (contact == null) {
            return Backend.fail(AuthApi.ERROR_NOT_FOUND);
        }
        // Name, phone and the share flag are all replaced together; the id stays as it was.
        contact.name = r.str("name");
        contact.phone = r.str("phone");
        contact.isAlwaysShareRideDetail = r.integer("is_always_share_ride_detail", 0);
        return Backend.ok("emergency_contact_data", contact);
    }

    private Object deleteEmergencyContact(Request r) {
        User user = auth.auth(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        Store.EmergencyContact contact = contact(user, r);
        if (contact == null) {
            return Backend.fail(AuthApi.ERROR_NOT_FOUND);
        }
        user.emergencyContacts.remove(contact);
        return Backend.ok();
    }

    private Object getFavouriteDriver(Request r) {
        User user = auth.auth(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        List<Store.Driver> drivers = new ArrayList<>();
        // The reply keeps the order of the user's favourite list, one store.driver lookup per
        // stored id.
        for (String id : user.favouriteDrivers) {
            drivers.add(store.driver(id));
        }
        return Backend.ok("provider_list", drivers);
    }

    /** Drivers whose name holds the search text, less the user's favourites. */
    private Object getAllDriverList(Request r) {
        User user = auth.auth(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        // Matching is a case-insensitive substring test on "first last", so "ann s" matches "Ann
        // Smith". An absent search_value gives "", which every name contains, so all drivers who
        // are not already favourites come back.
        String query = r.has("search_value") ? r.str("search_value").toLowerCase() : "";
        List<Store.Driver> found = new ArrayList<>();
        for (Store.Driver driver : store.drivers) {
            String name = (driver.firstName + " " + driver.lastName).toLowerCase();
            if (name.contains(query) && !user.favouriteDrivers.contains(driver.id)) {
                found.add(driver);
            }
        }
        return Backend.ok("provider_list", found);
    }

    private Object addFavouriteDriver(Request r) {
        User user = auth.auth(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        // The driver must exist in the store before it can be added.
        if (store.driver(r.str("provider_id")) == null) {
            return Backend.fail(AuthApi.ERROR_NOT_FOUND);
        }
        // Adding a driver who is already a favourite leaves a single entry and still answers with
        // message 105, so the list never holds duplicates.
        if (!user.favouriteDrivers.contains(r.str("provider_id"))) {
            user.favouriteDrivers.add(r.str("provider_id"));
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("message", MESSAGE_FAVOURITE_ADDED);
        return reply;
    }

    private Object removeFavouriteDriver(Request r) {
        User user = auth.auth(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        // remove gives false when the id was not among the favourites, and that case is answered
        // with ERROR_NOT_FOUND instead of a success reply.
        if (!user.favouriteDrivers.remove(r.str("provider_id"))) {
            return Backend.fail(AuthApi.ERROR_NOT_FOUND);
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("message", MESSAGE_FAVOURITE_REMOVED);
        return reply;
    }
}
