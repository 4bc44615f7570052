/*
 * Stand-in for the Stripe SDK's card form: number, expiry (MM/YY) and CVC fields, checked as the
 * real widget checks them (Luhn number, a month that has not passed, 3 or 4 digit CVC).
 */
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.Calendar;

public class CardMultilineWidget extends LinearLayout {

    private final EditText number;
    private final EditText expiry;
    private final EditText cvc;

    /**
     * Builds only number, expiry and CVC fields, where the Stripe SDK's widget also shows a postal
     * code field by default.
     */
    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        number = field(context, "Card number");
        expiry = field(context, "MM/YY");
        cvc = field(context, "CVC");
    }

    private EditText field(Context context, String hint) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        addView(field);
        return field;
    }

    /** Fills the form, as a user types. */
    public void setCardDetails(String cardNumber, String expiryMmYy, String cvcCode) {
        number.setText(cardNumber);
        expiry.setText(expiryMmYy);
        cvc.setText(cvcCode);
    }

    /**
     * Only reports whether the card is valid, where the Stripe SDK's validateAllFields also marks
     * each invalid field with an error.
     */
    public boolean validateAllFields() {
        return getPaymentMethodCard() != null;
    }

    public PaymentMethodCreateParams.Card getPaymentMethodCard() {
        String digits = number.getText().toString().replaceAll("\\s", "");
        String[] monthYear = expiry.getText().toString().split("/");
        String code = cvc.getText().toString();
        if (!digits.matches("\\d{13,19}") || !luhn(digits) || monthYear.length != 2 || !code.matches("\\d{3,4}")) {
            return null;
        }
        try {
            int month = Integer.parseInt(monthYear[0].trim());
            int year = 2000 + Integer.parseInt(monthYear[1].trim());
            Calendar now = Calendar.getInstance();
            int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
            if (month < 1 || month > 12 || year * 12 + month < thisMonth) {
                return null;
            }
            return new PaymentMethodCreateParams.Card(digits, month, year, code);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
