/*
 * Builds its form in code. The constructor splits the required-parameter list on commas, adds one
 * hinted EditText per non-blank name to a padded vertical layout, then adds a submit button. names
 * and inputs are filled in step, so index i in one matches index i in the other when the button
 * collects the values. The subclass receives the values through onSubmit, and the dialog does not
 * dismiss itself.
 */
package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalranix.taxi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The details a payment gateway asks for before it charges (its one-time code, PIN, ...): one
 * field for each name in the comma-separated list; submitting hands them on, with the payment's
 * reference, under those names.
 */
public abstract class RequiredParamDialog extends Dialog {

    public RequiredParamDialog(Context context, String requiredParams, String reference) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        layout.setPadding(padding, padding, padding, padding);
        List<String> names = new ArrayList<>();
        List<EditText> inputs = new ArrayList<>();
        // Names are trimmed and blank entries skipped: " otp, ,pin" gives two fields, otp and pin.
        for (String name : requiredParams.split(",")) {
            if (!name.trim().isEmpty()) {
                EditText input = new EditText(context);
                input.setHint(name.trim());
                layout.addView(input);
                names.add(name.trim());
                inputs.add(input);
            }
        }
        MyFontButton submit = new MyFontButton(context);
        submit.setText(R.string.text_submit);
        submit.setOnClickListener(view -> {
            HashMap<String, Object> params = new HashMap<>();
            for (int i = 0; i < names.size(); i++) {
                // Values are sent exactly as typed, without trimming, and an empty field still
                // sends an empty string.
                params.put(names.get(i), inputs.get(i).getText().toString());
            }
            // Put last, so a required parameter named reference is overwritten by the payment's
            // reference.
            params.put("reference", reference);
            onSubmit(params);
        });
        layout.addView(submit);
        setContentView(layout);
    }

    public abstract void onSubmit(HashMap params);
}
