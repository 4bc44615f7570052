/*
 * Composes, inside a Card's column scope, a row spread with space around its children: a column of
 * three fixed text lines, a divider, and a walk icon from drawable resources. The typed invoke
 * builds the row and then the nested column by hand, with the same sequence for each. That
 * sequence opens groups, creates or reuses a node, sets the measure policy, locals and key hash,
 * and materializes the modifier. It closes the column before adding the row's other children, then
 * closes the row. The untyped invoke casts its arguments and forwards. The class has no fields, so
 * every call draws the same content.
 */
package app.ui.component;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zalranix.taxi.R;

import o0.d0_2;

import q0.l3_2;
import q0.m2_2;

import app.ui.theme.AppColors;

// Card row with the walking directions to the pickup point.
final class PickupWalkCardContent extends Lambda implements Function3 {
   /**
    * One shared instance, used through MetroHeaderSingletons.getPickupWalkCardContent().
    */
   public static final PickupWalkCardContent INSTANCE = new PickupWalkCardContent();

   /**
    * Arity 3 matches the typed invoke's scope, composer and change-flag parameters.
    */
   PickupWalkCardContent() {
      super(3);
   }

   /**
    * If (changed & 81) equals 16 and composer.getSkipping() is true, the card body is skipped and
    * composer.skipToGroupEnd() runs instead.
    */
   public final void invoke(ColumnScope cardScope, Composer composer, int changed) {
      // A null receiver throws here, before any group or node is opened.
      Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
      if ((changed & 81) != 16 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(484694204, changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$MetroHeadersKt.lambda-3.<anonymous> (MetroHeaders.kt:500)");
         }

         // The row holds a text column, then a divider, then the walk icon, in that order.
         Modifier rowModifier = androidx.compose.foundation.layout.q_2.i(Modifier.Companion, p2.i_2.h(12));
         Arrangement arrangement = Arrangement.INSTANCE;
         // SpaceAround gives each child equal space on both sides, so the gaps at the row's ends
         // are half the gaps between children.
         Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.getSpaceAround();
         Alignment.Companion alignment = Alignment.Companion;
         Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
         composer.startReplaceableGroup(693286680);
         MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54);
         composer.startReplaceableGroup(-1323940314);
         // The row reads its key hash and locals before its node starts. The column reads its own
         // after the row node is open, so the two can differ.
         int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
         Function0 rowConstructor = uiNode.getConstructor();
         Function3 rowSkippableUpdate = LayoutKt.modifierMaterializerOf(rowModifier);
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         // A new node is created only on the first composition at this position. Later runs reuse
         // the node, so it keeps its state.
         if (composer.getInserting()) {
            composer.createNode(rowConstructor);
         } else {
            composer.useNode();
         }

         Composer updater = l3_2.a(composer);
         l3_2.b(updater, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
         l3_2.b(updater, rowLocalMap, uiNode.getSetResolvedCompositionLocals());
         Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
         // The hash is written only on insertion or when the stored hash differs, so an unchanged
         // hash costs no node update.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), rowKeyHash)) {
            updater.updateRememberedValue(rowKeyHash);
            updater.apply(rowKeyHash, setCompositeKeyHash);
         }

         // The row's modifier is materialized only after its node exists and its policy, locals
         // and key hash are set.
         rowSkippableUpdate.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
         composer.startReplaceableGroup(2058660585);
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // This nested column repeats the row's opening sequence with its own key hash and local
         // map. Its groups must close before the divider is added.
         composer.startReplaceableGroup(-483455358);
         Modifier columnModifier = Modifier.Companion;
         Arrangement.Vertical verticalArrangement = arrangement.getTop();
         // Top arrangement stacks the three lines from the top with no added spacing. Start
         // alignment lines them up on the leading edge.
         MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
         composer.startReplaceableGroup(-1323940314);
         int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
         Function0 columnConstructor = uiNode.getConstructor();
         Function3 columnSkippableUpdate = LayoutKt.modifierMaterializerOf(columnModifier);
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         // As with the row, the column node is created on first composition and reused afterwards.
         if (composer.getInserting()) {
            composer.createNode(columnConstructor);
         } else {
            composer.useNode();
         }

         // updater now refers to the column. The row's updater is not used again after this point.
         updater = l3_2.a(composer);
         l3_2.b(updater, columnMeasurePolicy, uiNode.getSetMeasurePolicy());
         l3_2.b(updater, columnLocalMap, uiNode.getSetResolvedCompositionLocals());
         setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
         // The column gets the same conditional key-hash write as the row, using its own
         // columnKeyHash.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), columnKeyHash)) {
            updater.updateRememberedValue(columnKeyHash);
            updater.apply(columnKeyHash, setCompositeKeyHash);
         }

