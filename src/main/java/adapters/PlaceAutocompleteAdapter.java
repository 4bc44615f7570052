/*
 * Supplies place suggestions from the Google Places SDK to a filterable text field, such as an
 * AutoCompleteTextView, and fetches the details of a chosen place. Typing goes through getFilter:
 * performFiltering posts a delayed search on the handler, the search calls fetchPredictions, and
 * the asynchronous response refills the shared predictions list and calls notifyDataSetChanged,
 * which is what makes getView draw the new rows. Location bias and countries are set by the caller
 * and read when each request is built; the suggestion request and fetchPlace both use the session
 * token held by CurrentTrip, so a search and the place fetch after it belong to one autocomplete
 * session.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.zalranix.taxi.R;
import com.zalranix.taxi.components.MyFontTextView;
import com.zalranix.taxi.models.singleton.CurrentTrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.ErrorLogger;

public
class PlaceAutocompleteAdapter extends BaseAdapter implements Filterable {
    
    /**
     * One span instance reused for every row to bold the parts of each suggestion that match the
     * typed text.
     */
    private final CharacterStyle                   boldStyle = new StyleSpan(
            Typeface.BOLD);
    private final Context                          context;
    private final LayoutInflater                   inflater;
    /**
     * Shared between the filter, the response callback and getView; it changes only in onSuccess,
     * so it keeps the previous suggestions until a new response arrives.
     */
    private final ArrayList predictions;
    /**
     * The only place fields fetchPlace asks for: id, name and coordinates.
     */
    private final List<Place.Field>                placeFields;
    private       List                          countries = new ArrayList<>();
    private       RectangularBounds                locationBias;
    PlacesClient placesClient;
    private Runnable pendingSearch;
    /**
     * Created on the thread that builds the adapter and tied to its looper, so searches posted
     * from the filter's worker thread run there.
     */
    private Handler  handler = new Handler();
    private PlaceViewHolder holder;
    
    public PlaceAutocompleteAdapter(Context context) {
        this.context = context;
        
        // Places keeps one process-wide configuration, so it is initialized with the API key
        // string only on first use and later adapters reuse it.
        if (!Places.isInitialized()) {
            Places.initialize(context, context.getResources()
                                              .getString(R.string.GOOGLE_ANDROID_API_KEY));
        }
        
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        placesClient = Places.createClient(context);
        predictions = new ArrayList<>();
        placeFields = Arrays.asList(Place.Field.ID,
                                    Place.Field.NAME,
                                    Place.Field.LAT_LNG);
    }
    
    private
    void fetchPredictions(CharSequence query) {
        // Builds the request from locationBias and countries as they are when the delayed search
        // runs, not when the text was typed.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                                                                                       .setLocationBias(
                                                                                               locationBias)
                                                                                       .setCountries(
                                                                                               countries)
                                                                                       .setSessionToken(
                                                                                               CurrentTrip.getInstance()
                                                                                                          .getAutocompleteSessionToken())
                                                                                       .setQuery(query.toString())
                                                                                       .build();
        
        placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener(new OnSuccessListener<FindAutocompletePredictionsResponse>() {
                        @Override
                        public void onSuccess(
                                FindAutocompletePredictionsResponse response) {
                            // Clearing before adding makes the list hold exactly this response; an
                            // empty response leaves no suggestions.
                            predictions.clear();
                            predictions.addAll(response.getAutocompletePredictions());
                            
                            notifyDataSetChanged();
                            
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // On failure the list keeps its earlier suggestions and only a log
                            // entry is made.
                            ErrorLogger.logException("AutoComplete", e);
                        }
                    });
        
    }
    
    /**
     * The caller's listener is called only when the fetch succeeds; no failure listener is
     * attached here.
     */
    public
    void fetchPlace(String placeId, OnSuccessListener<FetchPlaceResponse> responseListener) {
        FetchPlaceRequest fetchPlaceRequest = FetchPlaceRequest.builder(placeId,
                                                                        placeFields)
                                                               .setSessionToken(
                                                                       CurrentTrip.getInstance()
                                                                                  .getAutocompleteSessionToken())
                                                               .build();
        placesClient.fetchPlace(fetchPlaceRequest)
                    .addOnSuccessListener(responseListener);
    }
    
    @Override
    public int getCount() {
        return predictions.size();
    }
    
    @Override
    public Filter getFilter() {
        return new Filter() {
            private
            void filterPredictions(final CharSequence query, final FilterResults results) {
                fetchPredictions(query);
                // The results carry the list as it stands when the search is sent, since the
                // response that refills it arrives later through onSuccess.
                if (predictions != null) {
                    results.values = predictions;
                    results.count = predictions.size();
                }
            }
            
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Picking a suggestion puts its unstyled full text, primary and secondary parts
                // together, into the text field.
                return resultValue instanceof AutocompletePrediction ? ((AutocompletePrediction) resultValue).getFullText(
                        null)
                                                                     : super.convertResultToString(
                                                                             resultValue);
            }
            
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // The result is still empty when returned, so publishResults below invalidates the
                // list and the suggestions appear later when onSuccess calls notifyDataSetChanged.
                // A null constraint posts no search at all.
                if (constraint != null) {
                    // Debounce: only the last query within one second is searched
                    handler.removeCallbacks(pendingSearch);
                    pendingSearch = () -> filterPredictions(constraint,
                                                            filterResults);
                    // Each keystroke restarts the one-second wait; for example, three letters
                    // typed 200 ms apart produce a single request 1000 ms after the third letter,
                    // with all three letters in the query.
                    handler.postDelayed(pendingSearch, 1000);
                }
                
                return filterResults;
            }
            
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A count above zero refreshes the rows; zero tells the AdapterView its data is
                // invalid.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_autocomplete_list, parent, false);
            holder = new PlaceViewHolder();
            holder.nameText = convertView.findViewById(R.id.tvPlaceName);
            holder.addressText = convertView.findViewById(R.id.tvPlaceAddress);
            convertView.setTag(holder);
        } else {
            holder = (PlaceViewHolder) convertView.getTag();
        }
        
        // Position must be below getCount; getItem casts the stored entry to
        // AutocompletePrediction.
        AutocompletePrediction autocompletePrediction = getItem(position);
        
        holder.nameText.setText(autocompletePrediction.getPrimaryText(boldStyle));
        holder.addressText.setText(autocompletePrediction.getSecondaryText(boldStyle));
        
        return convertView;
    }
    
    @Override
    public AutocompletePrediction getItem(int position) {
        return (AutocompletePrediction) predictions.get(position);
    }
    
    public
    String getPlaceIdAt(int position) {
        // Returns an empty string when no suggestions are held; otherwise position must be in
        // range.
        return predictions == null || predictions.isEmpty() ? "" : ((AutocompletePrediction) predictions.get(
                position)).getPlaceId();
    }
    
    public
    void setLocationBias(RectangularBounds locationBias) {
        this.locationBias = locationBias;
    }
    
    public
    void setCountries(List items) {
        countries.clear();
        countries.addAll(items);
    }
    
    private
    class PlaceViewHolder {
        MyFontTextView nameText;
        MyFontTextView addressText;
    }
}
