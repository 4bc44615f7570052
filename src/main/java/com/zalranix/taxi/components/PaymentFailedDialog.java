package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalranix.taxi.R;

/**
 * Non-cancellable dialog shown when a payment attempt fails.
 *
 * Displays a title, message and three optional action buttons:
 * yes, no and pay by other payment.
 *
 * Any button whose text is {@code null} or empty is hidden automatically.
 */
public abstract class PaymentFailedDialog extends Dialog implements View.OnClickListener{

    private final MyFontButton          yesButton;
    private final MyFontButton          noButton;
    private final MyFontButton          otherPaymentButton;
    private final MyAppTitleFontTextView titleText;
    private final MyFontTextView         messageText;

    /**
     * @param context          Host activity context
     * @param title            Dialog heading
     * @param message          Body message explaining the failure
     * @param yesButtonText    Label for the "yes" button (empty = hidden)
     * @param noButtonText     Label for the "no" button (empty = hidden)
     * @param otherPayment     Label for the "other payment" button (empty = hidden)
     */
    public PaymentFailedDialog(Context context, String title, String message,
                               String yesButtonText, String noButtonText,
                               String otherPayment) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_payment_failed);

        titleText          = (MyAppTitleFontTextView) findViewById(R.id.tvDialogLabel);
        messageText        = (MyFontTextView)         findViewById(R.id.tvDialogMessage);
        yesButton          = (MyFontButton)            findViewById(R.id.btnYes);
        otherPaymentButton = (MyFontButton)            findViewById(R.id.btnPayByOtherPayment);
        noButton           = (MyFontButton)            findViewById(R.id.btnNo);

        // Configure visible buttons; hide those with null/empty text
        if (android.text.TextUtils.isEmpty(yesButtonText)) {
            yesButton.setVisibility(View.GONE);
        } else {
            yesButton.setText(yesButtonText);
            yesButton.setOnClickListener(this);
        }

        // When No is hidden, Yes becomes the last button and gets the bottom spacing No would have
        // provided.
        if (android.text.TextUtils.isEmpty(noButtonText)) {
            noButton.setVisibility(View.GONE);
            // Give the Yes button a bottom margin in place of the hidden No button
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) yesButton.getLayoutParams();
            // getDimension returns pixels as a float, and the cast truncates it, for example 16.5
            // to 16.
            lp.setMargins(0, 0, 0,
                    (int) context.getResources().getDimension(R.dimen.activity_horizontal_margin));
        } else {
            noButton.setText(noButtonText);
            noButton.setOnClickListener(this);
        }

        if (android.text.TextUtils.isEmpty(otherPayment)) {
            otherPaymentButton.setVisibility(View.GONE);
        } else {
            otherPaymentButton.setText(otherPayment);
            otherPaymentButton.setOnClickListener(this);
        }

        titleText.setText(title);
        messageText.setText(message);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancellable: the dialog closes only through a callback. If all three labels are
        // empty, no control is shown that could close it.
        setCancelable(false);
    }

    // ── Abstract callbacks ────────────────────────────────────────────────────

    /** Called when the user taps the "yes" button. */
    public abstract void onYesClick();

    /** Called when the user taps the "no" button. */
    public abstract void onNoClick();

    /** User chose to pay with a different method. */
    public abstract void onOtherPaymentClick();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNo:                onNoClick();            break;
            case R.id.btnPayByOtherPayment: onOtherPaymentClick();  break;
            case R.id.btnYes:               onYesClick();            break;
        }
    }
}
