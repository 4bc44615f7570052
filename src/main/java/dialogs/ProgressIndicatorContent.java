package dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import graphics.Colors;

import functions.Function2;

import lang.Lambda;

import material.CardColors;
import material.CardDefaults;
import material.CardElevation;
import material.CardKt;

import units.Dp;

import shape.ShapesKt;

import core.Unit;

/**
 * Outer card of the processing dialog. Its content is lambda1, which is ProcessingCardContent.
 */
final class ProgressIndicatorContent extends Lambda implements Function2 {
  public static final ProgressIndicatorContent INSTANCE = new ProgressIndicatorContent();

  ProgressIndicatorContent() {
    super(2);
  }

  public final void render(Composer composer, int changed) {
    // Uses the same skip rule as the card body; here only the low change bits are tested.
    if ((changed & 11) != 2 || !composer.skipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-107387581, changed, -1, "com.example.app.ui.dialogs.ComposableSingletons$DialogsKt.lambda-2.<anonymous> (Dialogs.kt:352)");
      }

      CardDefaults defaults = CardDefaults.INSTANCE;
      long surface = Colors.Companion.getSurface();
      int colorsFlags = CardDefaults.defaultBits << 12;
      CardColors colors = defaults.cardColors(surface, 0L, 0L, 0L, composer, colorsFlags | 6, 14);
      CardElevation elevation = defaults.cardElevation(Dp.dp((float)5), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, composer, (CardDefaults.defaultBits << 18) | 6, 62);
      // lambda1 is declared before lambda2 in DialogSingletons, so it is already set when this
      // card reads it.
      CardKt.Card(null, ShapesKt.roundedCornerShape(Dp.dp((float)10)), colors, elevation, null, DialogSingletons.INSTANCE.getLambda1(), composer, 196608, 17);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }

    } else {
      composer.skipToGroupEnd();
    }
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    render((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }
}
