/*
 * Declares the backend's endpoints as Retrofit methods: most take a ready RequestBody, such as one
 * from ApiClient.toRequestBody, and return a Call whose reply the client's Gson converter parses
 * into the declared model. Nothing is sent until the caller enqueues or executes the Call.
 * Relative paths resolve against the base URL of the Retrofit instance that created the service,
 * so the map calls go to the backend host through ApiClient.getClient() or to another host through
 * a client from ApiClient.build().
 */
package app.helper;

import com.zalranix.taxi.models.datamodels.Document;
import com.zalranix.taxi.models.otp.ResendOTPResponse;
import com.zalranix.taxi.models.otp.VerifyOTPResponse;
import com.zalranix.taxi.models.datamodels.UserAddress;
import com.zalranix.taxi.models.fribeDirections.FribeDirectionResponse;
import com.zalranix.taxi.models.responsemodels.AddWalletResponse;
import com.zalranix.taxi.models.responsemodels.CancelTripResponse;
import com.zalranix.taxi.models.responsemodels.CardsResponse;
import com.zalranix.taxi.models.responsemodels.CreateTripResponse;
import com.zalranix.taxi.models.responsemodels.EstimatedTimeAndDistanceResponse;
import com.zalranix.taxi.models.responsemodels.PromoResponse;
import com.zalranix.taxi.models.responsemodels.ProviderDetailResponse;
import com.zalranix.taxi.models.responsemodels.SchedulesTripResponse;
import com.zalranix.taxi.models.responsemodels.TripHistoryDetailResponse;
import com.zalranix.taxi.models.responsemodels.TripHistoryResponse;
import com.zalranix.taxi.models.responsemodels.TripPathResponse;
import com.zalranix.taxi.models.responsemodels.TripResponse;
import com.zalranix.taxi.models.responsemodels.TypesResponse;
import com.zalranix.taxi.models.responsemodels.UpdateDestinationResponse;
import com.zalranix.taxi.models.responsemodels.WalletHistoryResponse;
import com.zalranix.taxi.models.responsemodels.AllEmergencyContactsResponse;
import com.zalranix.taxi.models.responsemodels.CountriesResponse;
import com.zalranix.taxi.models.responsemodels.EmergencyContactResponse;
import com.zalranix.taxi.models.responsemodels.FavouriteDriverResponse;
import com.zalranix.taxi.models.responsemodels.IsSuccessResponse;
import com.zalranix.taxi.models.responsemodels.DocumentResponse;
import com.zalranix.taxi.models.responsemodels.SettingsDetailsResponse;
import com.zalranix.taxi.models.responsemodels.UserDataResponse;
import com.zalranix.taxi.models.responsemodels.VerificationResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The backend's calls. Each one posts to the path of its own name under ApiUrls.baseUrl; the
 * map calls go to the route URL they are given, or to the Google API base of the client.
 */
public interface ApiService {

    /**
     * A RequestBody parameter passes through Retrofit unconverted, so the server receives exactly
     * the bytes and media type the caller built.
     */
    @POST("getUserSettings")
    Call<SettingsDetailsResponse> getUserSettings(@Body RequestBody body);

    /**
     * checkUserRegistered and verification share VerificationResponse as their reply model.
     */
    @POST("checkUserRegistered")
    Call<VerificationResponse> checkUserRegistered(@Body RequestBody body);

    @POST("loginUser")
    Call<UserDataResponse> loginUser(@Body RequestBody body);

    @POST("resendOtp")
    Call<ResendOTPResponse> resendOtp(@Body RequestBody body);

    @POST("verifyOtp")
    Call<VerifyOTPResponse> verifyOtp(@Body RequestBody body);

    @POST("updatePassword")
    Call<IsSuccessResponse> updatePassword(@Body RequestBody body);

    /**
     * Multipart form: the picture comes from ApiClient.makeMultipartRequestBody, and each map
     * entry becomes a part named by its key, whose values makeTextRequestBody can supply.
     */
    @Multipart
    @POST("registerUser")
    Call<UserDataResponse> registerUser(@Part MultipartBody.Part picture, @PartMap Map<String, RequestBody> params);

    @POST("applyReferralCode")
    Call<IsSuccessResponse> applyReferralCode(@Body RequestBody body);

    @POST("verification")
    Call<VerificationResponse> verification(@Body RequestBody body);

    @POST("getCountries")
    Call<CountriesResponse> getCountries();

    /**
     * Takes the same picture part and part map shape as registerUser and returns the same
     * UserDataResponse.
     */
    @Multipart
    @POST("updateProfile")
    Call<UserDataResponse> updateProfile(@Part MultipartBody.Part picture, @PartMap Map<String, RequestBody> params);

    @POST("getUserReferralCredit")
    Call<IsSuccessResponse> getUserReferralCredit(@Body RequestBody body);

    @POST("getEmergencyContacts")
    Call<AllEmergencyContactsResponse> getEmergencyContacts(@Body RequestBody body);

    /**
     * Adding and updating both return the single-contact EmergencyContactResponse, while deleting
     * returns only IsSuccessResponse.
     */
    @POST("addEmergencyContact")
    Call<EmergencyContactResponse> addEmergencyContact(@Body RequestBody body);

    @POST("updateEmergencyContact")
    Call<EmergencyContactResponse> updateEmergencyContact(@Body RequestBody body);

    @POST("deleteEmergencyContact")
    Call<IsSuccessResponse> deleteEmergencyContact(@Body RequestBody body);

    /**
     * getFavouriteDriver and getAllDriverList share FavouriteDriverResponse, so both lists are
     * parsed by the same model.
     */
    @POST("getFavouriteDriver")
    Call<FavouriteDriverResponse> getFavouriteDriver(@Body RequestBody body);

