/*
 * Singleton that turns network responses and bundled raw data into app state. It checks Retrofit
 * responses, parses distance-matrix and geocode JSON into string maps, and builds invoice rows for
 * a trip. It also copies fields from provider, trip, city-type, settings and user responses into
 * the CurrentTrip singleton and the AppSettings preference store. Shared date and number formats
 * are built once in the constructor and exposed as public fields. init(Context) must run before
 * any method that reads resources, shows messages or writes preferences, because appContext and
 * prefStore stay null until then. JSON and IO errors in the two JSON readers are logged, and those
 * readers return null instead of throwing.
 */
package app.helper;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import retrofit2.Response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalranix.taxi.R;
import com.zalranix.taxi.models.datamodels.AdminSettings;
import com.zalranix.taxi.models.datamodels.CityDetail;
import com.zalranix.taxi.models.datamodels.CityType;
import com.zalranix.taxi.models.datamodels.Country;
import com.zalranix.taxi.models.datamodels.Invoice;
import com.zalranix.taxi.models.datamodels.Provider;
import com.zalranix.taxi.models.datamodels.Trip;
import com.zalranix.taxi.models.datamodels.UserData;
import com.zalranix.taxi.models.responsemodels.CreateTripResponse;
import com.zalranix.taxi.models.responsemodels.ProviderDetailResponse;
import com.zalranix.taxi.models.responsemodels.SettingsDetailsResponse;
import com.zalranix.taxi.models.responsemodels.TripResponse;
import com.zalranix.taxi.models.responsemodels.TypesResponse;
import com.zalranix.taxi.models.responsemodels.UserDataResponse;
import com.zalranix.taxi.models.singleton.CurrentTrip;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import app.util.ApiConfig;
import app.util.AppUtils;
import app.util.AppSettings;
import app.util.CurrencyFormatter;
import app.util.ErrorLogger;

import timber.log.Timber;

/**
 * this class is response for parse the responce and send json result
 */
public class ResponseHandler {


    /**
     * Created eagerly when the class loads, so initFormats has already run and getInstance never
     * returns null. The context-dependent fields still wait for init.
     */
    private static final ResponseHandler instance = new ResponseHandler();
    /**
     * Shared format objects that callers read directly. SimpleDateFormat keeps mutable state while
     * parsing or formatting, so two threads must not use one of these at the same time.
     */
    public SimpleDateFormat isoFormatUtc, isoFormatLocal, dateTimeFormat, dateFormat, timeFormat, time12Format, monthYearFormat, dayFormat, shortDateFormat, weekdayFormat;
    /**
     * Fixed-decimal number formats built without an explicit locale, so the decimal separator
     * follows the device locale. buildInvoiceItems reassigns price2Format.
     */
    public DecimalFormat price1Format, price2Format, price3Format, integerFormat;
    /**
     * Set only by init. Methods that read resources or show toasts and dialogs fail while this is
     * still null.
     */
    private Context appContext;
    /**
     * Preference store set in init. Every save method writes through it.
     */
    private AppSettings prefStore;

    /**
     * The constructor is private, so getInstance is the only way to reach the object.
     */
    private ResponseHandler() {
        initFormats();
    }

    /**
     * Builds the "per unit" suffix for an invoice subtitle. A unit of 1 or less drops the number:
     * (1.0, "km") gives "/km". A larger value uses Double's string form: (5.0, "km") gives
     * "/5.0km". The distance-cost row passes 0.0, so it always gets "/" plus the unit.
     */
    private String formatPerUnit(Double unit, String symbol) {
        if (unit <= 1) {
            return "/" + symbol;
        } else {
            return "/" + unit + symbol;
        }
    }

    public static ResponseHandler getInstance() {
        return instance;
    }

    /**
     * Resolves through appContext, not through the Context passed to buildInvoiceItems, so init
     * must have run.
     */
    private String getStringRes(int id) {
        return appContext.getResources().getString(id);
    }

    /**
     * Invoice row with only a title and a price. Rows that need a rate or percentage line use
     * createInvoiceWithSubTitle instead.
     */
    private Invoice createInvoice(String title, String amount) {
        Invoice invoice = new Invoice();
        invoice.setPrice(amount);
        invoice.setTitle(title);
        return invoice;
    }

    private Invoice createInvoiceWithSubTitle(String title, String amount, String subTitle) {
        Invoice invoice = new Invoice();
        invoice.setPrice(amount);
        invoice.setSubTitle(subTitle);
        invoice.setTitle(title);
        return invoice;
    }

