package dialogs;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.zalranix.taxi.R;

import align.Alignment;

import text.FontWeight;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import lang.Checks;
import lang.Lambda;

import material.ProgressIndicatorKt;

import units.Dp;
import units.TextUnit;

import app.ui.component.TextComponentKt;

import composition.ComposablesKt;
import composition.CompositionLocalMap;
import composition.Applier;
import composition.NodeUpdater;
import composition.Updater;

import measure.MeasurePolicy;
import measure.Layouts;

import node.ComposeUiNode;

import resources.StringResources_androidKt;

import theme.AppIcons;

import layout.CardScope;
import layout.ColumnKt;
import layout.ColumnScopeInstance;
import layout.Arrangement;

import core.Unit;

/**
 * Card body for the processing dialog: a padded, full-width column holding a progress indicator
 * above the processing text.
 */
final class ProcessingCardContent extends Lambda implements Function3 {
  public static final ProcessingCardContent INSTANCE = new ProcessingCardContent();

  ProcessingCardContent() {
    super(3);
  }

  public final void renderCard(CardScope scope, Composer composer, int changed) {
    Checks.checkParam(scope, "$this$Card");
    // When the change bits show nothing changed and the composer can skip, the previous output is
    // kept via skipToGroupEnd.
    if ((changed & 81) != 16 || !composer.skipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1370623947, changed, -1, "com.example.app.ui.dialogs.ComposableSingletons$DialogsKt.lambda-1.<anonymous> (Dialogs.kt:362)");
      }

      Modifier modifier = PaddingKt.padding(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), Dp.dp((float)15));
      Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
      Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
      // The three groups opened from here must close in reverse order after endNode, or the
      // composer's group stack breaks.
      composer.startReplaceableGroup(693286680);
      MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 54);
      composer.startReplaceableGroup(-1323940314);
      int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
      Function0 factory = nodeCompanion.getConstructor();
      Function3 materializer = Layouts.measureBlock(modifier);
      // Fails composition when the applier is not the expected type.
      if (!(composer.getApplier() instanceof Applier)) {
        ComposablesKt.invalidApplier();
      }

      composer.startNode();
      // A new node is created only on first insertion; later passes reuse the existing node.
      if (composer.getInserting()) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }

      Composer updater = Updater.of(composer);
      Updater.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
      Updater.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
      Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
      // The key hash reaches the node only on insert or when it differs from the remembered value,
      // so unchanged hashes cause no update.
      if (updater.getInserting() || !Checks.areEqual(updater.rememberedValue(), compositeKeyHash)) {
        updater.updateRememberedValue(compositeKeyHash);
        updater.apply(compositeKeyHash, setKeyHash);
      }

      // Applies the modifier to the node before the children below are composed.
      materializer.invoke(NodeUpdater.box(NodeUpdater.create(composer)), composer, 0);
      composer.startReplaceableGroup(2058660585);
      ColumnScopeInstance scopeInstance = ColumnScopeInstance.INSTANCE;
      ProgressIndicatorKt.CircularProgressIndicator(SizeKt.height(Modifier.Companion, Dp.dp((float)40)), AppIcons.processingIcon(), Dp.dp((float)4), 0L, 0, composer, 438, 24);
      // Mask 14 (bits 1 to 3) leaves top, end and bottom at their defaults, so only the 12dp start
      // padding applies.
      TextComponentKt.MyText(PaddingKt.padding$default(Modifier.Companion, Dp.dp((float)12), 0.0F, 0.0F, 0.0F, 14, null), StringResources_androidKt.stringResource(R.string.text_processing_payment, composer, 6), TextUnit.sp(16), 0L, 0, new FontWeight(500), 0, 0, 0L, 0, composer, 196998, 984);
      composer.endReplaceableGroup();
      composer.endNode();
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }

    } else {
      composer.skipToGroupEnd();
    }
  }

  @Override
  public Object invoke(Object scope, Object composer, Object changed) {
    renderCard((CardScope) scope, (Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }
}
