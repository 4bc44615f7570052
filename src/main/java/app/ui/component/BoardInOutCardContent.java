/*
 * Draws a card's body as one shared, stateless Compose lambda: a column holding a row of a green
 * tick, "Board in", a gray tick and "Board out", then a fixed QR code centred below. invoke runs
 * during composition inside a Card's ColumnScope. It opens a group and a layout node for the
 * column, then for the row, and must close each one in reverse order before returning, or the
 * composer's slot bookkeeping no longer matches. The generic three-argument invoke at the end
 * unboxes Kotlin's erased arguments and forwards here.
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
import androidx.compose.ui.graphics.painter.Painter;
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

import q0.l3_2;
import q0.m2_2;

// Card with the boarding progress and the boarding QR code.
final class BoardInOutCardContent extends Lambda implements Function3 {
   /**
    * One shared instance, used through MetroHeaderSingletons.getBoardInOutCardContent().
    */
   public static final BoardInOutCardContent INSTANCE = new BoardInOutCardContent();

   /**
    * super(3) gives the lambda's arity: scope, composer and change flags.
    */
   BoardInOutCardContent() {
      super(3);
   }

   /**
    * The layout is a column holding a row of two tick-and-label pairs, then the QR code. If
    * (changed & 81) equals 16 and getSkipping() is true, only composer.skipToGroupEnd() runs.
    */
   public final void invoke(ColumnScope cardScope, Composer composer, int changed) {
      // A null scope throws here, before any group is opened, so the composer is never left
      // half-built.
      Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
      if ((changed & 81) != 16 || !composer.getSkipping()) {
         // Trace events are recorded only while a trace is active; the matching end is checked the
         // same way below.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-164608578, changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$MetroHeadersKt.lambda-4.<anonymous> (MetroHeaders.kt:592)");
         }

         // Each start call's fixed key must stay the same across recompositions, so the composer
         // can match this group to its earlier slots.
         composer.startReplaceableGroup(-483455358);
         Modifier.Companion modifier = Modifier.Companion;
         Arrangement arrangement = Arrangement.INSTANCE;
         Arrangement.Vertical verticalArrangement = arrangement.getTop();
         Alignment.Companion alignment = Alignment.Companion;
         // Top arrangement with start alignment: children stack downwards from the top against the
         // start edge, unless one aligns itself, as the QR code does.
         MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
         composer.startReplaceableGroup(-1323940314);
         int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
         // The constructor comes from ComposeUiNode and is only called below when inserting.
         Function0 columnConstructor = uiNode.getConstructor();
         Function3 columnSkippableUpdate = LayoutKt.modifierMaterializerOf(modifier);
         // Layout nodes can only be built under a UI applier; any other applier is reported
         // through invalidApplier.
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         // startReusableNode pairs with an endNode below; between them the node's properties are
         // set.
         composer.startReusableNode();
         // The first composition creates a new node from the constructor; later passes reuse the
         // node already in the tree.
         if (composer.getInserting()) {
            composer.createNode(columnConstructor);
         } else {
            composer.useNode();
         }

         Composer columnUpdater = l3_2.a(composer);
         l3_2.b(columnUpdater, columnMeasurePolicy, uiNode.getSetMeasurePolicy());
         l3_2.b(columnUpdater, columnLocalMap, uiNode.getSetResolvedCompositionLocals());
         Function2 columnSetKeyHash = uiNode.getSetCompositeKeyHash();
         // The key hash is written to the node only when inserting or when it differs from the
         // remembered value, so unchanged recompositions skip the write.
         if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
         }

         // Runs the modifier materializer for the column's plain Modifier before any child is
         // composed.
         columnSkippableUpdate.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
         composer.startReplaceableGroup(2058660585);
         // columnScope is kept for the QR code's align call; the row itself is laid out without
         // it.
         ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
         // The same 12 is passed three times and 0 for the fourth position, together with 8 and
         // null.
         float padding = 12;
         float topPadding = p2.i_2.h(padding);
         Modifier rowModifier = androidx.compose.foundation.layout.q_2.m(modifier, p2.i_2.h(padding), topPadding, p2.i_2.h(padding), 0.0F, 8, null);
         Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.getSpaceAround();
         Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
         composer.startReplaceableGroup(693286680);
         // Space-around with vertical centring spreads all four children, two ticks and two
         // labels, evenly along the row and lines them up on its centre.
         MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54);
         composer.startReplaceableGroup(-1323940314);
         int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
         Function0 rowConstructor = uiNode.getConstructor();
         Function3 rowSkippableUpdate = LayoutKt.modifierMaterializerOf(rowModifier);
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(rowConstructor);
         } else {
            composer.useNode();
         }

         // Same node set-up as the column: measure policy, composition locals, then the key hash
         // only if new or changed.
         Composer rowUpdater = l3_2.a(composer);
         l3_2.b(rowUpdater, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
         l3_2.b(rowUpdater, rowLocalMap, uiNode.getSetResolvedCompositionLocals());
         Function2 rowSetKeyHash = uiNode.getSetCompositeKeyHash();
         if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
         }

         rowSkippableUpdate.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
         composer.startReplaceableGroup(2058660585);
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // Both ticks use this one size, so the green and gray icons match.
         float iconSize = 25;
         Modifier greenTickModifier = androidx.compose.foundation.layout.t_2.r(modifier, p2.i_2.h(iconSize));
         // Loads the drawable through Compose resources; both ticks pass the same content
         // description text.
         Painter greenTick = PainterResources_androidKt.painterResource(R.drawable.icon_tick_green, composer, 6);
         ContentScale.Companion contentScale = ContentScale.Companion;
         // Fit scales the image into the bounds its modifier gives without cropping and keeps its
         // aspect ratio.
         ImageKt.Image(greenTick, "image description", greenTickModifier, null, contentScale.getFit(), 0.0F, null, composer, 25016, 104);
         float labelStartPadding = 8;
         // Both labels start 8 after their tick. The trailing value is 15 after "Board in" but
         // only 5 after "Board out".
         Modifier boardInModifier = androidx.compose.foundation.layout.q_2.m(modifier, p2.i_2.h(labelStartPadding), 0.0F, p2.i_2.h(15), 0.0F, 10, null);
         // Sizes in sp follow the user's font-scale setting.
         long boardInFontSize = TextUnitKt.getSp(16);
         // 600 is a semibold weight on the 1 to 1000 scale FontWeight accepts.
         FontWeight boardInWeight = new FontWeight(600);
         // Both labels share size 16, weight 600 and the same colour value.
         TextComponentKt.MyText(boardInModifier, "Board in", boardInFontSize, ColorKt.Color(4284637794L), 0, boardInWeight, 0, 0, 0L, 0, composer, 200118, 976);
         // The gray tick is built exactly like the green one apart from its drawable.
         Modifier grayTickModifier = androidx.compose.foundation.layout.t_2.r(modifier, p2.i_2.h(iconSize));
         ImageKt.Image(
            PainterResources_androidKt.painterResource(R.drawable.icon_tick_gray, composer, 6),
            "image description",
            grayTickModifier,
            null,
            contentScale.getFit(),
            0.0F,
            null,
            composer,
            25016,
            104
         );
         Modifier boardOutModifier = androidx.compose.foundation.layout.q_2.m(modifier, p2.i_2.h(labelStartPadding), 0.0F, p2.i_2.h(5), 0.0F, 10, null);
         long boardOutFontSize = TextUnitKt.getSp(16);
         FontWeight boardOutWeight = new FontWeight(600);
         TextComponentKt.MyText(boardOutModifier, "Board out", boardOutFontSize, ColorKt.Color(4284637794L), 0, boardOutWeight, 0, 0, 0L, 0, composer, 200118, 976);
         // These close the row. The column stays open for the QR code.
         composer.endReplaceableGroup();
         composer.endNode();
         composer.endReplaceableGroup();
         composer.endReplaceableGroup();
         // This group wraps the conditional. It is opened and closed at 555 whether or not the
         // code is drawn, so group counts match on both paths.
         composer.startReplaceableGroup(-704569053);
         // The same barcodeType value feeds both the check and the drawing call, so they always
         // agree on the type.
         nf.b_2 barcodeType = nf.b_2.QR_CODE;
         // The QR code is only drawn when its content is valid for the barcode type.
         if (barcodeType.c("https://github.com/simonsickle/ComposedBarcodes")) {
            // Centres the code horizontally within the column.
            Modifier centeredModifier = columnScope.align(modifier, alignment.getCenterHorizontally());
            // The same value is used for both dimensions, so the code stays square.
            float barcodeSize = 130;
            // This content string must equal the one validated above. Changing only one draws
            // content that was never checked.
            nf.a_2.a(
               androidx.compose.foundation.layout.t_2.i(androidx.compose.foundation.layout.t_2.v(centeredModifier, p2.i_2.h(barcodeSize)), p2.i_2.h(barcodeSize)),
               false,
               10,
               barcodeType,
               "https://github.com/simonsickle/ComposedBarcodes",
               composer,
               28032,
               2
            );
         }

         composer.endReplaceableGroup();
         // These close the column opened at the top.
         composer.endReplaceableGroup();
         composer.endNode();
         composer.endReplaceableGroup();
         composer.endReplaceableGroup();
         // Checked again rather than remembered, the same test that guarded traceEventStart.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Skipping leaves the whole group, QR code included, with its earlier slots and nodes.
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      // The third argument arrives boxed as a Number and is unboxed to the int flags;
      // Unit.INSTANCE satisfies Function3's Object return.
      invoke((ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
      return Unit.INSTANCE;
   }
}
