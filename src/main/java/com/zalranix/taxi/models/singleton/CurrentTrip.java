/*
 * Holds one shared object, made once when the class is initialized, that screens read and write
 * through getters and setters instead of handing trip data to each other. clear wipes the trip and
 * driver fields in one step. resetAddress wipes the pickup and destination being entered, so a
 * caller wanting both resets must call both. corporateDetail, currentCountry and countryCode are
 * touched by neither reset, so they keep their values through both.
 */
package com.zalranix.taxi.models.singleton;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.zalranix.taxi.models.datamodels.Country;

import java.util.ArrayList;

/**
 * The trip the rider is booking or riding, with the driver's details, shared by the screens.
 * Also holds the countries the sign-in screens offer.
 */
public class CurrentTrip {

    /**
     * Built eagerly during class initialization, which the JVM runs once per class loader, so
     * every getInstance call returns this same object.
     */
    private static final CurrentTrip instance = new CurrentTrip();

    /**
     * Stored by reference: setCountryCodes keeps the caller's list, so later changes to that list
     * show here too.
     */
    private ArrayList<Country> countryCodes;
    /**
     * Changed only through setAutocompleteSessionToken, since resetAddress leaves it alone as
     * well.
     */
    private AutocompleteSessionToken autocompleteSessionToken;
    private String currencyCode;
    /**
     * Driver details as strings. All of them are null after clear, so a read before the driver is
     * set returns null.
     */
    private String providerFirstName;
    private String providerLastName;
    private String providerId;
    private String providerCarModal;
    private String providerCarNumber;
    private String providerProfileImage;
    private String providerPhone;
    /**
     * Held as a string, not a number, so any arithmetic on it needs parsing first; null after
     * clear.
     */
    private String rating;
    private String phoneCountryCode;
    /**
     * A double waiting charge beside an int total wait, the same types TripResponse uses for these
     * two values.
     */
    private double priceForWaitingTime;
    private int totalWaitTime;
    /**
     * Amounts are kept as doubles, and clear sets each to 0, so 0 can mean either no charge or not
     * yet set.
     */
    private double total;
    private double promoPayment;
    private double referralPayment;
    private double totalAfterSurgeFees;
    private boolean fixedRate;
    private boolean tip;
    /**
     * Payment settings stored as raw ints. The class gives the values no meaning, and clear sets
     * both to 0.
     */
    private int paymentMode;
    private int paymentGatewayType;
    private double tripTypeAmount;
    private int tripType;
    private double cancellationFee;
    /**
     * Trip and driver states are stored as ints, not booleans. clear sets each back to 0, the
     * value they hold before any setter runs.
     */
    private int isPromoUsed;
    private int isTripCanceled;
    private int isTripEnd;
    /**
     * Addresses of the trip in progress, kept apart from pickupAddress and destinationAddress
     * below. clear nulls these two, and resetAddress nulls the others.
     */
    private String srcAddress;
    private String destAddress;
    private int isProviderAccepted;
    private int isProviderStatus;
    private int isProviderRated;
    /**
     * An int code the class does not interpret; it reads 0 after clear.
     */
    private int unit;
    private String tripNumber;
    /**
     * After clear all four doubles read 0, so source and destination both read as the point 0,0.
     * pickupLatLng and destinationLatLng, by contrast, read null after resetAddress.
     */
    private double srcLatitude;
    private double srcLongitude;
    private double destLatitude;
    private double destLongitude;
    private String driverCarImage;
    /**
     * totalTime is an int and totalDistance a double; both read 0 after clear.
     */
    private int totalTime;
    private double totalDistance;
    private boolean favouriteProvider;
    private long serverTime;
    private String cityTimeZone;
    private boolean askFroFixedRate;
    private String countryName;
    /**
     * A plain Object with no type check, so a reader must cast it; clear leaves it as it is.
     */
    private Object corporateDetail;

    /** The addresses being booked; resetAddress forgets them. */
    private String pickupAddress;
    private String destinationAddress;
    /**
     * No method here derives the trimed strings from the full addresses, so each one must be set
     * on its own.
     */
    private String trimedPickupAddress;
    private String trimedDestinationAddress;
    /**
     * LatLng objects that are null until set, and null again after resetAddress.
     */
    private LatLng pickupLatLng;
    private LatLng destinationLatLng;
    private String currentCountry;
    private String countryCode;

    /**
     * Private, so no other code can make a second instance.
     */
    private CurrentTrip() {
    }

    public static CurrentTrip getInstance() {
        return instance;
    }

