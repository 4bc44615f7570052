/*
 * Text view that only forwards the code and XML constructors to AppCompatTextView. It sets no
 * typeface in code, so the font comes from its XML attributes or theme.
 */
package com.zalranix.taxi.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A title in the app's title font.
 */
public class MyAppTitleFontTextView extends AppCompatTextView {

    public MyAppTitleFontTextView(Context context) {
        super(context);
    }

    public MyAppTitleFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
