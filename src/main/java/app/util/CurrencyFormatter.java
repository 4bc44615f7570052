/*
 * Holds one process-wide formatter whose only state is the fallback currency code, which starts as
 * USD and is replaced through setCurrencyCode.
 */
package app.util;

import android.content.Context;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats amounts in the user's wallet currency (the code comes with the user's data).
 */
public class CurrencyFormatter {

    private static CurrencyFormatter instance;
    private String currencyCode = "USD";

    private CurrencyFormatter() {
    }

    /**
     * The context is not used; every caller shares one instance and its currency code.
     */
    public static synchronized CurrencyFormatter getInstance(Context context) {
        if (instance == null) {
            instance = new CurrencyFormatter();
        }
        return instance;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /** A format for the given currency code, or for the wallet's when the code is unknown. */
    public NumberFormat getFormat(String code) {
        // A new US-locale format is built on every call, so changing one caller's format never
        // affects another's.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        try {
            format.setCurrency(Currency.getInstance(code));
        } catch (IllegalArgumentException | NullPointerException e) {
            format.setCurrency(Currency.getInstance(currencyCode));
        }
        return format;
    }
}