    /**
     * init context and preference store
     *
     * @param ctx This is ctx value
     */
    public void init(Context ctx) {
        // The store is taken from the given context, and the same context is kept for resources
        // and UI messages. Calling init again replaces both.
        prefStore = AppSettings.getInstance(ctx);
        this.appContext = ctx;
    }

    /**
     * This creates a date format
     *
     * @param format This is format string
     * @return return the date format
     */
    public SimpleDateFormat createDateFormat(String format) {
        // Locale.ENGLISH keeps month names, weekday names and digits fixed no matter the device
        // language. The formats in initFormats follow the device default instead.
        return new SimpleDateFormat(format, Locale.ENGLISH);
    }

    // Reads the bundled country list and parses it
    public ArrayList loadCountryList() {
        // Reads the whole raw country list one byte at a time into memory before parsing.
        InputStream in = appContext.getResources().openRawResource(R.raw.country_list);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            int i = in.read();
            while (i != -1) {
                out.write(i);
                i = in.read();
            }
            // The stream is closed only when reading finishes without an IOException.
            in.close();
        } catch (IOException e) {
            // After an IOException, whatever bytes were already copied are still handed to Gson
            // below.
            e.printStackTrace();
        }

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<Country> type, so Gson builds
        // Country objects instead of generic maps.
        Type listType = new TypeToken<List<Country>>() {
        }.getType();

