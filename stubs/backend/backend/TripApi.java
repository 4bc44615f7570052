/*
 * Part of the backend stand-in: booking (vehicle types with fare estimates, home and work
 * addresses, trip requests), the live trip (status, driver, paths, destination, promo codes,
 * payment mode, cancel with its fee, SOS messages), ratings, tips, history and scheduled trips.
 * The driver is another app: driver/next moves a trip to the driver's next status and
 * driver/decline leaves it without one; each change goes out on the trip's socket event.
 */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import backend.Backend.Endpoint;
import backend.Backend.Request;
import backend.Store.Driver;
import backend.Store.User;
import backend.Trips.CityType;
import backend.Trips.Trip;

final class TripApi {

    static final int ERROR_PROMO_INVALID = 417;
    static final int ERROR_NO_VEHICLE_TYPE = 418;
    static final int ERROR_CANNOT_CANCEL = 419;
    static final int ERROR_ALREADY_RATED = 420;
    static final int ERROR_NOT_FOUND = 422;
    static final String MESSAGE_SOS_SENT = "108";
    static final String MESSAGE_ALREADY_PAID = "109";
    static final String MESSAGE_TRIP_CANCELLED = "110";
    static final String MESSAGE_PROMO_APPLIED = "111";
    static final int PAGE_SIZE = 10;

    private final Backend backend;
    private final Store store;
    private final AuthApi auth;
    final List<CityType> cityTypes = new ArrayList<>();
    final Trips.CityDetail cityDetail = new Trips.CityDetail();
    final List<Trip> trips = new ArrayList<>();
    /** Promo codes: the share off the fare (below 1) or the amount off (from 1). */
    final Map<String, Double> promos = new HashMap<>();
    /** The SOS messages sent: phone number and text. */
    final List<String[]> smsSent = new ArrayList<>();
    private long nextTripNumber = 1001;

    TripApi(Backend backend, AuthApi auth) {
        this.backend = backend;
        this.store = backend.store;
        this.auth = auth;
        CityType sedan = new CityType("type-sedan", "Sedan", 4, 1.5, 1.0, 0.3, 0.05);
        Trips.SurgeTime friday = new Trips.SurgeTime();
        friday.day = 5;
        friday.isSurge = true;
        Trips.DayTime evening = new Trips.DayTime();
        evening.startTime = "17:00";
        evening.endTime = "20:00";
        evening.multiplier = 1.5;
        friday.dayTime.add(evening);
        sedan.surgeHours.add(friday);
        cityTypes.add(sedan);
        cityTypes.add(new CityType("type-van", "Van", 7, 2.5, 1.8, 0.45, 0.08));
        promos.put("SAVE10", 0.1);
        promos.put("FLAT1", 1.0);
    }

    void register(Map<String, Endpoint> endpoints) {
        endpoints.put("getTypes", this::getTypes);
        endpoints.put("getHomeAndWorkAddress", this::getHomeAndWorkAddress);
        endpoints.put("setHomeAndWorkAddress", this::setHomeAndWorkAddress);
        endpoints.put("createTrip", this::createTrip);
        endpoints.put("getUserTripStatus", this::getUserTripStatus);
        endpoints.put("getProviderInfo", this::getProviderInfo);
        endpoints.put("getEstimatedTimeAndDistance", this::getEstimatedTimeAndDistance);
        endpoints.put("getTripPath", this::getTripPath);
        endpoints.put("setGoogleMapPath", this::setGoogleMapPath);
        endpoints.put("setUserDestination", this::setUserDestination);
        endpoints.put("cancelTrip", this::cancelTrip);
        endpoints.put("sendSmsToEmergencyContact", this::sendSmsToEmergencyContact);
        // The request is ignored and no call is placed through Twilio; the reply is always a plain
        // success.
        endpoints.put("twilioCall", r -> Backend.ok());
        endpoints.put("changeUserPaymentType", this::changeUserPaymentType);
        endpoints.put("applyPromoCode", this::applyPromoCode);
        endpoints.put("removePromoCode", this::removePromoCode);
        // No Stripe payment intent is created or confirmed here. The reply is success only when
        // the trip named by trip_id is already marked paid, and the card-declined error otherwise,
        // whatever card or amount is sent.
        endpoints.put("payStripeIntentPayment", r -> trip(r) != null && trip(r).paid ? Backend.ok() : Backend.fail(PaymentApi.ERROR_CARD_DECLINED));
        // No tip is charged through any gateway. The amount sent is ignored, and the reply is
        // success only when the trip already holds a tip above zero, else the card-declined error.
        endpoints.put("payTip", r -> trip(r) != null && trip(r).tipAmount > 0 ? Backend.ok() : Backend.fail(PaymentApi.ERROR_CARD_DECLINED));
        endpoints.put("giveUserRating", this::giveUserRating);
        endpoints.put("getFutureTrips", this::getFutureTrips);
        endpoints.put("getUserTripHistory", this::getUserTripHistory);
        endpoints.put("getUserTripDetail", this::getUserTripDetail);
        endpoints.put("driver/next", r -> next(trip(r)));
        endpoints.put("driver/decline", r -> decline(trip(r)));
    }