    /** Forgets the trip and the driver; the countries, the session token and the user's currency stay. */
    public void clear() {
        providerFirstName = null;
        providerLastName = null;
        providerId = null;
        providerCarModal = null;
        providerCarNumber = null;
        providerProfileImage = null;
        providerPhone = null;
        rating = null;
        phoneCountryCode = null;
        // Numbers go back to 0 and flags to false, the Java defaults, so in these fields a cleared
        // object reads like a new one.
        priceForWaitingTime = 0;
        totalWaitTime = 0;
        total = 0;
        promoPayment = 0;
        referralPayment = 0;
        totalAfterSurgeFees = 0;
        fixedRate = false;
        tip = false;
        paymentMode = 0;
        paymentGatewayType = 0;
        tripTypeAmount = 0;
        tripType = 0;
        cancellationFee = 0;
        isPromoUsed = 0;
        isTripCanceled = 0;
        isTripEnd = 0;
        srcAddress = null;
        destAddress = null;
        isProviderAccepted = 0;
        isProviderStatus = 0;
        isProviderRated = 0;
        unit = 0;
        tripNumber = null;
        srcLatitude = 0;
        srcLongitude = 0;
        destLatitude = 0;
        destLongitude = 0;
        driverCarImage = null;
        totalTime = 0;
        totalDistance = 0;
        favouriteProvider = false;
        serverTime = 0;
        cityTimeZone = null;
        askFroFixedRate = false;
        // countryName is cleared here, while currentCountry and countryCode are not.
        countryName = null;
    }

