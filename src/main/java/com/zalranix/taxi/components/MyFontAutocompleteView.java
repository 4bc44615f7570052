/*
 * Autocomplete field that only passes its two constructors through to
 * AppCompatAutoCompleteTextView. Suggestions come from whatever adapter a screen sets, and the
 * typeface comes from XML.
 */
package com.zalranix.taxi.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * A field that offers completions as the user types, in the app's body font.
 */
public class MyFontAutocompleteView extends AppCompatAutoCompleteTextView {

    public MyFontAutocompleteView(Context context) {
        super(context);
    }

    public MyFontAutocompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
