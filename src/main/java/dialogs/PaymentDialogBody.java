/*
 * Builds the Material3 Card for the payment dialog from CardColors and CardElevation obtained
 * through n_2.a. It hands the six captured inputs to a new PaymentCardContent, wrapped as a
 * composable lambda. PaymentDialog's window lambda creates a new instance on each run, so the card
 * always reflects that run's inputs.
 */
package dialogs;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import i1.s1_2;

import o0.n_2;
import p2.i_2;

/**
 * A Function2 over (Composer, Integer). Its six fields are copied unchanged into
 * PaymentCardContent on every render.
 */
final class PaymentDialogBody extends Lambda implements Function2 {
    final Function0 onPositiveClick;
    final Function0 onNegativeClick;
    final boolean walletEnabled;
    final Function1 onWalletPay;
    final boolean cashSelected;
    final Function1 onPaymentChange;

    PaymentDialogBody(Function0 onPositiveClick, Function0 onNegativeClick, boolean walletEnabled, Function1 onWalletPay, boolean cashSelected, Function1 onPaymentChange) {
        super(2);
        this.onPositiveClick = onPositiveClick;
        this.onNegativeClick = onNegativeClick;
        this.walletEnabled = walletEnabled;
        this.onWalletPay = onWalletPay;
        this.cashSelected = cashSelected;
        this.onPaymentChange = onPaymentChange;
    }

    public final void render(Composer composer, int changed) {
        // Skipped only when the flags masked by 11 equal 2 and composer.getSkipping() allows it. Otherwise
        // the card is rebuilt with the current six inputs.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-751134804, changed, -1, "com.example.app.ui.dialogs.PaymentDialog.<anonymous>.<anonymous> (Dialogs.kt:73)");
            }
            n_2 cardDefaults = n_2.a;
            long containerColor = s1_2.b.g();
            int defaultsFlag = n_2.b;
            // containerColor comes from s1_2.b.g(), the same call PaymentCardContent uses for its
            // first header icon and its switch colors.
            CardColors cardColors = cardDefaults.b(containerColor, 0L, 0L, 0L, composer, (defaultsFlag << 12) | 6, 14);
            CardElevation cardElevation = cardDefaults.c(i_2.h(5), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, (defaultsFlag << 18) | 6, 62);
            // The content lambda's key, 1392888606, matches the trace key in
            // PaymentCardContent.renderCard. A fresh PaymentCardContent is built on each render,
            // so it never carries inputs from an earlier render.
            CardKt.Card(null, e0.i_2.c(i_2.h(10)), cardColors, cardElevation, null, (Function3) ComposableLambdaKt.composableLambda(composer, 1392888606, true, new PaymentCardContent(this.onPositiveClick, this.onNegativeClick, this.walletEnabled, this.onWalletPay, this.cashSelected, this.onPaymentChange)), composer, 196608, 17);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        render((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
