/*
 * Compose UI for the headers of the map screen. HomeHeader is one row of wallet and drawer icons;
 * BoardInOutHeader, PickupWalkHeader and BookingHeader put an icon row above a centred card whose
 * body comes from MetroHeaderSingletons; DropOffHeader builds the address panel with pickup and
 * drop-off fields, the Fribe results card and the animated Google card, whose rows are drawn by
 * FribePlacesListItem and GooglePlacesListItem. Each composable opens a restart group, folds
 * parameter change bits into a dirty value where it has one, emits balanced groups and nodes, and
 * registers a RestartGroup that calls it again.
 */
package app.ui.component;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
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
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.q_2;
import com.zalranix.taxi.R;
import com.zalranix.taxi.ui.metro.map.MapViewModel;

import search.PlacePrediction;


import i1.s1_2;

import o0.n_2;
import o0.p0_2;

import q0.l3_2;
import q0.m2_2;

/**
 * Holds only static composables and two focus helpers; being abstract, it cannot be instantiated
 * on its own.
 */
public abstract class MetroHeaders {

    /**
     * Column with an icon row (wallet first, drawer last, spread by SpaceBetween) and, after a gap
     * of 8, a card centred by the column scope whose body comes from MetroHeaderSingletons.
     * viewModel sits in changed bits 1–3, onDrawerPress in 4–6 and onWalletPress in 7–9; bit 0
     * marks a forced call.
     */
    public static final void BoardInOutHeader(MapViewModel viewModel, Function0 onDrawerPress, Function0 onWalletPress,
            Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onDrawerPress, "onDrawerPress");
        Intrinsics.checkNotNullParameter(onWalletPress, "onWalletPress");
        // Everything until endRestartGroup() below must go through startedComposer, and every
        // group or node opened on either branch must be closed before that call.
        Composer startedComposer = composer.startRestartGroup(1356731862);
        // Bits the caller already filled are kept; only a 0 field is filled by changedInstance,
        // which compares onDrawerPress by identity with the last pass: 32 for a new instance, 16
        // for the same.
        if ((changed & 0x70) == 0) {
            dirty = (startedComposer.changedInstance(onDrawerPress) ? 32 : 16) | changed;
        }
        // The same for onWalletPress in bits 7–9, giving 256 or 128.
        int dirtyFlags = (changed & 0x380) == 0 ? dirty | (startedComposer.changedInstance(onWalletPress) ? 256 : 128) : dirty;
        // Mask 0x2d1 keeps bits 0, 4, 6, 7 and 9, and 144 is 16 + 128: both callbacks unchanged
        // and no force bit. Example: a new onWalletPress gives 16 + 256 = 272, which masks to 16,
        // so the body runs.
        if ((dirtyFlags & 0x2d1) == 144 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            // The traceEventStart(...) call here and the traceEventEnd() call at the end of this branch sit behind the same
            // isTraceInProgress() test, so they run as a pair.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1356731862, dirtyFlags, -1,
                        "com.example.taxi.ui.component.BoardInOutHeader (MetroHeaders.kt:551)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = q_2.i(modifierCompanion, p2.i_2.h(20));
            // -483455358 opens the column; it is the last of the four groups closed after the
            // card, once the row has been closed inside it.
            startedComposer.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), startedComposer, 0);
            startedComposer.startReplaceableGroup(-1323940314);
            // The key hash and the locals map are read before the node is started; they are
            // written to it further down.
            int columnKey = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
            CompositionLocalMap columnLocals = startedComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnFactory = node.getConstructor();
            Function3 columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
            // This node block repeats for every row and column in the file in one fixed order: the
            // instanceof check, startReusableNode(), createNode(factory) or useNode() depending on getInserting(), then policy, locals and
            // key written through the updater, then the content call.
            if (!(startedComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startedComposer.startReusableNode();
            // getInserting() is true on the first composition of this position, so createNode
            // builds the node with columnFactory; on later passes useNode keeps the existing one
            // and the factory is not called.
            if (startedComposer.getInserting()) {
                startedComposer.createNode(columnFactory);
            } else {
                startedComposer.useNode();
            }
            Composer columnUpdater = l3_2.a(startedComposer);
            l3_2.b(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            l3_2.b(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 setColumnKey = node.getSetCompositeKeyHash();
            // Example: on the first pass the key is remembered and applied; a later pass with an
            // equal key skips both calls, so setColumnKey runs only when the position's hash
            // changes.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKey)) {
                columnUpdater.updateRememberedValue(columnKey);
                columnUpdater.apply(columnKey, setColumnKey);
            }
            columnContent.invoke(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            // 2058660585 brackets the column's children, from the icon row to the card, and is the
            // first group closed when the column ends.
            startedComposer.startReplaceableGroup(2058660585);
            // columnScope is needed later, for align() on the card.
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.getSpaceBetween();
            // 693286680 opens the icon row, nested in the column; the row's four closing calls
            // follow the drawer icon.
            startedComposer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, startedComposer, 54);
            startedComposer.startReplaceableGroup(-1323940314);
            int rowKey = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
            CompositionLocalMap rowLocals = startedComposer.getCurrentCompositionLocalMap();
            Function0 rowFactory = node.getConstructor();
            Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
            if (!(startedComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(rowFactory);
            } else {
                startedComposer.useNode();
            }
            Composer rowUpdater = l3_2.a(startedComposer);
            l3_2.b(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            l3_2.b(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 setRowKey = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKey)) {
                rowUpdater.updateRememberedValue(rowKey);
                rowUpdater.apply(rowKey, setRowKey);
            }
            rowContent.invoke(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // One size of 45 serves both icons; HomeHeader uses 42.
            float iconSize = 45;
            Modifier walletSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(iconSize));
            // Key 415318052 keeps the wallet wrapper's slot in its own group, so rememberedValue()
            // reads the same slot on every pass.
            startedComposer.startReplaceableGroup(415318052);
            // walletChanged is 1 only when bits 7–9 read exactly 256. A new OnWalletClick is built
            // then, or when the slot still holds Composer.Companion.getEmpty(). Otherwise the stored one is
            // reused, and it keeps calling the onWalletPress it captured when it was built.
            int walletChanged = (dirtyFlags & 0x380) == 256 ? 1 : 0;
            Object walletRemembered = startedComposer.rememberedValue();
            if (walletChanged != 0 || walletRemembered == Composer.Companion.getEmpty()) {
                // Wraps onWalletPress as a no-argument Function0. invoke() calls it and returns Unit.INSTANCE, as
                // every wrapper in this file does.
                final class OnWalletClick extends Lambda implements Function0 {
                    OnWalletClick() {
                        super(0);
                    }

                    public final void perform() {
                        onWalletPress.invoke();
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                // The new wrapper goes back into the slot just read, where the next pass will find
                // it.
                walletRemembered = new OnWalletClick();
                startedComposer.updateRememberedValue(walletRemembered);
            }
            Function0 onWalletClick = (Function0) walletRemembered;
            // The group closes straight after the read, before the modifier and Image calls, which
            // therefore lie outside it.
            startedComposer.endReplaceableGroup();
            Modifier walletModifier = androidx.compose.foundation.e_2.e(walletSizeModifier, false, null, null, onWalletClick, 7, null);
            Painter walletPainter = PainterResources_androidKt.painterResource(R.drawable.icon_wallet, startedComposer, 6);
            ContentScale.Companion contentScale = ContentScale.Companion;
            // Both icons use ContentScale.Fit and the same literal description text.
            ImageKt.Image(walletPainter, "image description", walletModifier, null, contentScale.getFit(), 0.0F, null, startedComposer, 24632, 104);
            Modifier drawerSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(iconSize));
            startedComposer.startReplaceableGroup(415318385);
            // The drawer wrapper follows the same rule using bits 4–6: it is rebuilt only on 32 or
            // when the slot still holds Composer.Companion.getEmpty().
            int drawerChanged = (dirtyFlags & 0x70) == 32 ? 1 : 0;
            Object drawerRemembered = startedComposer.rememberedValue();
            if (drawerChanged != 0 || drawerRemembered == Composer.Companion.getEmpty()) {
                final class OnDrawerClick extends Lambda implements Function0 {
                    OnDrawerClick() {
                        super(0);
                    }

                    public final void perform() {
                        onDrawerPress.invoke();
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                drawerRemembered = new OnDrawerClick();
                startedComposer.updateRememberedValue(drawerRemembered);
            }
            Function0 onDrawerClick = (Function0) drawerRemembered;
            startedComposer.endReplaceableGroup();
            Modifier drawerModifier = androidx.compose.foundation.e_2.e(drawerSizeModifier, false, null, null, onDrawerClick, 7, null);
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.icon_drawer, startedComposer, 6), "image description", drawerModifier, null, contentScale.getFit(), 0.0F, null,
                    startedComposer, 24632, 104);
            // These four calls close, in reverse order, the row's 2058660585 group, its node, its
            // -1323940314 group and its 693286680 group, so the spacer and card that follow are
            // children of the column.
            startedComposer.endReplaceableGroup();
            startedComposer.endNode();
            startedComposer.endReplaceableGroup();
            startedComposer.endReplaceableGroup();
            // A gap of 8 separates the icon row from the card; BookingHeader and PickupWalkHeader
            // use the same gap.
            SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.i(modifierCompanion, p2.i_2.h(8)), startedComposer, 6);
            Modifier cardModifier = columnScope.align(modifierCompanion, alignment.getCenterHorizontally());
            n_2 cardDefaults = n_2.a;
            long cardColor = s1_2.b.g();
            int defaultsFlags = n_2.b;
            // Colours and elevation are rebuilt on every run of this branch; cardColor is the only
            // colour argument given.
            CardColors cardColors = cardDefaults.b(cardColor, 0L, 0L, 0L, startedComposer, defaultsFlags << 12 | 6, 14);
            CardElevation cardElevation = cardDefaults.c(p2.i_2.h(5), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, startedComposer, defaultsFlags << 18 | 6, 62);
            // The card body is fetched from MetroHeaderSingletons.INSTANCE with no argument from
            // this call.
            CardKt.Card(cardModifier, e0.i_2.c(p2.i_2.h(15)), cardColors, cardElevation, null, MetroHeaderSingletons.INSTANCE.getBoardInOutCardContent(),
                    startedComposer, 196608, 16);
            // These close the column: its 2058660585 group, node, -1323940314 group and -483455358
            // group.
            startedComposer.endReplaceableGroup();
            startedComposer.endNode();
            startedComposer.endReplaceableGroup();
            startedComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Reached from both branches, so the restart is registered whether or not the body ran.
        // When endRestartGroup() returns null, nothing is registered.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final class RestartGroup extends Lambda implements Function2 {
                RestartGroup() {
                    super(2);
                }

                public final void perform(Composer nextComposer, int force) {
                    // The re-run uses the captured arguments and the original changed, not
                    // dirtyFlags, with bit 0 set before RecomposeScopeImplKt.updateChangedFlags;
                    // since 0x2d1 keeps bit 0 and 144 has it clear, a force bit that reaches the
                    // skip test blocks the skip.
                    MetroHeaders.BoardInOutHeader(viewModel, onDrawerPress, onWalletPress, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    perform((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The runtime calls this RestartGroup's invoke with a composer whenever it re-runs
            // this scope.
            scope.updateScope(new RestartGroup());
        }
    }

    /**
     * Same frame as BoardInOutHeader, but the row holds a cross icon for onBackPress, the
     * on_the_way_pick_up title and the drawer icon, and the card body comes from
     * getDestinationCardContent(). onBackPress takes bits 7–9, with the same 256/128 values the
     * wallet callback has there.
     */
    public static final void BookingHeader(MapViewModel viewModel, Function0 onDrawerPress, Function0 onBackPress,
            Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onDrawerPress, "onDrawerPress");
        Intrinsics.checkNotNullParameter(onBackPress, "onBackPress");
        Composer startedComposer = composer.startRestartGroup(1731100540);
        if ((changed & 0x70) == 0) {
            dirty = (startedComposer.changedInstance(onDrawerPress) ? 32 : 16) | changed;
        }
        int dirtyFlags = (changed & 0x380) == 0 ? dirty | (startedComposer.changedInstance(onBackPress) ? 256 : 128) : dirty;
        // Same skip rule as BoardInOutHeader: onDrawerPress 16 plus onBackPress 128 make 144 under
        // mask 0x2d1.
        if ((dirtyFlags & 0x2d1) == 144 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1731100540, dirtyFlags, -1,
                        "com.example.taxi.ui.component.BookingHeader (MetroHeaders.kt:370)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = q_2.i(modifierCompanion, p2.i_2.h(20));
            startedComposer.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), startedComposer, 0);
            startedComposer.startReplaceableGroup(-1323940314);
            int columnKey = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
            CompositionLocalMap columnLocals = startedComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnFactory = node.getConstructor();
            Function3 columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
            if (!(startedComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(columnFactory);
            } else {
                startedComposer.useNode();
            }
            Composer columnUpdater = l3_2.a(startedComposer);
            l3_2.b(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            l3_2.b(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 setColumnKey = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKey)) {
                columnUpdater.updateRememberedValue(columnKey);
                columnUpdater.apply(columnKey, setColumnKey);
            }
            columnContent.invoke(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.startReplaceableGroup(2058660585);
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.getSpaceBetween();
            startedComposer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, startedComposer, 54);
            startedComposer.startReplaceableGroup(-1323940314);
            int rowKey = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
            CompositionLocalMap rowLocals = startedComposer.getCurrentCompositionLocalMap();
            Function0 rowFactory = node.getConstructor();
            Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
            if (!(startedComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(rowFactory);
            } else {
                startedComposer.useNode();
            }
            Composer rowUpdater = l3_2.a(startedComposer);
            l3_2.b(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            l3_2.b(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 setRowKey = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKey)) {
                rowUpdater.updateRememberedValue(rowKey);
                rowUpdater.apply(rowKey, setRowKey);
            }
            rowContent.invoke(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            float iconSize = 45;
            Modifier backSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(iconSize));
            // Key -1682258071 isolates the back wrapper's remembered slot.
            startedComposer.startReplaceableGroup(-1682258071);
            // Rebuilt only when bits 7–9 read 256 or the slot still holds Composer.Companion.getEmpty(). The
            // stored OnBackClick keeps the onBackPress it captured.
            int backChanged = (dirtyFlags & 0x380) == 256 ? 1 : 0;
            Object backRemembered = startedComposer.rememberedValue();
            if (backChanged != 0 || backRemembered == Composer.Companion.getEmpty()) {
                final class OnBackClick extends Lambda implements Function0 {
                    OnBackClick() {
                        super(0);
                    }

                    public final void perform() {
                        onBackPress.invoke();
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                backRemembered = new OnBackClick();
                startedComposer.updateRememberedValue(backRemembered);
            }
            Function0 onBackClick = (Function0) backRemembered;
            startedComposer.endReplaceableGroup();
            Modifier backModifier = androidx.compose.foundation.e_2.e(backSizeModifier, false, null, null, onBackClick, 7, null);
            Painter crossPainter = PainterResources_androidKt.painterResource(R.drawable.icon_cross, startedComposer, 6);
            ContentScale.Companion contentScale = ContentScale.Companion;
            ImageKt.Image(crossPainter, "image description", backModifier, null, contentScale.getFit(), 0.0F, null, startedComposer, 24632, 104);
            // The title sits between the two icons, and SpaceBetween spreads the three children
            // across the full row width.
            String title = StringResources_androidKt.stringResource(R.string.on_the_way_pick_up, startedComposer, 6);
            long titleSize = TextUnitKt.getSp(18);
            FontWeight titleWeight = new FontWeight(700);
            TextComponentKt.MyText(null, title, titleSize, 0L, R.font.poppins_medium, titleWeight, 0, 0, 0L, 0, startedComposer, 221568, 969);
            Modifier drawerSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(iconSize));
            startedComposer.startReplaceableGroup(-1682257507);
            // The drawer wrapper is rebuilt on 32 in bits 4–6 or an empty slot, as in the other
            // headers.
            int drawerChanged = (dirtyFlags & 0x70) == 32 ? 1 : 0;
            Object drawerRemembered = startedComposer.rememberedValue();
            if (drawerChanged != 0 || drawerRemembered == Composer.Companion.getEmpty()) {
                final class OnDrawerClick extends Lambda implements Function0 {
                    OnDrawerClick() {
                        super(0);
                    }

                    public final void perform() {
                        onDrawerPress.invoke();
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                drawerRemembered = new OnDrawerClick();
                startedComposer.updateRememberedValue(drawerRemembered);
            }
            Function0 onDrawerClick = (Function0) drawerRemembered;
            startedComposer.endReplaceableGroup();
            Modifier drawerModifier = androidx.compose.foundation.e_2.e(drawerSizeModifier, false, null, null, onDrawerClick, 7, null);
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.icon_drawer, startedComposer, 6), "image description", drawerModifier, null, contentScale.getFit(), 0.0F, null,
                    startedComposer, 24632, 104);
            // Closing the row's four groups and node makes the following spacer and card children
            // of the column.
            startedComposer.endReplaceableGroup();
            startedComposer.endNode();
            startedComposer.endReplaceableGroup();
            startedComposer.endReplaceableGroup();
            SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.i(modifierCompanion, p2.i_2.h(8)), startedComposer, 6);
            // Only this header's card receives SizeKt.fillMaxWidth(..., 0.8F) before placement. The other card
            // headers pass the bare companion.
            Modifier cardModifier = columnScope.align(SizeKt.fillMaxWidth(modifierCompanion, 0.8F), alignment.getCenterHorizontally());
            n_2 cardDefaults = n_2.a;
            long cardColor = s1_2.b.g();
            int defaultsFlags = n_2.b;
            CardColors cardColors = cardDefaults.b(cardColor, 0L, 0L, 0L, startedComposer, defaultsFlags << 12 | 6, 14);
            CardElevation cardElevation = cardDefaults.c(p2.i_2.h(5), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, startedComposer, defaultsFlags << 18 | 6, 62);
            // The card body comes from getDestinationCardContent() and, like the other singleton
            // bodies, gets nothing from this call.
            CardKt.Card(cardModifier, e0.i_2.c(p2.i_2.h(15)), cardColors, cardElevation, null, MetroHeaderSingletons.INSTANCE.getDestinationCardContent(),
                    startedComposer, 196608, 16);
            // These four calls close the column opened with -483455358.
            startedComposer.endReplaceableGroup();
            startedComposer.endNode();
            startedComposer.endReplaceableGroup();
            startedComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final class RestartGroup extends Lambda implements Function2 {
                RestartGroup() {
                    super(2);
                }

                public final void perform(Composer nextComposer, int force) {
                    // Re-run with the captured arguments and the original changed with bit 0 set,
                    // as in BoardInOutHeader.
                    MetroHeaders.BookingHeader(viewModel, onDrawerPress, onBackPress, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    perform((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartGroup());
        }
    }

    /**
     * Builds the address panel: a title row with a close icon, a pickup card and a drop-off card
     * each holding a text field, the Fribe results card when getShowFribePlaces() is true, and the
     * Google card when isSuggestionsVisible() is true. No dirty value is computed, so the whole
     * body runs on every call and the raw changed goes to tracing and the restart.
     * onFribeLocationSelect and onGoogleLocationSelect travel down to the rows through
     * FribePlacesList and GooglePlacesCardContent.
     */
    public static final void DropOffHeader(MapViewModel viewModel, Function0 onBackPress, Function1 onFribeLocationSelect,
            Function1 onGoogleLocationSelect, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onBackPress, "onBackPress");
        Intrinsics.checkNotNullParameter(onFribeLocationSelect, "onFribeLocationSelect");
        Intrinsics.checkNotNullParameter(onGoogleLocationSelect, "onGoogleLocationSelect");
        Composer startedComposer = composer.startRestartGroup(1603360131);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1603360131, changed, -1,
                    "com.example.taxi.ui.component.DropOffHeader (MetroHeaders.kt:90)");
        }
        // Each source is built only while its slot still holds Composer.Companion.getEmpty(). Pickup and drop-off
        // fields each receive their own source, so their focus states stay separate.
        startedComposer.startReplaceableGroup(-1300377016);
        Object pickupRemembered = startedComposer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        if (pickupRemembered == composerCompanion.getEmpty()) {
            pickupRemembered = InteractionSourceKt.MutableInteractionSource();
            startedComposer.updateRememberedValue(pickupRemembered);
        }
        MutableInteractionSource pickupSource = (MutableInteractionSource) pickupRemembered;
        startedComposer.endReplaceableGroup();
        // collectIsFocusedAsState turns the remembered source into a State that PickupCardContent
        // reads through readPickupFocused; reading it there ties that card's recomposition to
        // focus changes.
        State pickupFocused = FocusInteractionKt.collectIsFocusedAsState(pickupSource, startedComposer, 6);
        startedComposer.startReplaceableGroup(-1300376860);
        Object dropOffRemembered = startedComposer.rememberedValue();
        if (dropOffRemembered == composerCompanion.getEmpty()) {
            dropOffRemembered = InteractionSourceKt.MutableInteractionSource();
            startedComposer.updateRememberedValue(dropOffRemembered);
        }
        MutableInteractionSource dropOffSource = (MutableInteractionSource) dropOffRemembered;
        startedComposer.endReplaceableGroup();
        // The drop-off State is also read only inside PickupCardContent, through
        // readDropOffFocused.
        State dropOffFocused = FocusInteractionKt.collectIsFocusedAsState(dropOffSource, startedComposer, 6);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier columnModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Horizontal horizontalAlignment = alignment.getCenterHorizontally();
        startedComposer.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        // CenterHorizontally here is what centres the two 0.75-width address cards in the
        // full-width column.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), horizontalAlignment, startedComposer, 48);
        startedComposer.startReplaceableGroup(-1323940314);
        int columnKey = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
        CompositionLocalMap columnLocals = startedComposer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 columnFactory = node.getConstructor();
        Function3 columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
        if (!(startedComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startedComposer.startReusableNode();
        if (startedComposer.getInserting()) {
            startedComposer.createNode(columnFactory);
        } else {
            startedComposer.useNode();
        }
        Composer columnUpdater = l3_2.a(startedComposer);
        l3_2.b(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
        l3_2.b(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
        Function2 setColumnKey = node.getSetCompositeKeyHash();
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKey)) {
            columnUpdater.updateRememberedValue(columnKey);
            columnUpdater.apply(columnKey, setColumnKey);
        }
        columnContent.invoke(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
        startedComposer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        Modifier titleRowBase = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
        float topPadding = p2.i_2.h(20);
        // largeSpacing 15 is reused for the gap after the title row and for the Fribe card's first
        // padding value.
        float largeSpacing = 15;
        Modifier titleRowModifier = q_2.m(titleRowBase, p2.i_2.h(largeSpacing), topPadding, 0.0F, 0.0F, 12, null);
        Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
        startedComposer.startReplaceableGroup(693286680);
        // The title row uses Start arrangement with CenterVertically, unlike the SpaceBetween rows
        // of the other headers.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, startedComposer, 48);
        startedComposer.startReplaceableGroup(-1323940314);
        int rowKey = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
        CompositionLocalMap rowLocals = startedComposer.getCurrentCompositionLocalMap();
        Function0 rowFactory = node.getConstructor();
        Function3 rowContent = LayoutKt.modifierMaterializerOf(titleRowModifier);
        if (!(startedComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startedComposer.startReusableNode();
        if (startedComposer.getInserting()) {
            startedComposer.createNode(rowFactory);
        } else {
            startedComposer.useNode();
        }
        Composer rowUpdater = l3_2.a(startedComposer);
        l3_2.b(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
        l3_2.b(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
        Function2 setRowKey = node.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKey)) {
            rowUpdater.updateRememberedValue(rowKey);
            rowUpdater.apply(rowKey, setRowKey);
        }
        rowContent.invoke(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
        startedComposer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The close icon is 30, smaller than the 45 and 42 icons elsewhere.
        Modifier backSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(30));
        startedComposer.startReplaceableGroup(-278197791);
        // Reads the caller's bits 4–6 for onBackPress directly. Examples: 0 gives 0 ^ 48 = 48 >
        // 32, so changedInstance decides; 32 gives 16, not above 32, but the second test matches
        // and the wrapper is rebuilt; 16 gives 32 and 48 gives 0, both failing, so the stored
        // wrapper is kept unless the slot is empty.
        int backChanged = (changed & 0x70 ^ 0x30) > 32 && startedComposer.changedInstance(onBackPress) || (changed & 0x30) == 32 ? 1 : 0;
        Object backRemembered = startedComposer.rememberedValue();
        if (backChanged != 0 || backRemembered == composerCompanion.getEmpty()) {
            final class OnBackClick extends Lambda implements Function0 {
                OnBackClick() {
                    super(0);
                }

                public final void perform() {
                    onBackPress.invoke();
                }

                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }
            }
            backRemembered = new OnBackClick();
            startedComposer.updateRememberedValue(backRemembered);
        }
        Function0 onBackClick = (Function0) backRemembered;
        startedComposer.endReplaceableGroup();
        Modifier backModifier = androidx.compose.foundation.e_2.e(backSizeModifier, false, null, null, onBackClick, 7, null);
        // The close control is the Close vector icon from Icons.Default with an empty description,
        // not a drawable like the other headers' icons.
        ImageVector backIcon = CloseKt.getClose(Icons.INSTANCE.getDefault());
        p0_2.b(backIcon, "", backModifier, 0L, startedComposer, 48, 8);
        float smallSpacing = 10;
        // smallSpacing 10 is reused for the gap after this icon, the gap between the address
        // cards, the value passed to e0.i_2.c on the three cards built in this method and the
        // Fribe card's verticalPadding.
        SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.v(modifierCompanion, p2.i_2.h(smallSpacing)), startedComposer, 6);
        // The heading text is a literal, not a string resource as in BookingHeader.
        TextComponentKt.MyText(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), "Where do you want to go", TextUnitKt.getSp(19), 0L, 0,
                new FontWeight(700), 0, 0, 0L, 0, startedComposer, 197046, 984);
        // Closing the title row; the spacer and cards that follow are children of the outer
        // column.
        startedComposer.endReplaceableGroup();
        startedComposer.endNode();
        startedComposer.endReplaceableGroup();
        startedComposer.endReplaceableGroup();
        SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.i(modifierCompanion, p2.i_2.h(largeSpacing)), startedComposer, 6);
        // Both address cards take 0.75 of the width, centred by the column's alignment.
        Modifier pickupCardModifier = SizeKt.fillMaxWidth(modifierCompanion, 0.75F);
        n_2 cardDefaults = n_2.a;
        s1_2.a_2 colorCompanion = s1_2.b;
        long cardColor = colorCompanion.g();
        int defaultsFlags = n_2.b;
        CardColors pickupCardColors = cardDefaults.b(cardColor, 0L, 0L, 0L, startedComposer, defaultsFlags << 12 | 6, 14);
        // Elevation 3 is shared by the two address cards; the Fribe and Google cards use 5.
        float cardElevation = 3;
        CardElevation pickupCardElevation = cardDefaults.c(p2.i_2.h(cardElevation), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, startedComposer, defaultsFlags << 18 | 6, 62);
        // Body of the pickup card. It captures pickupFocused, dropOffFocused, pickupSource and
        // viewModel from DropOffHeader, and is wrapped with composableLambda under -179507045, the
        // number it also traces with.
        final class PickupCardContent extends Lambda implements Function3 {
            PickupCardContent() {
                super(3);
            }

            public final void content(ColumnScope cardScope, Composer cardComposer, int cardChanged) {
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // 0x51 keeps bits 0, 4 and 6. Only a masked value of 16, with getSkipping() true, takes the
                // first branch.
                if ((cardChanged & 0x51) == 16 && cardComposer.getSkipping()) {
                    cardComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-179507045, cardChanged, -1,
                                "com.example.taxi.ui.component.DropOffHeader.<anonymous>.<anonymous> (MetroHeaders.kt:136)");
                    }
                    // Whichever field currently has focus decides which address a picked place fills in
                    if (MetroHeaders.readPickupFocused(pickupFocused)) {
                        // Pickup is tested first, so if both States read true, pickup mode wins.
                        viewModel.setPickupMode(true);
                    } else if (MetroHeaders.readDropOffFocused(dropOffFocused)) {
                        viewModel.setPickupMode(false);
                    }
                    Modifier.Companion innerCompanion = Modifier.Companion;
                    Modifier fieldRowModifier = q_2.j(SizeKt.fillMaxWidth(innerCompanion, 1.0F),
                            p2.i_2.h(10), p2.i_2.h(8));
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    cardComposer.startReplaceableGroup(693286680);
                    MeasurePolicy fieldRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, cardComposer, 48);
                    cardComposer.startReplaceableGroup(-1323940314);
                    int fieldRowKey = ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                    CompositionLocalMap fieldRowLocals = cardComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion fieldNode = ComposeUiNode.Companion;
                    Function0 fieldRowFactory = fieldNode.getConstructor();
                    Function3 fieldRowContent = LayoutKt.modifierMaterializerOf(fieldRowModifier);
                    if (!(cardComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    cardComposer.startReusableNode();
                    if (cardComposer.getInserting()) {
                        cardComposer.createNode(fieldRowFactory);
                    } else {
                        cardComposer.useNode();
                    }
                    Composer fieldRowUpdater = l3_2.a(cardComposer);
                    l3_2.b(fieldRowUpdater, fieldRowPolicy, fieldNode.getSetMeasurePolicy());
                    l3_2.b(fieldRowUpdater, fieldRowLocals, fieldNode.getSetResolvedCompositionLocals());
                    Function2 setFieldRowKey = fieldNode.getSetCompositeKeyHash();
                    if (fieldRowUpdater.getInserting() || !Intrinsics.areEqual(fieldRowUpdater.rememberedValue(), fieldRowKey)) {
                        fieldRowUpdater.updateRememberedValue(fieldRowKey);
                        fieldRowUpdater.apply(fieldRowKey, setFieldRowKey);
                    }
                    fieldRowContent.invoke(m2_2.a(m2_2.b(cardComposer)), cardComposer, 0);
                    cardComposer.startReplaceableGroup(2058660585);
                    RowScopeInstance fieldRowScope = RowScopeInstance.INSTANCE;
                    Modifier pinModifier = androidx.compose.foundation.layout.t_2.v(innerCompanion, p2.i_2.h(20));
                    ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_pickup_address, cardComposer, 6), "", pinModifier, null, ContentScale.Companion.getCrop(), 0.0F,
                            null, cardComposer, 25016, 104);
                    // getPickupText() is written by PickupAddressChange on typing and by both
                    // select handlers on a pick, so the field shows whichever came last.
                    String pickupAddress = viewModel.getPickupText();
                    long fontSize = TextUnitKt.getSp(13);
                    // pickupSource links this field's focus to pickupFocused; a new
                    // PickupAddressChange is made each time the body runs.
                    CustomTextField.customTextField("Current Location", pickupAddress, new PickupAddressChange(viewModel), 0, 0, fontSize,
                            pickupSource, cardComposer, 1769478, 24);
                    Modifier editModifier = androidx.compose.foundation.layout.t_2.v(innerCompanion, p2.i_2.h(18));
                    ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.icon_profile_edit, cardComposer, 6), "", editModifier, null, null, 0.0F, null,
                            cardComposer, 440, 120);
                    // These close the field row's groups and node inside the card.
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
        // The card takes a new PickupCardContent on every pass, wrapped under key -179507045 by
        // composableLambda.
        CardKt.Card(pickupCardModifier, e0.i_2.c(p2.i_2.h(smallSpacing)), pickupCardColors, pickupCardElevation, null,
                (Function3) ComposableLambdaKt.composableLambda(startedComposer, -179507045, true, new PickupCardContent()), startedComposer, 196614, 16);
        SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.i(modifierCompanion, p2.i_2.h(smallSpacing)), startedComposer, 6);
        Modifier dropOffCardModifier = SizeKt.fillMaxWidth(modifierCompanion, 0.75F);
        CardColors dropOffCardColors = cardDefaults.b(colorCompanion.g(), 0L, 0L, 0L, startedComposer, defaultsFlags << 12 | 6, 14);
        CardElevation dropOffCardElevation = cardDefaults.c(p2.i_2.h(cardElevation), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, startedComposer, defaultsFlags << 18 | 6, 62);
        // Body of the drop-off card: same row as PickupCardContent with the destination icon,
        // getDropText(), DropOffAddressChange and dropOffSource, but it does not read focus or
        // change pickup mode.
        final class DropOffCardContent extends Lambda implements Function3 {
            DropOffCardContent() {
                super(3);
            }

            public final void content(ColumnScope cardScope, Composer cardComposer, int cardChanged) {
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // Example: cardChanged 16 skips while the composer is skipping; 17, with bit 0
                // set, masks to 17 and the body runs.
                if ((cardChanged & 0x51) == 16 && cardComposer.getSkipping()) {
                    cardComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(495139588, cardChanged, -1,
                                "com.example.taxi.ui.component.DropOffHeader.<anonymous>.<anonymous> (MetroHeaders.kt:195)");
                    }
                    Modifier.Companion innerCompanion = Modifier.Companion;
                    Modifier fieldRowModifier = q_2.j(SizeKt.fillMaxWidth(innerCompanion, 1.0F),
                            p2.i_2.h(10), p2.i_2.h(8));
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    cardComposer.startReplaceableGroup(693286680);
                    MeasurePolicy fieldRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, cardComposer, 48);
                    cardComposer.startReplaceableGroup(-1323940314);
                    int fieldRowKey = ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                    CompositionLocalMap fieldRowLocals = cardComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion fieldNode = ComposeUiNode.Companion;
                    Function0 fieldRowFactory = fieldNode.getConstructor();
                    Function3 fieldRowContent = LayoutKt.modifierMaterializerOf(fieldRowModifier);
                    if (!(cardComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    cardComposer.startReusableNode();
                    if (cardComposer.getInserting()) {
                        cardComposer.createNode(fieldRowFactory);
                    } else {
                        cardComposer.useNode();
                    }
                    Composer fieldRowUpdater = l3_2.a(cardComposer);
                    l3_2.b(fieldRowUpdater, fieldRowPolicy, fieldNode.getSetMeasurePolicy());
                    l3_2.b(fieldRowUpdater, fieldRowLocals, fieldNode.getSetResolvedCompositionLocals());
                    Function2 setFieldRowKey = fieldNode.getSetCompositeKeyHash();
                    if (fieldRowUpdater.getInserting() || !Intrinsics.areEqual(fieldRowUpdater.rememberedValue(), fieldRowKey)) {
                        fieldRowUpdater.updateRememberedValue(fieldRowKey);
                        fieldRowUpdater.apply(fieldRowKey, setFieldRowKey);
                    }
                    fieldRowContent.invoke(m2_2.a(m2_2.b(cardComposer)), cardComposer, 0);
                    cardComposer.startReplaceableGroup(2058660585);
                    RowScopeInstance fieldRowScope = RowScopeInstance.INSTANCE;
                    Modifier pinModifier = androidx.compose.foundation.layout.t_2.v(innerCompanion, p2.i_2.h(20));
                    ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_destination_address, cardComposer, 6), "", pinModifier, null, ContentScale.Companion.getCrop(), 0.0F,
                            null, cardComposer, 25016, 104);
                    String dropOffAddress = viewModel.getDropText();
                    long fontSize = TextUnitKt.getSp(13);
                    // dropOffSource feeds dropOffFocused, which only PickupCardContent reads;
                    // typing here goes through DropOffAddressChange.
                    CustomTextField.customTextField("Choose Location", dropOffAddress, new DropOffAddressChange(viewModel), 0, 0, fontSize,
                            dropOffSource, cardComposer, 1769478, 24);
                    Modifier editModifier = androidx.compose.foundation.layout.t_2.v(innerCompanion, p2.i_2.h(18));
                    ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.icon_profile_edit, cardComposer, 6), "", editModifier, null, null, 0.0F, null,
                            cardComposer, 440, 120);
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
        CardKt.Card(dropOffCardModifier, e0.i_2.c(p2.i_2.h(smallSpacing)), dropOffCardColors, dropOffCardElevation, null,
                (Function3) ComposableLambdaKt.composableLambda(startedComposer, 495139588, true, new DropOffCardContent()), startedComposer, 196614, 16);
        // SnapshotStateKt.collectAsState runs on every pass, even when the result card is hidden. FribePlacesList reads
        // its value as the row list.
        State fribePlacesState = SnapshotStateKt.collectAsState(viewModel.getPlaceListFlow(), null, startedComposer, 8, 1);
        // This startReplaceableGroup(...) and the endReplaceableGroup() after the if run whether or not the card is shown, so the calls
        // stay balanced on both paths.
        startedComposer.startReplaceableGroup(-1472604728);
        // When getShowFribePlaces() is false nothing is emitted between the -1472604728 calls and
        // the Fribe card leaves the composition.
        if (viewModel.getShowFribePlaces()) {
            Modifier fribeCardBase = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            float verticalPadding = p2.i_2.h(smallSpacing);
            Modifier fribeCardModifier = q_2.j(fribeCardBase, p2.i_2.h(largeSpacing), verticalPadding);
            CardColors fribeCardColors = cardDefaults.b(colorCompanion.g(), 0L, 0L, 0L, startedComposer, defaultsFlags << 12 | 6, 14);
            CardElevation fribeCardElevation = cardDefaults.c(p2.i_2.h(5), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, startedComposer, defaultsFlags << 18 | 6, 62);
            // Holds only the LazyColumn of Fribe rows; each run builds a new FribePlacesList from
            // fribePlacesState, viewModel and onFribeLocationSelect.
            final class FribePlacesCardContent extends Lambda implements Function3 {
                FribePlacesCardContent() {
                    super(3);
                }

                public final void content(ColumnScope cardScope, Composer cardComposer, int cardChanged) {
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    // Same 0x51/16 skip rule as the address cards.
                    if ((cardChanged & 0x51) == 16 && cardComposer.getSkipping()) {
                        cardComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1257143392, cardChanged, -1,
                                    "com.example.taxi.ui.component.DropOffHeader.<anonymous>.<anonymous> (MetroHeaders.kt:248)");
                        }
                        LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false,
                                new FribePlacesList(fribePlacesState, viewModel, onFribeLocationSelect), cardComposer, 0, 255);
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
            // Wrapped under 1257143392, the number FribePlacesCardContent traces with.
            CardKt.Card(fribeCardModifier, e0.i_2.c(p2.i_2.h(smallSpacing)), fribeCardColors, fribeCardElevation, null,
                    (Function3) ComposableLambdaKt.composableLambda(startedComposer, 1257143392, true, new FribePlacesCardContent()), startedComposer, 196608, 16);
        }
        startedComposer.endReplaceableGroup();
        // -1300370580 surrounds the Google block and closes right after it, whichever branch is
        // taken.
        startedComposer.startReplaceableGroup(-1300370580);
        // Google results need both getShowGooglePlaces() and a non-empty getGooglePlaces(). The
        // flag decides whether this block runs at all; the emptiness is the boolean handed to
        // AnimatedVisibility.
        if (viewModel.isSuggestionsVisible()) {
            // Content handed to AnimatedVisibility: one card whose body is a new
            // GooglePlacesCardContent carrying viewModel and onGoogleLocationSelect. It has no
            // skip test; it only traces around the card.
            final class GooglePlacesVisibleContent extends Lambda implements Function3 {
                GooglePlacesVisibleContent() {
                    super(3);
                }

                public final void content(AnimatedVisibilityScope visibilityScope, Composer visibleComposer, int visibleChanged) {
                    Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1020468381, visibleChanged, -1,
                                "com.example.taxi.ui.component.DropOffHeader.<anonymous>.<anonymous> (MetroHeaders.kt:269)");
                    }
                    Modifier googleCardBase = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    // The card's padding and the value passed to e0.i_2.c use this local 10,
                    // separate from smallSpacing though equal to it.
                    float spacing = 10;
                    float verticalPadding = p2.i_2.h(spacing);
                    Modifier googleCardModifier = q_2.j(googleCardBase, p2.i_2.h(15), verticalPadding);
                    n_2 googleCardDefaults = n_2.a;
                    long googleCardColor = s1_2.b.g();
                    int googleDefaultsFlags = n_2.b;
                    CardColors googleCardColors = googleCardDefaults.b(googleCardColor, 0L, 0L, 0L, visibleComposer, googleDefaultsFlags << 12 | 6, 14);
                    CardElevation googleCardElevation = googleCardDefaults.c(p2.i_2.h(5), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, visibleComposer,
                            googleDefaultsFlags << 18 | 6, 62);
                    CardKt.Card(googleCardModifier, e0.i_2.c(p2.i_2.h(spacing)), googleCardColors, googleCardElevation, null,
                            (Function3) ComposableLambdaKt.composableLambda(visibleComposer, 1489419441, true, new GooglePlacesCardContent(viewModel, onGoogleLocationSelect)),
                            visibleComposer, 196608, 16);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    content((AnimatedVisibilityScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Example: three suggestions pass true and the card is shown; after GooglePlaceSelect
            // clears the list, the next pass passes false and AnimatedVisibility hides it.
            AnimatedVisibilityKt.AnimatedVisibility(columnScope, !viewModel.getSuggestions().isEmpty(), null, null, null, null,
                    (Function3) ComposableLambdaKt.composableLambda(startedComposer, -1020468381, true, new GooglePlacesVisibleContent()), startedComposer, 1572870, 30);
        }
        // Closes -1300370580; the four calls after it close the outer column's 2058660585 group,
        // node, -1323940314 group and -483455358 group.
        startedComposer.endReplaceableGroup();
        startedComposer.endReplaceableGroup();
        startedComposer.endNode();
        startedComposer.endReplaceableGroup();
        startedComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // With no skip path, both traceEventEnd() above and this registration sit outside any branch.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final class RestartGroup extends Lambda implements Function2 {
                RestartGroup() {
                    super(2);
                }

                public final void perform(Composer nextComposer, int force) {
                    // Rebuilds the call from the captured arguments and the original changed with
                    // bit 0 set.
                    MetroHeaders.DropOffHeader(viewModel, onBackPress, onFribeLocationSelect, onGoogleLocationSelect, nextComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    perform((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartGroup());
        }
    }

    /**
     * The cast and unboxing throw NullPointerException if the State holds null; readPickupFocused
     * is the entry used from PickupCardContent.
     */
    private static final boolean isPickupFocused(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Same body as isPickupFocused; readDropOffFocused wraps it.
     */
    private static final boolean isDropOffFocused(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * One Fribe result: a clickable row holding a location pin, a gap of 5 and an inner column
     * with the address text. place takes bits 1–3 and onSelect bits 4–6. Unlike
     * GooglePlacesListItem, the skip branch ends the restart group, registers its own RestartGroup
     * and returns early.
     */
    public static final void FribePlacesListItem(PlacePrediction place, Function1 onSelect, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(place, "place");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        Composer startedComposer = composer.startRestartGroup(856406937);
        // changed(place) compares by equality, giving 4 for a different place and 2 for an equal
        // one.
        if ((changed & 0xe) == 0) {
            dirty = (startedComposer.changed(place) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            // changedInstance(onSelect) compares by identity: 32 or 16.
            dirty |= startedComposer.changedInstance(onSelect) ? 32 : 16;
        }
        // 0x5b keeps bits 0, 1, 3, 4 and 6, and 18 is 2 + 16: both parameters unchanged, no force
        // bit. Example: a new place gives 4 + 16 = 20, which masks to 16, so the row recomposes.
        if ((dirty & 0x5b) == 18 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
            // The early return skips the shared ending below, so this branch must close the
            // restart group itself.
            ScopeUpdateScope scope = startedComposer.endRestartGroup();
            if (scope != null) {
                final class RestartGroup extends Lambda implements Function2 {
                    RestartGroup(PlacePrediction skippedPlace) {
                        super(2);
                    }

                    public final void perform(Composer nextComposer, int force) {
                        MetroHeaders.FribePlacesListItem(place, onSelect, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    }

                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        perform((Composer) composerArg, ((Number) forceArg).intValue());
                        return Unit.INSTANCE;
                    }
                }
                // Like the RestartGroup at the end, it re-runs the call with the captured place
                // and onSelect.
                scope.updateScope(new RestartGroup(place));
            }
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(856406937, dirty, -1,
                    "com.example.taxi.ui.component.FribePlacesListItem (MetroHeaders.kt:312)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier itemModifier = q_2.i(modifierCompanion, p2.i_2.h(10));
        startedComposer.startReplaceableGroup(-2025073333);
        // Either a new onSelect (32) or a new place (4) rebuilds the wrapper; example: dirty 20
        // gives 0 | 1 = 1, so PlaceClick is rebuilt around the new place.
        int clickChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
        Object clickRemembered = startedComposer.rememberedValue();
        if (clickChanged != 0 || clickRemembered == Composer.Companion.getEmpty()) {
            final class PlaceClick extends Lambda implements Function0 {
                PlaceClick(PlacePrediction clickedPlace) {
                    super(0);
                }

                public final void perform() {
                    // Passes the place captured by this call, which is why a new place needs a new
                    // wrapper.
                    onSelect.invoke(place);
                }

                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }
            }
            clickRemembered = new PlaceClick(place);
            startedComposer.updateRememberedValue(clickRemembered);
        }
        Function0 onPlaceClick = (Function0) clickRemembered;
        startedComposer.endReplaceableGroup();
        Modifier clickableModifier = androidx.compose.foundation.e_2.e(itemModifier, false, null, null, onPlaceClick, 7, null);
        startedComposer.startReplaceableGroup(693286680);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Horizontal horizontalArrangement = arrangement.getStart();
        Alignment.Companion alignment = Alignment.Companion;
        // The row uses Start arrangement with Top alignment, not the CenterVertically of the
        // header rows.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, alignment.getTop(), startedComposer, 0);
        startedComposer.startReplaceableGroup(-1323940314);
        int rowKey = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
        CompositionLocalMap rowLocals = startedComposer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 rowFactory = node.getConstructor();
        Function3 rowContent = LayoutKt.modifierMaterializerOf(clickableModifier);
        if (!(startedComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startedComposer.startReusableNode();
        if (startedComposer.getInserting()) {
            startedComposer.createNode(rowFactory);
        } else {
            startedComposer.useNode();
        }
        Composer rowUpdater = l3_2.a(startedComposer);
        l3_2.b(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
        l3_2.b(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
        Function2 setRowKey = node.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKey)) {
            rowUpdater.updateRememberedValue(rowKey);
            rowUpdater.apply(rowKey, setRowKey);
        }
        rowContent.invoke(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
        startedComposer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_location_pin_24dp, startedComposer, 6), "", null, null, null, 0.0F, null, startedComposer, 56,
                124);
        SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.v(modifierCompanion, p2.i_2.h(5)), startedComposer, 6);
        // The inner column opens inside the row's 2058660585 group and must close before the row
        // does.
        startedComposer.startReplaceableGroup(-483455358);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), startedComposer, 0);
        startedComposer.startReplaceableGroup(-1323940314);
        int columnKey = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
        CompositionLocalMap columnLocals = startedComposer.getCurrentCompositionLocalMap();
        Function0 columnFactory = node.getConstructor();
        // The inner column gets the bare Modifier.Companion.
        Function3 columnContent = LayoutKt.modifierMaterializerOf(modifierCompanion);
        if (!(startedComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startedComposer.startReusableNode();
        if (startedComposer.getInserting()) {
            startedComposer.createNode(columnFactory);
        } else {
            startedComposer.useNode();
        }
        Composer columnUpdater = l3_2.a(startedComposer);
        l3_2.b(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
        l3_2.b(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
        Function2 setColumnKey = node.getSetCompositeKeyHash();
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKey)) {
            columnUpdater.updateRememberedValue(columnKey);
            columnUpdater.apply(columnKey, setColumnKey);
        }
        columnContent.invoke(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
        startedComposer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The address is shown without going through StringUtils.trimString, which the select
        // handlers apply only when copying it into the text fields.
        TextComponentKt.MyText(null, place.getAddress(), TextUnitKt.getSp(14), 0L, R.font.poppins_medium, null, 0, 0, 0L, 0, startedComposer, 24960, 1001);
        // These close the column, then the row.
        startedComposer.endReplaceableGroup();
        startedComposer.endNode();
        startedComposer.endReplaceableGroup();
        startedComposer.endReplaceableGroup();
        startedComposer.endReplaceableGroup();
        startedComposer.endNode();
        startedComposer.endReplaceableGroup();
        startedComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Registered only on the path that ran the body; the skip path returned after its own
        // registration.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final class RestartGroup extends Lambda implements Function2 {
                RestartGroup() {
                    super(2);
                }

                public final void perform(Composer nextComposer, int force) {
                    MetroHeaders.FribePlacesListItem(place, onSelect, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    perform((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartGroup());
        }
    }

    /**
     * Same row as FribePlacesListItem except the address text sits directly in the row with no
     * inner column, and the skip branch falls through to the shared endRestartGroup below.
     */
    public static final void GooglePlacesListItem(PlacePrediction place, Function1 onSelect, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(place, "place");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        Composer startedComposer = composer.startRestartGroup(-164635742);
        if ((changed & 0xe) == 0) {
            dirty = (startedComposer.changed(place) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= startedComposer.changedInstance(onSelect) ? 32 : 16;
        }
        // Same 0x5b/18 test as FribePlacesListItem: both parameters unchanged and no force bit.
        if ((dirty & 0x5b) == 18 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-164635742, dirty, -1,
                        "com.example.taxi.ui.component.GooglePlacesListItem (MetroHeaders.kt:344)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier itemModifier = q_2.i(modifierCompanion, p2.i_2.h(10));
            startedComposer.startReplaceableGroup(1421121595);
            // PlaceClick captures place and onSelect. It is rebuilt when onSelect reads 32, place
            // reads 4, or the slot still holds Composer.Companion.getEmpty(); otherwise the stored one keeps the
            // earlier pair.
            int clickChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object clickRemembered = startedComposer.rememberedValue();
            if (clickChanged != 0 || clickRemembered == Composer.Companion.getEmpty()) {
                final class PlaceClick extends Lambda implements Function0 {
                    PlaceClick() {
                        super(0);
                    }

                    public final void perform() {
                        onSelect.invoke(place);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                clickRemembered = new PlaceClick();
                startedComposer.updateRememberedValue(clickRemembered);
            }
            Function0 onPlaceClick = (Function0) clickRemembered;
            startedComposer.endReplaceableGroup();
            Modifier clickableModifier = androidx.compose.foundation.e_2.e(itemModifier, false, null, null, onPlaceClick, 7, null);
            startedComposer.startReplaceableGroup(693286680);
            // Start arrangement and Top alignment, as in FribePlacesListItem.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), startedComposer, 0);
            startedComposer.startReplaceableGroup(-1323940314);
            int rowKey = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
            CompositionLocalMap rowLocals = startedComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rowFactory = node.getConstructor();
            Function3 rowContent = LayoutKt.modifierMaterializerOf(clickableModifier);
            if (!(startedComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(rowFactory);
            } else {
                startedComposer.useNode();
            }
            Composer rowUpdater = l3_2.a(startedComposer);
            l3_2.b(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            l3_2.b(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 setRowKey = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKey)) {
                rowUpdater.updateRememberedValue(rowKey);
                rowUpdater.apply(rowKey, setRowKey);
            }
            rowContent.invoke(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_location_pin_24dp, startedComposer, 6), "", null, null, null, 0.0F, null, startedComposer,
                    56, 124);
            SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.v(modifierCompanion, p2.i_2.h(5)), startedComposer, 6);
            // Text size 14 with poppins_medium, the same as the Fribe row; here it is a direct
            // child of the row.
            TextComponentKt.MyText(null, place.getAddress(), TextUnitKt.getSp(14), 0L, R.font.poppins_medium, null, 0, 0, 0L, 0, startedComposer, 24960, 1001);
            // These close the row's groups and node in reverse order of opening.
            startedComposer.endReplaceableGroup();
            startedComposer.endNode();
            startedComposer.endReplaceableGroup();
            startedComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Reached from both branches of the skip test.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final class RestartGroup extends Lambda implements Function2 {
                RestartGroup() {
                    super(2);
                }

                public final void perform(Composer nextComposer, int force) {
                    // Re-run with the captured place and onSelect and the original changed with
                    // bit 0 set.
                    MetroHeaders.GooglePlacesListItem(place, onSelect, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    perform((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartGroup());
        }
    }

    /**
     * Single row with no card: wallet icon, a spacer given weight 1.0F, then the drawer
     * icon, padded by 15 and 25. This parameter order puts onWalletPress in bits 1–3 and
     * onDrawerPress in bits 4–6; in the card headers, wallet sits in bits 7–9.
     */
    public static final void HomeHeader(Function0 onWalletPress, Function0 onDrawerPress, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onWalletPress, "onWalletPress");
        Intrinsics.checkNotNullParameter(onDrawerPress, "onDrawerPress");
        Composer startedComposer = composer.startRestartGroup(1025283330);
        // onWalletPress is the first parameter here, so its result lands in bits 1–3: 4 for a new
        // instance, 2 for the same.
        if ((changed & 0xe) == 0) {
            dirty = (startedComposer.changedInstance(onWalletPress) ? 4 : 2) | changed;
        }
        // onDrawerPress fills bits 4–6 with 32 or 16 when the caller left them 0.
        int dirtyFlags = (changed & 0x70) == 0 ? dirty | (startedComposer.changedInstance(onDrawerPress) ? 32 : 16) : dirty;
        // 18 is 2 + 16, neither callback changed. Example: a new onDrawerPress gives 2 + 32 = 34,
        // which masks to 2 under 0x5b, so the row recomposes.
        if ((dirtyFlags & 0x5b) == 18 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1025283330, dirtyFlags, -1,
                        "com.example.taxi.ui.component.HomeHeader (MetroHeaders.kt:54)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = q_2.j(SizeKt.fillMaxWidth(modifierCompanion, 1.0F),
                    p2.i_2.h(15), p2.i_2.h(25));
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
            startedComposer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, startedComposer, 54);
            startedComposer.startReplaceableGroup(-1323940314);
            int rowKey = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
            CompositionLocalMap rowLocals = startedComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rowFactory = node.getConstructor();
            Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
            if (!(startedComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(rowFactory);
            } else {
                startedComposer.useNode();
            }
            Composer rowUpdater = l3_2.a(startedComposer);
            l3_2.b(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            l3_2.b(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 setRowKey = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKey)) {
                rowUpdater.updateRememberedValue(rowKey);
                rowUpdater.apply(rowKey, setRowKey);
            }
            rowContent.invoke(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // 42 here, against 45 in the card headers.
            float iconSize = 42;
            Modifier walletSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(iconSize));
            // -1754073385 isolates the wallet wrapper's slot.
            startedComposer.startReplaceableGroup(-1754073385);
            // Rebuilt only when bits 1–3 read 4 or the slot still holds Composer.Companion.getEmpty().
            int walletChanged = (dirtyFlags & 0xe) == 4 ? 1 : 0;
            Object walletRemembered = startedComposer.rememberedValue();
            if (walletChanged != 0 || walletRemembered == Composer.Companion.getEmpty()) {
                final class OnWalletClick extends Lambda implements Function0 {
                    OnWalletClick() {
                        super(0);
                    }

                    public final void perform() {
                        onWalletPress.invoke();
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                walletRemembered = new OnWalletClick();
                startedComposer.updateRememberedValue(walletRemembered);
            }
            Function0 onWalletClick = (Function0) walletRemembered;
            startedComposer.endReplaceableGroup();
            Modifier walletModifier = androidx.compose.foundation.e_2.e(walletSizeModifier, false, null, null, onWalletClick, 7, null);
            Painter walletPainter = PainterResources_androidKt.painterResource(R.drawable.icon_wallet, startedComposer, 6);
            ContentScale.Companion contentScale = ContentScale.Companion;
            ImageKt.Image(walletPainter, "image description", walletModifier, null, contentScale.getFit(), 0.0F, null, startedComposer, 24632, 104);
            // With weight 1.0F and fill true the spacer takes the width left over, pushing the
            // icons to the two ends even apart from SpaceBetween.
            SpacerKt.Spacer(rowScope.weight(modifierCompanion, 1.0F, true), startedComposer, 0);
            Modifier drawerSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(iconSize));
            startedComposer.startReplaceableGroup(-1754073036);
            // The drawer wrapper is rebuilt on 32 in bits 4–6 or an empty slot.
            int drawerChanged = (dirtyFlags & 0x70) == 32 ? 1 : 0;
            Object drawerRemembered = startedComposer.rememberedValue();
            if (drawerChanged != 0 || drawerRemembered == Composer.Companion.getEmpty()) {
                final class OnDrawerClick extends Lambda implements Function0 {
                    OnDrawerClick() {
                        super(0);
                    }

                    public final void perform() {
                        onDrawerPress.invoke();
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                drawerRemembered = new OnDrawerClick();
                startedComposer.updateRememberedValue(drawerRemembered);
            }
            Function0 onDrawerClick = (Function0) drawerRemembered;
            startedComposer.endReplaceableGroup();
            Modifier drawerModifier = androidx.compose.foundation.e_2.e(drawerSizeModifier, false, null, null, onDrawerClick, 7, null);
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.icon_drawer, startedComposer, 6), "image description", drawerModifier, null, contentScale.getFit(), 0.0F, null,
                    startedComposer, 24632, 104);
            // Closes the row's four groups and node; nothing else is emitted.
            startedComposer.endReplaceableGroup();
            startedComposer.endNode();
            startedComposer.endReplaceableGroup();
            startedComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final class RestartGroup extends Lambda implements Function2 {
                RestartGroup() {
                    super(2);
                }

                public final void perform(Composer nextComposer, int force) {
                    // Re-run with the captured callbacks and the original changed with bit 0 set.
                    MetroHeaders.HomeHeader(onWalletPress, onDrawerPress, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    perform((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartGroup());
        }
    }

    /**
     * Same frame and bit layout as BoardInOutHeader: wallet first, drawer last, a gap of 8 and a
     * centred card; only the card body differs, coming from getPickupWalkCardContent().
     */
    public static final void PickupWalkHeader(MapViewModel viewModel, Function0 onDrawerPress, Function0 onWalletPress,
            Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onDrawerPress, "onDrawerPress");
        Intrinsics.checkNotNullParameter(onWalletPress, "onWalletPress");
        Composer startedComposer = composer.startRestartGroup(2006034644);
        if ((changed & 0x70) == 0) {
            dirty = (startedComposer.changedInstance(onDrawerPress) ? 32 : 16) | changed;
        }
        int dirtyFlags = (changed & 0x380) == 0 ? dirty | (startedComposer.changedInstance(onWalletPress) ? 256 : 128) : dirty;
        // Both callbacks unchanged read 16 + 128 = 144; a new onDrawerPress gives 32 + 128 = 160,
        // which masks to 128 and runs the body.
        if ((dirtyFlags & 0x2d1) == 144 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2006034644, dirtyFlags, -1,
                        "com.example.taxi.ui.component.PickupWalkHeader (MetroHeaders.kt:458)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = q_2.i(modifierCompanion, p2.i_2.h(20));
            startedComposer.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), startedComposer, 0);
            startedComposer.startReplaceableGroup(-1323940314);
            int columnKey = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
            CompositionLocalMap columnLocals = startedComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnFactory = node.getConstructor();
            Function3 columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
            if (!(startedComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(columnFactory);
            } else {
                startedComposer.useNode();
            }
            Composer columnUpdater = l3_2.a(startedComposer);
            l3_2.b(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            l3_2.b(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 setColumnKey = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKey)) {
                columnUpdater.updateRememberedValue(columnKey);
                columnUpdater.apply(columnKey, setColumnKey);
            }
            columnContent.invoke(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.startReplaceableGroup(2058660585);
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.getSpaceBetween();
            startedComposer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, startedComposer, 54);
            startedComposer.startReplaceableGroup(-1323940314);
            int rowKey = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
            CompositionLocalMap rowLocals = startedComposer.getCurrentCompositionLocalMap();
            Function0 rowFactory = node.getConstructor();
            Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
            if (!(startedComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(rowFactory);
            } else {
                startedComposer.useNode();
            }
            Composer rowUpdater = l3_2.a(startedComposer);
            l3_2.b(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            l3_2.b(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 setRowKey = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKey)) {
                rowUpdater.updateRememberedValue(rowKey);
                rowUpdater.apply(rowKey, setRowKey);
            }
            rowContent.invoke(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            float iconSize = 45;
            Modifier walletSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(iconSize));
            startedComposer.startReplaceableGroup(-2083461480);
            // Same rebuild rule as BoardInOutHeader: 256 in bits 7–9, or Composer.Companion.getEmpty() still in
            // the slot.
            int walletChanged = (dirtyFlags & 0x380) == 256 ? 1 : 0;
            Object walletRemembered = startedComposer.rememberedValue();
            if (walletChanged != 0 || walletRemembered == Composer.Companion.getEmpty()) {
                final class OnWalletClick extends Lambda implements Function0 {
                    OnWalletClick() {
                        super(0);
                    }

                    public final void perform() {
                        onWalletPress.invoke();
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                walletRemembered = new OnWalletClick();
                startedComposer.updateRememberedValue(walletRemembered);
            }
            Function0 onWalletClick = (Function0) walletRemembered;
            startedComposer.endReplaceableGroup();
            Modifier walletModifier = androidx.compose.foundation.e_2.e(walletSizeModifier, false, null, null, onWalletClick, 7, null);
            Painter walletPainter = PainterResources_androidKt.painterResource(R.drawable.icon_wallet, startedComposer, 6);
            ContentScale.Companion contentScale = ContentScale.Companion;
            ImageKt.Image(walletPainter, "image description", walletModifier, null, contentScale.getFit(), 0.0F, null, startedComposer, 24632, 104);
            Modifier drawerSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(iconSize));
            startedComposer.startReplaceableGroup(-2083461147);
            // The drawer rule is the same: 32 in bits 4–6 or an empty slot.
            int drawerChanged = (dirtyFlags & 0x70) == 32 ? 1 : 0;
            Object drawerRemembered = startedComposer.rememberedValue();
            if (drawerChanged != 0 || drawerRemembered == Composer.Companion.getEmpty()) {
                final class OnDrawerClick extends Lambda implements Function0 {
                    OnDrawerClick() {
                        super(0);
                    }

                    public final void perform() {
                        onDrawerPress.invoke();
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                drawerRemembered = new OnDrawerClick();
                startedComposer.updateRememberedValue(drawerRemembered);
            }
            Function0 onDrawerClick = (Function0) drawerRemembered;
            startedComposer.endReplaceableGroup();
            Modifier drawerModifier = androidx.compose.foundation.e_2.e(drawerSizeModifier, false, null, null, onDrawerClick, 7, null);
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.icon_drawer, startedComposer, 6), "image description", drawerModifier, null, contentScale.getFit(), 0.0F, null,
                    startedComposer, 24632, 104);
            // Closes the icon row so the spacer and card sit in the column.
            startedComposer.endReplaceableGroup();
            startedComposer.endNode();
            startedComposer.endReplaceableGroup();
            startedComposer.endReplaceableGroup();
            SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.i(modifierCompanion, p2.i_2.h(8)), startedComposer, 6);
            Modifier cardModifier = columnScope.align(modifierCompanion, alignment.getCenterHorizontally());
            n_2 cardDefaults = n_2.a;
            long cardColor = s1_2.b.g();
            int defaultsFlags = n_2.b;
            CardColors cardColors = cardDefaults.b(cardColor, 0L, 0L, 0L, startedComposer, defaultsFlags << 12 | 6, 14);
            CardElevation cardElevation = cardDefaults.c(p2.i_2.h(5), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, startedComposer, defaultsFlags << 18 | 6, 62);
            // Card body from getPickupWalkCardContent(), fetched with no argument from this call.
            CardKt.Card(cardModifier, e0.i_2.c(p2.i_2.h(15)), cardColors, cardElevation, null, MetroHeaderSingletons.INSTANCE.getPickupWalkCardContent(),
                    startedComposer, 196608, 16);
            // Closes the column's groups and node in reverse order.
            startedComposer.endReplaceableGroup();
            startedComposer.endNode();
            startedComposer.endReplaceableGroup();
            startedComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final class RestartGroup extends Lambda implements Function2 {
                RestartGroup() {
                    super(2);
                }

                public final void perform(Composer nextComposer, int force) {
                    // Re-run with the captured arguments and the original changed with bit 0 set.
                    MetroHeaders.PickupWalkHeader(viewModel, onDrawerPress, onWalletPress, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    perform((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartGroup());
        }
    }

    /**
     * Public wrapper over isPickupFocused, called from PickupCardContent with the pickupFocused
     * State.
     */
    public static final boolean readPickupFocused(State state) {
        return isPickupFocused(state);
    }

    /**
     * Public wrapper over isDropOffFocused, called from PickupCardContent with the dropOffFocused
     * State.
     */
    public static final boolean readDropOffFocused(State state) {
        return isDropOffFocused(state);
    }
}
