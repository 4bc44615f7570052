package app.ui.component;

import androidx.compose.runtime.Composer;

import i1.s1_2;

import i2.c0_2;

import lm.p_2;

import mm.u_2;

import p2.y_2;

import zl.k0_2;

// Bold white "2" shown inside the round badge of the destination card.
final class MetroHeaderLambda1 extends u_2 implements p_2 {
   /**
    * One shared instance. MetroHeaderSingletons wraps it under -1837382923, the key traced below.
    */
   public static final MetroHeaderLambda1 instance = new MetroHeaderLambda1();

   /**
    * The 2 passed up equals the parameter count of the typed invoke.
    */
   MetroHeaderLambda1() {
      super(2);
   }

   /**
    * Draws the digit at size 16, weight 700. If (changed & 11) equals 2 and $composer.v() is true,
    * nothing is drawn and $composer.B() runs instead.
    */
   public final void invoke(Composer $composer, int $changed) {
      if (($changed & 11) != 2 || !$composer.v()) {
         if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(-1837382923, $changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$MetroHeadersKt.lambda-1.<anonymous> (MetroHeaders.kt:432)");
         }

         long fontSize = y_2.i(16);
         c0_2 fontWeight = new c0_2(700);
         TextComponentKt.MyText(
            null,
            "2",
            fontSize,
            s1_2.b.g(),
            0,
            fontWeight,
            0,
            o2.j_2.b.a(),
            0L,
            0,
            $composer,
            200112,
            849
         );
         if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
         }
      } else {
         $composer.B();
      }
   }

   /**
    * A second argument that is not a Number throws ClassCastException. A null one throws
    * NullPointerException.
    */
   @Override
   public Object invoke(Object o, Object o1) {
      invoke((Composer) o, ((Number) o1).intValue());
      return k0_2.a;
   }
}
