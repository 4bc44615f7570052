/*
 * Composes, inside a Card's column scope, one row of three children: a rounded surface holding the
 * shared badge digit, a spacer, and a fixed destination text. The typed invoke builds the row node
 * by hand. It opens groups, creates or reuses the layout node, writes the measure policy,
 * composition locals and key hash, and materializes the modifier. It then emits the children and
 * closes the groups and node in reverse order. The untyped invoke casts and forwards. The badge
 * content comes from MetroHeaderSingletons, so this row and its caller share one digit lambda.
 */
package app.ui.component;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import i1.s1_2;

import o0.q1_2;

import q0.l3_2;
import q0.m2_2;

// Card row with the step badge and the destination name.
final class DestinationCardContent extends Lambda implements Function3 {
   /**
    * One shared instance, used through MetroHeaderSingletons.getDestinationCardContent().
    */
   public static final DestinationCardContent INSTANCE = new DestinationCardContent();

   /**
    * Arity 3 matches the typed invoke's scope, composer and change-flag parameters.
    */
   DestinationCardContent() {
      super(3);
   }

   /**
    * If (changed & 81) equals 16 and composer.getSkipping() is true, the row body is skipped and
    * composer.skipToGroupEnd() runs instead.
    */
   public final void invoke(ColumnScope cardScope, Composer composer, int changed) {
      // A null receiver throws here, before any group is opened, so the composer is never left
      // with an unbalanced group.
      Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
      if ((changed & 81) != 16 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(629446804, changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$MetroHeadersKt.lambda-2.<anonymous> (MetroHeaders.kt:420)");
         }

         // Row order is a 25-wide badge surface with shape 18, then an 8-wide spacer, then the
         // name at size 15, weight 400.
         Modifier rowModifier = androidx.compose.foundation.layout.q_2.i(Modifier.Companion, p2.i_2.h(12));
         // Center arrangement packs the children together in the middle of the row.
         // Center-vertical alignment lines the badge up with the text.
         var horizontalArrangement = Arrangement.INSTANCE.getCenter();
         var verticalAlignment = Alignment.Companion.getCenterVertically();
         composer.startReplaceableGroup(693286680);
         MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54);
         composer.startReplaceableGroup(-1323940314);
         // The key hash and local map are read before the node starts, and both are written into
         // the node below.
         int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
         Function0 constructor = uiNode.getConstructor();
         Function3 skippableUpdate = LayoutKt.modifierMaterializerOf(rowModifier);
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         // getInserting() is true only on the first composition at this position, when a new node
         // is built. Later runs reuse the existing node, so its state survives recomposition.
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Composer updater = l3_2.a(composer);
         l3_2.b(updater, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
         l3_2.b(updater, localMap, uiNode.getSetResolvedCompositionLocals());
         Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
         // The key hash is written only when getInserting() is true or the stored value differs. An unchanged
         // hash triggers no write.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
         }

         // The modifier materializer built from rowModifier runs only after the node exists and
         // its policy, locals and key hash are set.
         skippableUpdate.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
         composer.startReplaceableGroup(2058660585);
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // The badge content is the shared destinationBadgeDigit, so this same cached digit composable is passed
         // on every run.
         q1_2.a(
            androidx.compose.foundation.layout.t_2.r(Modifier.Companion, p2.i_2.h(25)),
            RoundedCornerShapeKt.RoundedCornerShape(18),
            s1_2.b.a(),
            0L,
            0.0F,
            0.0F,
            null,
            MetroHeaderSingletons.INSTANCE.getDestinationBadgeDigit(),
            composer,
            12583302,
            120
         );
         SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.v(Modifier.Companion, p2.i_2.h(8)), composer, 6);
         // The class has no fields, so the name cannot differ between calls. Showing another
         // destination needs a different composable.
         TextComponentKt.MyText(
            null,
            "Mall of Oman",
            TextUnitKt.getSp(15),
            0L,
            0,
            new FontWeight(400),
            0,
            0,
            0L,
            0,
            composer,
            197040,
            985
         );
         // These three endReplaceableGroup() and one endNode() balance the three startReplaceableGroup() and one startReusableNode() opened for the row. Keep
         // the counts equal when editing.
         composer.endReplaceableGroup();
         // endNode() closes the row node opened by startReusableNode(). It comes after the
         // innermost group and before the two outer groups, which is the reverse of their opening
         // order.
         composer.endNode();
         composer.endReplaceableGroup();
         composer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Skipping leaves the row emitted on the previous run in place, unchanged.
         composer.skipToGroupEnd();
      }
   }

   /**
    * Wrongly typed arguments throw ClassCastException. A null third argument throws
    * NullPointerException.
    */
   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      invoke((ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
      return Unit.INSTANCE;
   }
}
