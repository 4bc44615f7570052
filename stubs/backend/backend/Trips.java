/*
 * Part of the backend stand-in: the city's vehicle types and fare rules, and the trips, as the
 * app reads them (snake_case of these fields).
 */
package backend;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Holds plain, mutable records with no validation for the city's vehicle types, fare rules and
 * trips. CityType.copy() carries over only the constructor values plus tax and cancellationFee,
 * and shares, rather than duplicates, the surgeHours list. Fields set after construction, such as
 * userTax or inTripWaitingPrice, fall back to their defaults in the copy. Each new Trip gets a
 * random UUID id and a userCreateTime from now(), which is UTC with milliseconds. Java
 * serialization skips Trip's transient fields.
 */
public final class Trips {

    private Trips() {
    }

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    static String now() {
        return ISO.format(Instant.now());
    }

    /** The city the stand-in serves: a circle round Muscat. */
    static final double CITY_LAT = 23.588, CITY_LNG = 58.3829, CITY_RADIUS_KM = 60;

    static final class TypeDetails {
        String typeImageUrl;
        String typename;
    }

    static final class DayTime {
        String startTime;
        String endTime;
        double multiplier;
    }

    static final class SurgeTime {
        int day;
        List<DayTime> dayTime = new ArrayList<>();
        boolean isSurge;
    }

    static final class Estimate {
        double distance;
        double duration;
    }

    static final class FareEstimation {
        double estimatedFare;
        double distance;
        int time;
    }

    /** A vehicle type of the city and its fare rules (prices in OMR, distances in km). */
    static final class CityType {
        String id;
        TypeDetails typeDetails = new TypeDetails();
        int maxSpace;
        int vehiclePriceType = 1;
        double minFare;
        double basePrice;
        double basePriceDistance;
        double basePriceTime;
        double pricePerUnitDistance;
        double priceForTotalTime;
        double priceForWaitingTime;
        double inTripWaitingPrice;
        double tax;
        double userTax;
        double cancellationFee;
        List<SurgeTime> surgeHours = new ArrayList<>();
        Estimate estimatedDistanceAndTime;
        FareEstimation fareEstimation;

        CityType(String id, String name, int seats, double minFare, double basePrice, double perKm, double perMin) {
            this.id = id;
            typeDetails.typename = name;
            typeDetails.typeImageUrl = "";
            maxSpace = seats;
            this.minFare = minFare;
            this.basePrice = basePrice;
            basePriceDistance = 2;
            pricePerUnitDistance = perKm;
            priceForTotalTime = perMin;
            priceForWaitingTime = 0.02;
            tax = 5;
            cancellationFee = 0.5;
        }

        /** The fare before tax: the base, the distance beyond the base's and the minutes, at least the minimum, times the surge. */
        double fare(double km, double minutes, double surge) {
            double fare = basePrice + Math.max(0, km - basePriceDistance) * pricePerUnitDistance + minutes * priceForTotalTime;
            return Math.max(fare, minFare) * surge;
        }

        CityType copy() {
            CityType copy = new CityType(id, typeDetails.typename, maxSpace, minFare, basePrice, pricePerUnitDistance, priceForTotalTime);
            copy.surgeHours = surgeHours;
            copy.cancellationFee = cancellationFee;
            copy.tax = tax;
            return copy;
        }
    }

    static final class CityDetail {
        int isPaymentModeCard = 1;
        int isPaymentModeCash = 1;
        int isPromoApplyForCard = 1;
        int isPromoApplyForCash = 1;
        String timezone = "Asia/Muscat";
        String countryname = "Oman";
        boolean isAskUserForFixedFare;
    }

    /** A trip of a user, with its driver's statuses (1 accepted, 2 coming, 4 arrived, 6 started, 9 ended). */
    public static final class Trip {
        public String id = UUID.randomUUID().toString();
        public long uniqueId;
        public String invoiceNumber;
        public String sourceAddress;
        public String destinationAddress;
        public List<Double> sourceLocation = new ArrayList<>();
        public List<Double> destinationLocation = new ArrayList<>();
        public String userCreateTime = now();
        public String confirmedProvider;
        public String carRentalId;
        public String currencycode = "OMR";
        public String promoId;
        public int unit = 1;
        public int tripType;
        public double tripTypeAmount;
        public int paymentMode;
        public int paymentGatewayType;
        public int isProviderAccepted;
        public int isProviderStatus;
        public int isProviderRated;
        public int isTripCancelled;
        public int isTripCancelledByUser;
        public int isTripCompleted;
        public int isTripEnd;
        public int isCancellationFee;
        public int isMinFareUsed;
        public boolean fixedFare;
        public boolean isTip = true;
        public boolean favouriteProvider;
        public double totalDistance;
        public double totalTime;
        public double fixedPrice;
        public double total;
        public double totalAfterSurgeFees;
        public double distanceCost;
        public double timeCost;
        public double waitingTimeCost;
        public double totalInTripWaitingTimeCost;
        public double taxFee;
        public double surgeFee;
        public double surgeMultiplier = 1;
        public double tipAmount;
        public double tollAmount;
        public double userMiscellaneousFee;
        public double userTaxFee;
        public double referralPayment;
        public double promoPayment;
        public double walletPayment;
        public double remainingPayment;
        public double cardPayment;
        public double cashPayment;
        public double exceededDistance;
        public double coveredDistance;
        public transient String userId;
        public transient String serviceTypeId;
        public transient boolean paid;
        public transient boolean scheduled;
        public transient long arrivedAt;
        public transient long startedAt;
        public transient String review;
        public transient double rating;
        public transient String googlePath;
        public transient String fribePath;
        public transient List<List<Double>> travelled = new ArrayList<>();
    }
}
