package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.zalranix.taxi.R;

/**
 * Dialog for collecting verification codes for email and/or SMS.
 *
 * The dialog has two optional input fields (email code + SMS code), a
 * Verify button and a Cancel button.
 */
public abstract class VerifyDetailDialog extends Dialog implements View.OnClickListener{

    private final EditText         emailField;
    private final EditText         smsField;
    private final MyFontButton     verifyButton;
    private final MyFontButton     cancelButton;

    /**
     * @param context     Host activity context
     * @param showEmail   If true, the email code input field is shown
     * @param showSms     If true, the SMS code input field is shown
     */
    public VerifyDetailDialog(Context context, boolean showEmail, boolean showSms) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_verify_detail);

        emailField   = (EditText)     findViewById(R.id.etEmailVerify);
        smsField     = (EditText)     findViewById(R.id.etSMSVerify);
        verifyButton = (MyFontButton) findViewById(R.id.btnVerify);
        cancelButton = (MyFontButton) findViewById(R.id.btnVerifyCancel);

        verifyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Only show the fields that are needed for this flow
        if (showEmail) emailField.setVisibility(View.VISIBLE);
        if (showSms)   smsField.setVisibility(View.VISIBLE);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancellable, so only Verify or Cancel ends the flow.
        setCancelable(false);
    }

    // ── Abstract callbacks ────────────────────────────────────────────────────

    /** Called when the user confirms verification with the entered code(s). */
    public abstract void onVerify(EditText emailCode, EditText smsCode);

    /** Called when the user cancels the verification flow. */
    public abstract void onVerifyCancel();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnVerify:
                // Both fields are always passed, even when one is not shown. The callback must
                // check which codes apply.
                onVerify(emailField, smsField);
                break;
            case R.id.btnVerifyCancel:
                onVerifyCancel();
                break;
        }
    }
}
