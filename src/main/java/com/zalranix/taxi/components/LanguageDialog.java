/*
 * Lists languages for the user to pick and reports the chosen name and code to a subclass. The
 * constructor reads two resource arrays, language_code and language_name, and sets up the
 * RecyclerView with a vertical list layout, divider lines and a CityNameAdapter. When the dialog
 * is created, a touch listener maps a tapped row position to the same index in both arrays.
 */
package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CityNameAdapter;
import com.zalranix.taxi.R;

import listeners.ClickListener;
import listeners.RecyclerTouchListener;

/**
 * Dialog for selecting the app display language.
 *
 * Populates a RecyclerView from two parallel TypedArrays
 * (language_code + language_name).
 */
public abstract class LanguageDialog extends Dialog {

    private final MyAppTitleFontTextView titleText;
    private final TypedArray              country_codes;
    private final TypedArray              country_names;
    private final RecyclerView            countryList;
    private final CityNameAdapter         adapter;
    private final Context                 context;

    public LanguageDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_language);

        // The arrays are read by position only, so entry i of language_code must belong to entry i
        // of language_name. The tap handler also assumes both arrays hold at least as many entries
        // as the list shows rows.
        country_codes = context.getResources().obtainTypedArray(R.array.language_code);
        country_names = context.getResources().obtainTypedArray(R.array.language_name);
        countryList   = (RecyclerView)            findViewById(R.id.rcvCountryCode);
        titleText     = (MyAppTitleFontTextView)  findViewById(R.id.tvCountryDialogTitle);
        titleText.setText(context.getResources().getString(R.string.text_change_language));

        countryList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CityNameAdapter(context);
        countryList.setAdapter(adapter);
        countryList.addItemDecoration(
                new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        this.context = context;

        // Only the width is forced to full screen; the height stays at the window's default.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // ── Abstract callback ────────────────────────────────────────────────────

    /**
     * Called when a language is tapped from the list.
     *
     * @param name  Language name from language_name
     * @param code  Language code from language_code
     */
    public abstract void onLanguageSelected(String name, String code);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate, so taps are handled only once the dialog is shown. The
        // ClickListener receives the row position, which indexes both arrays directly; for
        // example, a tap on the third row sends entry 2 of each array.
        countryList.addOnItemTouchListener(
                new RecyclerTouchListener(context, countryList, new ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // Notify listener with the corresponding name + code from TypedArrays
                        onLanguageSelected(country_names.getString(position),
                                country_codes.getString(position));
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                        // Not used
                    }
                }));
    }
}
