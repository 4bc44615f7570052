package app.ui.component;

import androidx.compose.runtime.Composer;

import com.zalranix.taxi.R;

import i1.s1_2;

import i2.c0_2;
import i2.n_2;
import i2.r_2;

import lm.p_2;
import lm.q_2;

import mm.t_2;
import mm.u_2;

import o0.v1_2;

import p2.y_2;

import q0.a2_2;
import q0.k2_2;

import theme.AppColors;

import y.n0_2;

import zl.k0_2;

/**
 * Filled button with a single text label. Every argument except onClick can be left to its
 * default.
 */
public abstract class MyButton {

    /**
     * changed groups run modifier 1-3, backgroundColor 4-6, shape 7-9 and so on to onClick 25-27.
     * defaults uses bits 0 to 8 in the same order, and onClick has a bit but no default value.
     */
    public static final void myButton(androidx.compose.ui.e_2 modifier, long backgroundColor, e0.h_2 shape, boolean enabled, String text, long textColor, long fontSize, c0_2 fontWeight, final lm.a_2 onClick, Composer parent, final int changed, final int defaults) {
        int flags;
        androidx.compose.ui.e_2 buttonModifier;
        long buttonColor;
        e0.h_2 buttonShape;
        boolean buttonEnabled;
        String label;
        long labelColor;
        long labelSize;
        c0_2 labelWeight;
        t_2.g(onClick, "onClick");
        Composer composer = parent.s(-2091154880);
        // Collect which arguments changed since the last composition
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            flags = changed | 6;
        } else if ((changed & 14) == 0) {
            flags = changed | (composer.S(modifier) ? 4 : 2);
        } else {
            flags = changed;
        }
        int colorDefault = defaults & 2;
        if (colorDefault != 0) {
            flags |= 48;
        } else if ((changed & 112) == 0) {
            flags |= composer.k(backgroundColor) ? 32 : 16;
        }
        // A defaulted shape never gets a fixed 384. It gets 128, the value the skip test expects,
        // so a default shape alone never forces a full run.
        if ((changed & 896) == 0) {
            int shapeDefault = defaults & 4;
            if (shapeDefault == 0) {
                if (composer.S(shape)) {
                    flags |= 256;
                } else {
                    flags |= 128;
                }
            } else {
                flags |= 128;
            }
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            flags |= 3072;
        } else if ((changed & 7168) == 0) {
            flags |= composer.c(enabled) ? 2048 : 1024;
        }
        int textDefault = defaults & 16;
        if (textDefault != 0) {
            flags |= 24576;
        } else if ((57344 & changed) == 0) {
            flags |= composer.S(text) ? 16384 : 8192;
        }
        int textColorDefault = defaults & 32;
        if (textColorDefault != 0) {
            flags |= 196608;
        } else if ((458752 & changed) == 0) {
            flags |= composer.k(textColor) ? 131072 : 65536;
        }
        int fontSizeDefault = defaults & 64;
        if (fontSizeDefault != 0) {
            flags |= 1572864;
        } else if ((changed & 3670016) == 0) {
            flags |= composer.k(fontSize) ? 1048576 : 524288;
        }
        int fontWeightDefault = defaults & 128;
        if (fontWeightDefault != 0) {
            flags |= 12582912;
        } else if ((changed & 29360128) == 0) {
            flags |= composer.S(fontWeight) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            flags |= 100663296;
        } else if ((changed & 234881024) == 0) {
            flags |= composer.m(onClick) ? 67108864 : 33554432;
        }
        // Nothing changed: skip this composition
        if ((191739611 & flags) == 38347922 && composer.v()) {
            composer.B();
            buttonModifier = modifier;
            buttonColor = backgroundColor;
            buttonShape = shape;
            buttonEnabled = enabled;
            label = text;
            labelColor = textColor;
            labelSize = fontSize;
            labelWeight = fontWeight;
        } else {
            composer.r();
            // With bit 0 of changed set and composer.H() false, arguments are used as received
            // with no default resolved. A defaulted shape still has its group cleared.
            if ((changed & 1) != 0 && !composer.H()) {
                composer.B();
                if ((defaults & 4) != 0) {
                    // -897 is ~896, which clears bits 7-9 so the shape group reads 0 once the
                    // shape has been resolved.
                    flags &= -897;
                }
                buttonModifier = modifier;
                buttonColor = backgroundColor;
                buttonShape = shape;
                buttonEnabled = enabled;
                label = text;
                labelColor = textColor;
                labelSize = fontSize;
                labelWeight = fontWeight;
            } else {
                // Defaults are the empty modifier, AppColors.buttonBackground(), a shape from
                // e0.i_2.c with 50, enabled true, the label "Button", size 16 through y_2.i, and
                // weight c0_2.b.f().
                buttonModifier = modifierDefault != 0 ? androidx.compose.ui.e_2.a_5 : modifier;
                buttonColor = colorDefault != 0 ? AppColors.buttonBackground() : backgroundColor;
                if ((defaults & 4) != 0) {
                    buttonShape = e0.i_2.c(p2.i_2.h(50));
                    flags &= -897;
                } else {
                    buttonShape = shape;
                }
                if (enabledDefault != 0) {
                    buttonEnabled = true;
                } else {
                    buttonEnabled = enabled;
                }
                label = textDefault != 0 ? "Button" : text;
                labelColor = textColorDefault != 0 ? s1_2.b.g() : textColor;
                labelSize = fontSizeDefault != 0 ? y_2.i(16) : fontSize;
                labelWeight = fontWeightDefault != 0 ? c0_2.b.f() : fontWeight;
            }
            composer.Q();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-2091154880, flags, -1, "com.example.app.ui.component.MyButton (ButtonComponse.kt:32)");
            }
            o0.j_2 buttonDefaults = o0.j_2.a;
            long disabledColor = AppColors.disabledButtonBackground();
            int shiftedFlags = flags >> 3;
            // flags >> 3 moves backgroundColor from bits 4-6 to 1-3, and (flags >> 12) & 112 moves
            // textColor from 16-18 to 4-6.
            o0.i_2 colors = buttonDefaults.b(buttonColor, labelColor, disabledColor, s1_2.b.g(), composer, (shiftedFlags & 14) | 3456 | ((flags >> 12) & 112) | (o0.j_2.o << 12), 0);
            androidx.compose.ui.e_2 sizedModifier = androidx.compose.foundation.layout.t_2.i(buttonModifier, p2.i_2.h(50));
            composer.e(-1585937080);
            boolean clickChanged = (234881024 & flags) == 67108864;
            Object remembered = composer.g();
            // Rebuilt only when the onClick group reads 67108864 or nothing is stored yet.
            // Otherwise the stored wrapper keeps calling the onClick it captured.
            if (clickChanged || remembered == Composer.a.a()) {
                final class OnClickLambda extends u_2 implements lm.a_2 {
                    OnClickLambda() {
                        super(0);
                    }

                    public final void click() {
                        onClick.b();
                    }

                    @Override // lm.a_2
                    public Object b() {
                        click();
                        return k0_2.a;
                    }
                }
                remembered = new OnClickLambda();
                composer.J(remembered);
            }
            lm.a_2 onClickCallback = (lm.a_2) remembered;
            composer.O();
            final String contentLabel = label;
            final long contentColor = labelColor;
            final long contentSize = labelSize;
            final c0_2 contentWeight = labelWeight;
            final class ButtonContentLambda extends u_2 implements q_2 {
                ButtonContentLambda() {
                    super(3);
                }

                public final void content(n0_2 rowScope, Composer contentComposer, int contentFlags) {
                    t_2.g(rowScope, "$this$Button");
                    // 81 masks bit 0 and bits 4 and 6. A result of 16 means the scope group reads
                    // unchanged and bit 0 is clear, so the label is skipped.
                    if ((contentFlags & 81) == 16 && contentComposer.v()) {
                        contentComposer.B();
                        return;
                    }
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(270980656, contentFlags, -1, "com.example.app.ui.component.MyButton.<anonymous> (ButtonComponse.kt:47)");
                    }
                    int textAlign = o2.j_2.b.a();
                    i2.l_2 fontFamily = n_2.c(r_2.b(R.font.poppins_regular, null, 0, 0, 14, null));
                    v1_2.b(contentLabel, null, contentColor, contentSize, null, contentWeight, fontFamily, 0L, null, o2.j_2.h(textAlign), 0L, 0, false, 0, 0, null, null, contentComposer, 1572864, 0, 130450);
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }

                @Override // lm.q_2
                public Object f(Object obj, Object obj2, Object obj3) {
                    content((n0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return k0_2.a;
                }
            }
            // shiftedFlags & 896 moves enabled from bits 10-12 to 7-9, and (flags << 3) & 7168
            // moves shape from 7-9 to 10-12. These match the third and fourth arguments of the
            // call.
            o0.l_2.a(onClickCallback, sizedModifier, buttonEnabled, buttonShape, colors, null, null, null, null, y0.c_2.b(composer, 270980656, true, new ButtonContentLambda()), composer, 805306368 | (shiftedFlags & 896) | ((flags << 3) & 7168), 480);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        k2_2 scope = composer.z();
        if (scope != null) {
            final androidx.compose.ui.e_2 restartModifier = buttonModifier;
            final long restartColor = buttonColor;
            final e0.h_2 restartShape = buttonShape;
            final boolean restartEnabled = buttonEnabled;
            final String restartLabel = label;
            final long restartLabelColor = labelColor;
            final long restartLabelSize = labelSize;
            final c0_2 restartLabelWeight = labelWeight;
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
                    // Re-runs with the resolved values and the original defaults, so defaulted
                    // arguments resolve the same way again. onClick is always passed on as given.
                    MyButton.myButton(restartModifier, restartColor, restartShape, restartEnabled, restartLabel, restartLabelColor, restartLabelSize, restartLabelWeight, onClick, restartComposer, a2_2.a(changed | 1), defaults);
                }
            }
            scope.a(new RecomposeLambda());
        }
    }
}
