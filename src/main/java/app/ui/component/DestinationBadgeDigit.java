/*
 * Composes one bold "2" text as a content lambda that takes only the composer and its change
 * flags. The typed invoke does the drawing. The untyped invoke unboxes the flags and forwards
 * them, so both call paths give the same result. The class has no fields, so the shared INSTANCE
 * draws the same digit for every caller.
 */
package app.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import i1.s1_2;

// Bold white "2" shown inside the round badge of the destination card.
final class DestinationBadgeDigit extends Lambda implements Function2 {
   /**
    * One shared instance. MetroHeaderSingletons wraps it under -1837382923, the key traced below.
    */
   public static final DestinationBadgeDigit INSTANCE = new DestinationBadgeDigit();

   /**
    * The 2 passed up equals the parameter count of the typed invoke.
    */
   DestinationBadgeDigit() {
      super(2);
   }

   /**
    * Draws the digit at size 16, weight 700. If (changed & 11) equals 2 and composer.getSkipping() is true,
    * nothing is drawn and composer.skipToGroupEnd() runs instead.
    */
   public final void invoke(Composer composer, int changed) {
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         // The trace start here and the trace end below both run only while isTraceInProgress() is
         // true, so an event is never opened without being closed.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1837382923, changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$MetroHeadersKt.lambda-1.<anonymous> (MetroHeaders.kt:432)");
         }

         long fontSize = TextUnitKt.getSp(16);
         FontWeight fontWeight = new FontWeight(700);
         // Only the text, size and weight are constants here. The fourth and eighth arguments are
         // read from other classes on every run.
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
            composer,
            200112,
            849
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
   }

   /**
    * A second argument that is not a Number throws ClassCastException. A null one throws
    * NullPointerException.
    */
   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      invoke((Composer) composerArg, ((Number) changedArg).intValue());
      return Unit.INSTANCE;
   }
}
