/*
 * Shows a full-width dialog with no title bar, built from a fixed layout, whose one OK button
 * dismisses it; nothing is passed in or returned.
 */
package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;

import com.zalranix.taxi.R;

public class AddBankCardDialog extends Dialog {

    private final AppCompatButton okButton;

    public AddBankCardDialog(Context context) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_bank_muscat_card);
        this.okButton = (AppCompatButton) this.findViewById(R.id.btn_ok);
        // The window's attributes are read, widened to full width and written back with
        // setAttributes so the change takes effect.
        final WindowManager.LayoutParams wlmp = getWindow().getAttributes();
        wlmp.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(wlmp);
        // Back presses and outside taps cannot close it, so inside the dialog the OK button is
        // what closes it.
        this.setCancelable(false);
        this.okButton.setOnClickListener((View v) -> {
            AddBankCardDialog.this.onOkClicked(v);
        });
    }

    private void onOkClicked(View v) {
        this.dismiss();
    }
}
