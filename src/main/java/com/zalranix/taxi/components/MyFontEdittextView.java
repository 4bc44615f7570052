/*
 * Edit text that forwards the code and inflation constructors to AppCompatEditText unchanged. Its
 * text, input type and font come from the layout.
 */
package com.zalranix.taxi.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input field in the app's body font.
 */
public class MyFontEdittextView extends AppCompatEditText {

    public MyFontEdittextView(Context context) {
        super(context);
    }

    public MyFontEdittextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
