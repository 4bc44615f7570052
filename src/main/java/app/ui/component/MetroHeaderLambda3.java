package app.ui.component;

import androidx.compose.runtime.Composer;

import com.zalranix.taxi.R;

import i1.u1_2;

import i2.c0_2;

import lm.p_2;
import lm.q_2;

import mm.t_2;
import mm.u_2;

import o0.d0_2;

import p2.y_2;

import q0.l3_2;
import q0.m2_2;

import u.v_2;

import v1.g0_2;
import v1.w_2;

import wk.AppColors;

import y.l0_2;
import y.o0_2;

import zl.k0_2;

// Card row with the walking directions to the pickup point.
final class MetroHeaderLambda3 extends u_2 implements q_2 {
   /**
    * One shared instance, used through MetroHeaderSingletons.getLambda3().
    */
   public static final MetroHeaderLambda3 instance = new MetroHeaderLambda3();

   MetroHeaderLambda3() {
      super(3);
   }

   /**
    * If (changed & 81) equals 16 and $composer.v() is true, the card body is skipped and
    * $composer.B() runs instead.
    */
   public final void invoke(y.k_2 $this$Card, Composer $composer, int $changed) {
      t_2.g($this$Card, "$this$Card");
      if (($changed & 81) != 16 || !$composer.v()) {
         if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(484694204, $changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$MetroHeadersKt.lambda-3.<anonymous> (MetroHeaders.kt:500)");
         }

         // The row holds a text column, then a divider, then the walk icon, in that order.
         androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.q_2.i(androidx.compose.ui.e_2.a_5, p2.i_2.h(12));
         y.b_2 arrangement = y.b_2.a;
         y.b_2.e_2 horizontalArrangement = arrangement.d();
         c1.c_2.a_2 alignment = c1.c_2.a;
         c1.c_2.c_3 verticalAlignment = alignment.h();
         $composer.e(693286680);
         g0_2 rowMeasurePolicy = l0_2.a(horizontalArrangement, verticalAlignment, $composer, 54);
         $composer.e(-1323940314);
         int rowKeyHash = q0.j_2.a($composer, 0);
         q0.t_2 rowLocalMap = $composer.G();
         x1.g_2.a_2 uiNode = x1.g_2.q;
         lm.a_2 rowConstructor = uiNode.a();
         q_2 rowSkippableUpdate = w_2.b(rowModifier);
         if (!($composer.x() instanceof q0.f_2)) {
            q0.j_2.c();
         }

         $composer.u();
         if ($composer.o()) {
            $composer.T(rowConstructor);
         } else {
            $composer.I();
         }

         Composer updater = l3_2.a($composer);
         l3_2.b(updater, rowMeasurePolicy, uiNode.e());
         l3_2.b(updater, rowLocalMap, uiNode.g());
         p_2 setCompositeKeyHash = uiNode.b();
         if (updater.o() || !t_2.b(updater.g(), rowKeyHash)) {
            updater.J(rowKeyHash);
            com.zalranix.taxi.R(rowKeyHash, setCompositeKeyHash);
         }

         rowSkippableUpdate.f(m2_2.a(m2_2.b($composer)), $composer, 0);
         $composer.e(2058660585);
         o0_2 rowScope = o0_2.a;
         // This nested column repeats the row's opening sequence with its own key hash and local
         // map. Its groups must close before the divider is added.
         $composer.e(-483455358);
         androidx.compose.ui.e_2 columnModifier = androidx.compose.ui.e_2.a_5;
         y.b_2.l_2 verticalArrangement = arrangement.g();
         g0_2 columnMeasurePolicy = y.i_2.a(verticalArrangement, alignment.j(), $composer, 0);
         $composer.e(-1323940314);
         int columnKeyHash = q0.j_2.a($composer, 0);
         q0.t_2 columnLocalMap = $composer.G();
         lm.a_2 columnConstructor = uiNode.a();
         q_2 columnSkippableUpdate = w_2.b(columnModifier);
         if (!($composer.x() instanceof q0.f_2)) {
            q0.j_2.c();
         }

         $composer.u();
         if ($composer.o()) {
            $composer.T(columnConstructor);
         } else {
            $composer.I();
         }

         // updater now refers to the column. The row's updater is not used again after this point.
         updater = l3_2.a($composer);
         l3_2.b(updater, columnMeasurePolicy, uiNode.e());
         l3_2.b(updater, columnLocalMap, uiNode.g());
         setCompositeKeyHash = uiNode.b();
         if (updater.o() || !t_2.b(updater.g(), columnKeyHash)) {
            updater.J(columnKeyHash);
            com.zalranix.taxi.R(columnKeyHash, setCompositeKeyHash);
         }

         columnSkippableUpdate.f(m2_2.a(m2_2.b($composer)), $composer, 0);
         $composer.e(2058660585);
         y.l_2 columnScope = y.l_2.a;
         long titleFontSize = y_2.i(14);
         c0_2 titleWeight = new c0_2(700);
         // The title is 14 at weight 700. The two lines below are both 12 at weight 500 and share
         // one colour value.
         TextComponentKt.MyText(null, "Walk to Pickup point", titleFontSize, 0L, 0, titleWeight, 0, 0, 0L, 0, $composer, 197040, 985);
         long areaFontSize = y_2.i(12);
         c0_2 areaWeight = new c0_2(500);
         // The trailing pair differs from the title call's (200112/977 against 197040/985) while
         // the colour argument differs too. Edit them together with the arguments.
         TextComponentKt.MyText(null, "Al Azaiba, Farabi", areaFontSize, u1_2.b(1882864186), 0, areaWeight, 0, 0, 0L, 0, $composer, 200112, 977);
         long streetFontSize = y_2.i(12);
         c0_2 streetWeight = new c0_2(500);
         TextComponentKt.MyText(null, "St 2101", streetFontSize, u1_2.b(1882864186), 0, streetWeight, 0, 0, 0L, 0, $composer, 200112, 977);
         // These close only the column. The divider and icon that follow still belong to the row.
         $composer.O();
         $composer.P();
         $composer.O();
         $composer.O();
         // Divider sized 60 and 8, coloured from AppColors, between the text column and the icon.
         d0_2.b(
            androidx.compose.foundation.layout.q_2.k(
               androidx.compose.foundation.layout.t_2.i(androidx.compose.ui.e_2.a_5, p2.i_2.h(60)),
               p2.i_2.h(8),
               0.0F,
               2,
               null
            ),
            0.0F,
            AppColors.getDividerColor(),
            $composer,
            6,
            2
         );
         // The icon is square at 30 on each side.
         androidx.compose.ui.e_2 iconModifier = androidx.compose.foundation.layout.t_2.r(androidx.compose.ui.e_2.a_5, p2.i_2.h(30));
         v_2.a(
            a2.e_2.d(R.drawable.icon_walk, $composer, 6), "image description", iconModifier, null, v1.f_2.a.d(), 0.0F, null, $composer, 25016, 104
         );
         // These close the row opened at the top. Each matches one of its e() or u() calls.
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

   @Override
   public Object f(Object o, Object o1, Object o2) {
      invoke((y.k_2) o, (Composer) o1, ((Number) o2).intValue());
      return k0_2.a;
   }
}
