package app.ui.component;

import androidx.compose.runtime.Composer;

import com.zalranix.taxi.R;

import d2.j0_2;

import f0.z_2;

import i2.n_2;
import i2.r_2;

import j2.e0_2;
import j2.x_2;

import lm.p_2;
import lm.q_2;

import mm.t_2;
import mm.u_2;

import p2.y_2;

import q0.a2_2;
import q0.k2_2;
import q0.l3_2;
import q0.m2_2;

import v1.g0_2;
import v1.w_2;

import zl.k0_2;

/**
 * Text input over a placeholder; the caller owns value and receives every edit through
 * onValueChange.
 */
public abstract class CustomTextField {

    /**
     * changed holds 3 bits per argument from bit 1 on: placeholder 1-3, value 4-6, onValueChange
     * 7-9, up to interactionSource 19-21. defaults holds one bit per argument, bit 0 for
     * placeholder through bit 6.
     */
    public static final void customTextField(final String placeholder, final String
            value, final lm.l_2 onValueChange, int keyboardType,
                                             int imeAction, long fontSize, final x.m_2 interactionSource, Composer parent,
                                             final int changed, final int defaults) {
        int flags;
        int keyboard;
        int ime;
        long textSize;
        t_2.g(placeholder, "placeholder");
        t_2.g(value, "value");
        t_2.g(onValueChange, "onValueChange");
        t_2.g(interactionSource, "interaction");
        Composer composer = parent.s(1941820197);
        // Collect which arguments changed since the last composition
        if ((defaults & 1) != 0) {
            // A defaulted argument gets 6 in its group, and under the skip mask that reads the
            // same as an unchanged one.
            flags = changed | 6;
        } else if ((changed & 14) == 0) {
            // A non-zero group already in changed is kept as given. Only an empty group is filled
            // from composer.S, with 4 when it reports true and 2 otherwise.
            flags = changed | (composer.S(placeholder) ? 4 : 2);
        } else {
            flags = changed;
        }
        int valueDefault = defaults & 2;
        if (valueDefault != 0) {
            flags |= 48;
        } else if ((changed & 112) == 0) {
            flags |= composer.S(value) ? 32 : 16;
        }
        int callbackDefault = defaults & 4;
        if (callbackDefault != 0) {
            flags |= 384;
        } else if ((changed & 896) == 0) {
            flags |= composer.m(onValueChange) ? 256 : 128;
        }
        int keyboardDefault = defaults & 8;
        if (keyboardDefault != 0) {
            flags |= 3072;
        } else if ((changed & 7168) == 0) {
            flags |= composer.j(keyboardType) ? 2048 : 1024;
        }
        int imeDefault = defaults & 16;
        if (imeDefault != 0) {
            flags |= 24576;
        } else if ((57344 & changed) == 0) {
            flags |= composer.j(imeAction) ? 16384 : 8192;
        }
        int fontSizeDefault = defaults & 32;
        if (fontSizeDefault != 0) {
            flags |= 196608;
        } else if ((458752 & changed) == 0) {
            flags |= composer.k(fontSize) ? 131072 : 65536;
        }
        int interactionDefault = defaults & 64;
        if (interactionDefault != 0) {
            flags |= 1572864;
        } else if ((3670016 & changed) == 0) {
            flags |= composer.S(interactionSource) ? 1048576 : 524288;
        }
        // Nothing changed: skip this composition
        if ((flags & 2995931) == 599186 && composer.v()) {
            composer.B();
            keyboard = keyboardType;
            ime = imeAction;
            textSize = fontSize;
        } else {
            // Defaults apply only on a full run: keyboard from e0_2.b, ime from x_2.b, and text
            // size 15 through y_2.i.
            if (keyboardDefault != 0) {
                keyboard = e0_2.b.h();
            } else {
                keyboard = keyboardType;
            }
            if (imeDefault != 0) {
                ime = x_2.b.b();
            } else {
                ime = imeAction;
            }
            if (fontSizeDefault != 0) {
                textSize = y_2.i(15);
            } else {
                textSize = fontSize;
            }
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(1941820197, flags, -1, "com.example.app.ui.component.CustomTextField (BasicInputComponent.kt:31)");
            }
            // Box holding the placeholder and the text field on top of each other
            composer.e(733328855);
            final androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_5;
            g0_2 measurePolicy = androidx.compose.foundation.layout.f_2.g(c1.c_2.a.m(), false, composer, 0);
            composer.e(-1323940314);
            int compositeKeyHash = q0.j_2.a(composer, 0);
            q0.t_2 localMap = composer.G();
            x1.g_2.a_2 uiNode = x1.g_2.q;
            lm.a_2 constructor = uiNode.a();
            q_2 materialized = w_2.b(modifier);
            if (!(composer.x() instanceof q0.f_2)) {
                q0.j_2.c();
            }
            composer.u();
            if (composer.o()) {
                composer.T(constructor);
            } else {
                composer.I();
            }
            Composer updater = l3_2.a(composer);
            l3_2.b(updater, measurePolicy, uiNode.e());
            l3_2.b(updater, localMap, uiNode.g());
            p_2 setHash = uiNode.b();
            if (updater.o() || !t_2.b(updater.g(), Integer.valueOf(compositeKeyHash))) {
                updater.J(Integer.valueOf(compositeKeyHash));
                com.zalranix.taxi.R(Integer.valueOf(compositeKeyHash), setHash);
            }
            materialized.f(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            final androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
            composer.e(-1843843953);
            // The placeholder exists only while value is empty. It uses the same 0.9 width and 5
            // by 2 padding as the field drawn after it, so both cover the same area.
            if (value.length() == 0) {
                androidx.compose.ui.e_2 placeholderModifier = androidx.compose.foundation.layout.t_2.g(modifier, 0.9f);
                float verticalPadding = p2.i_2.h(2);
                // (flags << 3) & 112 moves placeholder from bits 1-3 to 4-6, and (flags >> 9) &
                // 896 moves the font size from 16-18 to 7-9. These match MyText's second and third
                // arguments.
                MyText.myText(androidx.compose.foundation.layout.q_2.j(placeholderModifier, p2.i_2.h(5), verticalPadding), placeholder, textSize, 0L, 0, null, 0, 0, 0L, 0, composer, ((flags << 3) & 112) | ((flags >> 9) & 896), 1016);
            }
            composer.O();
            androidx.compose.ui.e_2 fieldWidth = androidx.compose.foundation.layout.t_2.g(modifier, 0.9f);
            float fieldVerticalPadding = p2.i_2.h(2);
            androidx.compose.ui.e_2 fieldModifier = androidx.compose.foundation.layout.q_2.j(fieldWidth, p2.i_2.h(5), fieldVerticalPadding);
            z_2 keyboardOptions = new z_2(0, false, keyboard, ime, null, 19, null);
            j0_2 textStyle = new j0_2(0L, textSize, null, null, null, n_2.c(r_2.b(R.font.poppins_regular, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777181, null);
            composer.e(-1843843346);
            boolean callbackChanged = (flags & 896) == 256;
            Object remembered = composer.g();
            // The wrapper is rebuilt only when the onValueChange group reads 256 or nothing is
            // stored yet. Otherwise the stored wrapper keeps calling the onValueChange it
            // captured.
            if (callbackChanged || remembered == Composer.a.a()) {
                final class OnValueChangeLambda extends u_2 implements lm.l_2 {
                    OnValueChangeLambda() {
                        super(1);
                    }

                    public final void handle(String it) {
                        t_2.g(it, "it");
                        onValueChange.invoke(it);
                    }

                    @Override // lm.l_2
                    public Object invoke(Object obj) {
                        handle((String) obj);
                        return k0_2.a;
                    }
                }
                remembered = new OnValueChangeLambda();
                composer.J(remembered);
            }
            lm.l_2 onChange = (lm.l_2) remembered;
            composer.O();
            // (flags >> 3) & 14 moves value from bits 4-6 to 1-3, and (flags >> 9) & 7168 moves
            // interactionSource from 19-21 to 10-12.
            f0.c_2.a(value, onChange, fieldModifier, false, false, textStyle, keyboardOptions, null, false, 1, 0, null, null, interactionSource, null, null, composer, ((flags >> 3) & 14) | 805306368, (flags >> 9) & 7168, 56728);
            composer.O();
            composer.P();
            composer.O();
            composer.O();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        k2_2 scope = composer.z();
        if (scope != null) {
            final long restartTextSize = textSize;
            final int restartKeyboard = keyboard;
            final int restartIme = ime;
            final class RecomposeLambda extends u_2 implements p_2 {
                RecomposeLambda() {
                    super(2);
                }

                @Override // lm.p_2
                public Object invoke(Object obj, Object obj2) {
                    recompose((Composer) obj, ((Number) obj2).intValue());
                    return k0_2.a;
                }

                public final void recompose(Composer restartComposer, int restartFlags) {
                    // Re-runs with the resolved keyboard, ime and text size. defaults is forwarded
                    // unchanged, so defaulted arguments are resolved the same way again.
                    CustomTextField.customTextField(placeholder, value, onValueChange, restartKeyboard, restartIme, restartTextSize, interactionSource, restartComposer, a2_2.a(changed | 1), defaults);
                }
            }
            scope.a(new RecomposeLambda());
        }
    }
}
