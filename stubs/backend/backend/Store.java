/*
 * Part of the backend stand-in: the data it keeps in memory, and the settings it sends on start.
 */
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps all users, drivers, one-time codes, cards and intents in memory lists and maps, so nothing
 * survives a restart. The constructor seeds two document types, three drivers at fixed coordinates
 * and one Stripe gateway, where a real backend would load them from its admin data. The lookups
 * are linear scans that return null when nothing matches.
 */
public final class Store {

    private static final SecureRandom RANDOM = new SecureRandom();

    public final Settings settings = new Settings();
    public final List<User> users = new ArrayList<>();
    /** The one-time code last sent to each contact ("+968 91234567" or an email). */
    public final Map<String, String> codes = new HashMap<>();
    /** The documents every user uploads. */
    public final List<DocumentType> documentTypes = new ArrayList<>();
    public final List<Driver> drivers = new ArrayList<>();
    /** The payment gateways the app offers, the first deciding how it pays. */
    public final List<Gateway> gateways = new ArrayList<>();
    /** The payments' stand-ins decline unless a test's own call sets this. */
    public boolean approvePayments;
    /** Payment and card-setup intents by id. */
    final Map<String, Intent> intents = new HashMap<>();
    /** Uploaded files by name, served under uploads/. */
    final Map<String, byte[]> uploads = new HashMap<>();

    Store() {
        documentTypes.add(new DocumentType("doc-id", "National ID", 1, true, true));
        documentTypes.add(new DocumentType("doc-photo", "Profile photo", 0, false, false));
        drivers.add(new Driver("drv-1", "Khalid", "Harthy", "91110001", "Toyota Camry", "MCT 1234"));
        drivers.add(new Driver("drv-2", "Salim", "Balushi", "91110002", "Hyundai Elantra", "MCT 5678"));
        drivers.add(new Driver("drv-3", "Yusuf", "Kindi", "91110003", "Kia Optima", "MCT 9012"));
        gateways.add(new Gateway(10, "Stripe"));
        double[][] around = {{23.600, 58.400}, {23.570, 58.350}, {23.620, 58.460}};
        for (int i = 0; i < drivers.size(); i++) {
            drivers.get(i).providerLocation.add(around[i][0]);
            drivers.get(i).providerLocation.add(around[i][1]);
        }
    }

    public static final class Gateway {
        public final int id;
        public final String name;