    @POST("getAllDriverList")
    Call<FavouriteDriverResponse> getAllDriverList(@Body RequestBody body);

    @POST("addFavouriteDriver")
    Call<IsSuccessResponse> addFavouriteDriver(@Body RequestBody body);

    @POST("removeFavouriteDriver")
    Call<IsSuccessResponse> removeFavouriteDriver(@Body RequestBody body);

    @POST("getUserDocument")
    Call<DocumentResponse> getUserDocument(@Body RequestBody body);

    /**
     * Unlike the other multipart calls, the reply is parsed straight into a Document rather than a
     * response wrapper.
     */
    @Multipart
    @POST("uploadUserDocument")
    Call<Document> uploadUserDocument(@Part MultipartBody.Part picture, @PartMap Map<String, RequestBody> params);

    @POST("getTypes")
    Call<TypesResponse> getTypes(@Body RequestBody body);

    @POST("createTrip")
    Call<CreateTripResponse> createTrip(@Body RequestBody body);

    @POST("getHomeAndWorkAddress")
    Call<UserAddress> getHomeAndWorkAddress(@Body RequestBody body);

    @POST("setHomeAndWorkAddress")
    Call<IsSuccessResponse> setHomeAndWorkAddress(@Body UserAddress body);

    @POST("getUserTripStatus")
    Call<TripResponse> getUserTripStatus(@Body RequestBody body);

    @POST("getProviderInfo")
    Call<ProviderDetailResponse> getProviderInfo(@Body RequestBody body);

    @POST("getTripPath")
    Call<TripPathResponse> getTripPath(@Body RequestBody body);

    @POST("setGoogleMapPath")
    Call<IsSuccessResponse> setGoogleMapPath(@Body RequestBody body);

    /**
     * cancelTrip and setUserDestination have their own reply models rather than the shared
     * IsSuccessResponse.
     */
    @POST("cancelTrip")
    Call<CancelTripResponse> cancelTrip(@Body RequestBody body);

    @POST("setUserDestination")
    Call<UpdateDestinationResponse> setUserDestination(@Body RequestBody body);

    @POST("applyPromoCode")
    Call<PromoResponse> applyPromoCode(@Body RequestBody body);

    @POST("removePromoCode")
    Call<IsSuccessResponse> removePromoCode(@Body RequestBody body);

    @POST("changeUserPaymentType")
    Call<IsSuccessResponse> changeUserPaymentType(@Body RequestBody body);

    @POST("getEstimatedTimeAndDistance")
    Call<EstimatedTimeAndDistanceResponse> getEstimatedTimeAndDistance(@Body RequestBody body);

    @POST("twilioCall")
    Call<IsSuccessResponse> twilioCall(@Body RequestBody body);

    @POST("sendSmsToEmergencyContact")
    Call<IsSuccessResponse> sendSmsToEmergencyContact(@Body RequestBody body);

    @POST("giveUserRating")
    Call<IsSuccessResponse> giveUserRating(@Body RequestBody body);

    @POST("payTip")
    Call<IsSuccessResponse> payTip(@Body RequestBody body);

    @POST("getFutureTrips")
    Call<SchedulesTripResponse> getFutureTrips(@Body RequestBody body);

    @POST("getUserTripHistory")
    Call<TripHistoryResponse> getUserTripHistory(@Body RequestBody body);

    @POST("getUserTripDetail")
    Call<TripHistoryDetailResponse> getUserTripDetail(@Body RequestBody body);

    @POST("getCards")
    Call<CardsResponse> getCards(@Body RequestBody body);

    @POST("selectCard")
    Call<IsSuccessResponse> selectCard(@Body RequestBody body);

    @POST("deleteCard")
    Call<IsSuccessResponse> deleteCard(@Body RequestBody body);

    @POST("addCard")
    Call<IsSuccessResponse> addCard(@Body RequestBody body);

    @POST("changeUserWalletStatus")
    Call<IsSuccessResponse> changeUserWalletStatus(@Body RequestBody body);

    @POST("addWalletAmount")
    Call<AddWalletResponse> addWalletAmount(@Body RequestBody body);

    @POST("getWalletHistory")
    Call<WalletHistoryResponse> getWalletHistory(@Body RequestBody body);

    /**
     * The Stripe and Paystack set-up calls reuse CardsResponse as their reply model.
     */
    @POST("getStripePaymentIntent")
    Call<CardsResponse> getStripePaymentIntent(@Body RequestBody body);

    @POST("payStripeIntentPayment")
    Call<IsSuccessResponse> payStripeIntentPayment(@Body RequestBody body);

    /**
     * A raw Map body is serialised by Gson as a JSON object; map keys go out as written, since the
     * naming policy renames only fields.
     */
    @POST("getStripeAddCardIntent")
    Call<CardsResponse> getStripeAddCardIntent(@Body Map body);

    @POST("sendPaystackRequiredDetail")
    Call<CardsResponse> sendPaystackRequiredDetail(@Body Map body);

    /**
     * A ResponseBody reply is left unparsed; the caller reads the bytes and must close the body
     * afterwards.
     */
    @POST("submitCcavRequest")
    Call<ResponseBody> submitCcavRequest(@Body Map body);

    @GET
    Call<FribeDirectionResponse> getDirectionsByUrl(@Url String url);

    /**
     * Each map entry becomes a query parameter; a null value in the map makes Retrofit throw
     * before sending.
     */
    @GET("api/directions/json")
    Call<ResponseBody> getDirections(@QueryMap Map<String, String> params);

    /**
     * As with getDirections, the JSON comes back raw and the caller parses it.
     */
    @GET("api/distancematrix/json")
    Call<ResponseBody> getDistanceMatrix(@QueryMap Map<String, String> params);
}
