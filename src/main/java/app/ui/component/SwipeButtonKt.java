/*
 * Draws a horizontal swipe-to-confirm track: a rounded track of width trackWidth that holds a
 * centered label and a round thumb of width thumbWidth, and the thumb follows the swipe offset.
 * ConfirmationButton creates a SwipeableState with two anchors, 0 for Default and the
 * density-scaled gap trackWidth − thumbWidth for Confirmed. It derives a progress fraction from
 * the offset, fades the label by 1 − progress and hands the fraction to DraggableControl, which
 * crossfades the thumb's content once it reaches 0.8. While the swipe animation runs, a disposable
 * effect stays in composition. When it leaves, SwipeDisposableEffect calls onSwipe if the state
 * settled on Confirmed.
 */
package app.ui.component;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.SwipeableKt;
import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;
import androidx.compose.foundation.layout.q_2;
import i0.m2_2;
import i1.s1_2;

import java.util.Map;

import q0.l3_2;

import app.ui.theme.AppColors;

public abstract class SwipeButtonKt {

    /**
     * Compose entry point for the swipe-to-confirm track. Each parameter has a 3-bit slot in
     * changed: mask 14 is modifier and mask 112 is onSwipe. Bits 1 and 2 of defaults mark
     * modifier and onSwipe as omitted.
     */
    public static final void ConfirmationButton(Modifier modifier, Function0 onSwipe, Composer composer, int changed, int defaults) {
        Modifier modifier2;
        int dirty;
        // The null check throws before any composer group is opened, so a null callback never
        // leaves a half-open group.
        Intrinsics.checkNotNullParameter(onSwipe, "onSwipe");
        // This restart group is closed by endRestartGroup near the end of the method, on both the
        // composing path and the skipping path, and every group and node opened in between must be
        // closed before that.
        Composer startedComposer = composer.startRestartGroup(-298819693);
        // An omitted modifier writes 6 into its slot. Otherwise the composer is asked only when
        // the caller left the slot empty (changed & 14 is 0), giving 4 if modifier differs from
        // the last composition and 2 if not. A slot the caller already filled is kept as passed.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            dirty = changed | (startedComposer.changed(modifier) ? 4 : 2);
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        // onSwipe follows the same rule in the 112 slot: 48 when omitted, else 32 for a new
        // instance and 16 for the same one, as judged by changedInstance.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startedComposer.changedInstance(onSwipe) ? 32 : 16;
        }
        // Mask 91 keeps bits 1, 2, 8, 16 and 64, and 18 is 2 + 16, so skipping needs bit 1 clear
        // with modifier and onSwipe both reading unchanged. Unchanged values (2 and 16) give 18,
        // and the body is skipped if getSkipping() agrees. An omitted modifier's 6 masks to 2 and
        // an omitted onSwipe's 48 masks to 16, so omitted parameters count as unchanged. A changed
        // modifier (4) masks to 0 and forces composition.
        if ((dirty & 91) != 18 || !startedComposer.getSkipping()) {
            if ((defaults & 1) != 0) {
                // The default is resolved only on this composing path. On the skipping path
                // modifier2 keeps the passed value, and the restart lambda captures that value.
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-298819693, dirty, -1, "com.example.rideapp.ui.component.ConfirmationButton (SwipeButton.kt:40)");
            }
            // Both widths come from p2.i_2.h applied to 320 and 50, and their difference is the
            // distance the thumb can travel.
            float trackWidth = p2.i_2.h(320);
            float thumbWidth = p2.i_2.h(50);
            ConfirmationMode mode = ConfirmationMode.Default;
            // The state is remembered across compositions and starts at ConfirmationMode.Default,
            // so a new button begins at the 0 anchor.
            final SwipeableState swipeState = SwipeableKt.rememberSwipeableState(mode, null, null, startedComposer, 6, 6);
            // The Confirmed anchor is the travel distance times the local density, so swipe
            // offsets and anchors share one unit. Example: a gap of 270 with density 2.0 puts
            // Confirmed at 540.
            final float sctx = ((Density) startedComposer.consume(CompositionLocalsKt.getLocalDensity())).getDensity() * (trackWidth - thumbWidth);
            Pair[] anchorPairs = {TuplesKt.to(0.0f, mode), TuplesKt.to(sctx, ConfirmationMode.Confirmed)};
            Map anchors = MapsKt.mapOf(anchorPairs);
            startedComposer.startReplaceableGroup(436943959);
            // The progress lambda captures swipeState and sctx, so it is rebuilt whenever either
            // changes. A density change therefore updates the divisor, while ordinary drags reuse
            // the remembered instance.
            boolean progressInvalid = startedComposer.changed(swipeState) | startedComposer.changed(sctx);
            Object progressFn = startedComposer.rememberedValue();
            if (progressInvalid || progressFn == Composer.Companion.getEmpty()) {
                // Fraction of the track covered by the thumb
                final class ProgressFn extends Lambda implements Function0 {
                    ProgressFn() {
                        super(0);
                    }

                    @Override
                    public final Float invoke() {
                        // An offset of exactly 0 returns 0 without dividing. Example with sctx
                        // 540: offset 135 gives 0.25, offset 270 gives 0.5, and resting on the
                        // Confirmed anchor gives 1.0.
                        return ((Number) swipeState.getOffset().getValue()).floatValue() != 0.0f ? ((Number) swipeState.getOffset().getValue()).floatValue() / sctx : 0.0f;
                    }
                }
                progressFn = new ProgressFn();
                startedComposer.updateRememberedValue(progressFn);
            }
            startedComposer.endReplaceableGroup();
            State progress = SnapshotStateKt.derivedStateOf((Function0) progressFn);
            startedComposer.startReplaceableGroup(436944064);
            // The disposable effect exists only while swipeState.isAnimationRunning() is true. When that stops, the
            // effect leaves composition and its disposal checks for Confirmed.
            if (swipeState.isAnimationRunning()) {
                Object effectKey = Unit.INSTANCE;
                startedComposer.startReplaceableGroup(436944136);
                // The effect factory is rebuilt when swipeState changes or when onSwipe's slot
                // reads 32, meaning a new callback instance was passed.
                boolean effectInvalid = startedComposer.changed(swipeState) | ((dirty & 112) == 32);
                Object cachedEffect = startedComposer.rememberedValue();
                if (effectInvalid || cachedEffect == Composer.Companion.getEmpty()) {
                    final class SwipeEffect extends Lambda implements Function1 {
                        SwipeEffect() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object scopeArg) {
                            return createEffect((DisposableEffectScope) scopeArg);
                        }

                        public final DisposableEffectResult createEffect(DisposableEffectScope DisposableEffect) {
                            Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
                            return new SwipeDisposableEffect(swipeState, onSwipe);
                        }
                    }
                    cachedEffect = new SwipeEffect();
                    startedComposer.updateRememberedValue(cachedEffect);
                }
                startedComposer.endReplaceableGroup();
                // With the constant key Unit.INSTANCE, DisposableEffect runs the factory once on
                // entry. The SwipeDisposableEffect made then is the one disposed, either when the
                // animation stops and this branch is no longer emitted or when the button leaves
                // composition.
                EffectsKt.DisposableEffect(effectKey, (Function1) cachedEffect, startedComposer, 6);
            }
            startedComposer.endReplaceableGroup();
            float ctx = p2.i_2.h(10);
            // The track modifier chains modifier2 through q_2.j with 15 and ctx, then t_2.v with
            // trackWidth, then m2_2.h with swipeState, anchors, Orientation.Horizontal and
            // SwipeSpecFactory.INSTANCE, and finally c_2.c with AppColors.swipeTrackColor() and
            // e0.i_2.c(thumbWidth). The same swipeState and anchors also feed progress and the
            // thumb offset, which keeps those values in step with the gesture.
            Modifier trackModifier = androidx.compose.foundation.c_2.c(m2_2.h(androidx.compose.foundation.layout.t_2.v(q_2.j(modifier2, p2.i_2.h(15), ctx), trackWidth), swipeState, anchors, Orientation.Horizontal, false, false, null, SwipeSpecFactory.INSTANCE, null, 0.0f, 440, null), AppColors.swipeTrackColor(), e0.i_2.c(thumbWidth));
            startedComposer.startReplaceableGroup(733328855);
            Alignment.Companion boxAlignment = Alignment.Companion;
            // Children of the track box default to TopStart, so the thumb starts at the left edge
            // and its offset is measured from there. The label overrides this with boxScope.align
            // to the center.
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment.getTopStart(), false, startedComposer, 0);
            startedComposer.startReplaceableGroup(-1323940314);
            int boxHash = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
            CompositionLocalMap boxLocals = startedComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion composeNode = ComposeUiNode.Companion;
            Function0 boxFactory = composeNode.getConstructor();
            Function3 boxContent = LayoutKt.modifierMaterializerOf(trackModifier);
            if (!(startedComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startedComposer.startReusableNode();
            // A new layout node is created only while the composer is inserting. On later passes
            // useNode reuses the existing node.
            if (startedComposer.getInserting()) {
                startedComposer.createNode(boxFactory);
            } else {
                startedComposer.useNode();
            }
            Composer boxUpdater = l3_2.a(startedComposer);
            l3_2.b(boxUpdater, boxPolicy, composeNode.getSetMeasurePolicy());
            l3_2.b(boxUpdater, boxLocals, composeNode.getSetResolvedCompositionLocals());
            Function2 boxSetHash = composeNode.getSetCompositeKeyHash();
            // The composite key hash is written to the node only on insertion or when it differs
            // from the remembered hash, while the measure policy and the locals go through l3_2.b
            // on every pass.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxHash))) {
                boxUpdater.updateRememberedValue(Integer.valueOf(boxHash));
                boxUpdater.apply(Integer.valueOf(boxHash), boxSetHash);
            }
            boxContent.invoke(q0.m2_2.a(q0.m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.startReplaceableGroup(2058660585);
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // Label alpha is 1 − progress. Example: progress 0.25 gives alpha 0.75, and at the
            // Confirmed anchor progress 1.0 makes the label fully transparent.
            Modifier labelModifier = AlphaKt.alpha(boxScope.align(Modifier.Companion, boxAlignment.getCenter()), 1.0f - ((Number) progress.getValue()).floatValue());
            Alignment.Horizontal labelAlignment = boxAlignment.getCenterHorizontally();
            startedComposer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), labelAlignment, startedComposer, 48);
            startedComposer.startReplaceableGroup(-1323940314);
            int columnHash = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
            CompositionLocalMap columnLocals = startedComposer.getCurrentCompositionLocalMap();
            Function0 columnFactory = composeNode.getConstructor();
            Function3 columnContent = LayoutKt.modifierMaterializerOf(labelModifier);
            if (!(startedComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(columnFactory);
            } else {
                startedComposer.useNode();
            }
            Composer columnUpdater = l3_2.a(startedComposer);
            l3_2.b(columnUpdater, columnPolicy, composeNode.getSetMeasurePolicy());
            l3_2.b(columnUpdater, columnLocals, composeNode.getSetResolvedCompositionLocals());
            Function2 columnSetHash = composeNode.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnHash))) {
                columnUpdater.updateRememberedValue(Integer.valueOf(columnHash));
                columnUpdater.apply(Integer.valueOf(columnHash), columnSetHash);
            }
            columnContent.invoke(q0.m2_2.a(q0.m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The default mask 977 (1+16+64+128+256+512) leaves modifier, fontRes, maxLines,
            // textAlign, lineHeight and overflow at MyText's defaults. The 0 passed for
            // fontRes is ignored.
            TextComponentKt.MyText(null, "Swipe to show ticket QR", TextUnitKt.getSp(16), s1_2.b.g(), 0, new FontWeight(600), 0, 0, 0L, 0, startedComposer, 200112, 977);
            // These end calls close the column's content group, its node and its outer groups in
            // the reverse order of their starts. Removing one leaves the composer's group stack
            // unbalanced for every later emission.
            startedComposer.endReplaceableGroup();
            startedComposer.endNode();
            startedComposer.endReplaceableGroup();
            startedComposer.endReplaceableGroup();
            startedComposer.startReplaceableGroup(450270331);
            final SwipeableState offsetState = swipeState;
            // The offset lambda is rebuilt only when swipeState changes. It reads the offset each
            // time it is invoked, so drag updates move the thumb without rebuilding it.
            boolean offsetInvalid = startedComposer.changed(offsetState);
            Object cachedOffset = startedComposer.rememberedValue();
            if (offsetInvalid || cachedOffset == Composer.Companion.getEmpty()) {
                final class OffsetFn extends Lambda implements Function1 {
                    OffsetFn() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object value) {
                        return p2.p_2.b(computeOffset((Density) value));
                    }

                    public final long computeOffset(Density density) {
                        Intrinsics.checkNotNullParameter(density, "$this$offset");
                        // The horizontal offset is the swipe offset turned into whole pixels by
                        // MathKt.roundToInt. The vertical offset stays 0.
                        return IntOffsetKt.IntOffset(MathKt.roundToInt(((Number) offsetState.getOffset().getValue()).floatValue()), 0);
                    }
                }
                cachedOffset = new OffsetFn();
                startedComposer.updateRememberedValue(cachedOffset);
            }
            startedComposer.endReplaceableGroup();
            // Progress is passed as a plain float, so DraggableControl's dirty check sees every
            // new value and recomposes the thumb.
            DraggableControl(androidx.compose.foundation.layout.t_2.r(OffsetKt.offset(Modifier.Companion, (Function1) cachedOffset), thumbWidth), ((Number) progress.getValue()).floatValue(), startedComposer, 0);
            startedComposer.endReplaceableGroup();
            startedComposer.endNode();
            startedComposer.endReplaceableGroup();
            startedComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When nothing changed, the previous output of this group is kept and none of the body
            // runs.
            startedComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the body read nothing that could invalidate it.
        // Otherwise the scope gets a lambda that calls ConfirmationButton again with the same
        // onSwipe and defaults.
        ScopeUpdateScope endRestartGroup = startedComposer.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier restartModifier = modifier2;
            final class ConfirmationButtonRestart extends Lambda implements Function2 {
                ConfirmationButtonRestart() {
                    super(2);
                }

                public final void restart(Composer startedComposer, int ignored) {
                    // Recomposition re-enters with the same defaults mask. changed | 1 is passed
                    // through RecomposeScopeImplKt.updateChangedFlags.
                    SwipeButtonKt.ConfirmationButton(restartModifier, onSwipe, startedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ConfirmationButtonRestart());
        }
    }

    /**
     * Draws the circular thumb: a box that centers its content, with content that crossfades on
     * whether progress has reached 0.8. It has only two slots, modifier at 14 and progress at 112,
     * and no defaults mask, so both arguments must be passed.
     */
    private static final void DraggableControl(Modifier modifier, float progress, Composer composer, int changed) {
        int dirty;
        Composer startedComposer = composer.startRestartGroup(-1422099816);
        if ((changed & 14) == 0) {
            dirty = changed | (startedComposer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // progress is compared as a float: 32 when it differs from the last composition, 16 when
        // it is equal.
        if ((changed & 112) == 0) {
            dirty |= startedComposer.changed(progress) ? 32 : 16;
        }
        // Same skip rule as in ConfirmationButton: bit 1 clear, modifier slot 2 and progress slot
        // 16 together make 18.
        if ((dirty & 91) != 18 || !startedComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1422099816, dirty, -1, "com.example.rideapp.ui.component.DraggableControl (SwipeButton.kt:102)");
            }
            // The caller's modifier goes through q_2.i with 4, then f1.k_2.b with 2 and the circle
            // shape, then c_2.c with s1_2.b.g() and the same circle shape.
            Modifier thumbModifier = androidx.compose.foundation.c_2.c(f1.k_2.b(q_2.i(modifier, p2.i_2.h(4)), p2.i_2.h(2), RoundedCornerShapeKt.getCircleShape(), false, 0L, 0L, 24, null), s1_2.b.g(), RoundedCornerShapeKt.getCircleShape());
            Alignment labelAlignment = Alignment.Companion.getCenter();
            startedComposer.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(labelAlignment, false, startedComposer, 6);
            startedComposer.startReplaceableGroup(-1323940314);
            int boxHash = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
            CompositionLocalMap boxLocals = startedComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion composeNode = ComposeUiNode.Companion;
            Function0 boxFactory = composeNode.getConstructor();
            Function3 boxContent = LayoutKt.modifierMaterializerOf(thumbModifier);
            if (!(startedComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(boxFactory);
            } else {
                startedComposer.useNode();
            }
            Composer boxUpdater = l3_2.a(startedComposer);
            l3_2.b(boxUpdater, boxPolicy, composeNode.getSetMeasurePolicy());
            l3_2.b(boxUpdater, boxLocals, composeNode.getSetResolvedCompositionLocals());
            Function2 boxSetHash = composeNode.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxHash))) {
                boxUpdater.updateRememberedValue(Integer.valueOf(boxHash));
                boxUpdater.apply(Integer.valueOf(boxHash), boxSetHash);
            }
            boxContent.invoke(q0.m2_2.a(q0.m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            startedComposer.startReplaceableGroup(-1322249678);
            // The visibility lambda captures progress by value, so it is rebuilt whenever the
            // progress slot reads 32. Reusing an older instance would compare an earlier fraction.
            boolean visibleInvalid = (dirty & 112) == 32;
            Object cachedVisible = startedComposer.rememberedValue();
            if (visibleInvalid || cachedVisible == Composer.Companion.getEmpty()) {
                // The thumb content shows once the swipe is nearly complete
                final class VisibleFn extends Lambda implements Function0 {
                    VisibleFn() {
                        super(0);
                    }

                    @Override
                    public final Boolean invoke() {
                        // Example: progress 0.79 gives false and 0.8 gives true, so the boundary
                        // value itself counts as visible.
                        return Boolean.valueOf(progress >= 0.8f);
                    }
                }
                cachedVisible = new VisibleFn();
                startedComposer.updateRememberedValue(cachedVisible);
            }
            startedComposer.endReplaceableGroup();
            // Crossfade takes the boolean as its target and
            // SwipeButtonSingletons.INSTANCE.getSwipeButtonIcon() as its content. It therefore
            // animates only when progress crosses 0.8 in either direction, and changes that stay
            // on one side keep the same target.
            CrossfadeKt.Crossfade(((Boolean) SnapshotStateKt.derivedStateOf((Function0) cachedVisible).getValue()).booleanValue(), null, null, "", SwipeButtonSingletons.INSTANCE.getSwipeButtonIcon(), startedComposer, 27648, 6);
            startedComposer.endReplaceableGroup();
            startedComposer.endNode();
            startedComposer.endReplaceableGroup();
            startedComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startedComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startedComposer.endRestartGroup();
        if (endRestartGroup != null) {
            final class DraggableControlRestart extends Lambda implements Function2 {
                DraggableControlRestart() {
                    super(2);
                }

                public final void restart(Composer startedComposer, int ignored) {
                    // The restart goes through ShowDraggableControl, which forwards every argument
                    // unchanged to DraggableControl.
                    SwipeButtonKt.ShowDraggableControl(modifier, progress, startedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new DraggableControlRestart());
        }
    }

    /**
     * Public wrapper that passes all four arguments straight to the private DraggableControl, and
     * its restart lambda calls back through it.
     */
    public static final void ShowDraggableControl(Modifier modifier, float progress, Composer composer, int changed) {
        DraggableControl(modifier, progress, composer, changed);
    }
}
