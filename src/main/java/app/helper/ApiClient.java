/*
 * Keeps one shared Retrofit instance for the backend, rebuilt whenever ApiUrls.baseUrl changes,
 * and builds extra clients for other hosts. Every client shares one Gson and one OkHttpClient with
 * 30-second connect and read timeouts. The static helpers turn a JSONObject, a string or an image
 * file into the bodies ApiService's calls take.
 */
package app.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.util.ApiUrls;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's Retrofit client (ApiService) on {@link ApiUrls#baseUrl}, and the request bodies
 * the screens send. The server speaks JSON with snake_case names.
 */
public class ApiClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain");
    /**
     * For example, a field named errorCode is read from and written as the JSON key error_code.
     */
    private static final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static Retrofit retrofit;

    /** The backend client; built again when the base URL changes. */
    public static synchronized Retrofit getClient() {
        // The check runs on every call, so a new ApiUrls.baseUrl takes effect at the next
        // getClient(); synchronized keeps two threads from building at once.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(ApiUrls.baseUrl)) {
            retrofit = new ApiClient().build(ApiUrls.baseUrl);
        }
        return retrofit;
    }

    public static Gson getGson() {
        return gson;
    }

    /** A client on another base URL (the map services); replies reach the screens on the main thread, as on a device. */
    public Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    public void setBaseUrl(String baseUrl) {
        // Same monitor as the static synchronized getClient(), so this swap never interleaves with
        // a rebuild there.
        synchronized (ApiClient.class) {
            retrofit = build(baseUrl);
        }
    }

    public static RequestBody toRequestBody(JSONObject jsonObject) {
        // The RequestBody reaches Retrofit unconverted, so the JSONObject's own keys are sent, not
        // Gson's renamed ones.
        return RequestBody.create(jsonObject.toString(), JSON);
    }

    /** A text part of a multipart request; null is sent as an empty text. */
    public static RequestBody makeTextRequestBody(String text) {
        return RequestBody.create(text == null ? "" : text, TEXT);
    }

    /** The picture file at path as the multipart part partName. */
    public static MultipartBody.Part makeMultipartRequestBody(Context context, String path, String partName) {
        File file = new File(path);
        // Only the file name, without its directories, goes in the part's filename.
        return MultipartBody.Part.createFormData(partName, file.getName(),
                RequestBody.create(file, MediaType.parse("image/*")));
    }
}
