/*
 * Checks one field of the card form against the rule its layout tag picks, and gives the message
 * to show when the check fails. isValid and getErrorMessage branch on the same tag strings, so a
 * field gets the message that matches its rule. For an expiry field, getMonth and getYear read the
 * parts of the text that the pattern has already checked.
 */
package com.zalranix.refactor.taxi.ui.ompay;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalranix.taxi.R;

import java.util.Calendar;

/**
 * A field of the card form. Its tag in the layout says what it holds: "card_number" (a number
 * that passes the Luhn check), "card_name" (any name), "expiry" (MM/YY, not past) or "cvv" (3 or
 * 4 digits).
 */
public class InputField extends AppCompatEditText {

    public InputField(Context context) {
        super(context);
    }

    public InputField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A field with no tag reads as "null" and so falls to the default, non-empty rule.
     */
    private String kind() {
        return String.valueOf(getTag());
    }

    private String text() {
        // Surrounding whitespace is dropped, so a field holding only spaces counts as empty.
        return getText() == null ? "" : getText().toString().trim();
    }

    public boolean isValid() {
        String value = text();
        switch (kind()) {
            case "card_number":
                // Spaces are removed first, so a number typed in groups is counted and checked as
                // plain digits.
                String digits = value.replace(" ", "");
                return digits.matches("[0-9]{12,19}") && passesLuhn(digits);
            case "expiry":
                if (!value.matches("(0[1-9]|1[0-2])/[0-9]{2}")) {
                    return false;
                }
                // Calendar.MONTH counts from 0, hence the +1 below; a card expiring in month 3
                // still passes during month 3 of its year.
                Calendar now = Calendar.getInstance();
                // Only called once the pattern matched, so the year parses; "07/31" gives year
                // 2031.
                int year = 2000 + getYear();
                return year > now.get(Calendar.YEAR)
                        || (year == now.get(Calendar.YEAR) && getMonth() >= now.get(Calendar.MONTH) + 1);
            case "cvv":
                return value.matches("[0-9]{3,4}");
            default:
                return !TextUtils.isEmpty(value);
        }
    }

    public String getErrorMessage() {
        switch (kind()) {
            case "card_number":
                return getContext().getString(R.string.msg_card_invalid);
            case "expiry":
                return getContext().getString(R.string.msg_card_expiry_invalid);
            case "cvv":
                return getContext().getString(R.string.msg_card_cvv_invalid);
            default:
                return getContext().getString(R.string.msg_card_name_invalid);
        }
    }

    /** The month of an expiry field (MM/YY). */
    public Integer getMonth() {
        // Throws unless the text is at least two characters and starts with digits, so call it
        // only after isValid passed for an expiry field.
        return Integer.valueOf(text().substring(0, 2));
    }

    /** The two-digit year of an expiry field (MM/YY). */
    public Integer getYear() {
        return Integer.valueOf(text().substring(3));
    }

    /**
     * Counts from the right and doubles every second digit, subtracting 9 when the double goes
     * past 9. For "59": 9, then 5*2=10-9=1, giving 10, so it passes.
     */
    private static boolean passesLuhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