    public ArrayList<Country> getCountryCodes() {
        return countryCodes;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setCountryCodes(ArrayList<Country> countryCodes) {
        this.countryCodes = countryCodes;
    }

    public AutocompleteSessionToken getAutocompleteSessionToken() {
        return autocompleteSessionToken;
    }

    public void setAutocompleteSessionToken(AutocompleteSessionToken autocompleteSessionToken) {
        this.autocompleteSessionToken = autocompleteSessionToken;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getProviderFirstName() {
        return providerFirstName;
    }

    /**
     * None of the setters checks its value: null, empty or any other value is stored as given.
     */
    public void setProviderFirstName(String providerFirstName) {
        this.providerFirstName = providerFirstName;
    }

    public String getProviderLastName() {
        return providerLastName;
    }

    public void setProviderLastName(String providerLastName) {
        this.providerLastName = providerLastName;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getProviderCarModal() {
        return providerCarModal;
    }

    public void setProviderCarModal(String providerCarModal) {
        this.providerCarModal = providerCarModal;
    }

    public String getProviderCarNumber() {
        return providerCarNumber;
    }

    public void setProviderCarNumber(String providerCarNumber) {
        this.providerCarNumber = providerCarNumber;
    }

    public String getProviderProfileImage() {
        return providerProfileImage;
    }

    public void setProviderProfileImage(String providerProfileImage) {
        this.providerProfileImage = providerProfileImage;
    }

    public String getProviderPhone() {
        return providerPhone;
    }

    public void setProviderPhone(String providerPhone) {
        this.providerPhone = providerPhone;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public double getPriceForWaitingTime() {
        return priceForWaitingTime;
    }

    public void setPriceForWaitingTime(double priceForWaitingTime) {
        this.priceForWaitingTime = priceForWaitingTime;
    }

    public int getTotalWaitTime() {
        return totalWaitTime;
    }

    public void setTotalWaitTime(int totalWaitTime) {
        this.totalWaitTime = totalWaitTime;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getPromoPayment() {
        return promoPayment;
    }

    public void setPromoPayment(double promoPayment) {
        this.promoPayment = promoPayment;
    }

    public double getReferralPayment() {
        return referralPayment;
    }

    public void setReferralPayment(double referralPayment) {
        this.referralPayment = referralPayment;
    }

    public double getTotalAfterSurgeFees() {
        return totalAfterSurgeFees;
    }

    public void setTotalAfterSurgeFees(double totalAfterSurgeFees) {
        this.totalAfterSurgeFees = totalAfterSurgeFees;
    }

    public boolean isFixedRate() {
        return fixedRate;
    }

    public void setFixedRate(boolean fixedRate) {
        this.fixedRate = fixedRate;
    }

    public boolean isTip() {
        return tip;
    }

    public void setTip(boolean tip) {
        this.tip = tip;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    /**
     * Any int is accepted, since the class keeps no list of allowed codes.
     */
    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public int getPaymentGatewayType() {
        return paymentGatewayType;
    }

    public void setPaymentGatewayType(int paymentGatewayType) {
        this.paymentGatewayType = paymentGatewayType;
    }

    public double getTripTypeAmount() {
        return tripTypeAmount;
    }

    public void setTripTypeAmount(double tripTypeAmount) {
        this.tripTypeAmount = tripTypeAmount;
    }

    public int getTripType() {
        return tripType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    public double getCancellationFee() {
        return cancellationFee;
    }

    public void setCancellationFee(double cancellationFee) {
        this.cancellationFee = cancellationFee;
    }

    public int getIsPromoUsed() {
        return isPromoUsed;
    }

    public void setIsPromoUsed(int isPromoUsed) {
        this.isPromoUsed = isPromoUsed;
    }

    public int getIsTripCanceled() {
        return isTripCanceled;
    }

    public void setIsTripCanceled(int isTripCanceled) {
        this.isTripCanceled = isTripCanceled;
    }

    public int getIsTripEnd() {
        return isTripEnd;
    }

    public void setIsTripEnd(int isTripEnd) {
        this.isTripEnd = isTripEnd;
    }

    public String getSrcAddress() {
        return srcAddress;
    }

    public void setSrcAddress(String srcAddress) {
        this.srcAddress = srcAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public int getIsProviderAccepted() {
        return isProviderAccepted;
    }

    public void setIsProviderAccepted(int isProviderAccepted) {
        this.isProviderAccepted = isProviderAccepted;
    }

    public int getIsProviderStatus() {
        return isProviderStatus;
    }

    public void setIsProviderStatus(int isProviderStatus) {
        this.isProviderStatus = isProviderStatus;
    }

    public int getIsProviderRated() {
        return isProviderRated;
    }

    public void setIsProviderRated(int isProviderRated) {
        this.isProviderRated = isProviderRated;
    }

    public int getUnit() {
        return unit;
    }

    /**
     * Any int is stored as given, including 0, which is also the value clear leaves.
     */
    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getTripNumber() {
        return tripNumber;
    }

    public void setTripNumber(String tripNumber) {
        this.tripNumber = tripNumber;
    }

    public double getSrcLatitude() {
        return srcLatitude;
    }

    /**
     * Stored without a range check, so any double is kept, even one outside -90 to 90.
     */
    public void setSrcLatitude(double srcLatitude) {
        this.srcLatitude = srcLatitude;
    }

    public double getSrcLongitude() {
        return srcLongitude;
    }

    public void setSrcLongitude(double srcLongitude) {
        this.srcLongitude = srcLongitude;
    }

    public double getDestLatitude() {
        return destLatitude;
    }

    public void setDestLatitude(double destLatitude) {
        this.destLatitude = destLatitude;
    }

    public double getDestLongitude() {
        return destLongitude;
    }

    public void setDestLongitude(double destLongitude) {
        this.destLongitude = destLongitude;
    }

    public String getDriverCarImage() {
        return driverCarImage;
    }

    public void setDriverCarImage(String driverCarImage) {
        this.driverCarImage = driverCarImage;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public boolean isFavouriteProvider() {
        return favouriteProvider;
    }

    public void setFavouriteProvider(boolean favouriteProvider) {
        this.favouriteProvider = favouriteProvider;
    }

    public long getServerTime() {
        return serverTime;
    }

    /**
     * Stored as a long, matching TypesResponse.getServerTime; it reads 0 after clear.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getCityTimeZone() {
        return cityTimeZone;
    }

    public void setCityTimeZone(String cityTimeZone) {
        this.cityTimeZone = cityTimeZone;
    }

    public boolean isAskFroFixedRate() {
        return askFroFixedRate;
    }

    public void setAskFroFixedRate(boolean askFroFixedRate) {
        this.askFroFixedRate = askFroFixedRate;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Returns the stored Object unchanged, so the caller must know its real type.
     */
    public Object getCorporateDetail() {
        return corporateDetail;
    }

    public void setCorporateDetail(Object corporateDetail) {
        this.corporateDetail = corporateDetail;
    }

    /**
     * Nulls only the six booking fields; the trip and driver fields need clear. It only assigns
     * null, so calling it twice changes nothing more.
     */
    public void resetAddress() {
        pickupAddress = null;
        destinationAddress = null;
        trimedPickupAddress = null;
        trimedDestinationAddress = null;
        pickupLatLng = null;
        destinationLatLng = null;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public String getTrimedPickupAddress() {
        return trimedPickupAddress;
    }

    public void setTrimedPickupAddress(String trimedPickupAddress) {
        this.trimedPickupAddress = trimedPickupAddress;
    }

    public String getTrimedDestinationAddress() {
        return trimedDestinationAddress;
    }

    public void setTrimedDestinationAddress(String trimedDestinationAddress) {
        this.trimedDestinationAddress = trimedDestinationAddress;
    }

    public LatLng getPickupLatLng() {
        return pickupLatLng;
    }

    /**
     * Stores the reference as given; LatLng is immutable, so the shared value cannot change under
     * a reader.
     */
    public void setPickupLatLng(LatLng pickupLatLng) {
        this.pickupLatLng = pickupLatLng;
    }

    public LatLng getDestinationLatLng() {
        return destinationLatLng;
    }

    public void setDestinationLatLng(LatLng destinationLatLng) {
        this.destinationLatLng = destinationLatLng;
    }

    public String getCurrentCountry() {
        return currentCountry;
    }

    public void setCurrentCountry(String currentCountry) {
        this.currentCountry = currentCountry;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
