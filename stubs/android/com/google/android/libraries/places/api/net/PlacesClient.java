/*
 * Stand-in for the Places SDK's client: searches the places of the app's backend
 * (maps/api/place/... under its base URL, the setting that points at this machine).
 */
package com.google.android.libraries.places.api.net;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.ApiUrls;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class PlacesClient {

    private static final OkHttpClient http = new OkHttpClient();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final String apiKey;

    /**
     * This client is made directly with a key, whereas the Places SDK's PlacesClient is an
     * interface obtained from Places.createClient.
     */
    public PlacesClient(String apiKey) {
        this.apiKey = apiKey;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        HttpUrl.Builder url = HttpUrl.get(ApiUrls.baseUrl).newBuilder("maps/api/place/autocomplete/json")
                .addQueryParameter("input", request.query).addQueryParameter("key", apiKey);
        if (!request.countries.isEmpty()) {
            url.addQueryParameter("components", "country:" + String.join("|country:", request.countries));
        }
        return call(url.build(), json -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray("predictions")) {
                JsonObject prediction = element.getAsJsonObject();
                JsonObject text = prediction.getAsJsonObject("structured_formatting");
                predictions.add(new AutocompletePrediction(prediction.get("place_id").getAsString(),
                        text.get("main_text").getAsString(), text.get("secondary_text").getAsString()));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        HttpUrl url = HttpUrl.get(ApiUrls.baseUrl).newBuilder("maps/api/place/details/json")
                .addQueryParameter("place_id", request.placeId).addQueryParameter("key", apiKey).build();
        return call(url, json -> {
            // All four fields are read whatever the request asked for, unlike the Places SDK,
            // which returns only the requested ones.
            JsonObject result = json.getAsJsonObject("result");
            JsonObject location = result.getAsJsonObject("geometry").getAsJsonObject("location");
            return new FetchPlaceResponse(new Place(result.get("place_id").getAsString(), result.get("name").getAsString(),
                    result.get("formatted_address").getAsString(),
                    new LatLng(location.get("lat").getAsDouble(), location.get("lng").getAsDouble())));
        });
    }

    private interface Reader<T> {
        T read(JsonObject json);
    }

    private <T> Task<T> call(HttpUrl url, Reader<T> reader) {
        TaskCompletionSource<T> result = new TaskCompletionSource<>();
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
                JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                // Any status but OK fails the task with an IllegalStateException holding the
                // status, where the Places SDK fails with an ApiException.
                if (!"OK".equals(json.get("status").getAsString())) {
                    throw new IllegalStateException(json.get("status").getAsString());
                }
                T value = reader.read(json);
                main.post(() -> result.setResult(value));
            } catch (Exception e) {
                main.post(() -> result.setException(e));
            }
        });
        return result.getTask();
    }
}