    private Trip trip(Request r) {
        return tripById(r.str("trip_id"));
    }

    Trip tripById(String id) {
        for (Trip trip : trips) {
            if (trip.id.equals(id)) {
                return trip;
            }
        }
        return null;
    }

    private Trip current(User user) {
        for (Trip trip : trips) {
            if (trip.id.equals(user.currentTripId)) {
                return trip;
            }
        }
        return null;
    }

    private CityType type(String id) {
        for (CityType type : cityTypes) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return null;
    }

    static boolean inCity(double lat, double lng) {
        return MapsApi.distanceKm(lat, lng, Trips.CITY_LAT, Trips.CITY_LNG) <= Trips.CITY_RADIUS_KM;
    }

    /** The surge multiplier of the type now, in the city's time (day 0 is Sunday). */
    static double surge(CityType type, Calendar now) {
        String time = String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        for (Trips.SurgeTime surgeTime : type.surgeHours) {
            if (surgeTime.isSurge && surgeTime.day == now.get(Calendar.DAY_OF_WEEK) - 1) {
                for (Trips.DayTime dayTime : surgeTime.dayTime) {
                    if (time.compareTo(dayTime.startTime) >= 0 && time.compareTo(dayTime.endTime) < 0) {
                        return dayTime.multiplier;
                    }
                }
            }
        }
        return 1;
    }

    private static Calendar cityNow() {
        return Calendar.getInstance(TimeZone.getTimeZone("Asia/Muscat"));
    }

