/*
 * Draws a text input as a Compose composable written out as explicit Composer calls: a Box whose
 * first child is placeholder text, shown only while value is empty, and whose second child is a
 * BasicTextField drawn over it. customTextField first records each argument's change state in a
 * three-bit slot of flags. It skips the body when every slot reads unchanged; otherwise it
 * resolves the defaults for keyboard type, IME action and font size and then emits the layout
 * node. Edits reach onValueChange through a remembered wrapper, so the caller must pass the new
 * text back in as value. A restart lambda registered at the end lets the runtime call the function
 * again with the same arguments.
 */
package app.ui.component;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zalranix.taxi.R;

import i2.r_2;

import j2.e0_2;
import j2.x_2;

import q0.l3_2;
import q0.m2_2;

public abstract class CustomTextField {

    /**
     * changed carries the caller's per-argument change bits, and defaults has a bit set for each
     * argument that should take its default. A null placeholder, value, onValueChange or
     * interactionSource is rejected with an exception. Bits 8, 16 and 32 of defaults give
     * keyboardType, imeAction and fontSize a default value. Bits 1, 2, 4 and 64 only mark their
     * slot as static, because those arguments have no default.
     */
    public static final void customTextField(final String placeholder, final String
            value, final Function1 onValueChange, int keyboardType,
                                             int imeAction, long fontSize, final MutableInteractionSource interactionSource, Composer parent,
                                             final int changed, final int defaults) {
        int flags;
        int keyboard;
        int ime;
        long textSize;
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Intrinsics.checkNotNullParameter(interactionSource, "interaction");
        Composer composer = parent.startRestartGroup(1941820197);
        // Collect which arguments changed since the last composition
        if ((defaults & 1) != 0) {
            // Each argument owns three bits of flags, starting at bits 1-3 for placeholder (mask
            // 14) and moving up three bits per argument. A slot reads 4 when the composer saw a
            // new value, 2 for the same value and 6 for a defaulted argument. A slot the caller
            // already filled in changed is kept as it is.
            flags = changed | 6;
        } else if ((changed & 14) == 0) {
            flags = changed | (composer.changed(placeholder) ? 4 : 2);
        } else {
            flags = changed;
        }
        int valueDefault = defaults & 2;
        if (valueDefault != 0) {
            flags |= 48;
        } else if ((changed & 112) == 0) {
            flags |= composer.changed(value) ? 32 : 16;
        }
        int callbackDefault = defaults & 4;
        if (callbackDefault != 0) {
            flags |= 384;
        } else if ((changed & 896) == 0) {
            // changedInstance compares the lambda object itself, so a new lambda object on each
            // call puts 256 in this slot.
            flags |= composer.changedInstance(onValueChange) ? 256 : 128;
        }
        int keyboardDefault = defaults & 8;
        if (keyboardDefault != 0) {
            flags |= 3072;
        } else if ((changed & 7168) == 0) {
            flags |= composer.changed(keyboardType) ? 2048 : 1024;
        }
        int imeDefault = defaults & 16;
        if (imeDefault != 0) {
            flags |= 24576;
        } else if ((57344 & changed) == 0) {
            flags |= composer.changed(imeAction) ? 16384 : 8192;
        }
        int fontSizeDefault = defaults & 32;
        if (fontSizeDefault != 0) {
            flags |= 196608;
        } else if ((458752 & changed) == 0) {
            flags |= composer.changed(fontSize) ? 131072 : 65536;
        }
        int interactionDefault = defaults & 64;
        if (interactionDefault != 0) {
            flags |= 1572864;
        } else if ((3670016 & changed) == 0) {
            flags |= composer.changed(interactionSource) ? 1048576 : 524288;
        }
        // Nothing changed: skip this composition
        if ((flags & 2995931) == 599186 && composer.getSkipping()) {
            // The mask 2995931 keeps bit 0 and the 2 and 8 bits of every slot, and 599186 is the 2
            // bit of all seven slots. A slot of 2 or 6 therefore passes, while 4 fails. For
            // example, a new value sets its slot to 32 instead of 16 and forces a full run. On a
            // skip, the raw arguments are kept only to feed the restart lambda.
            composer.skipToGroupEnd();
            keyboard = keyboardType;
            ime = imeAction;
            textSize = fontSize;
        } else {
            // Defaults apply only on a full run: keyboard from e0_2.b, ime from x_2.b, and text
            // size 15 through TextUnitKt.getSp.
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
                textSize = TextUnitKt.getSp(15);
            } else {
                textSize = fontSize;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1941820197, flags, -1, "com.example.app.ui.component.CustomTextField (BasicInputComponent.kt:31)");
            }
            // Box holding the placeholder and the text field on top of each other
            composer.startReplaceableGroup(733328855);
            // The Box has no modifier of its own. Both children get fillMaxWidth with 0.9f and the
            // same padding arguments, so the placeholder lines up with where the field draws its
            // text.
            final Modifier.Companion modifier = Modifier.Companion;
            // Children are stacked at the top-start corner, so the placeholder and the field share
            // one origin.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 constructor = uiNode.getConstructor();
            Function3 materialized = LayoutKt.modifierMaterializerOf(modifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On the first insertion a node is created from the ComposeUiNode constructor. On
            // later passes the existing node is reused, and only its measure policy, locals and
            // key hash are applied.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = l3_2.a(composer);
            l3_2.b(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            l3_2.b(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setHash = uiNode.getSetCompositeKeyHash();
            // The composite key hash is written to the node only on insertion or when it differs
            // from the remembered value, which avoids resetting it on every pass.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setHash);
            }
            materialized.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            final BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            composer.startReplaceableGroup(-1843843953);
            // The group is entered on every pass but emits text only while value is empty. The
            // placeholder therefore disappears with the first typed character and comes back when
            // the text is cleared.
            if (value.length() == 0) {
                Modifier placeholderModifier = SizeKt.fillMaxWidth(modifier, 0.9f);
                float verticalPadding = p2.i_2.h(2);
                // (flags << 3) & 112 moves the placeholder slot up into slot 1, and (flags >> 9) &
                // 896 moves the fontSize slot from bits 16-18 down into slot 2. These match
                // MyText's second and third parameters, so MyText can skip on its own.
                TextComponentKt.MyText(androidx.compose.foundation.layout.q_2.j(placeholderModifier, p2.i_2.h(5), verticalPadding), placeholder, textSize, 0L, 0, null, 0, 0, 0L, 0, composer, ((flags << 3) & 112) | ((flags >> 9) & 896), 1016);
            }
            composer.endReplaceableGroup();
            Modifier fieldWidth = SizeKt.fillMaxWidth(modifier, 0.9f);
            float fieldVerticalPadding = p2.i_2.h(2);
            Modifier fieldModifier = androidx.compose.foundation.layout.q_2.j(fieldWidth, p2.i_2.h(5), fieldVerticalPadding);
            // Only the resolved keyboard and ime values come from this function's arguments; the
            // other options are fixed here.
            KeyboardOptions keyboardOptions = f0.z_2.create(0, false, keyboard, ime, null, 19, null);
            // The style sets textSize and a font family built from R.font.poppins_regular. The
            // placeholder call above receives textSize but not this style.
            TextStyle textStyle = d2.j0_2.create(0L, textSize, null, null, null, FontFamilyKt.FontFamily(r_2.b(R.font.poppins_regular, null, 0, 0, 14, null)), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777181, null);
            composer.startReplaceableGroup(-1843843346);
            // A callback slot of 256 means the composer saw a new onValueChange instance. In that
            // case the wrapper is rebuilt; otherwise the remembered one is reused, so
            // BasicTextField keeps getting the same lambda object.
            boolean callbackChanged = (flags & 896) == 256;
            Object remembered = composer.rememberedValue();
            if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                // Forwards each new text to the onValueChange captured when it was created, which
                // is why it must be rebuilt when the callback changes.
                final class OnValueChangeLambda extends Lambda implements Function1 {
                    OnValueChangeLambda() {
                        super(1);
                    }

                    public final void handle(String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        onValueChange.invoke(it);
                    }

                    @Override
                    public Object invoke(Object value) {
                        handle((String) value);
                        return Unit.INSTANCE;
                    }
                }
                remembered = new OnValueChangeLambda();
                composer.updateRememberedValue(remembered);
            }
            Function1 onChange = (Function1) remembered;
            composer.endReplaceableGroup();
            // (flags >> 3) & 14 moves the value slot into slot 0, and (flags >> 9) & 7168 moves
            // the interactionSource slot into slot 3 of the second changed word. These are the
            // positions of value and interactionSource in BasicTextField. 805306368 marks the
            // constant argument at position 9 as static.
            BasicTextFieldKt.BasicTextField(value, onChange, fieldModifier, false, false, textStyle, keyboardOptions, null, false, 1, 0, null, null, interactionSource, null, null, composer, ((flags >> 3) & 14) | 805306368, (flags >> 9) & 7168, 56728);
            // These ends close the groups and the node opened above, in reverse order. Dropping or
            // reordering one leaves the composer's group stack unbalanced.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means the runtime may run this function again. The lambda captures the
        // resolved keyboard, ime and textSize along with the original defaults, so defaulted
        // arguments resolve the same way again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final long restartTextSize = textSize;
            final int restartKeyboard = keyboard;
            final int restartIme = ime;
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
                    // Passes the caller's changed word with bit 0 added, through
                    // updateChangedFlags, together with the unchanged defaults mask.
                    CustomTextField.customTextField(placeholder, value, onValueChange, restartKeyboard, restartIme, restartTextSize, interactionSource, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            scope.updateScope(new RecomposeLambda());
        }
    }
}