         // The column's modifier is materialized last, after its node is fully set up, which
         // mirrors the row's order.
         columnSkippableUpdate.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
         composer.startReplaceableGroup(2058660585);
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         long titleFontSize = TextUnitKt.getSp(14);
         FontWeight titleWeight = new FontWeight(700);
         // The title is 14 at weight 700. The two lines below are both 12 at weight 500 and share
         // one colour value.
         TextComponentKt.MyText(null, "Walk to Pickup point", titleFontSize, 0L, 0, titleWeight, 0, 0, 0L, 0, composer, 197040, 985);
         long areaFontSize = TextUnitKt.getSp(12);
         FontWeight areaWeight = new FontWeight(500);
         // The trailing pair differs from the title call's (200112/977 against 197040/985) while
         // the colour argument differs too. Edit them together with the arguments.
         TextComponentKt.MyText(null, "Al Azaiba, Farabi", areaFontSize, ColorKt.Color(1882864186), 0, areaWeight, 0, 0, 0L, 0, composer, 200112, 977);
         long streetFontSize = TextUnitKt.getSp(12);
         FontWeight streetWeight = new FontWeight(500);
         TextComponentKt.MyText(null, "St 2101", streetFontSize, ColorKt.Color(1882864186), 0, streetWeight, 0, 0, 0L, 0, composer, 200112, 977);
         // These close only the column. The divider and icon that follow still belong to the row.
         composer.endReplaceableGroup();
         // endNode() closes the column node. It must run before the divider is emitted, or the
         // divider and icon would become children of the column instead of the row.
         composer.endNode();
         composer.endReplaceableGroup();
         composer.endReplaceableGroup();
         // Divider sized 60 and 8, coloured from AppColors, between the text column and the icon.
         d0_2.b(
            androidx.compose.foundation.layout.q_2.k(
               androidx.compose.foundation.layout.t_2.i(Modifier.Companion, p2.i_2.h(60)),
               p2.i_2.h(8),
               0.0F,
               2,
               null
            ),
            0.0F,
            AppColors.getDividerColor(),
            composer,
            6,
            2
         );
         // The icon is square at 30 on each side.
         Modifier iconModifier = androidx.compose.foundation.layout.t_2.r(Modifier.Companion, p2.i_2.h(30));
         // ContentScale.Fit scales the drawable to fit inside iconModifier's bounds while keeping
         // its aspect ratio. "image description" is the content description given to accessibility
         // services.
         ImageKt.Image(
            PainterResources_androidKt.painterResource(R.drawable.icon_walk, composer, 6), "image description", iconModifier, null, ContentScale.Companion.getFit(), 0.0F, null, composer, 25016, 104
         );
         // These close the row opened at the top. Each matches one of its startReplaceableGroup() or startReusableNode() calls.
         composer.endReplaceableGroup();
         // endNode() here closes the row node. It sits between the column-scope group and the
         // row's two outer groups, which is the reverse of their opening order.
         composer.endNode();
         composer.endReplaceableGroup();
         composer.endReplaceableGroup();
         // The trace end runs under the same check as the trace start, so the pair always matches.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Skipping leaves the row emitted on the previous run in place, unchanged.
         composer.skipToGroupEnd();
      }
   }

   /**
    * Casts to ColumnScope and Composer and unboxes the flags. A wrong type throws
    * ClassCastException, and a null third argument throws NullPointerException. The result is
    * always Unit.INSTANCE.
    */
   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      invoke((ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
      return Unit.INSTANCE;
   }
}