    /** The types of the city round the pickup, each with the nearest driver's time and, with a destination, the fare. */
    private Object getTypes(Request r) {
        if (auth.auth(r) == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        double lat = r.number("latitude", 0), lng = r.number("longitude", 0);
        if (!inCity(lat, lng)) {
            return Backend.fail(ERROR_NO_VEHICLE_TYPE);
        }
        Driver nearest = nearestDriver(lat, lng);
        List<CityType> types = new ArrayList<>();
        for (CityType type : cityTypes) {
            CityType offer = type.copy();
            if (nearest != null) {
                offer.estimatedDistanceAndTime = new Trips.Estimate();
                double km = MapsApi.roadKm(lat, lng, nearest.providerLocation.get(0), nearest.providerLocation.get(1));
                offer.estimatedDistanceAndTime.distance = km;
                offer.estimatedDistanceAndTime.duration = MapsApi.minutes(km);
            }
            if (r.has("d_latitude")) {
                double km = MapsApi.roadKm(lat, lng, r.number("d_latitude", 0), r.number("d_longitude", 0));
                double minutes = MapsApi.minutes(km);
                double fare = offer.fare(km, minutes, surge(type, cityNow()));
                offer.fareEstimation = new Trips.FareEstimation();
                offer.fareEstimation.distance = km;
                offer.fareEstimation.time = (int) Math.round(minutes);
                offer.fareEstimation.estimatedFare = fare * (1 + type.tax / 100);
            }
            types.add(offer);
        }
        JsonObject reply = Backend.ok("city_types", types);
        reply.add("city_detail", Backend.GSON.toJsonTree(cityDetail));
        reply.addProperty("server_time", System.currentTimeMillis());
        return reply;
    }

    private Driver nearestDriver(double lat, double lng) {
        Driver nearest = null;
        for (Driver driver : store.drivers) {
            if (driver.providerLocation.size() == 2 && (nearest == null
                    || MapsApi.distanceKm(lat, lng, driver.providerLocation.get(0), driver.providerLocation.get(1))
                    < MapsApi.distanceKm(lat, lng, nearest.providerLocation.get(0), nearest.providerLocation.get(1)))) {
                nearest = driver;
            }
        }
        return nearest;
    }

    private Object getHomeAndWorkAddress(Request r) {
        User user = auth.auth(r);
        return user == null ? Backend.fail(AuthApi.ERROR_SESSION_EXPIRED) : Backend.GSON.toJsonTree(user.addresses);
    }

    /** The body is the address book itself, with the user's id (_id) and token. */
    private Object setHomeAndWorkAddress(Request r) {
        User user = store.userById(r.str("_id"));
        if (user == null || !user.token.equals(r.str("token"))) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        user.addresses = Backend.GSON.fromJson(r.json, Store.UserAddressBook.class);
        return Backend.ok();
    }

    /** A trip request: now (waiting for a driver) or, with a start time, scheduled. */
    private Object createTrip(Request r) {
        User user = auth.auth(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        CityType type = type(r.str("service_type_id"));
        double lat = r.number("latitude", 0), lng = r.number("longitude", 0);
        if (type == null || !inCity(lat, lng)) {
            return Backend.fail(ERROR_NO_VEHICLE_TYPE);
        }
        Trip trip = newTrip(user, type, lat, lng, r.str("source_address"));
        if (r.has("d_latitude")) {
            trip.destinationLocation.add(r.number("d_latitude", 0));
            trip.destinationLocation.add(r.number("d_longitude", 0));
            trip.destinationAddress = r.str("destination_address");
        }
        trip.paymentMode = r.integer("payment_mode", 1);
        trip.surgeMultiplier = r.number("surge_multiplier", 1);
        trip.carRentalId = r.str("car_rental_id");
        if (r.has("start_time")) {
            trip.scheduled = true;
            trip.userCreateTime = r.str("start_time");
        } else {
            user.currentTripId = trip.id;
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("trip_id", trip.id);
        return reply;
    }

    Trip newTrip(User user, CityType type, double lat, double lng, String address) {
        Trip trip = new Trip();
        trip.uniqueId = nextTripNumber++;
        trip.invoiceNumber = "INV-" + trip.uniqueId;
        trip.userId = user.userId;
        trip.serviceTypeId = type.id;
        trip.sourceLocation.add(lat);
        trip.sourceLocation.add(lng);
        trip.sourceAddress = address;
        trip.paymentGatewayType = store.gateways.isEmpty() ? 0 : store.gateways.get(0).id;
        trips.add(trip);
        return trip;
    }

    private JsonObject tripReply(Trip trip) {
        CityType type = type(trip.serviceTypeId);
        JsonObject reply = Backend.ok("trip", trip);
        reply.add("city_detail", Backend.GSON.toJsonTree(cityDetail));
        reply.addProperty("typename", type.typeDetails.typename);
        reply.addProperty("type_image_url", type.typeDetails.typeImageUrl);
        reply.addProperty("map_pin_image_url", "");
        reply.addProperty("price_for_waiting_time", type.priceForWaitingTime);
        reply.addProperty("total_wait_time", trip.arrivedAt == 0 ? 0 : (int) ((System.currentTimeMillis() - trip.arrivedAt) / 1000));
        reply.addProperty("cancellation_fee", type.cancellationFee);
        reply.addProperty("is_promo_used", trip.promoId == null ? 0 : 1);
        reply.add("payment_gateway", Backend.GSON.toJsonTree(store.gateways));
        return reply;
    }

    private Object getUserTripStatus(Request r) {
        User user = auth.auth(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        Trip trip = current(user);
        return trip == null ? Backend.fail(ERROR_NOT_FOUND) : tripReply(trip);
    }

    private Object getProviderInfo(Request r) {
        Driver driver = store.driver(r.str("provider_id"));
        return driver == null ? Backend.fail(ERROR_NOT_FOUND) : Backend.ok("provider", driver);
    }

    /** How far and how long: the driver to the pickup until arrival, then the pickup to the destination. */
    private Object getEstimatedTimeAndDistance(Request r) {
        Trip trip = trip(r);
        if (trip == null) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        Driver driver = store.driver(trip.confirmedProvider);
        List<Double> from = trip.isProviderStatus < 4 && driver != null ? driver.providerLocation : trip.sourceLocation;
        List<Double> to = trip.isProviderStatus < 4 || trip.destinationLocation.isEmpty() ? trip.sourceLocation : trip.destinationLocation;
        double km = MapsApi.roadKm(from.get(0), from.get(1), to.get(0), to.get(1));
        JsonObject reply = Backend.ok();
        reply.addProperty("distance", km);
        reply.addProperty("time", MapsApi.minutes(km));
        return reply;
    }

    private Object getTripPath(Request r) {
        Trip trip = trip(r);
        if (trip == null) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        JsonObject location = new JsonObject();
        location.addProperty("google_pick_up_location_to_destination_location", trip.googlePath);
        location.addProperty("fribe_pick_up_location_to_destination_location", trip.fribePath);
        location.add("start_trip_to_end_trip_locations", Backend.GSON.toJsonTree(trip.travelled));
        // the driver's road from where he is to the pickup, as the map services give it
        Driver driver = store.driver(trip.confirmedProvider);
        if (driver != null) {
            double[] from = {driver.providerLocation.get(0), driver.providerLocation.get(1)};
            double[] pickup = {trip.sourceLocation.get(0), trip.sourceLocation.get(1)};
            location.addProperty("google_path_start_location_to_pick_up_location", MapsApi.directions(from, pickup).toString());
            location.addProperty("fribe_path_start_location_to_pick_up_location", MapsApi.route(from, pickup).toString());
        }
        JsonObject reply = Backend.ok();
        reply.add("triplocation", location);
        return reply;
    }

    private Object setGoogleMapPath(Request r) {
        Trip trip = trip(r);
        if (trip == null) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        if (r.has("googlePickUpLocationToDestinationLocation")) {
            trip.googlePath = r.str("googlePickUpLocationToDestinationLocation");
        }
        if (r.has("fribePickUpLocationToDestinationLocation")) {
            trip.fribePath = r.str("fribePickUpLocationToDestinationLocation");
        }
        return Backend.ok();
    }

    private Object setUserDestination(Request r) {
        Trip trip = trip(r);
        if (trip == null || trip.isTripEnd == 1) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        trip.destinationLocation.clear();
        trip.destinationLocation.add(r.number("d_latitude", 0));
        trip.destinationLocation.add(r.number("d_longitude", 0));
        trip.destinationAddress = r.str("destination_address");
        JsonObject reply = Backend.ok("destination_location", trip.destinationLocation);
        reply.addProperty("message", "");
        tripEvent(trip);
        return reply;
    }

    /**
     * Before the driver arrives a trip is cancelled free; once the driver waits (4) the type's fee
     * is owed, taken from the wallet where it is used and holds it, else left to pay by card; after
     * the start (6) it cannot be cancelled. A scheduled trip is simply cancelled.
     */
    private Object cancelTrip(Request r) {
        User user = auth.auth(r);
        Trip trip = trip(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        if (trip == null || !trip.userId.equals(user.userId) || trip.isTripCancelled == 1) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        if (trip.isProviderStatus >= 6) {
            return Backend.fail(ERROR_CANNOT_CANCEL);
        }
        trip.isTripCancelled = 1;
        trip.isTripCancelledByUser = 1;
        trip.paid = true;
        if (trip.isProviderStatus == 4) {
            trip.isCancellationFee = 1;
            trip.total = type(trip.serviceTypeId).cancellationFee;
            trip.paid = settleFromWallet(user, trip);
        }
        if (trip.paid) {
            user.currentTripId = null;
        } else {
            user.paymentPending = true;
        }
        tripEvent(trip);
        JsonObject reply = Backend.ok();
        reply.addProperty("payment_status", trip.paid ? 1 : 0);
        reply.addProperty("message", MESSAGE_TRIP_CANCELLED);
        return reply;
    }

    /** Pays the trip's total from the wallet, where the user uses it and it holds enough, or cash. */
    private boolean settleFromWallet(User user, Trip trip) {
        if (trip.paymentMode == 1 && trip.isCancellationFee == 0) {
            trip.cashPayment = trip.total;
            return true;
        }
        if (user.isUseWallet == 1 && user.wallet >= trip.total) {
            trip.walletPayment = trip.total;
            user.credit(-trip.total, 4, "Trip " + trip.uniqueId);
            return true;
        }
        trip.remainingPayment = trip.total;
        return false;
    }

    /** The SOS text with the map link goes to every emergency contact of the user. */
    private Object sendSmsToEmergencyContact(Request r) {
        User user = auth.auth(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        if (user.emergencyContacts.isEmpty()) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        for (Store.EmergencyContact contact : user.emergencyContacts) {
            // No SMS goes out. Each message is only appended to smsSent as the contact's phone and
            // the text.
            smsSent.add(new String[]{contact.phone, user.firstName + " needs help: " + r.str("map")});
        }
        JsonObject reply = Backend.ok();
        reply.addProperty("message", MESSAGE_SOS_SENT);
        return reply;
    }

    private Object changeUserPaymentType(Request r) {
        User user = auth.auth(r);
        Trip trip = trip(r);
        if (user == null || trip == null) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        int mode = r.integer("payment_type", 1);
        if (mode == 0 && user.cards.isEmpty()) {
            return Backend.fail(PaymentApi.ERROR_CARD_DECLINED);
        }
        trip.paymentMode = mode;
        JsonObject reply = Backend.ok();
        reply.addProperty("message", "");
        return reply;
    }

    private Object applyPromoCode(Request r) {
        Trip trip = trip(r);
        String code = r.str("promocode");
        if (trip == null || code == null || !promos.containsKey(code.trim().toUpperCase())) {
            return Backend.fail(ERROR_PROMO_INVALID);
        }
        trip.promoId = code.trim().toUpperCase();
        tripEvent(trip);
        JsonObject reply = Backend.ok();
        reply.addProperty("promo_id", trip.promoId);
        reply.addProperty("message", MESSAGE_PROMO_APPLIED);
        return reply;
    }

    private Object removePromoCode(Request r) {
        Trip trip = trip(r);
        if (trip == null || trip.promoId == null) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        trip.promoId = null;
        tripEvent(trip);
        JsonObject reply = Backend.ok();
        reply.addProperty("message", "");
        return reply;
    }

    private Object giveUserRating(Request r) {
        Trip trip = trip(r);
        if (trip == null || trip.isTripEnd == 0) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        if (trip.isProviderRated == 1) {
            return Backend.fail(ERROR_ALREADY_RATED);
        }
        trip.isProviderRated = 1;
        trip.rating = r.number("rating", 0);
        trip.review = r.str("review");
        User user = store.userById(trip.userId);
        if (user != null && trip.id.equals(user.currentTripId)) {
            user.currentTripId = null;
        }
        return Backend.ok();
    }

    private Object getFutureTrips(Request r) {
        User user = auth.auth(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        List<Trip> scheduled = new ArrayList<>();
        for (Trip trip : trips) {
            if (trip.scheduled && trip.isTripCancelled == 0 && trip.userId.equals(user.userId)) {
                scheduled.add(trip);
            }
        }
        return Backend.ok("scheduled_trips", scheduled);
    }

    /** The user's ended and cancelled trips, newest first, ten a page, within the days asked (yyyy-MM-dd). */
    private Object getUserTripHistory(Request r) {
        User user = auth.auth(r);
        if (user == null) {
            return Backend.fail(AuthApi.ERROR_SESSION_EXPIRED);
        }
        List<JsonObject> history = new ArrayList<>();
        for (int i = trips.size() - 1; i >= 0; i--) {
            Trip trip = trips.get(i);
            if (!trip.userId.equals(user.userId) || (trip.isTripEnd == 0 && trip.isTripCancelled == 0) || trip.scheduled) {
                continue;
            }
            LocalDate day = java.time.Instant.parse(trip.userCreateTime).atZone(ZoneOffset.UTC).toLocalDate();
            if (r.has("start_date") && day.isBefore(LocalDate.parse(r.str("start_date")))
                    || r.has("end_date") && day.isAfter(LocalDate.parse(r.str("end_date")))) {
                continue;
            }
            history.add(historyItem(trip));
        }
        int page = Math.max(1, r.integer("page", 1));
        int from = Math.min(history.size(), (page - 1) * PAGE_SIZE);
        return Backend.ok("trips", history.subList(from, Math.min(history.size(), from + PAGE_SIZE)));
    }

    private JsonObject historyItem(Trip trip) {
        Driver driver = store.driver(trip.confirmedProvider);
        JsonObject item = new JsonObject();
        item.addProperty("trip_id", trip.id);
        item.addProperty("unit", trip.unit);
        item.addProperty("currency", trip.currencycode);
        item.addProperty("currencycode", trip.currencycode);
        item.addProperty("first_name", driver == null ? "" : driver.firstName);
        item.addProperty("last_name", driver == null ? "" : driver.lastName);
        item.addProperty("picture", driver == null ? "" : driver.picture);
        item.addProperty("total", trip.total);
        item.addProperty("user_create_time", trip.userCreateTime);
        item.addProperty("is_trip_completed", trip.isTripCompleted);
        item.addProperty("is_trip_cancelled", trip.isTripCancelled);
        item.addProperty("is_trip_cancelled_by_user", trip.isTripCancelledByUser);
        item.addProperty("is_trip_cancelled_by_provider", 0);
        return item;
    }

    private Object getUserTripDetail(Request r) {
        Trip trip = trip(r);
        if (trip == null) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        JsonObject reply = Backend.ok("trip", trip);
        reply.add("trip_service", Backend.GSON.toJsonTree(type(trip.serviceTypeId)));
        reply.add("provider", Backend.GSON.toJsonTree(store.driver(trip.confirmedProvider)));
        reply.add("start_trip_to_end_trip_locations", Backend.GSON.toJsonTree(trip.travelled));
        return reply;
    }

    // ------------------------------------------------------------------ the driver's side

    /** The driver's next step: accept (the nearest driver, 2 km off), come, arrive, start, end. */
    Object next(Trip trip) {
        if (trip == null || trip.isTripCancelled == 1 || trip.isTripEnd == 1) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        switch (trip.isProviderStatus) {
            case 0:
                Driver driver = nearestDriver(trip.sourceLocation.get(0), trip.sourceLocation.get(1));
                driver = driver == null ? store.drivers.get(0) : driver;
                driver.providerLocation.clear();
                driver.providerLocation.add(trip.sourceLocation.get(0) + 0.018);
                driver.providerLocation.add(trip.sourceLocation.get(1));
                trip.confirmedProvider = driver.id;
                trip.isProviderAccepted = 1;
                trip.isProviderStatus = 1;
                User user = store.userById(trip.userId);
                trip.favouriteProvider = user != null && user.favouriteDrivers.contains(driver.id);
                break;
            case 1:
                trip.isProviderStatus = 2;
                break;
            case 2:
                trip.isProviderStatus = 4;
                trip.arrivedAt = System.currentTimeMillis();
                moveDriver(trip, trip.sourceLocation);
                break;
            case 4:
                trip.isProviderStatus = 6;
                trip.startedAt = System.currentTimeMillis();
                trip.travelled.add(new ArrayList<>(trip.sourceLocation));
                break;
            default:
                end(trip);
                break;
        }
        tripEvent(trip);
        return Backend.ok("trip", trip);
    }

    private void moveDriver(Trip trip, List<Double> to) {
        Driver driver = store.driver(trip.confirmedProvider);
        driver.providerLocation.clear();
        driver.providerLocation.addAll(to);
    }

    /** The trip's end at its destination: the invoice from the type's fare rules, then the payment. */
    private void end(Trip trip) {
        CityType type = type(trip.serviceTypeId);
        List<Double> to = trip.destinationLocation.isEmpty() ? trip.sourceLocation : trip.destinationLocation;
        double km = MapsApi.roadKm(trip.sourceLocation.get(0), trip.sourceLocation.get(1), to.get(0), to.get(1));
        double minutes = Math.round(MapsApi.minutes(km));
        trip.travelled.add(new ArrayList<>(to));
        moveDriver(trip, to);
        trip.totalDistance = km;
        trip.totalTime = minutes;
        trip.distanceCost = Math.max(0, km - type.basePriceDistance) * type.pricePerUnitDistance;
        trip.timeCost = minutes * type.priceForTotalTime;
        trip.waitingTimeCost = trip.arrivedAt == 0 || trip.startedAt == 0 ? 0
                : (trip.startedAt - trip.arrivedAt) / 60000.0 * type.priceForWaitingTime;
        double fare = type.fare(km, minutes, 1) + trip.waitingTimeCost;
        trip.isMinFareUsed = type.fare(km, minutes, 1) == type.minFare ? 1 : 0;
        trip.surgeFee = fare * (trip.surgeMultiplier - 1);
        trip.totalAfterSurgeFees = fare + trip.surgeFee;
        if (trip.promoId != null) {
            double off = promos.get(trip.promoId);
            trip.promoPayment = Math.min(trip.totalAfterSurgeFees, off < 1 ? trip.totalAfterSurgeFees * off : off);
        }
        trip.taxFee = (trip.totalAfterSurgeFees - trip.promoPayment) * type.tax / 100;
        trip.total = trip.totalAfterSurgeFees - trip.promoPayment + trip.taxFee;
        trip.isTripEnd = 1;
        trip.isTripCompleted = 1;
        trip.isProviderStatus = 9;
        User user = store.userById(trip.userId);
        trip.paid = settleFromWallet(user, trip);
        if (!trip.paid && store.approvePayments && !user.cards.isEmpty()) {
            trip.cardPayment = trip.total;
            trip.remainingPayment = 0;
            trip.paid = true;
        }
        user.paymentPending = !trip.paid;
    }

    /** No driver took the trip: the app offers to cancel it. */
    Object decline(Trip trip) {
        if (trip == null) {
            return Backend.fail(ERROR_NOT_FOUND);
        }
        trip.isProviderAccepted = 2;
        tripEvent(trip);
        return Backend.ok();
    }

    private void tripEvent(Trip trip) {
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("trip_updated", true);
        backend.sockets.sendTripEvent(trip.id, details);
    }

    // ------------------------------------------------------------------ payments of trips

    /** What the user owes for the trip: its total or fee, unless paid. */
    double amountOwed(User user, String tripId) {
        for (Trip trip : trips) {
            if (trip.id.equals(tripId) && trip.userId.equals(user.userId)) {
                return trip.paid ? 0 : trip.total;
            }
        }
        return 0;
    }

    /** A trip's fare or fee, or a tip, was paid through a gateway. */
    void paid(User user, String tripId, String purpose, double amount) {
        for (Trip trip : trips) {
            if (trip.id.equals(tripId) && trip.userId.equals(user.userId)) {
                if ("tip".equals(purpose)) {
                    trip.tipAmount += amount;
                } else {
                    trip.paid = true;
                    trip.cardPayment = amount;
                    trip.remainingPayment = 0;
                    user.paymentPending = false;
                    if (trip.isTripCancelled == 1) {
                        user.currentTripId = null;
                    }
                }
            }
        }
    }
}
