/*
 * Shows languages as a list of checkboxes and keeps the caller's selectedIds list in step with the
 * user's taps. Each bind sets the box from whether selectedIds holds the language id, not from the
 * model's own flag, so the shared list decides the checked state on every rebind. The caller owns
 * selectedIds and reads the final choice from it.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalranix.taxi.R;
import com.zalranix.taxi.models.datamodels.Language;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter {
    
    private final List           languages;
    private final ArrayList selectedIds;
    
    public LanguageAdapter(Context context, List languages, ArrayList selectedIds) {
        this.languages = languages;
        this.selectedIds = selectedIds;
    }
    
    @Override
    public int getItemCount() {
        return languages.size();
    }
    
    public void bindLanguage(LanguageViewHolder viewHolder, int position) {
        final Language language = (Language) languages.get(position);
        viewHolder.checkBox.setText(language.getName());
        // A new listener is set on every bind so a recycled box acts on the language now shown in
        // it rather than the one from an earlier bind.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap sets the model's flag from the box, and `selectedIds` with it, so a rebind
                // keeps the choice.
                language.setSelected(viewHolder.checkBox.isChecked());
                if (language.isSelected()) selectedIds.add(language.getId()); else selectedIds.remove(language.getId());
            }
        });
        // Runs after the listener is attached; setChecked does not fire an OnClickListener, so
        // restoring the state here changes neither the model nor selectedIds.
        viewHolder.checkBox.setChecked(selectedIds.contains(language.getId()));
    }
    
    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext())
                                         .inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(contactView);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindLanguage((LanguageViewHolder) holder, position);
    }
    
    
    
    class LanguageViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        
        LanguageViewHolder(View itemView) {
            super(itemView);
            
            checkBox = itemView.findViewById(R.id.cbSelectLanguage);
        }
    }
    
    
}
