package app.ui.component;

import androidx.compose.runtime.Composer;

import lm.q_2;

import mm.u_2;

import o0.p0_2;

import wk.AppColors;

import zl.k0_2;

// Swipe button icon, switching with the confirmed state.
final class SwipeButtonLambda1 extends u_2 implements q_2 {
   /**
    * One shared instance, used through SwipeButtonSingletons.getLambda1().
    */
   public static final SwipeButtonLambda1 instance = new SwipeButtonLambda1();

   SwipeButtonLambda1() {
      super(3);
   }

   /**
    * If the caller leaves bits (changed & 14) empty, they are set from $composer.c(confirmed) to 4
    * or 2. A skip then needs (changed & 91) equal to 18 and v() true.
    */
   public final void invoke(boolean confirmed, Composer $composer, int $changed) {
      if (($changed & 14) == 0) {
         $changed |= ($composer.c(confirmed) ? 4 : 2);
      }

      if (($changed & 91) != 18 || !$composer.v()) {
         if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(784079283, $changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$SwipeButtonKt.lambda-1.<anonymous> (SwipeButton.kt:112)");
         }

         m1.d_2 icon;
         if (confirmed) {
            // Each branch opens a group with its own key. The single O() after the icon closes
            // whichever one was opened.
            $composer.e(-250596233);
            icon = l0.d_2.a(j0.b_2.a_2.a);
         } else {
            $composer.e(-250596037);
            icon = k0.b_2.a(j0.a_2.a);
         }

         // The icon colour is the same in both states. Only the vector changes.
         p0_2.b(icon, null, null, AppColors.getIconColor(), $composer, 3120, 4);
         $composer.O();
         if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
         }
      } else {
         $composer.B();
      }
   }

   @Override
   public Object f(Object o, Object o1, Object o2) {
      invoke((Boolean) o, (Composer) o1, ((Number) o2).intValue());
      return k0_2.a;
   }
}
