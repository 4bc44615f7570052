package app.ui.component;

import androidx.compose.runtime.Composer;

import i1.s1_2;

import i2.c0_2;

import lm.p_2;
import lm.q_2;

import mm.t_2;
import mm.u_2;

import o0.q1_2;

import p2.y_2;

import q0.l3_2;
import q0.m2_2;

import v1.g0_2;
import v1.w_2;

import y.l0_2;
import y.o0_2;
import y.q0_2;

import zl.k0_2;

// Card row with the step badge and the destination name.
final class MetroHeaderLambda2 extends u_2 implements q_2 {
   /**
    * One shared instance, used through MetroHeaderSingletons.getLambda2().
    */
   public static final MetroHeaderLambda2 instance = new MetroHeaderLambda2();

   MetroHeaderLambda2() {
      super(3);
   }

   /**
    * If (changed & 81) equals 16 and $composer.v() is true, the row body is skipped and
    * $composer.B() runs instead.
    */
   public final void invoke(y.k_2 $this$Card, Composer $composer, int $changed) {
      t_2.g($this$Card, "$this$Card");
      if (($changed & 81) != 16 || !$composer.v()) {
         if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(629446804, $changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$MetroHeadersKt.lambda-2.<anonymous> (MetroHeaders.kt:420)");
         }

         // Row order is a 25-wide badge surface with shape 18, then an 8-wide spacer, then the
         // name at size 15, weight 400.
         androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.q_2.i(androidx.compose.ui.e_2.a_5, p2.i_2.h(12));
         var horizontalArrangement = y.b_2.a.b();
         var verticalAlignment = c1.c_2.a.h();
         $composer.e(693286680);
         g0_2 rowMeasurePolicy = l0_2.a(horizontalArrangement, verticalAlignment, $composer, 54);
         $composer.e(-1323940314);
         int compositeKeyHash = q0.j_2.a($composer, 0);
         q0.t_2 localMap = $composer.G();
         x1.g_2.a_2 uiNode = x1.g_2.q;
         lm.a_2 constructor = uiNode.a();
         q_2 skippableUpdate = w_2.b(rowModifier);
         if (!($composer.x() instanceof q0.f_2)) {
            q0.j_2.c();
         }

         $composer.u();
         if ($composer.o()) {
            $composer.T(constructor);
         } else {
            $composer.I();
         }

         Composer updater = l3_2.a($composer);
         l3_2.b(updater, rowMeasurePolicy, uiNode.e());
         l3_2.b(updater, localMap, uiNode.g());
         p_2 setCompositeKeyHash = uiNode.b();
         // The key hash is written only when o() is true or the stored value differs. An unchanged
         // hash triggers no write.
         if (updater.o() || !t_2.b(updater.g(), compositeKeyHash)) {
            updater.J(compositeKeyHash);
            com.zalranix.taxi.R(compositeKeyHash, setCompositeKeyHash);
         }

         skippableUpdate.f(m2_2.a(m2_2.b($composer)), $composer, 0);
         $composer.e(2058660585);
         o0_2 rowScope = o0_2.a;
         // The badge content is the shared lambda1, so this same cached digit composable is passed
         // on every run.
         q1_2.a(
            androidx.compose.foundation.layout.t_2.r(androidx.compose.ui.e_2.a_5, p2.i_2.h(25)),
            e0.i_2.a(18),
            s1_2.b.a(),
            0L,
            0.0F,
            0.0F,
            null,
            MetroHeaderSingletons.INSTANCE.getLambda1(),
            $composer,
            12583302,
            120
         );
         q0_2.a(androidx.compose.foundation.layout.t_2.v(androidx.compose.ui.e_2.a_5, p2.i_2.h(8)), $composer, 6);
         TextComponentKt.MyText(
            null,
            "Mall of Oman",
            y_2.i(15),
            0L,
            0,
            new c0_2(400),
            0,
            0,
            0L,
            0,
            $composer,
            197040,
            985
         );
         // These three O() and one P() balance the three e() and one u() opened for the row. Keep
         // the counts equal when editing.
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
   }

   /**
    * Wrongly typed arguments throw ClassCastException. A null third argument throws
    * NullPointerException.
    */
   @Override
   public Object f(Object o, Object o1, Object o2) {
      invoke((y.k_2) o, (Composer) o1, ((Number) o2).intValue());
      return k0_2.a;
   }
}