        // The buffered bytes are decoded with the platform default charset before parsing.
        return gson.fromJson(out.toString(), listType);
    }

    public void initFormats() {
        // The 'Z' is a quoted literal, not a zone pattern, so the UTC zone set on the next line
        // decides how the time is read and written.
        isoFormatUtc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        isoFormatUtc.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        time12Format = new SimpleDateFormat("h:mm a", Locale.getDefault());
        // Fixed fraction digits: 12.5 formats as "12.500", "12.50" and "12.5" in the three price
        // formats. integerFormat rounds to a whole number with DecimalFormat's default half-even
        // rounding, so 2.5 gives "2".
        price3Format = new DecimalFormat("0.000");
        price2Format = new DecimalFormat("0.00");
        price1Format = new DecimalFormat("0.0");
        integerFormat = new DecimalFormat("#");
        monthYearFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        dayFormat = new SimpleDateFormat("d", Locale.getDefault());
        shortDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        weekdayFormat = new SimpleDateFormat("EE, dd MMM", Locale.getDefault());

        // Same pattern as isoFormatUtc but in the device time zone. The literal 'Z' is ignored, so
        // the same text is read as local wall-clock time.
        isoFormatLocal = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        isoFormatLocal.setTimeZone(TimeZone.getDefault());
    }

    /**
     * @param response This is responce value
     * @return return the boolean
     */
    public boolean checkResponse(Response response) {
        // If response is succesful than true else false
        if (!response.isSuccessful() || response.body() == null) {
            // A failed status or a missing body shows the HTTP error for the status code and
            // closes any progress dialog. Callers only check the boolean and do no UI cleanup of
            // their own.
            AppUtils.showHttpError(response.code(), appContext);
            AppUtils.dismissProgress();
            return false;
        } else {
            return true;
        }
    }

    /**
     * This is a parseDistanceMatrix
     *
     * @param response This is a responce
     * @return return the map of distance matrix values, or null
     */
    public HashMap parseDistanceMatrix(Response<ResponseBody> response) {
        // Returns null when the HTTP check fails, when the status is not "OK", or when the JSON
        // can't be read. Otherwise it returns a map with five string keys.
        if (checkResponse(response)) {
            HashMap<String, String> data = new HashMap<>();
            try {
                // string() consumes the OkHttp body, so this response can't be read a second time.
                String content = response.body().string();
                JSONObject jsonObject = new JSONObject(content);
                // A missing "status" key throws JSONException, which is caught below and leads to
                // null.
                if (jsonObject.getString("status").equals("OK")) {
                    JSONArray destinationArray = jsonObject.getJSONArray("destination_addresses");
                    // Only the first destination, origin, row and element are read. An empty array
                    // throws JSONException, so the method returns null.
                    String destination_addresses = destinationArray.getString(0);
                    String origin_addresses = jsonObject.getJSONArray("origin_addresses").getString(0);
                    JSONArray elementsArray = jsonObject.getJSONArray("rows").getJSONObject(0).getJSONArray("elements");
                    JSONObject elementObject = elementsArray.getJSONObject(0);
                    // getString turns numeric values into text: a distance value of 1234 is stored
                    // as "1234". The "text" entry keeps the readable duration string from the same
                    // element.
                    String distance = elementObject.getJSONObject("distance").getString("value");
                    String duration = elementObject.getJSONObject("duration").getString("value");
                    String text = elementObject.getJSONObject("duration").getString("text");
                    data.put("destination_addresses", destination_addresses);
                    data.put("distance", distance);
                    data.put("duration", duration);
                    data.put("origin_addresses", origin_addresses);
                    data.put("text", text);
                    return data;
                } else {
                    // A non-OK status shows the server's error_message as a toast, or an empty
                    // string if there is none, and returns null without logging.
                    AppUtils.showToast(jsonObject.optString("error_message", ""), appContext);
                    return null;
                }
            } catch (JSONException e) {
                // Both failure kinds are logged under the same tag and fall through to the final
                // null.
                ErrorLogger.logException("ParseContent", e);
            } catch (IOException e) {
                ErrorLogger.logException("ParseContent", e);
            }
        }
        return null;
    }

    /**
     * This is a parseGeocode
     *
     * @param response This is responce
     * @return return the map of address values, or null
     */
    public HashMap parseGeocode(String response) {
        // Takes raw JSON text instead of a Response, so no HTTP status check or progress dismissal
        // happens here.
        HashMap<String, String> data = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("status").equals("OK")) {
                JSONArray resultArray = jsonObject.getJSONArray("results");
                // Only the first result is used. An empty results array throws, and the method
                // returns null.
                JSONObject firstResult = resultArray.getJSONObject(0);
                JSONArray componentArray = firstResult.getJSONArray("address_components");
                data.put("formatted_address", firstResult.getString("formatted_address"));
                JSONObject geometry = firstResult.getJSONObject("geometry");
                // Coordinates are stored as text: a lat of 12.34 becomes "12.34".
                data.put("lat", geometry.getJSONObject("location").getString("lat"));
                data.put("lng", geometry.getJSONObject("location").getString("lng"));
                // Only the first entry of each component's types array is compared. A later
                // component with the same first type overwrites the earlier value. Components
                // whose first type is not one of the four listed, or whose types array is empty,
                // are skipped.
                for (int i = 0, len = componentArray.length(); i < len; i++) {
                    JSONObject addrObj = componentArray.getJSONObject(i);
                    JSONArray typeArray = addrObj.getJSONArray("types");
                    if (typeArray.length() > 0) {
                        if ("locality".equals(typeArray.get(0).toString()))
                            data.put("locality", addrObj.getString("long_name"));
                        else if ("administrative_area_level_2".equals(typeArray.get(0).toString()))
                            data.put("administrative_area_level_2", addrObj.getString("long_name"));
                        else if ("administrative_area_level_1".equals(typeArray.get(0).toString()))
                            data.put("administrative_area_level_1", addrObj.getString("long_name"));
                        else if ("country".equals(typeArray.get(0).toString())) {
                            // A country component supplies two keys: the full name and the short
                            // code.
                            data.put("country", addrObj.getString("long_name"));
                            data.put("country_code", addrObj.getString("short_name"));
                        }
                    }
                }

                return data;
            } else {
                // Shows the error_message toast, then falls through to the null return.
                AppUtils.showToast(jsonObject.optString("error_message", ""), appContext);
            }
        } catch (JSONException e) {
            ErrorLogger.logException("ParseContent", e);
        }

        return null;
    }


    /**
     * Returns an empty list when trip or type is null. Otherwise rows are appended in a fixed
     * order: fare, base price, costs, fees, credits, payment, then distances. Each money row is
     * the amount with three decimals, a space, and the currency symbol of fareFormat. For example,
     * 25 becomes "25.000" plus the symbol.
     */
    public ArrayList buildInvoiceItems(Context context, Trip trip, CityType type, NumberFormat fareFormat) {
        ArrayList data = new ArrayList<>();
        if (trip != null && type != null) {
            String sUnit = AppUtils.getUnitString(context, trip.getUnit());
            Resources resources = context.getResources();
            // Trip type 0 shows a fixed-rate row only for a fixed fare with a positive fixed
            // price. Any other trip type shows the trip-type amount when it is positive.
            if (trip.getTripType() == 0) {
                if (trip.isFixedFare()) {
                    if (trip.getFixedPrice() > 0)
                        data.add(createInvoice(resources.getString(R.string.text_fixed_rate), price3Format.format(trip.getFixedPrice()) + " " + fareFormat.getCurrency().getSymbol()));
                }
            } else {
                if (trip.getTripTypeAmount() > 0) {
                    data.add(createInvoice(resources.getString(R.string.text_fixed_rate), price3Format.format(trip.getTripTypeAmount()) + " " + fareFormat.getCurrency().getSymbol()));
                }
            }
            // A trip with a car rental id shows the base price with a subtitle that joins the time
            // and distance allowances. For example, 60 and 10 give "60.00" plus the minutes unit,
            // then " & 10.00" plus the trip's unit.
            if (!TextUtils.isEmpty(trip.getCarRentalId())) {
                String val = price2Format.format(type.getBasePriceTime()) + context.getResources().getString(R.string.text_unit_mins) + " & " + ResponseHandler.getInstance().price2Format.format(type.getBasePriceDistance()) + AppUtils.getUnitString(context, trip.getUnit());
                data.add(createInvoiceWithSubTitle(resources.getString(R.string.text_base_price), price3Format.format(type.getBasePrice()) + " " + fareFormat.getCurrency().getSymbol(), val));
            } else {
                // Without a rental id, the base price row appears only when the price is positive
                // and the fare is not fixed. With base price 5, base distance 3 and unit "km", the
                // subtitle reads "5.000 " plus the symbol plus "/3.0km".
                if (type.getBasePrice() > 0 && !trip.isFixedFare()) {
                    data.add(createInvoiceWithSubTitle(resources.getString(R.string.text_base_price), price3Format.format(type.getBasePrice()) + " " + fareFormat.getCurrency().getSymbol(), price3Format.format(type.getBasePrice()) + " " + fareFormat.getCurrency().getSymbol() + formatPerUnit(type.getBasePriceDistance(), sUnit)));
                }
            }
            // The subtitle shows the city type's per-distance rate. The passed 0.0 makes the
            // suffix just "/" plus the unit.
            if (trip.getDistanceCost() > 0)
                data.add(createInvoiceWithSubTitle(resources.getString(R.string.text_distance_cost), price3Format.format(trip.getDistanceCost()) + " " + fareFormat.getCurrency().getSymbol(), price3Format.format(type.getPricePerUnitDistance()) + " " + fareFormat.getCurrency().getSymbol() + formatPerUnit(0.0, sUnit)));
            // The time-based rows for time, waiting and in-trip waiting all use the same per-time
            // string resource after the rate.
            if (trip.getTimeCost() > 0)
                data.add(createInvoiceWithSubTitle(resources.getString(R.string.text_time_cost), price3Format.format(trip.getTimeCost()) + " " + fareFormat.getCurrency().getSymbol(), price3Format.format(type.getPriceForTotalTime()) + " " + fareFormat.getCurrency().getSymbol() + getStringRes(R.string.text_unit_per_time)));
            if (trip.getWaitingTimeCost() > 0)
                data.add(createInvoiceWithSubTitle(resources.getString(R.string.text_wait_time_cost), price3Format.format(trip.getWaitingTimeCost()) + " " + fareFormat.getCurrency().getSymbol(), price3Format.format(type.getPriceForWaitingTime()) + " " + fareFormat.getCurrency().getSymbol() + getStringRes(R.string.text_unit_per_time)));
            if (trip.getTotalInTripWaitingTimeCost() > 0)
                data.add(createInvoiceWithSubTitle(resources.getString(R.string.text_in_trip_wait_time_cost), price3Format.format(trip.getTotalInTripWaitingTimeCost()) + " " + fareFormat.getCurrency().getSymbol(), price3Format.format(type.getInTripWaitingPrice()) + " " + fareFormat.getCurrency().getSymbol() + getStringRes(R.string.text_unit_per_time)));
            // Tax rows show the city type's rate with two decimals and a percent sign: 5 gives
            // "5.00%".
            if (trip.getTaxFee() > 0)
                data.add(createInvoiceWithSubTitle(resources.getString(R.string.text_tax), price3Format.format(trip.getTaxFee()) + " " + fareFormat.getCurrency().getSymbol(), price2Format.format(type.getTax()) + "%"));
            // The surge subtitle shows the multiplier: 1.5 gives "x1.50".
            if (trip.getSurgeFee() > 0)
                data.add(createInvoiceWithSubTitle(resources.getString(R.string.text_surge_price), price3Format.format(trip.getSurgeFee()) + " " + fareFormat.getCurrency().getSymbol(), "x" + price2Format.format(trip.getSurgeMultiplier())));
            if (trip.getTipAmount() > 0) {
                data.add(createInvoice(resources.getString(R.string.text_tip), price3Format.format(trip.getTipAmount()) + " " + fareFormat.getCurrency().getSymbol()));
            }
            if (trip.getTollAmount() > 0) {
                data.add(createInvoice(resources.getString(R.string.text_toll), price3Format.format(trip.getTollAmount()) + " " + fareFormat.getCurrency().getSymbol()));
            }
            if (trip.getUserMiscellaneousFee() > 0) {
                data.add(createInvoice(resources.getString(R.string.text_user_miscellaneous_fee), price3Format.format(trip.getUserMiscellaneousFee()) + " " + fareFormat.getCurrency().getSymbol()));
            }
            if (trip.getUserTaxFee() > 0) {
                data.add(createInvoiceWithSubTitle(resources.getString(R.string.text_user_city_tax), price3Format.format(trip.getUserTaxFee()) + " " + fareFormat.getCurrency().getSymbol(), price2Format.format(type.getUserTax()) + "%"));
            }
            if (trip.getReferralPayment() > 0) {
                data.add(createInvoice(resources.getString(R.string.text_referral_bonus), price3Format.format(trip.getReferralPayment()) + " " + fareFormat.getCurrency().getSymbol()));
            }
            if (trip.getPromoPayment() > 0) {
                data.add(createInvoice(resources.getString(R.string.text_promo_bonus), price3Format.format(trip.getPromoPayment()) + " " + fareFormat.getCurrency().getSymbol()));
            }
            if (trip.getWalletPayment() > 0)
                data.add(createInvoice(resources.getString(R.string.text_wallet), price3Format.format(trip.getWalletPayment()) + " " + fareFormat.getCurrency().getSymbol()));

            // For payment mode 0, a remaining balance above zero shows the remaining row.
            // Otherwise the card payment row is added even when it is zero. Every other mode
            // always adds a cash row.
            if (trip.getPaymentMode() == 0) {
                if (trip.getRemainingPayment() > 0) {
                    data.add(createInvoice(resources.getString(R.string.text_remain), price3Format.format(trip.getRemainingPayment()) + " " + fareFormat.getCurrency().getSymbol()));
                } else {
                    data.add(createInvoice(resources.getString(R.string.text_payment_with_card), price3Format.format(trip.getCardPayment()) + " " + fareFormat.getCurrency().getSymbol()));
                }
            } else {
                data.add(createInvoice(resources.getString(R.string.text_payment_with_cash), price3Format.format(trip.getCashPayment()) + " " + fareFormat.getCurrency().getSymbol()));
            }
            // A new two-decimal format is built and stored in the shared public field, so other
            // users of price2Format see this instance from now on.
            price2Format = new DecimalFormat("0.00");
            // Distance rows always carry the kilometres label and two decimals, whatever unit the
            // trip uses.
            if (trip.getExceededDistance() > 0)
                data.add(createInvoice(resources.getString(R.string.exceeded_distance), price2Format.format(trip.getExceededDistance()) + " " + resources.getString(R.string.text_unit_kms)));
            if (trip.getCoveredDistance() > 0)
                data.add(createInvoice(resources.getString(R.string.covered_distance), price2Format.format(trip.getCoveredDistance()) + " " + resources.getString(R.string.text_unit_kms)));
        }
        return data;
    }

    /**
     * On success, copies the provider's fields into CurrentTrip and returns true. On failure,
     * shows the response's error code and returns false. A success response is expected to carry a
     * provider.
     */
    public boolean saveProviderDetail(ProviderDetailResponse response) {
        if (response.isSuccess()) {
            CurrentTrip linkMaker = CurrentTrip.getInstance();
            Provider provider = response.getProvider();
            linkMaker.setProviderFirstName(provider.getFirstName());
            linkMaker.setProviderLastName(provider.getLastName());
            linkMaker.setProviderId(provider.getId());
            linkMaker.setProviderCarModal(provider.getCarModel());
            linkMaker.setProviderCarNumber(provider.getCarNumber());
            // The picture path is joined to ApiConfig.imageBaseUrl as it is at call time, and
            // saveSettings can change that value.
            linkMaker.setProviderProfileImage(ApiConfig.imageBaseUrl + provider.getPicture());
            linkMaker.setProviderPhone(provider.getPhone());
            // The rating is stored as text with one decimal: 4.25 becomes "4.2" under half-even
            // rounding.
            linkMaker.setRating(price1Format.format(provider.getRate()));
            linkMaker.setPhoneCountryCode(provider.getCountryPhoneCode());
            return true;
        }
        AppUtils.showErrorCode(response.getErrorCode(), appContext);
        return false;
    }

    /**
     * Persists only the trip id. A failure returns false without any message.
     */
    public boolean saveTripId(CreateTripResponse response) {
        if (response.isSuccess()) {
            prefStore.putTripId(response.getTripId());
            return true;
        }
        return false;
    }

    /**
     * On success, fills CurrentTrip from the trip and the response, and refreshes the stored trip
     * id and city payment flags. On failure, it returns false and leaves everything unchanged.
     */
    public boolean saveTripDetails(TripResponse response) {
        if (response.isSuccess()) {
            CurrentTrip currentTrip = CurrentTrip.getInstance();
            currentTrip.setPriceForWaitingTime(response.getPriceForWaitingTime());
            currentTrip.setTotalWaitTime(response.getTotalWaitTime());
            Trip trip = response.getTrip();
            currentTrip.setIsTripCanceled(trip.getIsTripCancelled());
            currentTrip.setTotal(trip.getTotal());
            currentTrip.setPromoPayment(trip.getPromoPayment());
            currentTrip.setReferralPayment(trip.getReferralPayment());
            currentTrip.setTotalAfterSurgeFees(trip.getTotalAfterSurgeFees());
            currentTrip.setFixedRate(trip.isFixedFare());
            currentTrip.setIsTripEnd(trip.getIsTripEnd());
            currentTrip.setTip(trip.isIsTip());
            // The trip id also goes into preferences, which is the same key saveTripId and
            // saveSettings write.
            prefStore.putTripId(trip.getId());
            currentTrip.setPaymentMode(trip.getPaymentMode());
            currentTrip.setPaymentGatewayType(trip.getPaymentGatewayType());
            currentTrip.setProviderId(trip.getConfirmedProvider());
            currentTrip.setSrcAddress(trip.getSourceAddress());
            currentTrip.setDestAddress(trip.getDestinationAddress());
            currentTrip.setIsProviderAccepted(trip.getIsProviderAccepted());
            currentTrip.setIsProviderStatus(trip.getIsProviderStatus());
            currentTrip.setIsProviderRated(trip.getIsProviderRated());
            currentTrip.setUnit(trip.getUnit());
            currentTrip.setCurrencyCode(trip.getCurrencycode());
            currentTrip.setTripNumber(String.valueOf(trip.getUniqueId()));
            currentTrip.setTripTypeAmount(trip.getTripTypeAmount());
            currentTrip.setTripType(trip.getTripType());
            currentTrip.setCancellationFee(response.getCancellationFee());

            // Index 0 of the source location is stored as latitude and index 1 as longitude. The
            // list must hold two entries.
            currentTrip.setSrcLatitude(trip.getSourceLocation().get(0));
            currentTrip.setSrcLongitude(trip.getSourceLocation().get(1));
            // A missing destination, an empty one, or one with a null first entry is stored as
            // 0.0, 0.0, not left as the previous trip's value.
            if (trip.getDestinationLocation() != null && !trip.getDestinationLocation().isEmpty() && trip.getDestinationLocation().get(0) != null) {
                currentTrip.setDestLatitude(trip.getDestinationLocation().get(0));
                currentTrip.setDestLongitude(trip.getDestinationLocation().get(1));
            } else {
                currentTrip.setDestLatitude(0.0d);
                currentTrip.setDestLongitude(0.0d);
            }
            // The same four city payment and promo flags are written by saveCityTypes, so
            // whichever call runs last decides them.
            CityDetail cityDetail = response.getCityDetail();
            prefStore.putPaymentCardAvailable(cityDetail.getIsPaymentModeCard());
            prefStore.putPaymentCashAvailable(cityDetail.getIsPaymentModeCash());
            prefStore.putPromoApplyForCard(cityDetail.getIsPromoApplyForCard());
            prefStore.putPromoApplyForCash(cityDetail.getIsPromoApplyForCash());
            currentTrip.setIsPromoUsed(response.getIsPromoUsed());
            // The map pin path is joined to the image base URL in the same way as the provider
            // picture.
            currentTrip.setDriverCarImage(ApiConfig.imageBaseUrl + response.getMapPinImageUrl());
            // The total time is cast to int before it is stored.
            currentTrip.setTotalTime((int) trip.getTotalTime());
            currentTrip.setTotalDistance(trip.getTotalDistance());
            currentTrip.setFavouriteProvider(trip.isFavouriteProvider());
            return true;
        }
        return false;
    }

    public boolean saveCityTypes(TypesResponse response) {
        // Writes nothing and returns false unless the response succeeds and carries at least one
        // city type. The city detail is then expected to be present.
        if (response.isSuccess() && response.getCityTypes() != null && !response.getCityTypes().isEmpty()) {
            CityDetail cityDetail = response.getCityDetail();
            prefStore.putPaymentCardAvailable(cityDetail.getIsPaymentModeCard());
            prefStore.putPaymentCashAvailable(cityDetail.getIsPaymentModeCash());
            prefStore.putPromoApplyForCard(cityDetail.getIsPromoApplyForCard());
            prefStore.putPromoApplyForCash(cityDetail.getIsPromoApplyForCash());
            CurrentTrip currentTrip = CurrentTrip.getInstance();
            currentTrip.setServerTime(response.getServerTime());
            currentTrip.setCityTimeZone(cityDetail.getTimezone());
            currentTrip.setAskFroFixedRate(cityDetail.isIsAskUserForFixedFare());
            currentTrip.setCountryName(cityDetail.getCountryname());
            return true;
        }
        return false;
    }


    /**
     * Writes every admin setting to preferences, then either restores the current user's trip
     * state or clears the session token.
     */
    public void saveSettings(SettingsDetailsResponse response) {
        AdminSettings settings = response.getAdminSettings();

        // The image base URL changes only when the server sends a non-empty value, so an empty
        // value keeps the previous base.
        if (!TextUtils.isEmpty(response.getAdminSettings().getImageBaseUrl()))
            ApiConfig.imageBaseUrl = response.getAdminSettings().getImageBaseUrl();

        prefStore.putShowEstimation(settings.isShowEstimationInUserApp());
        prefStore.putNearByProviderApiCallTime(settings.getNearByProviderAPICallTime());
        prefStore.putFribeShortestWeight(settings.getFribeShortestWeight());
        prefStore.putGoogleKey(settings.getAndroidUserAppGoogleKey());
        // The autocomplete key is chosen in this order: the dedicated autocomplete key, then the
        // user-app map key, then the key bundled in string resources.
        if (!TextUtils.isEmpty(settings.getAndroidPlacesAutoCompleteKey())) {
            prefStore.putPlacesAutocompleteKey(settings.getAndroidPlacesAutoCompleteKey());
            Timber.d("GOOGLE_DEBUG:: 1. Key set");
        } else if (!TextUtils.isEmpty(settings.getAndroidUserAppGoogleKey())) {
            prefStore.putPlacesAutocompleteKey(settings.getAndroidUserAppGoogleKey());
            Timber.d("GOOGLE_DEBUG:: 2. Key set");
        } else {
            prefStore.putPlacesAutocompleteKey(appContext.getResources().getString(R.string.GOOGLE_ANDROID_API_KEY));
            Timber.d("GOOGLE_DEBUG:: 3. Key set");
        }

        prefStore.putStripePublishableKey(settings.getStripePublishableKey());
        prefStore.putTwilioNumber(settings.getTwilioNumber());
        prefStore.putTermsAndConditionUrl(settings.getTermsAndConditionUrl());
        prefStore.putPrivacyPolicyUrl(settings.getPrivacyPolicyUrl());
        prefStore.putUserEmailVerification(settings.isUserEmailVerification());
        prefStore.putUserSocialLogin(settings.isUserSocialLogin());
        prefStore.putUserSms(settings.isUserSms());
        prefStore.putContactUsEmail(settings.getContactUsEmail());
        prefStore.putAdminPhone(settings.getAdminPhone());
        prefStore.putScheduledRequestPreStartMinute(settings.getScheduledRequestPreStartMinute());
        prefStore.putUserPath(settings.isUserPath());
        // The stored trip id is cleared here. The user-data branch below can set it again, so
        // without user data it stays empty.
        prefStore.putTripId("");

        prefStore.putTwilioCallMasking(settings.isTwilioCallMasking());
        prefStore.putMinimumPhoneNumberLength(settings.getMinimumPhoneNumberLength());
        prefStore.putMaximumPhoneNumberLength(settings.getMaximumPhoneNumberLength());
        prefStore.putReferralTextEn(settings.getReferralTextEn());
        prefStore.putReferralTextAr(settings.getReferralTextAr());
        prefStore.putReferralLink(settings.getReferralLink());
        prefStore.putCountries(settings.getCountries());
        prefStore.putPlacesApiSource(settings.getPlacesApiSource());
        prefStore.putMapDirectionApi(settings.getMapDirectionApi());
        prefStore.putFribePublishKey(settings.getFribePublishKey());
        prefStore.putFribeSecretKey(settings.getFribeSecretKey());

        // When user data comes with the settings, trip flags, provider id and corporate detail are
        // restored into CurrentTrip. Without user data, the session token is set to null.
        if (response.getUserData() != null) {
            UserData userData = response.getUserData();
            prefStore.putIsReferral(userData.getIsReferral());
            prefStore.putTripId(userData.getTripId());
            CurrentTrip.getInstance().setIsTripEnd(userData.getIsTripEnd());
            CurrentTrip.getInstance().setProviderId(userData.getProviderId());
            CurrentTrip.getInstance().setIsProviderAccepted(userData.getIsProviderAccepted());
            CurrentTrip.getInstance().setIsProviderStatus(userData.getIsProviderStatus());
            CurrentTrip.getInstance().setCorporateDetail(userData.getCorporateDetail());
            // The wallet currency changes both CurrentTrip and the shared CurrencyFormatter only
            // when it is non-empty. Otherwise the earlier currency stays.
            if (!TextUtils.isEmpty(userData.getWalletCurrencyCode())) {
                CurrentTrip.getInstance().setCurrencyCode(userData.getWalletCurrencyCode());
                CurrencyFormatter.getInstance(appContext).setCurrencyCode(userData.getWalletCurrencyCode());
            }
            // The country referral flag is written only when a country detail is present, so any
            // earlier value is kept otherwise.
            if (userData.getCountryDetail() != null)
                prefStore.putCountryReferral(userData.getCountryDetail().isReferral());
        } else {
            prefStore.putSessionToken(null);
        }
    }


    /**
     * On success, profile fields are always saved. needSaveToken also saves the session token,
     * referral, approval and corporate fields. showMessage controls the success message.
     */
    public boolean saveUserData(UserDataResponse response, boolean needSaveToken, boolean showMessage) {
        if (response.isSuccess()) {
            UserData userData = response.getUserData();
            prefStore.putUserId(userData.getUserId());
            prefStore.putPhone(userData.getPhone());
            prefStore.putFirstName(userData.getFirstName());
            prefStore.putLastName(userData.getLastName());
            // The picture is stored as a full URL built from the current image base.
            prefStore.putProfilePicture(ApiConfig.imageBaseUrl + userData.getPicture());
            prefStore.putCountryPhoneCode(userData.getCountryPhoneCode());
            prefStore.putEmail(userData.getEmail());
            if (needSaveToken) {
                CurrentTrip.getInstance().setCurrencyCode(userData.getWalletCurrencyCode());
                prefStore.putSessionToken(userData.getToken());
                // Only the first social id is kept. A null or empty list stores an empty string.
                prefStore.putSocialId(userData.getSocialIds() != null && userData.getSocialIds().size() > 0 ? userData.getSocialIds().get(0) : "");
                prefStore.putReferralCode(userData.getReferralCode());
                prefStore.putIsDocumentUploaded(userData.getIsDocumentUploaded());
                prefStore.putIsApproved(userData.getIsApproved());
                prefStore.putIsReferral(userData.getIsReferral());
                if (userData.getCountryDetail() != null)
                    prefStore.putCountryReferral(userData.getCountryDetail().isReferral());
                CurrentTrip.getInstance().setCorporateDetail(userData.getCorporateDetail());
            }
            if (showMessage)
                AppUtils.showMessageCode(response.getMessage(), appContext);
            return true;
        } else {
            // An error code of 0 shows nothing, and the method still returns false.
            if (response.getErrorCode() != 0)
                AppUtils.showErrorCode(response.getErrorCode(), appContext);
        }
        return false;
    }

}
