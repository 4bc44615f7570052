package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalranix.taxi.R;

/**
 * Dialog showing a notification message with a close button.
 *
 * The dialog is not cancelable; it is closed through the close button.
 */

public abstract class NotificationDialog extends Dialog implements View.OnClickListener {

    private final MyFontTextView messageText;
    private final MyFontButton   closeButton;

    /**
     * Update the notification message displayed to the user.
     */
    public void setMessage(String message) {
        this.messageText.setText(message);
    }

    /**
     * The message is shown right away. setMessage can replace it while the dialog is open.
     */
    public NotificationDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_notification_window);

        messageText = (MyFontTextView) findViewById(R.id.tvNotifyMessage);
        closeButton = (MyFontButton)    findViewById(R.id.btnClose);
        closeButton.setOnClickListener(this);

        messageText.setText(message);

        // Only the width is forced. The height comes from the layout.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        // No background dimming
        getWindow().setDimAmount(0.0f);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Back and outside touches do not close the dialog, so onCloseClick is the only way out.
        setCancelable(false);
    }

    /** Called when the user taps the close button. */
    public abstract void onCloseClick();

    @Override
    public void onClick(View view) {
        // Only the close button has this listener, so the view id is not checked.
        onCloseClick();
    }
}
