/*
 * Draws the body of the processing dialog's card. This is a column that fills the available width,
 * centers its children horizontally and stacks them from the top. It holds a
 * CircularProgressIndicator with the processing icon, then a MyText at 16 sp and weight 500 that
 * shows the text_processing_payment string. renderCard does the work, and invoke adapts it to
 * Function3 so DialogSingletons can hand INSTANCE to a Card.
 */
package dialogs;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.zalranix.taxi.R;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import material.ProgressIndicatorKt;

import androidx.compose.ui.unit.TextUnitKt;

import app.ui.component.TextComponentKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Applier;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.StringResources_androidKt;

import theme.AppIcons;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;

import kotlin.Unit;

final class ProcessingCardContent extends Lambda implements Function3 {
  public static final ProcessingCardContent INSTANCE = new ProcessingCardContent();

  ProcessingCardContent() {
    super(3);
  }

  public final void renderCard(ColumnScope scope, Composer composer, int changed) {
    Intrinsics.checkNotNullParameter(scope, "$this$Card");
    // The body is skipped only when composer.getSkipping() is true and changed masked with 81
    // equals 16; for example changed 17 gives 17 & 81 = 17, so everything is redrawn.
    if ((changed & 81) != 16 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1370623947, changed, -1, "com.example.app.ui.dialogs.ComposableSingletons$DialogsKt.lambda-1.<anonymous> (Dialogs.kt:362)");
      }

      Modifier modifier = androidx.compose.foundation.layout.q_2.i(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), p2.i_2.h(15));
      Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
      Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
      // Groups and the node must close in reverse order of opening: 2058660585, then the node,
      // then -1323940314, then 693286680. Dropping or reordering one end call desynchronizes the
      // composer's slot table.
      composer.startReplaceableGroup(693286680);
      MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 54);
      composer.startReplaceableGroup(-1323940314);
      int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
      Function0 factory = nodeCompanion.getConstructor();
      Function3 materializer = LayoutKt.modifierMaterializerOf(modifier);
      if (!(composer.getApplier() instanceof Applier)) {
        ComposablesKt.invalidApplier();
      }

      composer.startReusableNode();
      // On first composition the node is created from the factory; on recomposition the existing
      // node is reused instead.
      if (composer.getInserting()) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }

      Composer updater = q0.l3_2.a(composer);
      q0.l3_2.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
      q0.l3_2.b(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
      Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
      // The key hash is written only on insertion or when it differs from the remembered value, so
      // unchanged recompositions do not reapply it.
      if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
        updater.updateRememberedValue(compositeKeyHash);
        updater.apply(compositeKeyHash, setKeyHash);
      }

      // Applies the column's modifier to the node just created or reused, before its children are
      // emitted.
      materializer.invoke(q0.m2_2.a(q0.m2_2.b(composer)), composer, 0);
      composer.startReplaceableGroup(2058660585);
      ColumnScopeInstance scopeInstance = ColumnScopeInstance.INSTANCE;
      ProgressIndicatorKt.CircularProgressIndicator(androidx.compose.foundation.layout.t_2.i(Modifier.Companion, p2.i_2.h(40)), AppIcons.processingIcon(), p2.i_2.h(4), 0L, 0, composer, 438, 24);
      TextComponentKt.MyText(androidx.compose.foundation.layout.q_2.m(Modifier.Companion, p2.i_2.h(12), 0.0F, 0.0F, 0.0F, 14, null), StringResources_androidKt.stringResource(R.string.text_processing_payment, composer, 6), TextUnitKt.getSp(16), 0L, 0, new FontWeight(500), 0, 0, 0L, 0, composer, 196998, 984);
      composer.endReplaceableGroup();
      composer.endNode();
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }

    } else {
      // Leaves the previously emitted column in place when nothing relevant changed.
      composer.skipToGroupEnd();
    }
  }

  /**
   * Adapts the generic Function3 call: the arguments are cast, changed is unboxed through Number,
   * and Unit is returned as the lambda result.
   */
  @Override
  public Object invoke(Object scope, Object composer, Object changed) {
    renderCard((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }
}
