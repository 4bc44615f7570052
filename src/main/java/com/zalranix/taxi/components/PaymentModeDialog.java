/*
 * Abstract dialog that shows the wallet balance, the current payment mode and the default card,
 * and reports every change through three abstract callbacks the caller implements. The constructor
 * fills the views, and the listeners are attached later in onCreate. Because of that order,
 * presetting the switch and the radio fires no callback. After that, setPaymentOptions can hide
 * any mode the city does not allow.
 */
package com.zalranix.taxi.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.zalranix.taxi.R;
import com.zalranix.taxi.models.datamodels.Card;

import java.util.List;

import app.util.AppSettings;

/**
 * The trip's payment choice: the wallet switch, card (0) or cash (1), and adding a card. A mode
 * the city does not offer is hidden.
 */
public abstract class PaymentModeDialog extends Dialog {

    private final SwitchCompat walletSwitch;
    private final RadioButton cardButton;
    private final RadioButton cashButton;
    private final RadioGroup modeGroup;

    /**
     * Every item in cards is cast to Card, so the list must hold only Card objects. The code only
     * checks whether paymentGateways is empty.
     */
    public PaymentModeDialog(Context context, String walletText, boolean walletUsed, List cards,
                             List paymentGateways, AppSettings preferences, boolean isCash) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_payment_mode);
        ((MyFontTextView) findViewById(R.id.tvWalletAmount)).setText(walletText);
        walletSwitch = findViewById(R.id.switchUseWallet);
        walletSwitch.setChecked(walletUsed);
        modeGroup = findViewById(R.id.rgPaymentMode);
        cardButton = findViewById(R.id.rbPaymentCard);
        cashButton = findViewById(R.id.rbPaymentCash);
        (isCash ? cashButton : cardButton).setChecked(true);
        MyFontTextView defaultCard = findViewById(R.id.tvDefaultCard);
        // If several cards are marked default, the last one in the list wins. With no default
        // card, the layout's own text stays.
        for (Object card : cards) {
            if (((Card) card).getIsDefault() == 1) {
                defaultCard.setText("**** " + ((Card) card).getLastFour());
            }
        }
        // With no payment gateway there is no way to add a card, so the button is removed from the
        // layout.
        findViewById(R.id.btnAddPaymentCard).setVisibility(paymentGateways.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports 1 when the switch turns on and 0 when it turns off.
        walletSwitch.setOnCheckedChangeListener((button, checked) -> onWalletToggled(checked ? 1 : 0));
        // Any checked id other than the cash button reports 0 (card), including -1 when the group
        // is cleared.
        modeGroup.setOnCheckedChangeListener((group, checkedId) -> onPaymentModeSelected(checkedId == R.id.rbPaymentCash ? 1 : 0));
        // The add-card button is what triggers onSubmitClicked.
        findViewById(R.id.btnAddPaymentCard).setOnClickListener(view -> onSubmitClicked());
    }

    /** Hides card or cash where the city does not take it (0). */
    public void setPaymentOptions(int cardEnabled, int cashEnabled) {
        // GONE rather than INVISIBLE, so the remaining option closes the gap.
        cardButton.setVisibility(cardEnabled == 0 ? View.GONE : View.VISIBLE);
        cashButton.setVisibility(cashEnabled == 0 ? View.GONE : View.VISIBLE);
    }

    public abstract void onSubmitClicked();

    public abstract void onWalletToggled(int isUseWallet);

    public abstract void onPaymentModeSelected(int id);
}
