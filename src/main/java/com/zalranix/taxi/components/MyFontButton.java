/*
 * Button that only forwards its constructors to AppCompatButton. It applies no typeface in code,
 * which leaves the font to layout attributes.
 */
package com.zalranix.taxi.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button in the app's body font.
 */
public class MyFontButton extends AppCompatButton {

    public MyFontButton(Context context) {
        super(context);
    }

    public MyFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
