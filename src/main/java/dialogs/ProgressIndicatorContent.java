/*
 * Draws the processing dialog's outer Material3 Card. render builds CardColors from a surface
 * color and a CardElevation from one defaults object. It then passes both to Card, together with
 * the column lambda taken from DialogSingletons. invoke adapts the call to Function2.
 */
package dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;


import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;



import kotlin.Unit;

/**
 * Outer card of the processing dialog. Its content is processingCardContent, which is ProcessingCardContent.
 */
final class ProgressIndicatorContent extends Lambda implements Function2 {
  public static final ProgressIndicatorContent INSTANCE = new ProgressIndicatorContent();

  ProgressIndicatorContent() {
    super(2);
  }

  public final void render(Composer composer, int changed) {
    // Skips only if composer.getSkipping() is true and changed masked with 11 equals 2; for
    // example changed 3 gives 3 & 11 = 3, so the card is redrawn.
    if ((changed & 11) != 2 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-107387581, changed, -1, "com.example.app.ui.dialogs.ComposableSingletons$DialogsKt.lambda-2.<anonymous> (Dialogs.kt:352)");
      }

      o0.n_2 defaults = o0.n_2.a;
      long surface = i1.s1_2.b.g();
      int colorsFlags = o0.n_2.b << 12;
      CardColors colors = defaults.b(surface, 0L, 0L, 0L, composer, colorsFlags | 6, 14);
      // Only the first elevation value is set; the others are passed as 0 with a mask so their
      // defaults apply.
      CardElevation elevation = defaults.c(p2.i_2.h(5), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, composer, (o0.n_2.b << 18) | 6, 62);
      // processingCardContent is declared before progressIndicatorContent in DialogSingletons, so it is already set when this
      // card reads it.
      CardKt.Card(null, e0.i_2.c(p2.i_2.h(10)), colors, elevation, null, DialogSingletons.INSTANCE.getProcessingCardContent(), composer, 196608, 17);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }

    } else {
      composer.skipToGroupEnd();
    }
  }

  /**
   * Casts the composer, unboxes changed through Number, and returns Unit for the Function2
   * contract.
   */
  @Override
  public Object invoke(Object composer, Object changed) {
    render((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }
}
