/*
 * Builds a full-width yes/no confirmation dialog with a title, a message and an optional close
 * icon. Every button tap goes through one click handler to abstract callbacks, so subclasses
 * decide what yes and no do. That includes whether the dialog closes, since neither callback path
 * dismisses it here. The close icon dismisses the dialog without calling either callback.
 */
package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalranix.taxi.R;

public abstract class BigLabelDialog extends Dialog implements View.OnClickListener {

    private final MyAppTitleFontTextView titleView;
    private final MyFontTextView messageView;
    private final ImageView cancelButton;
    private final MyFontButton yesButton;
    private final MyFontButton noButton;

    public BigLabelDialog(Context context, String title, String msg, String yesText, String noText, boolean isCancelable) {
        super(context);
        this.requestWindowFeature(1);
        this.setContentView(R.layout.dialog_big_label);
        this.titleView = (MyAppTitleFontTextView) this.findViewById(R.id.tvDialogLabel);
        this.messageView = (MyFontTextView) this.findViewById(R.id.tvDialogMessage);
        this.cancelButton = (ImageView) this.findViewById(R.id.btn_cancel);
        this.yesButton = (MyFontButton) this.findViewById(R.id.btnYes);
        this.yesButton.setText(yesText);
        this.noButton = (MyFontButton) this.findViewById(R.id.btnNo);
        // An empty or null no label hides the no button and gives the yes button a bottom margin
        // instead. The cast requires the yes button to sit inside a LinearLayout.
        if (TextUtils.isEmpty(noText)) {
            this.noButton.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) this.yesButton.getLayoutParams()).setMargins(0, 0, 0, (int) context.getResources().getDimension(R.dimen.activity_horizontal_margin));
        } else {
            this.noButton.setText(noText);
            this.noButton.setOnClickListener(this);
        }

        this.yesButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        // isCancelable controls only the close icon; back presses and outside taps are refused
        // either way by setCancelable(false) below.
        if (!isCancelable) {
            this.cancelButton.setVisibility(View.GONE);
        }
        this.titleView.setText(title);
        this.messageView.setText(msg);
        final WindowManager.LayoutParams wlmp = getWindow().getAttributes();
        wlmp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wlmp);
        // A transparent window background lets the layout draw its own shape instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setCancelable(false);
    }

    public abstract void onYesClicked();

    public abstract void onNoClicked();

    /**
     * Replaces the message text after construction, for example while the dialog is already
     * showing.
     */
    public void setMessage(String message) {
        this.messageView.setText(message);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnYes:
                this.onYesClicked();
                break;
            case R.id.btnNo:
                this.onNoClicked();
                break;
            case R.id.btn_cancel:
                this.dismiss();
                break;
        }
    }
}
