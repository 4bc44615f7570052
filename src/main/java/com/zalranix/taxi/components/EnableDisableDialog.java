/*
 * Shows a full-width two-button dialog with no title bar and a message, and turns taps on its
 * disable and enable buttons into two abstract callbacks. Back presses and outside taps cannot
 * close it and it has no close control. Neither button dismisses it here, so subclasses must call
 * dismiss in their callbacks when the dialog should close.
 */
package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalranix.taxi.R;

public abstract class EnableDisableDialog extends Dialog implements View.OnClickListener {

    private final MyFontTextView messageView;
    private final MyFontButton disableButton;
    private final MyFontButton enableButton;

    public EnableDisableDialog(Context context, String msg, String disableText, String enableText) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_custom_enable);
        this.messageView = (MyFontTextView) this.findViewById(R.id.tvDialogMessageEnable);
        this.disableButton = (MyFontButton) this.findViewById(R.id.btnDisable);
        this.disableButton.setText(disableText);
        this.enableButton = (MyFontButton) this.findViewById(R.id.btnEnable);
        this.enableButton.setText(enableText);
        this.messageView.setText(msg);

        this.disableButton.setOnClickListener(this);
        this.enableButton.setOnClickListener(this);
        final WindowManager.LayoutParams wlmp = getWindow().getAttributes();
        wlmp.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(wlmp);
        // A transparent window background so only the layout's own drawing shows.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setCancelable(false);
    }

    public abstract void onDisableClicked();

    public abstract void onEnableClicked();

    @Override
    public void onClick(View view) {
        // Both buttons share this listener and are told apart by view id; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.btnDisable:
                this.onDisableClicked();
                break;
            case R.id.btnEnable:
                this.onEnableClicked();
                break;
        }
    }


}
