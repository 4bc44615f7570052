package app.helper;

import com.zalranix.taxi.models.datamodels.Document;
import com.zalranix.taxi.models.otp.ResendOTPResponse;
import com.zalranix.taxi.models.otp.VerifyOTPResponse;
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
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * The backend's calls. Each one posts to the path of its own name under ApiUrls.baseUrl.
 */
public interface ApiService {

    @POST("getUserSettings")
    Call<SettingsDetailsResponse> getUserSettings(@Body RequestBody body);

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

    @Multipart
    @POST("registerUser")
    Call<UserDataResponse> registerUser(@Part MultipartBody.Part picture, @PartMap Map<String, RequestBody> params);

    @POST("applyReferralCode")
    Call<IsSuccessResponse> applyReferralCode(@Body RequestBody body);

    @POST("verification")
    Call<VerificationResponse> verification(@Body RequestBody body);

    @POST("getCountries")
    Call<CountriesResponse> getCountries();

    @Multipart
    @POST("updateProfile")
    Call<UserDataResponse> updateProfile(@Part MultipartBody.Part picture, @PartMap Map<String, RequestBody> params);

    @POST("getUserReferralCredit")
    Call<IsSuccessResponse> getUserReferralCredit(@Body RequestBody body);

    @POST("getEmergencyContacts")
    Call<AllEmergencyContactsResponse> getEmergencyContacts(@Body RequestBody body);

    @POST("addEmergencyContact")
    Call<EmergencyContactResponse> addEmergencyContact(@Body RequestBody body);

    @POST("updateEmergencyContact")
    Call<EmergencyContactResponse> updateEmergencyContact(@Body RequestBody body);

    @POST("deleteEmergencyContact")
    Call<IsSuccessResponse> deleteEmergencyContact(@Body RequestBody body);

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

    @Multipart
    @POST("uploadUserDocument")
    Call<Document> uploadUserDocument(@Part MultipartBody.Part picture, @PartMap Map<String, RequestBody> params);
}