        public Gateway(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static final class Card {
        public String id = UUID.randomUUID().toString();
        public String cardId = "card_" + newToken().substring(0, 12);
        public String lastFour;
        public String cardType = "Visa";
        public int isDefault;
    }

    /** A credit (status 1) or debit (2) of a wallet; comment 1 admin, 2 card, 3 referral, 4 trip. */
    public static final class WalletEntry {
        public String id = UUID.randomUUID().toString();
        public String uniqueId;
        public String createdAt;
        public String walletDescription;
        public String fromCurrencyCode;
        public String toCurrencyCode;
        public int walletCommentId;
        public int walletStatus;
        public double currentRate = 1.0;
        public double addedWallet;
        public double totalWalletAmount;
    }

    /** A payment (or a card set up) waiting for the payer: wallet, trip or tip. */
    static final class Intent {
        final String id;
        final String clientSecret;
        final User user;
        final double amount;
        final String purpose;
        String tripId;
        String status = "requires_confirmation";
        String paymentMethod;
        String cardLast4;

        Intent(String prefix, User user, double amount, String purpose) {
            id = prefix + newToken().substring(0, 16);
            clientSecret = id + "_secret_" + newToken().substring(0, 8);
            this.user = user;
            this.amount = amount;
            this.purpose = purpose;
        }
    }

    /** The admin settings, as the app reads them. */
    public static final class Settings {
        public String imageBaseUrl;
        public String androidUserAppVersionCode = "1.2.9";
        public boolean androidUserAppForceUpdate;
        public String androidPlacesAutoCompleteKey = "places-key";
        public String androidUserAppGoogleKey = "google-key";
        public String stripePublishableKey = "pk_test_local";
        public String twilioNumber = "+96890000000";
        public boolean twilioCallMasking;
        public String termsAndConditionUrl = "https://zalranix.example/terms";
        public String privacyPolicyUrl = "https://zalranix.example/privacy";
        public String contactUsEmail = "support@zalranix.example";
        public String adminPhone = "+96824000000";
        public String referralTextEn = "Ride with me on Zalranix Taxi, use my code";
        public String referralTextAr = "اركب معي في زالرانكس تاكسي، استخدم رمزي";
        public String referralLink = "https://zalranix.example/app";
        public String placesApiSource = "GOOGLE";
        public String mapDirectionApi = "GOOGLE";
        public String fribePublishKey = "fribe-publish";
        public String fribeSecretKey = "fribe-secret";
        public String fribeShortestWeight = "distance";
        public int nearByProviderApiCallTime = 30;
        public int scheduledRequestPreStartMinute = 15;
        public int minimumPhoneNumberLength = 8;
        public int maximumPhoneNumberLength = 10;
        public boolean showEstimationInUserApp = true;
        public boolean userEmailVerification;
        public boolean userSocialLogin;
        public boolean userSms = true;
        public boolean userPath = true;
        /** Whether a new user may sign up with an email instead of a phone number. */
        public transient boolean emailRegistration = true;
        /** Credit a user gets when another user applies their referral code. */
        public transient double referralBonus = 5;
        public List<Country> countries = new ArrayList<>();

        Settings() {
            countries.add(new Country("Oman", "+968", "OM", 8, 8, true));
            countries.add(new Country("India", "+91", "IN", 10, 10, false));
        }
    }

    public static final class Country {
        public String countryName;
        public String countryPhoneCode;
        public String countryCode2;
        public int phoneNumberLength;
        public int phoneNumberMinLength;
        /** Whether users of this country can apply a referral code. */
        public transient boolean referral;

        Country(String name, String code, String code2, int max, int min, boolean referral) {
            countryName = name;
            countryPhoneCode = code;
            countryCode2 = code2;
            phoneNumberLength = max;
            phoneNumberMinLength = min;
            this.referral = referral;
        }
    }

    public static final class DocumentType {
        public final String id;
        public final String name;
        /** 1: the user must upload it. */
        public final int option;
        public final boolean isExpiredDate;
        public final boolean isUniqueCode;

        DocumentType(String id, String name, int option, boolean isExpiredDate, boolean isUniqueCode) {
            this.id = id;
            this.name = name;
            this.option = option;
            this.isExpiredDate = isExpiredDate;
            this.isUniqueCode = isUniqueCode;
        }
    }

    public static final class EmergencyContact {
        public String id;
        public String name;
        public String phone;
        public int isAlwaysShareRideDetail;
    }

    /** A driver (the driver app is another program: the stand-in keeps a few of its own). */
    public static final class Driver {
        public final String id;
        public final String firstName;
        public final String lastName;
        public String picture = "";
        public String phone;
        public String countryPhoneCode = "+968";
        public String carModel;
        public String carNumber;
        public double rate = 4.5;
        /** Where the driver is: latitude, longitude. */
        public List<Double> providerLocation = new ArrayList<>();
        public List<Vehicle> vehicleDetail = new ArrayList<>();

        Driver(String id, String firstName, String lastName, String phone, String carModel, String carNumber) {
            this.id = id;
            this.firstName = firstName;
            this.lastName = lastName;
            this.phone = phone;
            this.carModel = carModel;
            this.carNumber = carNumber;
            Vehicle vehicle = new Vehicle();
            vehicle.name = carModel;
            vehicle.carImage = "uploads/car-" + id + ".png";
            vehicleDetail.add(vehicle);
        }
    }

    public static final class Vehicle {
        public boolean isSelected = true;
        public String name;
        public String color = "White";
        public String carImage = "";
    }

    /** A user's copy of a document. */
    public static final class Document {
        public String id;
        public String name;
        public int option;
        public boolean isExpiredDate;
        public boolean isUniqueCode;
        public String documentPicture = "";
        public String expiredDate;
        public String uniqueCode = "";
        public int isUploaded;
    }

    public static final class User {
        public String userId = UUID.randomUUID().toString();
        public String firstName;
        public String lastName;
        public String email = "";
        public boolean emailVerified;
        public String phone = "";
        public String countryPhoneCode = "";
        public String country;
        public String city = "";
        public transient String password;
        public String token;
        public String picture = "";
        public String referralCode;
        public int isReferral;
        public double referralCredit;
        public String walletCurrencyCode = "OMR";
        public final transient List<Document> documents = new ArrayList<>();
        public final transient List<EmergencyContact> emergencyContacts = new ArrayList<>();
        /** The ids of the user's favourite drivers. */
        public final transient List<String> favouriteDrivers = new ArrayList<>();
        public double wallet;
        public int isUseWallet = 1;
        public final transient List<Card> cards = new ArrayList<>();
        public final transient List<WalletEntry> walletHistory = new ArrayList<>();
        /** A trip's fare or fee is still owed. */
        public transient boolean paymentPending;
        public transient String currentTripId;
        public transient UserAddressBook addresses = new UserAddressBook();

        /** Adds to (or, negative, takes from) the wallet, and keeps the entry. */
        public void credit(double amount, int commentId, String description) {
            wallet += amount;
            WalletEntry entry = new WalletEntry();
            entry.uniqueId = String.valueOf(1000 + walletHistory.size() + 1);
            entry.createdAt = Trips.now();
            entry.walletDescription = description;
            entry.fromCurrencyCode = walletCurrencyCode;
            entry.toCurrencyCode = walletCurrencyCode;
            entry.walletCommentId = commentId;
            entry.walletStatus = amount >= 0 ? 1 : 2;
            entry.addedWallet = Math.abs(amount);
            entry.totalWalletAmount = wallet;
            walletHistory.add(0, entry);
        }

        public int isDocumentUploaded() {
            for (Document document : documents) {
                if (document.option == 1 && document.isUploaded == 0) {
                    return 0;
                }
            }
            return 1;
        }
    }

    /** A new random code for the contact, printed where the real server would send it. */
    public String sendCode(String contact) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(contact, code);
        System.out.println("[backend] one-time code for " + contact + ": " + code);
        return code;
    }

