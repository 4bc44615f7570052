/*
 * Plain AppCompatTextView subclass whose two constructors pass straight to the parent, so its
 * medium weight has to come from XML styling.
 */
package com.zalranix.taxi.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in the app's medium body font.
 */
public class MyFontTextViewMedium extends AppCompatTextView {

    public MyFontTextViewMedium(Context context) {
        super(context);
    }

    public MyFontTextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
