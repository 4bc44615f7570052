/*
 * Shows a searchable country list in a full-width dialog with no title bar and reports the tapped
 * row to an abstract callback. Typing in the search box filters the adapter. A tap passes both the
 * position and the adapter's filtered list, so the position indexes that filtered list and not the
 * list given to the constructor. Listeners are attached in onCreate, which runs when the dialog is
 * first shown, after the constructor has bound the views.
 */
package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CountryListAdapter;

import com.zalranix.taxi.R;

import java.util.ArrayList;

import listeners.ClickListener;
import listeners.RecyclerTouchListener;

public abstract class CountryCodeDialog extends Dialog {
    private final RecyclerView countryList;
    private final Context context;
    private final ArrayList countries;
    private final MyFontEdittextView searchInput;


    private final CountryListAdapter adapter;

    /**
     * countries is handed to CountryListAdapter as the full list to filter. Cancelable is left at
     * the Dialog default here, not turned off.
     */
    public CountryCodeDialog(final Context context, ArrayList countries) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_country_code);
        this.countries = countries;
        this.countryList = (RecyclerView) findViewById(R.id.rcvCountryCode);
        this.searchInput = (MyFontEdittextView) findViewById(R.id.etCountrySearch);
        this.countryList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CountryListAdapter(countries);
        this.countryList.setAdapter(adapter);
        this.context = context;
        final WindowManager.LayoutParams wlmp = this.getWindow().getAttributes();
        wlmp.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setAttributes(wlmp);
    }

    /**
     * Receives the tapped position together with the filtered list it belongs to. With a search
     * typed, position 0 is the first match, not the first country.
     */
    public abstract void onCountrySelected(int position, ArrayList countries);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    // Each change passes the whole current search text to the adapter's filter,
                    // not just the characters that changed.
                    adapter.getFilter().filter(s);
                } else {
                    Log.d("filter", "no filter availible");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        countryList.addOnItemTouchListener(new RecyclerTouchListener(context,countryList,new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                onCountrySelected(position, adapter.getFilteredList());
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }
}
