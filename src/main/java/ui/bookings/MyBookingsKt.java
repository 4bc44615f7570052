/*
 * Builds the My Bookings screen as a Compose composable that emits its layout nodes directly
 * through the Composer. MyBookings lays out a full-width column with a header card that holds a
 * back icon and a title. Below it come two sections of equal weight, each a rounded label over a
 * LazyColumn filled by UpcomingTripsList or BookedTicketsList. The back icon runs a
 * NavigateBackAction remembered in the composition and rebuilt only when the navigator changes.
 * Every group or node the composer opens is closed in reverse order, and endRestartGroup registers
 * a RecomposeAction that reruns MyBookings with the same navigator.
 */
package ui.bookings;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.component.TextComponentKt;

import com.zalranix.taxi.R;

import i1.s1_2;
import navigation.Navigator;

import o0.n_2;
import o0.p0_2;

import q0.l3_2;
import q0.m2_2;

import app.ui.theme.AppColors;

public abstract class MyBookingsKt {

    /**
     * The composer parameter is reassigned to the result of startRestartGroup, and every later
     * call in this method uses that instance. changed holds the caller's flag bits and stays
     * untouched for the restart path.
     */
    public static final void MyBookings(Navigator navigator, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        composer = composer.startRestartGroup(-1436649766);
        // When the mask-14 bits of changed are zero, the composer is asked about navigator, and
        // dirty gains 4 if navigator differs from the last pass or 2 if it does not.
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= composer.changed(navigator) ? 4 : 2;
        }
        // Example: changed 0 with the same navigator gives dirty 2, and 2 & 11 is 2, so a skipping
        // composer jumps to the group end and keeps the previous output. A new navigator gives
        // dirty 4, 4 & 11 is 0, and the body runs.
        if ((dirty & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // traceEventStart here is paired with traceEventEnd at the end of this branch, and
            // both are guarded by isTraceInProgress().
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1436649766, dirty, -1, "com.zalranix.taxi.ui.screens.metro.bookings.MyBookings (MyBookings.kt:34)");
            }
            // Opens the outer column. columnMeasurePolicy takes the composer, so it is called
            // inside this group at the same point on each pass, with top arrangement and start
            // alignment.
            composer.startReplaceableGroup(-483455358);
            Modifier.Companion modifier = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The key hash and composition locals are read for this position before the node
            // starts, then handed to the node below.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion composeUiNode = ComposeUiNode.Companion;
            Function0 factory = composeUiNode.getConstructor();
            Function3 materializeBlock = LayoutKt.modifierMaterializerOf(modifier);
            // ComposablesKt.invalidApplier() runs whenever composer.getApplier() is not an Applier, before any node is started.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // createNode runs only while the composer is inserting, as on the first pass for this
            // position. Later passes take useNode, so the existing node is kept rather than
            // rebuilt.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = l3_2.a(composer);
            // The measure policy and composition locals go to l3_2.b together with the matching
            // ComposeUiNode setter, on both the insert and the reuse path.
            l3_2.b(updater, measurePolicy, composeUiNode.getSetMeasurePolicy());
            l3_2.b(updater, compositionLocalMap, composeUiNode.getSetResolvedCompositionLocals());
            Function2 setBlock = composeUiNode.getSetCompositeKeyHash();
            // The key hash is stored and handed to setBlock only when the updater's getInserting() holds or
            // the stored value differs, so an unchanged hash is not written again.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setBlock);
            }
            // materializeBlock, built from the bare Modifier.Companion, runs after the node's
            // properties are set and before the content group opens.
            materializeBlock.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            // This content group holds the three children in order: header card, upcoming section,
            // booked section. scope provides the weight modifier that both sections use.
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance scope = ColumnScopeInstance.INSTANCE;

            // Header card with back button and title
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            // padding 15 is reused for the header card, both section columns and both labels, each
            // time through p2.i_2.h.
            float padding = 15;
            Modifier headerModifier = androidx.compose.foundation.layout.q_2.m(fillWidth, 0.0f, 0.0f, 0.0f,
                    p2.i_2.h(padding), 7, null);
            n_2 cardDefaults = n_2.a;
            s1_2.a_2 colorCompanion = s1_2.b;
            // cardColor is colorCompanion.g(), the same value later given to the trailing icon and
            // to both label MyText calls.
            long cardColor = colorCompanion.g();
            int defaultsFlags = n_2.b;
            // Colors and elevation both come from cardDefaults, with n_2.b shifted by 12 and by 18
            // bits into their flag arguments.
            CardColors cardColors = cardDefaults.b(cardColor, 0L, 0L, 0L, composer, defaultsFlags << 12 | 6, 14);
            CardElevation cardElevation = cardDefaults.c(p2.i_2.h(3), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, defaultsFlags << 18 | 6, 62);
            float cornerRadius = 5;
            // cornerRadius 5 reaches the card's shape call twice, once converted inline and once
            // as bottomEndRadius.
            float bottomEndRadius = p2.i_2.h(cornerRadius);
            // Card content written as a local class, so it captures navigator from MyBookings.
            // composableLambda wraps it under the key -2056473406, the same key its
            // traceEventStart uses.
            final class HeaderContent extends Lambda implements Function3 {
                HeaderContent() {
                    super(3);
                }

                public final void content(ColumnScope cardScope, Composer cardComposer, int cardChanged) {
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    // Example: cardChanged 16 gives 16 & 0x51 = 16, so a skipping composer skips
                    // the row. A value of 17 gives 17, and the row is rebuilt.
                    if ((cardChanged & 0x51) == 16 && cardComposer.getSkipping()) {
                        cardComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-2056473406, cardChanged, -1,
                                    "com.zalranix.taxi.ui.screens.metro.bookings.MyBookings.<anonymous>.<anonymous> (MyBookings.kt:50)");
                        }
                        Modifier.Companion rowBase = Modifier.Companion;
                        Modifier headerMain = androidx.compose.foundation.layout.q_2.i(
                                SizeKt.fillMaxWidth(rowBase, 1.0F), p2.i_2.h(20));
                        // SpaceBetween with vertical centring puts the leading icon at the start,
                        // the trailing icon at the end and the title between them, across the
                        // row's full width.
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
                        Navigator rowNavigator = navigator;
                        cardComposer.startReplaceableGroup(693286680);
                        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, cardComposer, 54);
                        // The row repeats the node-emitting steps of the outer column, this time
                        // on cardComposer.
                        cardComposer.startReplaceableGroup(-1323940314);
                        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                        CompositionLocalMap rowLocalMap = cardComposer.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion rowUiNode = ComposeUiNode.Companion;
                        Function0 rowFactory = rowUiNode.getConstructor();
                        Function3 rowMaterializeBlock = LayoutKt.modifierMaterializerOf(headerMain);
                        if (!(cardComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        cardComposer.startReusableNode();
                        if (cardComposer.getInserting()) {
                            cardComposer.createNode(rowFactory);
                        } else {
                            cardComposer.useNode();
                        }
                        Composer rowUpdater = l3_2.a(cardComposer);
                        l3_2.b(rowUpdater, rowMeasurePolicy, rowUiNode.getSetMeasurePolicy());
                        l3_2.b(rowUpdater, rowLocalMap, rowUiNode.getSetResolvedCompositionLocals());
                        Function2 rowSetBlock = rowUiNode.getSetCompositeKeyHash();
                        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                            rowUpdater.updateRememberedValue(rowKeyHash);
                            rowUpdater.apply(rowKeyHash, rowSetBlock);
                        }
                        rowMaterializeBlock.invoke(m2_2.a(m2_2.b(cardComposer)), cardComposer, 0);
                        cardComposer.startReplaceableGroup(2058660585);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // Remember the back action per navigator instance
                        cardComposer.startReplaceableGroup(1988572978);
                        boolean changedInstance = cardComposer.changed(rowNavigator);
                        Object backAction = cardComposer.rememberedValue();
                        // The action is rebuilt only when the navigator instance differs or the
                        // slot still holds the Composer.Companion.getEmpty() marker. Otherwise the stored one is
                        // reused, so the click modifier keeps the same lambda across passes.
                        if (changedInstance || backAction == Composer.Companion.getEmpty()) {
                            backAction = new NavigateBackAction(rowNavigator);
                            cardComposer.updateRememberedValue(backAction);
                        }
                        // Past the check, the slot holds a NavigateBackAction, so the cast to
                        // Function0 holds.
                        Function0 onBack = (Function0) backAction;
                        cardComposer.endReplaceableGroup();
                        // onBack goes only into backModifier, and only the leading icon receives
                        // that modifier. The trailing icon gets null and has no action.
                        Modifier backModifier = androidx.compose.foundation.e_2.e(rowBase, false, null, null,
                                onBack, 7, null);
                        Icons.AutoMirrored.Filled icons = Icons.AutoMirrored.Filled.INSTANCE;
                        p0_2.b(ArrowBackKt.getArrowBack(icons), "", backModifier, AppColors.titleColor(), cardComposer, 3120, 0);
                        // Title text comes from R.string.my_bookings at 16 sp, with
                        // FontWeight(600), R.font.poppins_medium and the same
                        // AppColors.titleColor() value the leading icon call receives.
                        String stringResource = StringResources_androidKt.stringResource(R.string.my_bookings, cardComposer, 6);
                        long sp = TextUnitKt.getSp(16);
                        FontWeight semiBold = new FontWeight(600);
                        TextComponentKt.MyText(null, stringResource, sp, AppColors.titleColor(), R.font.poppins_medium, semiBold,
                                0, 0, 0L, 0, cardComposer, 224640, 961);
                        // The trailing icon repeats ArrowBack with no modifier and with
                        // s1_2.b.g(), the same value as cardColor.
                        p0_2.b(ArrowBackKt.getArrowBack(icons), "", null, s1_2.b.g(), cardComposer, 3120, 4);
                        // Closes the row in reverse order of its opens: content group, node,
                        // key-hash group, then the row's outer group. Any other order would leave
                        // cardComposer unbalanced.
                        cardComposer.endReplaceableGroup();
                        cardComposer.endNode();
                        cardComposer.endReplaceableGroup();
                        cardComposer.endReplaceableGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    content((ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Card receives headerModifier, the shape, cardColors, cardElevation and the wrapped
            // HeaderContent. HeaderContent is constructed only here.
            CardKt.Card(headerModifier, e0.i_2.e(0.0f, 0.0f, p2.i_2.h(cornerRadius), bottomEndRadius, 3, null), cardColors,
                    cardElevation, null, (Function3) ComposableLambdaKt.composableLambda(composer, -2056473406, true, new HeaderContent()), composer, 196614, 16);

            // Upcoming trips section
            Modifier upcomingColumnModifier = androidx.compose.foundation.layout.q_2.k(
                    SizeKt.fillMaxWidth(scope.weight(modifier, 1.0f, true), 1.0F),
                    p2.i_2.h(padding), 0.0f, 2, null);
            // Same node-emitting steps as the outer column, this time for the upcoming section's
            // column under the outer composer.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy upcomingMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int upcomingCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap upcomingCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Function0 upcomingFactory = composeUiNode.getConstructor();
            Function3 upcomingMaterializeBlock = LayoutKt.modifierMaterializerOf(upcomingColumnModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(upcomingFactory);
            } else {
                composer.useNode();
            }
            Composer upcomingUpdater = l3_2.a(composer);
            l3_2.b(upcomingUpdater, upcomingMeasurePolicy, composeUiNode.getSetMeasurePolicy());
            l3_2.b(upcomingUpdater, upcomingCompositionLocalMap, composeUiNode.getSetResolvedCompositionLocals());
            Function2 upcomingSetBlock = composeUiNode.getSetCompositeKeyHash();
            if (upcomingUpdater.getInserting() || !Intrinsics.areEqual(upcomingUpdater.rememberedValue(), upcomingCompositeKeyHash)) {
                upcomingUpdater.updateRememberedValue(upcomingCompositeKeyHash);
                upcomingUpdater.apply(upcomingCompositeKeyHash, upcomingSetBlock);
            }
            upcomingMaterializeBlock.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // colorCompanion.a() goes to c_2.d alongside a clip to RoundedCornerShape(50). That
            // Int overload means 50 percent corners, so a label 30 units tall gets a 15-unit
            // radius.
            Modifier upcomingModifier = androidx.compose.foundation.c_2.d(ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape(50)),
                    colorCompanion.a(), null, 2, null);
            float horizontalPadding = p2.i_2.h(padding);
            // verticalPadding 8 and padding 15 are reused for the booked label, so both labels get
            // the same values.
            float verticalPadding = 8;
            Modifier upcomingText = androidx.compose.foundation.layout.q_2.j(upcomingModifier, horizontalPadding,
                    p2.i_2.h(verticalPadding));
            // The upcoming label takes R.string.upcoming_trips at 13 sp, with weight 600 and
            // colorCompanion.g().
            String upcomingLabel = StringResources_androidKt.stringResource(R.string.upcoming_trips, composer, 6);
            long upcomingTextSize = TextUnitKt.getSp(13);
            FontWeight upcomingSemiBold = new FontWeight(600);
            TextComponentKt.MyText(upcomingText, upcomingLabel, upcomingTextSize, colorCompanion.g(), 0, upcomingSemiBold, 0, 0, 0L, 0, composer,
                    200064, 976);
            float listPadding = 10;
            // UpcomingTripsList.INSTANCE is the LazyColumn's content and adds two entries.
            // listPadding 10 enters its modifier through q_2.k.
            LazyDslKt.LazyColumn(androidx.compose.foundation.layout.q_2.k(modifier, 0.0f, p2.i_2.h(listPadding), 1, null), null, null, false,
                    null, null, null, false, UpcomingTripsList.INSTANCE, composer, 100663302, 254);
            // Closes the upcoming column in reverse order of its opens, returning to the outer
            // content group for the next sibling.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            // Booked tickets section
            Modifier bookedColumnModifier = androidx.compose.foundation.layout.q_2.k(
                    SizeKt.fillMaxWidth(scope.weight(modifier, 1.0f, true), 1.0F),
                    p2.i_2.h(padding), 0.0f, 2, null);
            // Same node-emitting steps again, this time for the booked section's column.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy bookedMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int bookedCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap bookedCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Function0 bookedFactory = composeUiNode.getConstructor();
            Function3 bookedMaterializeBlock = LayoutKt.modifierMaterializerOf(bookedColumnModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(bookedFactory);
            } else {
                composer.useNode();
            }
            Composer bookedUpdater = l3_2.a(composer);
            l3_2.b(bookedUpdater, bookedMeasurePolicy, composeUiNode.getSetMeasurePolicy());
            l3_2.b(bookedUpdater, bookedCompositionLocalMap, composeUiNode.getSetResolvedCompositionLocals());
            Function2 bookedSetBlock = composeUiNode.getSetCompositeKeyHash();
            if (bookedUpdater.getInserting() || !Intrinsics.areEqual(bookedUpdater.rememberedValue(), bookedCompositeKeyHash)) {
                bookedUpdater.updateRememberedValue(bookedCompositeKeyHash);
                bookedUpdater.apply(bookedCompositeKeyHash, bookedSetBlock);
            }
            bookedMaterializeBlock.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // This label differs from the upcoming one only in its ColorKt.Color literal, used in
            // place of colorCompanion.a(), and in its string resource.
            Modifier bookedText = androidx.compose.foundation.layout.q_2.j(androidx.compose.foundation.c_2.d(
                    ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape(50)), ColorKt.Color(4286282619L), null, 2, null), p2.i_2.h(padding),
                    p2.i_2.h(verticalPadding));
            String bookedLabel = StringResources_androidKt.stringResource(R.string.booked_tickets, composer, 6);
            long bookedTextSize = TextUnitKt.getSp(13);
            FontWeight bookedSemiBold = new FontWeight(600);
            TextComponentKt.MyText(bookedText, bookedLabel, bookedTextSize, colorCompanion.g(), 0, bookedSemiBold, 0, 0, 0L, 0, composer,
                    200064, 976);
            // Same LazyColumn call as the upcoming section, fed by BookedTicketsList.INSTANCE,
            // which adds a single entry.
            LazyDslKt.LazyColumn(androidx.compose.foundation.layout.q_2.k(modifier, 0.0f, p2.i_2.h(listPadding), 1, null), null, null, false,
                    null, null, null, false, BookedTicketsList.INSTANCE, composer, 100663302, 254);
            // The first four closes end the booked column. The next four end the outer column's
            // content group, node and two setup groups, leaving only the restart group open.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When endRestartGroup() returns null nothing is registered, and this call is never re-run through the
        // restart path.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable on recomposition
            final class RecomposeAction extends Lambda implements Function2 {
                RecomposeAction() {
                    super(2);
                }

                public final void recompose(Composer restartComposer, int force) {
                    // Passes the original changed with bit 0 set, so the (dirty & 11) == 2 test
                    // fails and a re-run never skips; force is unused.
                    MyBookingsKt.MyBookings(navigator, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    recompose((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // updateScope stores this action on the restart scope, which calls it when that scope
            // has to recompose.
            endRestartGroup.updateScope(new RecomposeAction());
        }
    }
}
