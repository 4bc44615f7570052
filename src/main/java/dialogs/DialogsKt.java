/*
 * Defines three composables that share one pattern. Each works out a dirty flag word from the
 * caller's changed bits, then either draws or calls skipToGroupEnd, then registers a restart
 * lambda on the scope that endRestartGroup returns. DialogRowText lays out one label and value
 * pair in a row. PaymentDialog opens a platform Dialog whose window lambda, PaymentDialogWindow,
 * reads the screen width and hands every input except onDismiss to PaymentDialogBody, which builds
 * PaymentCardContent. PaymentProcessingDialog uses the same width and dialog properties, takes
 * only onDismiss and fills the window with content from DialogSingletons.
 */
package dialogs;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.ui.Modifier;
import i1.s1_2;
import o0.q1_2;

import p2.i_2;
import app.ui.component.TextComponentKt;

import q0.l3_2;
import q0.m2_2;

/**
 * Holds only static methods. Each composable takes its Composer and the caller's changed flag word
 * as its last two parameters, and each restart lambda calls back into the same method.
 */
public abstract class DialogsKt {
    /**
     * Draws title at 12 sp, weight 600, and value at 12 sp, weight 500, with a fixed color. In
     * changed, bits 1 to 3 describe title and bits 4 to 6 describe value, and a zero slot leaves
     * the comparison to this method. For example, with changed 0, a new title and an unchanged
     * value, dirty becomes 4 and then 4 | 16 = 20. Since 20 & 91 = 16, not 18, the row is drawn.
     */
    public static final void DialogRowText(final String title, final String value, Composer composer, final int changed) {
        int dirty;
        Composer current = composer.startRestartGroup(666138563);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        // A nonzero slot from the caller is kept as it is. Only a zero slot calls current.changed,
        // which compares title with the value stored at this position and records 4 when it
        // differs and 2 when it matches.
        if ((changed & 14) == 0) {
            dirty = (current.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same rule applies to value one slot higher: 32 for a change, 16 for a match.
        if ((changed & 112) == 0) {
            dirty |= current.changed(value) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 18. 91 is 1+2+8+16+64, and 18 is 2
        // in the title slot plus 16 (2<<3) in the value slot with bit 0 clear. Any other value, or
        // current.getSkipping() being false, redraws the row.
        if ((dirty & 91) != 18 || !current.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(666138563, dirty, -1, "com.example.app.ui.dialogs.DialogRowText (Dialogs.kt:314)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = q_2.j(companion, i_2.h(8), i_2.h(5));
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Row layout: title on the left, value pushed to the right by a weighted spacer.
            current.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, current, 48);
            current.startReplaceableGroup(-1323940314);
            // The hash is read before the node exists so it can be attached to the node further
            // down in the same pass.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
            CompositionLocalMap localMap = current.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 factory = uiNode.getConstructor();
            Function3 content = LayoutKt.modifierMaterializerOf(rowModifier);
            if (!(current.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            // On the first composition the node is built from factory. Later passes reuse the
            // existing node, so only the measure policy, locals and hash need refreshing.
            if (current.getInserting()) {
                current.createNode(factory);
            } else {
                current.useNode();
            }
            Composer updater = l3_2.a(current);
            l3_2.b(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            l3_2.b(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 hashSetter = uiNode.getSetCompositeKeyHash();
            // The hash write is skipped when the remembered value already equals compositeKeyHash,
            // so an unchanged row costs one comparison per recomposition instead of a node update.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, hashSetter);
            }
            // The materializer built from rowModifier runs only after the node's policy, locals
            // and hash are in place. The row's children follow inside group 2058660585.
            content.invoke(m2_2.a(m2_2.b(current)), current, 0);
            current.startReplaceableGroup(2058660585);
            final RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // title is MyText's second argument, so its flags move from bits 1 to 3 into bits 4 to
            // 6. With title's slot at 4, (4 << 3) & 112 = 32. The rest of the flag word is a fixed
            // constant.
            TextComponentKt.MyText(null, title, TextUnitKt.getSp(12), 0L, 0, new FontWeight(600), 0, 0, 0L, 0, current, ((dirty << 3) & 112) | 196992, 985);
            // weight needs the RowScope receiver, which is the only use of rowScope here.
            SpacerKt.Spacer(rowScope.weight(companion, 1.0f, true), current, 0);
            // value is also MyText's second argument and already sits in bits 4 to 6, so dirty &
            // 112 passes its slot through without a shift.
            TextComponentKt.MyText(null, value, TextUnitKt.getSp(12), ColorKt.Color(4284111450L), 0, new FontWeight(500), 0, 0, 0L, 0, current, (dirty & 112) | 200064, 977);
            // These calls close the content group, the node and the two outer groups, in the
            // reverse order of opening. A missing or extra end call here leaves the composer's
            // group stack unbalanced.
            current.endReplaceableGroup();
            current.endNode();
            current.endReplaceableGroup();
            current.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path the row's previous output is kept and none of the layout calls run.
            current.skipToGroupEnd();
        }
        // Re-runs this composable when its scope is invalidated.
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            // Captures title, value and the original changed word, so a restart redraws with the
            // same arguments.
            final class DialogRowTextUpdater extends Lambda implements Function2 {
                DialogRowTextUpdater() {
                    super(2);
                }

                public final void render(Composer recomposer, int flags) {
                    // changed | 1 sets bit 0, which is part of the skip test's mask 91, before
                    // updateChangedFlags adjusts the word for the restart.
                    DialogsKt.DialogRowText(title, value, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    render((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new DialogRowTextUpdater());
        }
    }

    /**
     * The slots in changed follow parameter order, three bits each starting at bit 1:
     * cashSelected, walletEnabled, onDismiss, onWalletPay, onPaymentChange, onNegativeClick,
     * onPositiveClick. onDismiss goes straight to Dialog. The other six reach PaymentDialogBody in
     * a different order: onPositiveClick, onNegativeClick, walletEnabled, onWalletPay,
     * cashSelected, onPaymentChange.
     */
    public static final void PaymentDialog(final boolean cashSelected, final boolean walletEnabled, final Function0 onDismiss, final Function1 onWalletPay, final Function1 onPaymentChange, final Function0 onNegativeClick, final Function0 onPositiveClick, Composer composer, final int changed) {
        int dirty;
        // The five function parameters are checked before the restart group opens. The two
        // booleans need no check.
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onWalletPay, "onExamplePay");
        Intrinsics.checkNotNullParameter(onPaymentChange, "onPaymentChange");
        Intrinsics.checkNotNullParameter(onNegativeClick, "onNegativeClick");
        Intrinsics.checkNotNullParameter(onPositiveClick, "onPositiveClick");
        Composer current = composer.startRestartGroup(-1035607522);
        // Booleans are compared by value with changed, and function parameters by identity with
        // changedInstance. A new lambda instance therefore counts as a change even when it behaves
        // the same: a fresh onDismiss sets 256 in its slot.
        if ((changed & 14) == 0) {
            dirty = (current.changed(cashSelected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= current.changed(walletEnabled) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= current.changedInstance(onDismiss) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= current.changedInstance(onWalletPay) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= current.changedInstance(onPaymentChange) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            dirty |= current.changedInstance(onNegativeClick) ? 131072 : 65536;
        }
        if ((3670016 & changed) == 0) {
            dirty |= current.changedInstance(onPositiveClick) ? 1048576 : 524288;
        }
        // 599186 is 2 in every one of the seven slots (2+16+128+1024+8192+65536+524288). The
        // dialog is skipped only when no parameter reported a change and current.getSkipping() allows it.
        if ((2995931 & dirty) != 599186 || !current.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1035607522, dirty, -1, "com.example.app.ui.dialogs.PaymentDialog (Dialogs.kt:59)");
            }
            // The configuration is read in the outer composition and captured by the window
            // lambda, so the width follows the configuration in effect when PaymentDialog last
            // ran.
            final Configuration configuration = (Configuration) current.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            // The window content runs inside the dialog's own composition, with its own composer
            // and flag word.
            final class PaymentDialogWindow extends Lambda implements Function2 {
                PaymentDialogWindow() {
                    super(2);
                }

                public final void render(Composer dialogComposer, int flags) {
                    // Mask 11 keeps bits 0, 1 and 3. The window is skipped only when, of those
                    // bits, bit 1 alone is set and dialogComposer allows skipping.
                    if ((flags & 11) != 2 || !dialogComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-73328857, flags, -1, "com.example.app.ui.dialogs.PaymentDialog.<anonymous> (Dialogs.kt:69)");
                        }
                        // Surface spanning 90% of the screen width.
                        long background = s1_2.b.e();
                        // The width is screenWidthDp times 0.9, cast to float: a 400 dp screen
                        // gives 360.0 and a 411 dp screen gives 369.9. The body lambda is rebuilt
                        // on every run with key -751134804, which matches the trace key inside
                        // PaymentDialogBody.
                        q1_2.a(androidx.compose.foundation.layout.t_2.v(Modifier.Companion, i_2.h((float) (configuration.screenWidthDp * 0.9))), null, background, 0L, 0.0f, 0.0f, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(dialogComposer, -751134804, true, new PaymentDialogBody(onPositiveClick, onNegativeClick, walletEnabled, onWalletPay, cashSelected, onPaymentChange)), dialogComposer, 12583296, 122);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    dialogComposer.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    render((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // (dirty >> 6) & 14 moves onDismiss's slot from bits 7 to 9 down to bits 1 to 3,
            // Dialog's first argument, so a changed onDismiss (256) becomes 4. 432 is 48 + 384,
            // the value 6 placed in the next two slots for the properties and the window lambda.
            // The properties let back presses and outside taps dismiss and keep the inherited
            // secure flag policy. They also turn off the platform default width so the 0.9 width
            // applies.
            AndroidDialog_androidKt.Dialog(onDismiss, new DialogProperties(true, true, androidx.compose.ui.window.SecureFlagPolicy.Inherit, false, true), (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(current, -73328857, true, new PaymentDialogWindow()), current, ((dirty >> 6) & 14) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            // Follows the same restart pattern as DialogRowText, passing all seven captured
            // arguments back unchanged.
            final class PaymentDialogUpdater extends Lambda implements Function2 {
                PaymentDialogUpdater() {
                    super(2);
                }

                public final void recompose(Composer restartComposer, int flags) {
                    DialogsKt.PaymentDialog(cashSelected, walletEnabled, onDismiss, onWalletPay, onPaymentChange, onNegativeClick, onPositiveClick, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    recompose((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new PaymentDialogUpdater());
        }
    }

    /**
     * Shows a dialog whose only input is onDismiss. The surface content comes from
     * DialogSingletons.INSTANCE.getProgressIndicatorContent().
     */
    public static final void PaymentProcessingDialog(final Function0 onDismiss, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer current = composer.startRestartGroup(177096501);
        // onDismiss is the only slot, in bits 1 to 3, and it is compared by identity.
        if ((changed & 14) == 0) {
            dirty = (current.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 11 covers bit 0 and bits 1 and 3 of onDismiss's slot. The value 2 means onDismiss
        // matched and bit 0 is clear.
        if ((dirty & 11) != 2 || !current.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(177096501, dirty, -1, "com.example.app.ui.dialogs.PaymentProcessingDialog (Dialogs.kt:338)");
            }
            final Configuration configuration = (Configuration) current.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            final class PaymentProcessingWindow extends Lambda implements Function2 {
                PaymentProcessingWindow() {
                    super(2);
                }

                public final void render(Composer dialogComposer, int flags) {
                    if ((flags & 11) != 2 || !dialogComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1349415934, flags, -1, "com.example.app.ui.dialogs.PaymentProcessingDialog.<anonymous> (Dialogs.kt:348)");
                        }
                        long background = s1_2.b.e();
                        // The content comes from a no-argument getter on DialogSingletons, so
                        // apart from the width none of this call's inputs enter the window.
                        q1_2.a(androidx.compose.foundation.layout.t_2.v(Modifier.Companion, i_2.h((float) (configuration.screenWidthDp * 0.9))), null, background, 0L, 0.0f, 0.0f, null, DialogSingletons.INSTANCE.getProgressIndicatorContent(), dialogComposer, 12583296, 122);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    dialogComposer.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    render((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // onDismiss already sits in slot 0, so (dirty & 14) needs none of PaymentDialog's >> 6
            // shift. The dialog properties are the same as PaymentDialog's.
            AndroidDialog_androidKt.Dialog(onDismiss, new DialogProperties(true, true, androidx.compose.ui.window.SecureFlagPolicy.Inherit, false, true), (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(current, 1349415934, true, new PaymentProcessingWindow()), current, (dirty & 14) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            final class PaymentProcessingUpdater extends Lambda implements Function2 {
                PaymentProcessingUpdater() {
                    super(2);
                }

                /**
                 * Restarts with the same onDismiss and bit 0 of changed set.
                 */
                public final void recompose(Composer restartComposer, int flags) {
                    DialogsKt.PaymentProcessingDialog(onDismiss, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    recompose((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new PaymentProcessingUpdater());
        }
    }
}
