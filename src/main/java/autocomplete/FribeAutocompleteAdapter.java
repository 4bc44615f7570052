/*
 * Backs an auto-complete field with a list of places that it never filters itself. Its filter
 * forwards each typed text to the view model and reports the list held at that moment. The list
 * changes only when setPlaces or clearPlaces replace it from outside. Each row shows a place's
 * name and formatted address.
 */
package autocomplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.zalranix.refactor.taxi.data.network.responses.fribe.Place;
import com.zalranix.refactor.taxi.ui.fribe.places.FribePlacesViewModel;
import com.zalranix.taxi.R;
import com.zalranix.taxi.components.MyFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestions of an address field from the Fribe place search: typing hands the text to the
 * view model, whose debounced results arrive through setPlaces.
 */
public class FribeAutocompleteAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final FribePlacesViewModel viewModel;
    private final List<Place> places = new ArrayList<>();

    public FribeAutocompleteAdapter(Context context, FribePlacesViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    public void setPlaces(List<Place> newPlaces) {
        // Replaces rather than appends: the old suggestions are dropped before the new ones are
        // added.
        places.clear();
        places.addAll(newPlaces);
        notifyDataSetChanged();
    }

    public void clearPlaces() {
        places.clear();
        notifyDataSetChanged();
    }

    public Place getPlace(int position) {
        return places.get(position);
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Object getItem(int position) {
        // The field's text comes from this value through convertResultToString, so picking a row
        // fills in the formatted address.
        return places.get(position).getFormattedAddress();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_autocomplete_list, parent, false);
        }
        Place place = places.get(position);
        ((MyFontTextView) convertView.findViewById(R.id.tvPlaceName)).setText(place.getName());
        ((MyFontTextView) convertView.findViewById(R.id.tvPlaceAddress)).setText(place.getFormattedAddress());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint sends no query, but the current list is still reported.
                if (constraint != null) {
                    viewModel.onQueryChanged(constraint.toString());
                }
                FilterResults results = new FilterResults();
                // Runs on the Filter's worker thread and reports only the size of the list held
                // now. The results for this text arrive later through setPlaces.
                results.count = places.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only redraws the list; the results passed in are not read.
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // A null result becomes an empty string, so the field never shows the word null.
                return resultValue == null ? "" : resultValue.toString();
            }
        };
    }
}
