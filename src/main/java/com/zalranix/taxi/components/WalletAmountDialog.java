/*
 * Abstract dialog that reads a wallet top-up amount and passes it to the subclass only when it
 * parses as a positive whole number. Any other input shows a toast and the dialog stays open. The
 * listeners are attached in onCreate, after the constructor has inflated the layout and found the
 * input.
 */
package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.zalranix.taxi.R;

import app.util.AppUtils;

/**
 * Asks how much to add to the wallet; a whole amount above zero goes to onAddAmountClick.
 */
public abstract class WalletAmountDialog extends Dialog {

    private final MyFontEdittextView amountInput;

    public WalletAmountDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wallet_amount);
        amountInput = findViewById(R.id.etWalletAmount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btnWalletCancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.btnAddWalletAmount).setOnClickListener(view -> {
            String text = amountInput.getText().toString().trim();
            // isDigitsOnly returns true for an empty string, hence the separate empty check.
            // Digits-only input also rules out signs and decimals, so "12.5" and "-3" are refused,
            // and "0" fails the greater-than-zero test.
            if (TextUtils.isDigitsOnly(text) && !text.isEmpty() && Integer.parseInt(text) > 0) {
                // A valid amount does not close the dialog; onAddAmountClick has to do that.
                onAddAmountClick(Integer.parseInt(text));
            } else {
                AppUtils.showToast(getContext().getString(R.string.msg_plz_enter_valid), getContext());
            }
        });
    }

    public abstract void onAddAmountClick(int amount);
}
