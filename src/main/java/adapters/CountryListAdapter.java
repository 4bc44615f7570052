/*
 * Backs the country picker with two lists: the full list given at construction, and the list
 * currently shown, which starts as the same object. The Filter builds a new list of matches on its
 * worker thread. publishResults then swaps that list in on the main thread and redraws every row.
 * Positions index the shown list, so callers mapping a tapped position to a country must read
 * getFilteredList, not the full list.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalranix.taxi.R;
import com.zalranix.taxi.models.datamodels.Country;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The countries of the country picker, narrowed by the name or code typed into its search field.
 */
public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.CountryViewHolder> implements Filterable {

    private final ArrayList<Country> countries;
    /**
     * Replaced by the filter but never mutated, so the full list stays intact.
     */
    private ArrayList<Country> filteredList;

    public CountryListAdapter(ArrayList<Country> countries) {
        this.countries = countries;
        this.filteredList = countries;
    }

    public ArrayList<Country> getFilteredList() {
        return filteredList;
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_code, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        Country country = filteredList.get(position);
        holder.name.setText(country.getCountryName());
        holder.code.setText(country.getCountryPhoneCode());
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching ignores case and surrounding spaces. An empty query matches every
                // country, because contains("") is always true.
                String query = constraint.toString().trim().toLowerCase(Locale.ROOT);
                ArrayList<Country> found = new ArrayList<>();
                for (Country country : countries) {
                    // The name is lowercased but the phone code is compared as stored. For
                    // example, "ind" matches India, and "91" matches a code of "+91".
                    if (country.getCountryName().toLowerCase(Locale.ROOT).contains(query)
                            || country.getCountryPhoneCode().contains(query)) {
                        found.add(country);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, where binding also runs, so the list swap and the
                // redraw happen together.
                filteredList = (ArrayList<Country>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class CountryViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView code;

        CountryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvCountryName);
            code = itemView.findViewById(R.id.tvCountryPhoneCode);
        }
    }
}
