/*
 * Draws a material3 Button whose content is a single label call, as a Compose composable written
 * out as explicit Composer calls. myButton records the change state of each of its nine arguments
 * in three-bit slots of flags and skips when all of them read unchanged. Otherwise it resolves
 * defaults inside a defaults group, then builds button colors, a remembered click wrapper and a
 * composable content lambda from the resolved values. The restart lambda captures those resolved
 * values rather than the raw arguments, so a later re-run receives them as explicit arguments.
 */
package app.ui.component;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zalranix.taxi.R;

import i1.s1_2;

import i2.r_2;

import o0.v1_2;

import app.ui.theme.AppColors;

public abstract class MyButton {

    /**
     * Only onClick is checked for null. Each other argument takes a default when its bit in
     * defaults is set: bit 1 for modifier, doubling for each argument, up to bit 128 for
     * fontWeight. Bit 256 only marks onClick as static, because it has no default.
     */
    public static final void myButton(Modifier modifier, long backgroundColor, RoundedCornerShape shape, boolean enabled, String text, long textColor, long fontSize, FontWeight fontWeight, final Function0 onClick, Composer parent, final int changed, final int defaults) {
        int flags;
        Modifier buttonModifier;
        long buttonColor;
        RoundedCornerShape buttonShape;
        boolean buttonEnabled;
        String label;
        long labelColor;
        long labelSize;
        FontWeight labelWeight;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composer = parent.startRestartGroup(-2091154880);
        // Collect which arguments changed since the last composition
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            // Slot n of flags uses bits 3n+1 to 3n+3: 4 means a new value, 2 the same value and 6
            // a defaulted argument. A slot already filled in changed is kept.
            flags = changed | 6;
        } else if ((changed & 14) == 0) {
            flags = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            flags = changed;
        }
        int colorDefault = defaults & 2;
        if (colorDefault != 0) {
            flags |= 48;
        } else if ((changed & 112) == 0) {
            flags |= composer.changed(backgroundColor) ? 32 : 16;
        }
        // The shape slot works differently. A defaulted shape is written as 2 (unchanged) rather
        // than 6, and when the caller already set the slot, the defaults bit is not checked here.
        // The slot is cleared later, once the default shape has been chosen.
        if ((changed & 896) == 0) {
            int shapeDefault = defaults & 4;
            if (shapeDefault == 0) {
                if (composer.changed(shape)) {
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
            flags |= composer.changed(enabled) ? 2048 : 1024;
        }
        int textDefault = defaults & 16;
        if (textDefault != 0) {
            flags |= 24576;
        } else if ((57344 & changed) == 0) {
            flags |= composer.changed(text) ? 16384 : 8192;
        }
        int textColorDefault = defaults & 32;
        if (textColorDefault != 0) {
            flags |= 196608;
        } else if ((458752 & changed) == 0) {
            flags |= composer.changed(textColor) ? 131072 : 65536;
        }
        int fontSizeDefault = defaults & 64;
        if (fontSizeDefault != 0) {
            flags |= 1572864;
        } else if ((changed & 3670016) == 0) {
            flags |= composer.changed(fontSize) ? 1048576 : 524288;
        }
        int fontWeightDefault = defaults & 128;
        if (fontWeightDefault != 0) {
            flags |= 12582912;
        } else if ((changed & 29360128) == 0) {
            flags |= composer.changed(fontWeight) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            flags |= 100663296;
        } else if ((changed & 234881024) == 0) {
            flags |= composer.changedInstance(onClick) ? 67108864 : 33554432;
        }
        // Nothing changed: skip this composition
        if ((191739611 & flags) == 38347922 && composer.getSkipping()) {
            // The mask keeps bit 0 and the 2 and 8 bits of all nine slots, and 38347922 is the 2
            // bit of each slot. Any slot reading 4, or a set bit 0, forces the body to run. For
            // example, a new text makes its slot read 16384 instead of 8192.
            composer.skipToGroupEnd();
            buttonModifier = modifier;
            buttonColor = backgroundColor;
            buttonShape = shape;
            buttonEnabled = enabled;
            label = text;
            labelColor = textColor;
            labelSize = fontSize;
            labelWeight = fontWeight;
        } else {
            // Default resolution sits in its own defaults group, which the branch below can skip
            // as a whole.
            composer.startDefaults();
            // With bit 0 of changed set and composer.getDefaultsInvalid() false, arguments are used as received
            // with no default resolved. A defaulted shape still has its group cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // -897 is the complement of 896, so this clears all three bits of the shape
                    // slot. The shape state later passed to Button then reads 0 rather than the 2
                    // written earlier.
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
                // e0.i_2.c with 50, enabled true, the label "Button", size 16 through TextUnitKt.getSp, and
                // weight FontWeight.Companion.getSemiBold().
                buttonModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                buttonColor = colorDefault != 0 ? AppColors.buttonBackground() : backgroundColor;
                if ((defaults & 4) != 0) {
                    // The default shape is created on every run of this branch and is not
                    // remembered. Clearing the slot afterwards stops the new object from being
                    // reported to Button as unchanged.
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
                // The default label color is the same s1_2.b.g() value that the colors call below
                // receives as its fourth argument.
                labelColor = textColorDefault != 0 ? s1_2.b.g() : textColor;
                labelSize = fontSizeDefault != 0 ? TextUnitKt.getSp(16) : fontSize;
                labelWeight = fontWeightDefault != 0 ? FontWeight.Companion.getSemiBold() : fontWeight;
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2091154880, flags, -1, "com.example.app.ui.component.MyButton (ButtonComponse.kt:32)");
            }
            o0.j_2 buttonDefaults = o0.j_2.a;
            long disabledColor = AppColors.disabledButtonBackground();
            int shiftedFlags = flags >> 3;
            // (flags >> 3) & 14 and (flags >> 12) & 112 move the background color and textColor
            // slots into slots 0 and 1. 3456 marks slots 2 and 3, the disabled color and
            // s1_2.b.g(), as static.
            ButtonColors colors = buttonDefaults.b(buttonColor, labelColor, disabledColor, s1_2.b.g(), composer, (shiftedFlags & 14) | 3456 | ((flags >> 12) & 112) | (o0.j_2.o << 12), 0);
            Modifier sizedModifier = androidx.compose.foundation.layout.t_2.i(buttonModifier, p2.i_2.h(50));
            composer.startReplaceableGroup(-1585937080);
            // The same rebuild rule as the text field callback applies. A slot value of 67108864
            // (4 in onClick's slot) means a new instance was seen, so the wrapper is replaced;
            // otherwise the remembered one is reused.
            boolean clickChanged = (234881024 & flags) == 67108864;
            Object remembered = composer.rememberedValue();
            if (clickChanged || remembered == Composer.Companion.getEmpty()) {
                final class OnClickLambda extends Lambda implements Function0 {
                    OnClickLambda() {
                        super(0);
                    }

                    public final void click() {
                        onClick.invoke();
                    }

                    @Override
                    public Object invoke() {
                        click();
                        return Unit.INSTANCE;
                    }
                }
                remembered = new OnClickLambda();
                composer.updateRememberedValue(remembered);
            }
            Function0 onClickCallback = (Function0) remembered;
            composer.endReplaceableGroup();
            // The resolved label values are copied into final locals so the content lambda can
            // capture them. The lambda reads these copies, never the raw arguments.
            final String contentLabel = label;
            final long contentColor = labelColor;
            final long contentSize = labelSize;
            final FontWeight contentWeight = labelWeight;
            final class ButtonContentLambda extends Lambda implements Function3 {
                ButtonContentLambda() {
                    super(3);
                }

                public final void content(RowScope rowScope, Composer contentComposer, int contentFlags) {
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                    if ((contentFlags & 81) == 16 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(270980656, contentFlags, -1, "com.example.app.ui.component.MyButton.<anonymous> (ButtonComponse.kt:47)");
                    }
                    int textAlign = o2.j_2.b.a();
                    FontFamily fontFamily = FontFamilyKt.FontFamily(r_2.b(R.font.poppins_regular, null, 0, 0, 14, null));
                    // The label is drawn with the resolved color, size and weight, the font family
                    // built from R.font.poppins_regular, and the alignment value taken from
                    // o2.j_2.
                    v1_2.b(contentLabel, null, contentColor, contentSize, null, contentWeight, fontFamily, 0L, null, o2.j_2.h(textAlign), 0L, 0, false, 0, 0, null, null, contentComposer, 1572864, 0, 130450);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    content((RowScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // shiftedFlags & 896 moves the enabled slot into slot 2, and (flags << 3) & 7168 moves
            // the shape slot into slot 3, matching the positions of enabled and shape in Button.
            // 805306368 marks the content lambda at position 9 as static. The content is wrapped
            // by composableLambda under key 270980656, the same key its body uses for tracing.
            ButtonKt.Button(onClickCallback, sizedModifier, buttonEnabled, buttonShape, colors, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer, 270980656, true, new ButtonContentLambda()), composer, 805306368 | (shiftedFlags & 896) | ((flags << 3) & 7168), 480);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda passes the resolved values with changed | 1 and the original
        // defaults. When bit 0 is still set on arrival and getDefaultsInvalid is false, the first
        // defaults branch takes those values as they are. The shape object from this run is then
        // reused instead of being rebuilt.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Modifier restartModifier = buttonModifier;
            final long restartColor = buttonColor;
            final RoundedCornerShape restartShape = buttonShape;
            final boolean restartEnabled = buttonEnabled;
            final String restartLabel = label;
            final long restartLabelColor = labelColor;
            final long restartLabelSize = labelSize;
            final FontWeight restartLabelWeight = labelWeight;
            final class RecomposeLambda extends Lambda implements Function2 {
                RecomposeLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    recompose((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void recompose(Composer restartComposer, int restartFlags) {
                    MyButton.myButton(restartModifier, restartColor, restartShape, restartEnabled, restartLabel, restartLabelColor, restartLabelSize, restartLabelWeight, onClick, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            scope.updateScope(new RecomposeLambda());
        }
    }
}
