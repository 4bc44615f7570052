/*
 * Shows the names from the language_name string array as a RecyclerView list, one item_city_name
 * row per entry. The constructor loads both typed arrays once; getItemCount takes its size from
 * the names array, and onBindViewHolder casts each holder to CityNameViewHolder and hands it to
 * bindCityName, which writes the name found at the row's position.
 */
package adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalranix.taxi.R;
import com.zalranix.taxi.components.MyFontTextView;

public class CityNameAdapter extends RecyclerView.Adapter {
    
    private final Context         context;
    /**
     * Loaded from language_code alongside the names, but no shown method reads it; only
     * languageNames drives the row count and the row text.
     */
    private final TypedArray      languageCodes;
    private final TypedArray      languageNames;
    
    public CityNameAdapter(Context context) {
        this.context = context;
        
        languageCodes = context.getResources()
                               .obtainTypedArray(R.array.language_code);
        languageNames = context.getResources()
                               .obtainTypedArray(R.array.language_name);
    }
    
    
    @Override
    public int getItemCount() {
        return languageNames.length();
    }
    
    
    /**
     * Position indexes straight into languageNames, so it must be below getItemCount; the holder
     * is the one built by onCreateViewHolder.
     */
    public void bindCityName(CityNameViewHolder viewHolder, int position) {
        viewHolder.cityNameView.setText(languageNames.getString(position));
    }
    
    @NonNull
    @Override
    public CityNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext())
                                         .inflate(R.layout.item_city_name, parent, false);
        return new CityNameViewHolder(contactView);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCityName((CityNameViewHolder) holder, position);
    }
    
    
    protected
    class CityNameViewHolder extends RecyclerView.ViewHolder {
        MyFontTextView cityNameView;
        
        
        public CityNameViewHolder(@NonNull View itemView) {
            super(itemView);
            
            cityNameView = itemView.findViewById(R.id.tvItemCityName);
            
        }
        
    }
}
