/*
 * Composes a card body as a single row: a weighted spacer, a tinted icon_drawer_history image, a
 * gap and a 14 sp schedule_pickup label. Content builds the row by hand on the composer. It opens
 * groups, creates or reuses a layout node, writes the measure policy, composition locals and key
 * hash into it, and materializes the modifier. It then emits the children and closes the groups in
 * reverse order.
 */
package app.ui.component;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zalranix.taxi.R;

import i1.t1_2;
import q0.l3_2;
import q0.m2_2;

final class ScheduleCardContent extends Lambda implements Function3 {
    public static final ScheduleCardContent INSTANCE = new ScheduleCardContent();

    ScheduleCardContent() {
        super(3);
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        Content((ColumnScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(ColumnScope Card, Composer composer, int changed) {
        // A null card scope throws here, before any group is opened.
        Intrinsics.checkNotNullParameter(Card, "$this$Card");
        // With mask 81, changed 16 gives 16 and skips when the composer allows it, while changed
        // 17 gives 17 and recomposes. The skip returns before any group or trace starts, so
        // nothing is left open.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1952788321, changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$MetroBottomSheetsKt.lambda-1.<anonymous> (MetroBottomSheets.kt:152)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier modifier = androidx.compose.foundation.layout.q_2.i(companion, p2.i_2.h(15));
        // Row: weighted spacer, history icon, gap, then the schedule pickup label
        composer.startReplaceableGroup(693286680);
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0 nodeConstructor = uiNode.getConstructor();
        Function3 modifierMaterializerOf = LayoutKt.modifierMaterializerOf(modifier);
        // Any applier that is not an Applier is reported through invalidApplier before a node is
        // started.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new node is built from the constructor. On recomposition the
        // existing node at this position is reused instead.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer updater = l3_2.a(composer);
        l3_2.b(updater, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
        l3_2.b(updater, currentCompositionLocalMap, uiNode.getSetResolvedCompositionLocals());
        Function2 block = uiNode.getSetCompositeKeyHash();
        // Stores compositeKeyHash and runs block only when getInserting() holds or the stored value differs,
        // so an unchanged hash is not written again.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updater.apply(Integer.valueOf(compositeKeyHash), block);
        }
        // This runs only after the node's measure policy, locals and key hash are in place, so the
        // modifier is applied to a fully set-up node.
        modifierMaterializerOf.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        // Weight 1.0 with fill true gives this spacer all the width the other children leave. For
        // example, if 100 of 300 available units go to the icon, gap and text, the spacer takes
        // 200 and pushes them to the end.
        SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(companion, 1.0f, true), composer, 0);
        Modifier iconModifier = androidx.compose.foundation.layout.t_2.r(companion, p2.i_2.h(18));
        // An empty content description and a color filter built from a fixed ARGB color tint the
        // history icon.
        ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.icon_drawer_history, composer, 6), "", iconModifier, null, null, 0.0f, t1_2.a_2.b(t1_2.b, ColorKt.Color(4285229931L), 0, 2, null), composer, 1573304, 56);
        SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.v(companion, p2.i_2.h(8)), composer, 6);
        TextComponentKt.MyText(null, StringResources_androidKt.stringResource(R.string.schedule_pickup, composer, 6), TextUnitKt.getSp(14), 0L, 0, null, 0, 0, 0L, 0, composer, 384, 1017);
        // The closing calls mirror the openings: the content group first, then the node, then the
        // -1323940314 group, then the 693286680 group. Dropping or reordering any of them would
        // leave the composer's group structure unbalanced.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
