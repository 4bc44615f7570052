package app.ui.component;

import am.n0_2;

import androidx.compose.foundation.layout.n_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.u1_2;

import i0.m2_2;
import i0.n2_2;

import i1.s1_2;

import i2.c0_2;

import java.util.Map;

import lm.p_2;

import mm.t_2;
import mm.u_2;

import p2.y_2;

import q0.a2_2;
import q0.e0_2;
import q0.f0_2;
import q0.g3_2;
import q0.h0_2;
import q0.k2_2;
import q0.l3_2;
import q0.y2_2;

import v1.g0_2;
import v1.w_2;

import zl.k0_2;
import zl.z_2;

public abstract class SwipeButtonKt {

    /**
     * Compose entry point for the swipe-to-confirm track. Each parameter has a 3-bit slot in
     * $changed: mask 14 is modifier and mask 112 is onSwipe. Bits 1 and 2 of $default mark
     * modifier and onSwipe as omitted.
     */
    public static final void ConfirmationButton(androidx.compose.ui.e_2 modifier, lm.a_2 onSwipe, Composer composer, int $changed, int $default) {
        androidx.compose.ui.e_2 modifier2;
        int $dirty;
        t_2.g(onSwipe, "onSwipe");
        Composer $composer = composer.s(-298819693);
        // An omitted modifier is flagged as static (6), so its slot never forces recomposition.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 14) == 0) {
            modifier2 = modifier;
            $dirty = $changed | ($composer.S(modifier) ? 4 : 2);
        } else {
            modifier2 = modifier;
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer.m(onSwipe) ? 32 : 16;
        }
        // The body is skipped only when both slots read as unchanged (18 under mask 91) and the
        // composer allows skipping.
        if (($dirty & 91) != 18 || !$composer.v()) {
            if (($default & 1) != 0) {
                modifier2 = androidx.compose.ui.e_2.a_5;
            }
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-298819693, $dirty, -1, "com.example.rideapp.ui.component.ConfirmationButton (SwipeButton.kt:40)");
            }
            // The thumb travels trackWidth - thumbWidth, which is 320 - 50 = 270 dp.
            float trackWidth = p2.i_2.h(320);
            float thumbWidth = p2.i_2.h(50);
            ConfirmationMode mode = ConfirmationMode.Default;
            final n2_2 swipeState = m2_2.f(mode, null, null, $composer, 6, 6);
            // The 270 dp of travel is converted to pixels with the current density. At density 3
            // the Confirmed anchor sits at 810 px.
            final float sctx = ((p2.e_2) $composer.D(u1_2.g())).z0(p2.i_2.h(trackWidth - thumbWidth));
            // Offset 0 maps to Default and offset sctx maps to Confirmed. The swipe can only
            // settle on these two positions.
            zl.t_2[] anchorPairs = {z_2.a(0.0f, mode), z_2.a(sctx, ConfirmationMode.Confirmed)};
            Map anchors = n0_2.k(anchorPairs);
            $composer.e(436943959);
            // The progress lambda is rebuilt when swipeState changes or when the density changes
            // sctx.
            boolean invalid$iv = $composer.S(swipeState) | $composer.h(sctx);
            Object progressFn = $composer.g();
            if (invalid$iv || progressFn == Composer.a.a()) {
                // Fraction of the track covered by the thumb
                final class ProgressFn extends u_2 implements lm.a_2 {
                    ProgressFn() {
                        super(0);
                    }

                    @Override // lm.a_2
                    public final Float b() {
                        // Progress is offset / sctx. An offset of 405 px on an 810 px travel gives
                        // 0.5. A zero offset returns 0 without dividing.
                        return ((Number) swipeState.s().getValue_2()).floatValue() != 0.0f ? ((Number) swipeState.s().getValue_2()).floatValue() / sctx : 0.0f;
                    }
                }
                progressFn = new ProgressFn();
                $composer.J(progressFn);
            }
            $composer.O();
            // Readers below use this state object, not the lambda, to get the current fraction.
            g3_2 progress = y2_2.d((lm.a_2) progressFn);
            $composer.e(436944064);
            // The disposable effect exists only while swipeState.w() is true. When that stops, the
            // effect leaves composition and its disposal checks for Confirmed.
            if (swipeState.w()) {
                Object effectKey = k0_2.a;
                $composer.e(436944136);
                // The effect lambda is rebuilt when swipeState changes or when the onSwipe slot
                // reports a change (bits equal 32).
                boolean invalid$iv2 = $composer.S(swipeState) | (($dirty & 112) == 32);
                Object value$iv = $composer.g();
                if (invalid$iv2 || value$iv == Composer.a.a()) {
                    final class SwipeEffect extends u_2 implements lm.l_2 {
                        SwipeEffect() {
                            super(1);
                        }

                        @Override // lm.l_2
                        public Object invoke(Object obj) {
                            return createEffect((f0_2) obj);
                        }

                        public final e0_2 createEffect(f0_2 DisposableEffect) {
                            t_2.g(DisposableEffect, "$this$DisposableEffect");
                            return new SwipeDisposableEffect(swipeState, onSwipe);
                        }
                    }
                    value$iv = new SwipeEffect();
                    $composer.J(value$iv);
                }
                $composer.O();
                // The key is a constant, so no key change restarts the effect. It is disposed only
                // when the branch above stops composing it.
                h0_2.c(effectKey, (lm.l_2) value$iv, $composer, 6);
            }
            $composer.O();
            float ctx = p2.i_2.h(10);
            // The swipe gesture is attached to the whole track, so a drag anywhere on it moves
            // swipeState. SwipeSpecFactory supplies the threshold between the two anchors.
            androidx.compose.ui.e_2 track$iv = androidx.compose.foundation.c_2.c(m2_2.h(androidx.compose.foundation.layout.t_2.v(q_2.j(modifier2, p2.i_2.h(15), ctx), trackWidth), swipeState, anchors, v.t_2.Horizontal, false, false, null, SwipeSpecFactory.INSTANCE, null, 0.0f, 440, null), wk.AppColors.swipeTrackColor(), e0.i_2.c(thumbWidth));
            $composer.e(733328855);
            c1.c_2.a_2 boxAlignment = c1.c_2.a;
            g0_2 measurePolicy$iv = androidx.compose.foundation.layout.f_2.g(boxAlignment.m(), false, $composer, 0);
            $composer.e(-1323940314);
            int $changed$iv = q0.j_2.a($composer, 0);
            q0.t_2 compositionLocalMap$iv = $composer.G();
            x1.g_2.a_2 composeNode = x1.g_2.q;
            lm.a_2 factory$iv = composeNode.a();
            lm.q_2 content$iv = w_2.b(track$iv);
            if (!($composer.x() instanceof q0.f_2)) {
                q0.j_2.c();
            }
            $composer.u();
            // A new layout node is created through the factory while inserting. Otherwise the
            // existing node is reused.
            if ($composer.o()) {
                $composer.T(factory$iv);
            } else {
                $composer.I();
            }
            Composer $this$Box_u24lambda_u242_u24lambda_u241$iv = l3_2.a($composer);
            l3_2.b($this$Box_u24lambda_u242_u24lambda_u241$iv, measurePolicy$iv, composeNode.e());
            l3_2.b($this$Box_u24lambda_u242_u24lambda_u241$iv, compositionLocalMap$iv, composeNode.g());
            p_2 setKey$iv = composeNode.b();
            // The composite key hash is written only on insert or when it differs from the stored
            // value.
            if ($this$Box_u24lambda_u242_u24lambda_u241$iv.o() || !t_2.b($this$Box_u24lambda_u242_u24lambda_u241$iv.g(), Integer.valueOf($changed$iv))) {
                $this$Box_u24lambda_u242_u24lambda_u241$iv.J(Integer.valueOf($changed$iv));
                $this$Box_u24lambda_u242_u24lambda_u241$com.zalranix.taxi.R(Integer.valueOf($changed$iv), setKey$iv);
            }
            content$iv.f(q0.m2_2.a(q0.m2_2.b($composer)), $composer, 0);
            $composer.e(2058660585);
            y.e_2 this_$iv = androidx.compose.foundation.layout.h_2.a;
            // The label fades as the thumb advances: alpha is 1 - progress, so progress 0.25 gives
            // alpha 0.75 and a full swipe hides the label.
            androidx.compose.ui.e_2 label$iv = f1.a_2.a(this_$iv.c(androidx.compose.ui.e_2.a_5, boxAlignment.d()), 1.0f - ((Number) progress.getValue_2()).floatValue());
            c1.c_2.b_2 contentAlignment$iv = boxAlignment.f();
            $composer.e(-483455358);
            g0_2 columnMeasurePolicy$iv = y.i_2.a(y.b_2.a.g(), contentAlignment$iv, $composer, 48);
            $composer.e(-1323940314);
            int $changed$iv2 = q0.j_2.a($composer, 0);
            q0.t_2 compositionLocalMap$iv2 = $composer.G();
            lm.a_2 factory$iv2 = composeNode.a();
            lm.q_2 content$iv2 = w_2.b(label$iv);
            if (!($composer.x() instanceof q0.f_2)) {
                q0.j_2.c();
            }
            $composer.u();
            if ($composer.o()) {
                $composer.T(factory$iv2);
            } else {
                $composer.I();
            }
            Composer $this$Column_u24lambda_u242_u24lambda_u241$iv = l3_2.a($composer);
            l3_2.b($this$Column_u24lambda_u242_u24lambda_u241$iv, columnMeasurePolicy$iv, composeNode.e());
            l3_2.b($this$Column_u24lambda_u242_u24lambda_u241$iv, compositionLocalMap$iv2, composeNode.g());
            p_2 setKey$iv2 = composeNode.b();
            if ($this$Column_u24lambda_u242_u24lambda_u241$iv.o() || !t_2.b($this$Column_u24lambda_u242_u24lambda_u241$iv.g(), Integer.valueOf($changed$iv2))) {
                $this$Column_u24lambda_u242_u24lambda_u241$iv.J(Integer.valueOf($changed$iv2));
                $this$Column_u24lambda_u242_u24lambda_u241$com.zalranix.taxi.R(Integer.valueOf($changed$iv2), setKey$iv2);
            }
            content$iv2.f(q0.m2_2.a(q0.m2_2.b($composer)), $composer, 0);
            $composer.e(2058660585);
            y.l_2 this_$iv2 = y.l_2.a;
            // The default mask 977 (1+16+64+128+256+512) leaves modifier, fontWeight, maxLines,
            // androidDefaultJustify, max and rgba at MyText's defaults. The 0 passed for
            // fontWeight is ignored.
            TextComponentKt.MyText(null, "Swipe to show ticket QR", y_2.i(16), s1_2.b.g(), 0, new c0_2(600), 0, 0, 0L, 0, $composer, 200112, 977);
            $composer.O();
            $composer.P();
            $composer.O();
            $composer.O();
            $composer.e(450270331);
            final n2_2 offsetState = swipeState;
            boolean invalid$iv3 = $composer.S(offsetState);
            Object value$iv2 = $composer.g();
            // The offset lambda is remembered per swipeState and rebuilt only when that state
            // object changes.
            if (invalid$iv3 || value$iv2 == Composer.a.a()) {
                final class OffsetFn extends u_2 implements lm.l_2 {
                    OffsetFn() {
                        super(1);
                    }

                    @Override // lm.l_2
                    public Object invoke(Object obj) {
                        return p2.p_2.b(computeOffset((p2.e_2) obj));
                    }

                    public final long computeOffset(p2.e_2 $this$offset) {
                        t_2.g($this$offset, "$this$offset");
                        // The horizontal offset is the swipe offset turned into whole pixels by
                        // om.a_2.d. The vertical offset stays 0.
                        return p2.q_2.a(om.a_2.d(((Number) offsetState.s().getValue_2()).floatValue()), 0);
                    }
                }
                value$iv2 = new OffsetFn();
                $composer.J(value$iv2);
            }
            $composer.O();
            // Progress is read here, so this call recomposes as the fraction changes. The thumb is
            // thumbWidth wide.
            DraggableControl(androidx.compose.foundation.layout.t_2.r(n_2.a(androidx.compose.ui.e_2.a_5, (lm.l_2) value$iv2), thumbWidth), ((Number) progress.getValue_2()).floatValue(), $composer, 0);
            $composer.O();
            $composer.P();
            $composer.O();
            $composer.O();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        } else {
            $composer.B();
        }
        k2_2 endRestartGroup = $composer.z();
        if (endRestartGroup != null) {
            final androidx.compose.ui.e_2 restartModifier = modifier2;
            final class ConfirmationButtonRestart extends u_2 implements p_2 {
                ConfirmationButtonRestart() {
                    super(2);
                }

                public final void restart(Composer $composer, int ignored) {
                    // Recomposition re-enters with the same defaults mask. $changed | 1 is passed
                    // through a2_2.a.
                    SwipeButtonKt.ConfirmationButton(restartModifier, onSwipe, $composer, a2_2.a($changed | 1), $default);
                }

                @Override // lm.p_2
                public Object invoke(Object obj, Object obj2) {
                    restart((Composer) obj, ((Number) obj2).intValue());
                    return k0_2.a;
                }
            }
            endRestartGroup.a(new ConfirmationButtonRestart());
        }
    }

    /**
     * Draws the thumb. Slot mask 14 is modifier and mask 112 is progress.
     */
    private static final void DraggableControl(androidx.compose.ui.e_2 modifier, float progress, Composer composer, int $changed) {
        int $dirty;
        Composer $composer = composer.s(-1422099816);
        if (($changed & 14) == 0) {
            $dirty = $changed | ($composer.S(modifier) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer.h(progress) ? 32 : 16;
        }
        if (($dirty & 91) != 18 || !$composer.v()) {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-1422099816, $dirty, -1, "com.example.rideapp.ui.component.DraggableControl (SwipeButton.kt:102)");
            }
            // The thumb is inset 4 dp inside the track and carries a 2 dp shadow drawn with the
            // same shape as its background.
            androidx.compose.ui.e_2 thumb$iv = androidx.compose.foundation.c_2.c(f1.k_2.b(q_2.i(modifier, p2.i_2.h(4)), p2.i_2.h(2), e0.i_2.f(), false, 0L, 0L, 24, null), s1_2.b.g(), e0.i_2.f());
            c1.c_2 contentAlignment$iv = c1.c_2.a.d();
            $composer.e(733328855);
            g0_2 measurePolicy$iv = androidx.compose.foundation.layout.f_2.g(contentAlignment$iv, false, $composer, 6);
            $composer.e(-1323940314);
            int $changed$iv = q0.j_2.a($composer, 0);
            q0.t_2 compositionLocalMap$iv = $composer.G();
            x1.g_2.a_2 composeNode = x1.g_2.q;
            lm.a_2 factory$iv = composeNode.a();
            lm.q_2 content$iv = w_2.b(thumb$iv);
            if (!($composer.x() instanceof q0.f_2)) {
                q0.j_2.c();
            }
            $composer.u();
            if ($composer.o()) {
                $composer.T(factory$iv);
            } else {
                $composer.I();
            }
            Composer $this$Box_u24lambda_u242_u24lambda_u241$iv = l3_2.a($composer);
            l3_2.b($this$Box_u24lambda_u242_u24lambda_u241$iv, measurePolicy$iv, composeNode.e());
            l3_2.b($this$Box_u24lambda_u242_u24lambda_u241$iv, compositionLocalMap$iv, composeNode.g());
            p_2 setKey$iv = composeNode.b();
            if ($this$Box_u24lambda_u242_u24lambda_u241$iv.o() || !t_2.b($this$Box_u24lambda_u242_u24lambda_u241$iv.g(), Integer.valueOf($changed$iv))) {
                $this$Box_u24lambda_u242_u24lambda_u241$iv.J(Integer.valueOf($changed$iv));
                $this$Box_u24lambda_u242_u24lambda_u241$com.zalranix.taxi.R(Integer.valueOf($changed$iv), setKey$iv);
            }
            content$iv.f(q0.m2_2.a(q0.m2_2.b($composer)), $composer, 0);
            $composer.e(2058660585);
            androidx.compose.foundation.layout.h_2 this_$iv = androidx.compose.foundation.layout.h_2.a;
            $composer.e(-1322249678);
            // The visibility lambda is rebuilt only when the progress slot reports a change.
            boolean invalid$iv = ($dirty & 112) == 32;
            Object value$iv = $composer.g();
            if (invalid$iv || value$iv == Composer.a.a()) {
                // The thumb content shows once the swipe is nearly complete
                final class VisibleFn extends u_2 implements lm.a_2 {
                    VisibleFn() {
                        super(0);
                    }

                    @Override // lm.a_2
                    public final Boolean b() {
                        // At 0.8 of the 270 dp travel, the content appears once the thumb has
                        // moved 216 dp.
                        return Boolean.valueOf(progress >= 0.8f);
                    }
                }
                value$iv = new VisibleFn();
                $composer.J(value$iv);
            }
            $composer.O();
            // The boolean from the visibility state is the first argument and toggles
            // thumbContent.
            s.k_2.a(((Boolean) y2_2.d((lm.a_2) value$iv).getValue_2()).booleanValue(), null, null, "", SwipeButtonSingletons.INSTANCE.thumbContent(), $composer, 27648, 6);
            $composer.O();
            $composer.P();
            $composer.O();
            $composer.O();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        } else {
            $composer.B();
        }
        k2_2 endRestartGroup = $composer.z();
        if (endRestartGroup != null) {
            final class DraggableControlRestart extends u_2 implements p_2 {
                DraggableControlRestart() {
                    super(2);
                }

                public final void restart(Composer $composer, int ignored) {
                    // ShowDraggableControl forwards unchanged to DraggableControl, so the restart
                    // re-enters this same function.
                    SwipeButtonKt.ShowDraggableControl(modifier, progress, $composer, a2_2.a($changed | 1));
                }

                @Override // lm.p_2
                public Object invoke(Object obj, Object obj2) {
                    restart((Composer) obj, ((Number) obj2).intValue());
                    return k0_2.a;
                }
            }
            endRestartGroup.a(new DraggableControlRestart());
        }
    }

    /**
     * Public pass-through for the private DraggableControl. It adds no logic.
     */
    public static final void ShowDraggableControl(androidx.compose.ui.e_2 modifier, float progress, Composer composer, int changed) {
        DraggableControl(modifier, progress, composer, changed);
    }
}
