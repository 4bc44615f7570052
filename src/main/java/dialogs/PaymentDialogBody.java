package dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import i1.s1_2;

import lm.l_2;
import lm.p_2;

import mm.u_2;

import o0.m_2;
import o0.n_2;
import o0.o_2;

import p2.i_2;

import zl.k0_2;

/**
 * Holds the six payment inputs and hands them unchanged to PaymentCardContent, placing that
 * content inside a card with its own colors and elevation.
 */
final class PaymentDialogBody extends u_2 implements p_2 {
    final lm.a_2 onPositiveClick;
    final lm.a_2 onNegativeClick;
    final boolean walletEnabled;
    final l_2 onWalletPay;
    final boolean cashSelected;
    final l_2 onPaymentChange;

    PaymentDialogBody(lm.a_2 onPositiveClick, lm.a_2 onNegativeClick, boolean walletEnabled, l_2 onWalletPay, boolean cashSelected, l_2 onPaymentChange) {
        super(2);
        this.onPositiveClick = onPositiveClick;
        this.onNegativeClick = onNegativeClick;
        this.walletEnabled = walletEnabled;
        this.onWalletPay = onWalletPay;
        this.cashSelected = cashSelected;
        this.onPaymentChange = onPaymentChange;
    }

    public final void render(Composer composer, int changed) {
        // Skipped only when the flags masked by 11 equal 2 and composer.v() allows it. Otherwise
        // the card is rebuilt with the current six inputs.
        if ((changed & 11) != 2 || !composer.v()) {
            if (c_2.G()) {
                c_2.S(-751134804, changed, -1, "com.example.app.ui.dialogs.PaymentDialog.<anonymous>.<anonymous> (Dialogs.kt:73)");
            }
            n_2 cardDefaults = n_2.a;
            long containerColor = s1_2.b.g();
            int defaultsFlag = n_2.b;
            m_2 cardColors = cardDefaults.b(containerColor, 0L, 0L, 0L, composer, (defaultsFlag << 12) | 6, 14);
            // The first value, 5 dp, is the only elevation argument set here; the other five are
            // left at 0.0f.
            o_2 cardElevation = cardDefaults.c(i_2.h(5), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, (defaultsFlag << 18) | 6, 62);
            o0.p_2.a(null, e0.i_2.c(i_2.h(10)), cardColors, cardElevation, null, y0.c_2.b(composer, 1392888606, true, new PaymentCardContent(this.onPositiveClick, this.onNegativeClick, this.walletEnabled, this.onWalletPay, this.cashSelected, this.onPaymentChange)), composer, 196608, 17);
            if (c_2.G()) {
                c_2.R();
                return;
            }
            return;
        }
        composer.B();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return k0_2.a;
    }
}
