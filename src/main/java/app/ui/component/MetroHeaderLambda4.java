package app.ui.component;

import androidx.compose.runtime.Composer;

import com.zalranix.taxi.R;

import i1.u1_2;

import i2.c0_2;

import lm.p_2;
import lm.q_2;

import mm.t_2;
import mm.u_2;

import p2.y_2;

import q0.l3_2;
import q0.m2_2;

import u.v_2;

import v1.g0_2;
import v1.w_2;

import y.l0_2;
import y.o0_2;

import zl.k0_2;

// Card with the boarding progress and the boarding QR code.
final class MetroHeaderLambda4 extends u_2 implements q_2 {
   /**
    * One shared instance, used through MetroHeaderSingletons.getLambda4().
    */
   public static final MetroHeaderLambda4 instance = new MetroHeaderLambda4();

   MetroHeaderLambda4() {
      super(3);
   }

   /**
    * The layout is a column holding a row of two tick-and-label pairs, then the QR code. If
    * (changed & 81) equals 16 and v() is true, only $composer.B() runs.
    */
   public final void invoke(y.k_2 $this$Card, Composer $composer, int $changed) {
      t_2.g($this$Card, "$this$Card");
      if (($changed & 81) != 16 || !$composer.v()) {
         if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(-164608578, $changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$MetroHeadersKt.lambda-4.<anonymous> (MetroHeaders.kt:592)");
         }

         $composer.e(-483455358);
         androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_5;
         y.b_2 arrangement = y.b_2.a;
         y.b_2.l_2 verticalArrangement = arrangement.g();
         c1.c_2.a_2 alignment = c1.c_2.a;
         g0_2 columnMeasurePolicy = y.i_2.a(verticalArrangement, alignment.j(), $composer, 0);
         $composer.e(-1323940314);
         int columnKeyHash = q0.j_2.a($composer, 0);
         q0.t_2 columnLocalMap = $composer.G();
         x1.g_2.a_2 uiNode = x1.g_2.q;
         lm.a_2 columnConstructor = uiNode.a();
         q_2 columnSkippableUpdate = w_2.b(modifier);
         if (!($composer.x() instanceof q0.f_2)) {
            q0.j_2.c();
         }

         $composer.u();
         if ($composer.o()) {
            $composer.T(columnConstructor);
         } else {
            $composer.I();
         }

         Composer columnUpdater = l3_2.a($composer);
         l3_2.b(columnUpdater, columnMeasurePolicy, uiNode.e());
         l3_2.b(columnUpdater, columnLocalMap, uiNode.g());
         p_2 columnSetKeyHash = uiNode.b();
         if (columnUpdater.o() || !t_2.b(columnUpdater.g(), columnKeyHash)) {
            columnUpdater.J(columnKeyHash);
            com.zalranix.taxi.R(columnKeyHash, columnSetKeyHash);
         }

         columnSkippableUpdate.f(m2_2.a(m2_2.b($composer)), $composer, 0);
         $composer.e(2058660585);
         y.k_2 columnScope = y.l_2.a;
         // The same 12 is passed three times and 0 for the fourth position, together with 8 and
         // null.
         float padding = 12;
         float topPadding = p2.i_2.h(padding);
         androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.q_2.m(modifier, p2.i_2.h(padding), topPadding, p2.i_2.h(padding), 0.0F, 8, null);
         y.b_2.e_2 horizontalArrangement = arrangement.d();
         c1.c_2.c_3 verticalAlignment = alignment.h();
         $composer.e(693286680);
         g0_2 rowMeasurePolicy = l0_2.a(horizontalArrangement, verticalAlignment, $composer, 54);
         $composer.e(-1323940314);
         int rowKeyHash = q0.j_2.a($composer, 0);
         q0.t_2 rowLocalMap = $composer.G();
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

         Composer rowUpdater = l3_2.a($composer);
         l3_2.b(rowUpdater, rowMeasurePolicy, uiNode.e());
         l3_2.b(rowUpdater, rowLocalMap, uiNode.g());
         p_2 rowSetKeyHash = uiNode.b();
         if (rowUpdater.o() || !t_2.b(rowUpdater.g(), rowKeyHash)) {
            rowUpdater.J(rowKeyHash);
            com.zalranix.taxi.R(rowKeyHash, rowSetKeyHash);
         }

         rowSkippableUpdate.f(m2_2.a(m2_2.b($composer)), $composer, 0);
         $composer.e(2058660585);
         o0_2 rowScope = o0_2.a;
         // Both ticks use this one size, so the green and gray icons match.
         float iconSize = 25;
         androidx.compose.ui.e_2 greenTickModifier = androidx.compose.foundation.layout.t_2.r(modifier, p2.i_2.h(iconSize));
         l1.c_2 greenTick = a2.e_2.d(R.drawable.icon_tick_green, $composer, 6);
         v1.f_2.a_2 contentScale = v1.f_2.a;
         v_2.a(greenTick, "image description", greenTickModifier, null, contentScale.d(), 0.0F, null, $composer, 25016, 104);
         float labelStartPadding = 8;
         // Both labels start 8 after their tick. The trailing value is 15 after "Board in" but
         // only 5 after "Board out".
         androidx.compose.ui.e_2 boardInModifier = androidx.compose.foundation.layout.q_2.m(modifier, p2.i_2.h(labelStartPadding), 0.0F, p2.i_2.h(15), 0.0F, 10, null);
         long boardInFontSize = y_2.i(16);
         c0_2 boardInWeight = new c0_2(600);
         // Both labels share size 16, weight 600 and the same colour value.
         TextComponentKt.MyText(boardInModifier, "Board in", boardInFontSize, u1_2.d(4284637794L), 0, boardInWeight, 0, 0, 0L, 0, $composer, 200118, 976);
         androidx.compose.ui.e_2 grayTickModifier = androidx.compose.foundation.layout.t_2.r(modifier, p2.i_2.h(iconSize));
         v_2.a(
            a2.e_2.d(R.drawable.icon_tick_gray, $composer, 6),
            "image description",
            grayTickModifier,
            null,
            contentScale.d(),
            0.0F,
            null,
            $composer,
            25016,
            104
         );
         androidx.compose.ui.e_2 boardOutModifier = androidx.compose.foundation.layout.q_2.m(modifier, p2.i_2.h(labelStartPadding), 0.0F, p2.i_2.h(5), 0.0F, 10, null);
         long boardOutFontSize = y_2.i(16);
         c0_2 boardOutWeight = new c0_2(600);
         TextComponentKt.MyText(boardOutModifier, "Board out", boardOutFontSize, u1_2.d(4284637794L), 0, boardOutWeight, 0, 0, 0L, 0, $composer, 200118, 976);
         // These close the row. The column stays open for the QR code.
         $composer.O();
         $composer.P();
         $composer.O();
         $composer.O();
         // This group wraps the conditional. It is opened and closed at 555 whether or not the
         // code is drawn, so group counts match on both paths.
         $composer.e(-704569053);
         nf.b_2 barcodeType = nf.b_2.QR_CODE;
         // The QR code is only drawn when its content is valid for the barcode type.
         if (barcodeType.c("https://github.com/simonsickle/ComposedBarcodes")) {
            // Centres the code horizontally within the column.
            androidx.compose.ui.e_2 centeredModifier = columnScope.b(modifier, alignment.f());
            // The same value is used for both dimensions, so the code stays square.
            float barcodeSize = 130;
            androidx.compose.foundation.layout.q_2.class.getClass();
            // This content string must equal the one validated above. Changing only one draws
            // content that was never checked.
            nf.a_2.a(
               androidx.compose.foundation.layout.t_2.i(androidx.compose.foundation.layout.t_2.v(centeredModifier, p2.i_2.h(barcodeSize)), p2.i_2.h(barcodeSize)),
               false,
               10,
               barcodeType,
               "https://github.com/simonsickle/ComposedBarcodes",
               $composer,
               28032,
               2
            );
         }

         $composer.O();
         // These close the column opened at the top.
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
