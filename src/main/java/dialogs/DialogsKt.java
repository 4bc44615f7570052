package dialogs;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.f1_2;

import i1.s1_2;
import i1.u1_2;

import i2.c0_2;

import lm.l_2;
import lm.p_2;

import mm.t_2;
import mm.u_2;

import o0.q1_2;

import p2.i_2;
import p2.y_2;

import app.ui.component.TextComponentKt;

import q0.a2_2;
import q0.f_2;
import q0.j_2;
import q0.k2_2;
import q0.l3_2;
import q0.m2_2;

import v1.g0_2;
import v1.w_2;

import x1.g_2;

import y.l0_2;
import y.m0_2;
import y.o0_2;
import y.q0_2;

import zl.k0_2;

public abstract class DialogsKt {
    /**
     * Draws one label/value line of the payment card: title on the left at weight 600, value on
     * the right at weight 500 in a fixed color, both 12 sp.
     */
    public static final void DialogRowText(final String title, final String value, Composer composer, final int changed) {
        int dirty;
        Composer current = composer.s(666138563);
        t_2.g(title, "title");
        t_2.g(value, "value");
        // Each parameter owns a 3-bit slot in the flags: title uses bits 1-3 (mask 14) and value
        // uses bits 4-6 (mask 112). A slot the caller left at 0 is filled here with 4 if the check
        // reports a change, or 2 if it does not.
        if ((changed & 14) == 0) {
            dirty = (current.S(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= current.S(value) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 18. 91 is 1+2+8+16+64, and 18 is 2
        // in the title slot plus 16 (2<<3) in the value slot with bit 0 clear. Any other value, or
        // current.v() being false, redraws the row.
        if ((dirty & 91) != 18 || !current.v()) {
            if (c_2.G()) {
                c_2.S(666138563, dirty, -1, "com.example.app.ui.dialogs.DialogRowText (Dialogs.kt:314)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = q_2.j(companion, i_2.h(8), i_2.h(5));
            c1.c_2.c_3 verticalAlignment = c1.c_2.a.h();
            // Row layout: title on the left, value pushed to the right by a weighted spacer.
            current.e(693286680);
            g0_2 measurePolicy = l0_2.a(y.b_2.a.f(), verticalAlignment, current, 48);
            current.e(-1323940314);
            int compositeKeyHash = j_2.a(current, 0);
            q0.t_2 localMap = current.G();
            g_2.a_2 uiNode = g_2.q;
            lm.a_2 factory = uiNode.a();
            lm.q_2 content = w_2.b(rowModifier);
            if (!(current.x() instanceof f_2)) {
                j_2.c();
            }
            current.u();
            if (current.o()) {
                current.T(factory);
            } else {
                current.I();
            }
            Composer updater = l3_2.a(current);
            l3_2.b(updater, measurePolicy, uiNode.e());
            l3_2.b(updater, localMap, uiNode.g());
            p_2 hashSetter = uiNode.b();
            if (updater.o() || !t_2.b(updater.g(), compositeKeyHash)) {
                updater.J(compositeKeyHash);
                com.zalranix.taxi.R(compositeKeyHash, hashSetter);
            }
            content.f(m2_2.a(m2_2.b(current)), current, 0);
            current.e(2058660585);
            final o0_2 rowScope = o0_2.a;
            // title is MyText's second argument, so its slot is shifted from bits 1-3 into bits
            // 4-6. For example, 4<<3 = 32.
            TextComponentKt.MyText(null, title, y_2.i(12), 0L, 0, new c0_2(600), 0, 0, 0L, 0, current, ((dirty << 3) & 112) | 196992, 985);
            q0_2.a(m0_2.a(rowScope, companion, 1.0f, false, 2, null), current, 0);
            // value already sits in bits 4-6, which is MyText's second slot, so its flags are
            // passed through unshifted.
            TextComponentKt.MyText(null, value, y_2.i(12), u1_2.d(4284111450L), 0, new c0_2(500), 0, 0, 0L, 0, current, (dirty & 112) | 200064, 977);
            current.O();
            current.P();
            current.O();
            current.O();
            if (c_2.G()) {
                c_2.R();
            }
        } else {
            current.B();
        }
        // Re-runs this composable when its scope is invalidated.
        k2_2 scope = current.z();
        if (scope != null) {
            final class DialogRowTextUpdater extends u_2 implements p_2 {
                DialogRowTextUpdater() {
                    super(2);
                }

                public final void render(Composer recomposer, int flags) {
                    // The re-run passes the caller's original flags, not dirty, with bit 0 set.
                    // Slots the caller left at 0 are therefore checked again rather than reused.
                    DialogsKt.DialogRowText(title, value, recomposer, a2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return k0_2.a;
                }
            }
            scope.a(new DialogRowTextUpdater());
        }
    }

    /**
     * Shows the payment choice dialog. Each of the seven parameters gets its own 3-bit slot, from
     * mask 14 for cashSelected up to 3670016 for onPositiveClick, each mask being the previous one
     * shifted left by 3.
     */
    public static final void PaymentDialog(final boolean cashSelected, final boolean walletEnabled, final lm.a_2 onDismiss, final l_2 onWalletPay, final l_2 onPaymentChange, final lm.a_2 onNegativeClick, final lm.a_2 onPositiveClick, Composer composer, final int changed) {
        int dirty;
        t_2.g(onDismiss, "onDismiss");
        t_2.g(onWalletPay, "onExamplePay");
        t_2.g(onPaymentChange, "onPaymentChange");
        t_2.g(onNegativeClick, "onNegativeClick");
        t_2.g(onPositiveClick, "onPositiveClick");
        Composer current = composer.s(-1035607522);
        if ((changed & 14) == 0) {
            dirty = (current.c(cashSelected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= current.c(walletEnabled) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= current.m(onDismiss) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= current.m(onWalletPay) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= current.m(onPaymentChange) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            dirty |= current.m(onNegativeClick) ? 131072 : 65536;
        }
        if ((3670016 & changed) == 0) {
            dirty |= current.m(onPositiveClick) ? 1048576 : 524288;
        }
        // 599186 is 2 in every one of the seven slots (2+16+128+1024+8192+65536+524288). The
        // dialog is skipped only when no parameter reported a change and current.v() allows it.
        if ((2995931 & dirty) != 599186 || !current.v()) {
            if (c_2.G()) {
                c_2.S(-1035607522, dirty, -1, "com.example.app.ui.dialogs.PaymentDialog (Dialogs.kt:59)");
            }
            // The configuration is read during this composition and captured by the window
            // content, so the width follows the value seen at the last recomposition.
            final Configuration configuration = (Configuration) current.D(f1_2.f());
            final class PaymentDialogWindow extends u_2 implements p_2 {
                PaymentDialogWindow() {
                    super(2);
                }

                public final void render(Composer composer2, int flags) {
                    if ((flags & 11) != 2 || !composer2.v()) {
                        if (c_2.G()) {
                            c_2.S(-73328857, flags, -1, "com.example.app.ui.dialogs.PaymentDialog.<anonymous> (Dialogs.kt:69)");
                        }
                        // Surface spanning 90% of the screen width.
                        long background = s1_2.b.e();
                        // screenWidthDp is in dp. For example, 400 dp gives a surface 360 dp wide
                        // (400 * 0.9).
                        q1_2.a(androidx.compose.foundation.layout.t_2.v(Modifier.Companion, i_2.h((float) (configuration.screenWidthDp * 0.9))), null, background, 0L, 0.0f, 0.0f, null, y0.c_2.b(composer2, -751134804, true, new PaymentDialogBody(onPositiveClick, onNegativeClick, walletEnabled, onWalletPay, cashSelected, onPaymentChange)), composer2, 12583296, 122);
                        if (c_2.G()) {
                            c_2.R();
                            return;
                        }
                        return;
                    }
                    composer2.B();
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return k0_2.a;
                }
            }
            // onDismiss's slot sits at bits 7-9 (mask 896). Shifting right by 6 moves it to bits
            // 1-3 (896>>6 = 14), because onDismiss is the first argument of this call.
            androidx.compose.ui.window.a_2.a(onDismiss, new androidx.compose.ui.window.g_2(false, false, null, false, false, 23, null), y0.c_2.b(current, -73328857, true, new PaymentDialogWindow()), current, ((dirty >> 6) & 14) | 432, 0);
            if (c_2.G()) {
                c_2.R();
            }
        } else {
            current.B();
        }
        k2_2 scope = current.z();
        if (scope != null) {
            final class PaymentDialogUpdater extends u_2 implements p_2 {
                PaymentDialogUpdater() {
                    super(2);
                }

                public final void recompose(Composer composer2, int flags) {
                    // Re-runs with the original flags plus bit 0, so every captured value is
                    // passed back exactly as first received.
                    DialogsKt.PaymentDialog(cashSelected, walletEnabled, onDismiss, onWalletPay, onPaymentChange, onNegativeClick, onPositiveClick, composer2, a2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    recompose((Composer) obj, ((Number) obj2).intValue());
                    return k0_2.a;
                }
            }
            scope.a(new PaymentDialogUpdater());
        }
    }

    /**
     * Shows a dialog whose only input is onDismiss. The surface content comes from
     * DialogContents.INSTANCE.processingContent().
     */
    public static final void PaymentProcessingDialog(final lm.a_2 onDismiss, Composer composer, final int changed) {
        int dirty;
        t_2.g(onDismiss, "onDismiss");
        Composer current = composer.s(177096501);
        if ((changed & 14) == 0) {
            dirty = (current.m(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 11 is bits 0, 1 and 3. The test equals 2 only when onDismiss's slot reports "unchanged"
        // and bit 0 is clear.
        if ((dirty & 11) != 2 || !current.v()) {
            if (c_2.G()) {
                c_2.S(177096501, dirty, -1, "com.example.app.ui.dialogs.PaymentProcessingDialog (Dialogs.kt:338)");
            }
            final Configuration configuration = (Configuration) current.D(f1_2.f());
            final class PaymentProcessingWindow extends u_2 implements p_2 {
                PaymentProcessingWindow() {
                    super(2);
                }

                public final void render(Composer composer2, int flags) {
                    if ((flags & 11) != 2 || !composer2.v()) {
                        if (c_2.G()) {
                            c_2.S(1349415934, flags, -1, "com.example.app.ui.dialogs.PaymentProcessingDialog.<anonymous> (Dialogs.kt:348)");
                        }
                        long background = s1_2.b.e();
                        // This uses the same 90% width rule as the payment dialog, so 400 dp gives
                        // 360 dp.
                        q1_2.a(androidx.compose.foundation.layout.t_2.v(Modifier.Companion, i_2.h((float) (configuration.screenWidthDp * 0.9))), null, background, 0L, 0.0f, 0.0f, null, DialogContents.INSTANCE.processingContent(), composer2, 12583296, 122);
                        if (c_2.G()) {
                            c_2.R();
                            return;
                        }
                        return;
                    }
                    composer2.B();
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return k0_2.a;
                }
            }
            // onDismiss is already the first parameter, so its slot (mask 14) is passed as-is.
            androidx.compose.ui.window.a_2.a(onDismiss, new androidx.compose.ui.window.g_2(false, false, null, false, false, 23, null), y0.c_2.b(current, 1349415934, true, new PaymentProcessingWindow()), current, (dirty & 14) | 432, 0);
            if (c_2.G()) {
                c_2.R();
            }
        } else {
            current.B();
        }
        k2_2 scope = current.z();
        if (scope != null) {
            final class PaymentProcessingUpdater extends u_2 implements p_2 {
                PaymentProcessingUpdater() {
                    super(2);
                }

                public final void recompose(Composer composer2, int flags) {
                    DialogsKt.PaymentProcessingDialog(onDismiss, composer2, a2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    recompose((Composer) obj, ((Number) obj2).intValue());
                    return k0_2.a;
                }
            }
            scope.a(new PaymentProcessingUpdater());
        }
    }
}
