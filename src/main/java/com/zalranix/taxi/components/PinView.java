/*
 * Edit text for one-time codes that sets its keyboard and length in the constructor, overriding
 * any layout attributes for them. The length filter cuts typed or pasted input at six characters.
 */
package com.zalranix.taxi.components;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field a one-time code is typed into: digits only, at most six.
 */
public class PinView extends AppCompatEditText {

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }
}
