package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalranix.taxi.R;

/**
 * Dialog for verifying a user's current password before allowing an action.
 *
 * Contains an inline password input field + two action buttons
 * ("Enable" and "Disable") + a "Forgot Password?" link.
 */
public abstract class PasswordVerifyDialog extends Dialog implements View.OnClickListener, TextView.OnEditorActionListener{

    /**
     * Not final because it is looked up twice in the constructor. Both lookups return the same
     * view.
     */
    private EditText                  passwordField;
    private final MyFontButton         disableButton;
    private final MyFontButton         enableButton;
    private final TextInputLayout      passwordLayout;
    private final MyAppTitleFontTextView titleText;
    private final MyFontTextView       forgotPasswordText;

    /**
     * Override the input type of the password field.
     *
     * @param inputType Android InputType constant
     */
    public void setInputType(int inputType) {
        // Replaces the whole input type, including the one chosen by showLock.
        passwordField.setInputType(inputType);
    }

    /**
     * @param context     Host activity context
     * @param title       Dialog heading text
     * @param enableText  Label for the "Enable" / confirm button
     * @param disableText Label for the "Disable" / cancel button
     * @param hint        Hint inside the password input field
     * @param showLock    If true, hides the end icon and switches the field to email-address input
     */
    public PasswordVerifyDialog(Context context, String title, String enableText,
                                String disableText, String hint, boolean showLock) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_verify_account);

        passwordField      = (EditText)                  findViewById(R.id.etCurrentPassword);
        disableButton      = (MyFontButton)              findViewById(R.id.btnDisablePassword);
        enableButton       = (MyFontButton)              findViewById(R.id.btnEnablePassword);
        passwordLayout     = (TextInputLayout)           findViewById(R.id.tilPassword);
        titleText          = (MyAppTitleFontTextView)    findViewById(R.id.tvDialogMessageEnable);

        titleText.setText(title);
        disableButton.setOnClickListener(this);
        enableButton.setOnClickListener(this);
        disableButton.setText(disableText);
        enableButton.setText(enableText);

        passwordField = (EditText) findViewById(R.id.etCurrentPassword);
        passwordField.setOnEditorActionListener(this);
        passwordField.setHint(hint);

        forgotPasswordText = (MyFontTextView) findViewById(R.id.tvProfileForgotPassword);
        forgotPasswordText.setOnClickListener(this);

        // Removes the end icon and replaces the layout's input type with plain text of the
        // TYPE_TEXT_VARIATION_EMAIL_ADDRESS variation.
        if (showLock) {
            passwordLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside touches are ignored. The dialog closes only through the callbacks.
        setCancelable(false);
    }

    // ── Abstract callbacks ────────────────────────────────────────────────────

    /** Called when the user enables this feature using entered password. */
    public abstract void onEnableClick(EditText passwordField);

    /** Called when the user explicitly disables / cancels. */
    public abstract void onDisableClick();

    /** Called when user taps "Forgot Password?". */
    public abstract void onForgotPasswordClick();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDisablePassword:     onDisableClick();          break;
            case R.id.btnEnablePassword:      onEnableClick(passwordField); break;
            case R.id.tvProfileForgotPassword: onForgotPasswordClick(); break;
        }
    }

    /**
     * Pressing the IME "Done" action on the password field is equivalent
     * to tapping the enable button.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action on the password field is handled here. Returning true consumes it
        // so the keyboard's default action does not also run. Other actions return false and keep
        // their normal handling.
        if (v.getId() == R.id.etCurrentPassword && actionId == EditorInfo.IME_ACTION_DONE) {
            onEnableClick(passwordField);
            return true;
        }
        return false;
    }
}