    public boolean checkCode(String contact, String code) {
        return code != null && code.equals(codes.get(contact));
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public User userByPhone(String countryPhoneCode, String phone) {
        for (User user : users) {
            if (user.phone.equals(phone) && user.countryPhoneCode.equals(countryPhoneCode)) {
                return user;
            }
        }
        return null;
    }

    public User userByEmail(String email) {
        for (User user : users) {
            if (!user.email.isEmpty() && user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    public User userById(String userId) {
        for (User user : users) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    public Driver driver(String id) {
        for (Driver driver : drivers) {
            if (driver.id.equals(id)) {
                return driver;
            }
        }
        return null;
    }

    public User userByReferralCode(String code) {
        for (User user : users) {
            if (user.referralCode.equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    Country country(String countryPhoneCode) {
        for (Country country : settings.countries) {
            if (country.countryPhoneCode.equals(countryPhoneCode)) {
                return country;
            }
        }
        return null;
    }

    /** A new user with a unique referral code and the documents to upload. */
    public User newUser(String firstName, String lastName) {
        User user = new User();
        user.firstName = firstName;
        user.lastName = lastName;
        do {
            user.referralCode = (firstName.replaceAll("[^A-Za-z]", "") + "XXX").substring(0, 3).toUpperCase()
                    + (1000 + RANDOM.nextInt(9000));
        } while (userByReferralCode(user.referralCode) != null);
        for (DocumentType type : documentTypes) {
            Document document = new Document();
            document.id = type.id;
            document.name = type.name;
            document.option = type.option;
            document.isExpiredDate = type.isExpiredDate;
            document.isUniqueCode = type.isUniqueCode;
            user.documents.add(document);
        }
        user.token = newToken();
        users.add(user);
        return user;
    }

    /** A user's home and work addresses (latitude, longitude). */
    public static final class UserAddressBook {
        public String homeAddress;
        public List<Double> homeLocation;
        public String workAddress;
        public List<Double> workLocation;
    }
}
