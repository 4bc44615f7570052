/*
 * Draws the body of the payment card as one centred column and turns each user action into a call
 * on one of six inputs captured at construction. From top to bottom it shows a header with a title
 * between two close icons, then the ticket number and a wallet row with a switch. Below these come
 * cash and card rows whose checkboxes act as a pair, three DialogRowText rows, the ticket amount
 * and a pay button. Click and toggle handlers are small Lambda classes kept in composer slots and
 * rebuilt only when their callback, or for the switch the captured state, changes.
 */
package dialogs;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.graphics.ColorKt;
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
import androidx.compose.ui.Modifier;

import com.zalranix.taxi.R;

import i1.s1_2;
import o0.d0_2;
import o0.p0_2;
import o0.s_2;
import p2.i_2;
import app.ui.component.MyButton;
import app.ui.component.TextComponentKt;

import q0.l3_2;
import q0.m2_2;

import app.ui.theme.AppColors;

/**
 * A composable Function3 over (ColumnScope, Composer, Integer). PaymentDialogBody builds a new
 * instance each time it renders, so an instance's six fields never change.
 */
final class PaymentCardContent extends Lambda implements Function3 {
    /**
     * Reaches the pay button through PayClickHandler.
     */
    final Function0 onPositiveClick;
    /**
     * Reaches the second header icon through TicketClickAction.
     */
    final Function0 onNegativeClick;
    /**
     * The switch's checked state, and the value WalletToggleHandler inverts before calling
     * onWalletPay.
     */
    final boolean walletEnabled;
    final Function1 onWalletPay;
    /**
     * When true the cash box is checked; its negation decides the card box.
     */
    final boolean cashSelected;
    /**
     * Receives true from the cash row and false from the card row, never the checkbox's own new
     * value.
     */
    final Function1 onPaymentChange;

    PaymentCardContent(Function0 onPositiveClick, Function0 onNegativeClick, boolean walletEnabled, Function1 onWalletPay, boolean cashSelected, Function1 onPaymentChange) {
        super(3);
        this.onPositiveClick = onPositiveClick;
        this.onNegativeClick = onNegativeClick;
        this.walletEnabled = walletEnabled;
        this.onWalletPay = onWalletPay;
        this.cashSelected = cashSelected;
        this.onPaymentChange = onPaymentChange;
    }

    /**
     * Mask 81 keeps bits 0, 4 and 6 of changed; bits 1 to 3 are not tested. The body is skipped
     * only when, of the kept bits, bit 4 alone is set (16) and the composer allows skipping.
     */
    public final void renderCard(ColumnScope cardScope, Composer composer, int changed) {
        // The receiver is only null-checked; nothing else in the body reads cardScope.
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1392888606, changed, -1, "com.example.app.ui.dialogs.PaymentDialog.<anonymous>.<anonymous>.<anonymous> (Dialogs.kt:83)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal columnAlignment = alignment.getCenterHorizontally();
            Modifier.Companion companion = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            // largeSpace 12 feeds columnModifier and the spacers above and below the pay button.
            // smallSpace and mediumSpace below work the same way, each passed through i_2.h.
            float largeSpace = 12;
            Modifier columnModifier = androidx.compose.foundation.layout.q_2.i(fullWidth, i_2.h(largeSpace));
            Function0 payClick = this.onPositiveClick;
            Function0 closeClick = this.onNegativeClick;
            // walletOn is captured by WalletToggleHandler, and cashOn decides both checkboxes, so
            // both values are fixed for this pass.
            final boolean walletOn = this.walletEnabled;
            Function1 walletChange = this.onWalletPay;
            final boolean cashOn = this.cashSelected;
            Function1 paymentChange = this.onPaymentChange;

            // Outer column holding the whole card body.
            composer.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            // Top arrangement with centre alignment: children stack from the top and are centred
            // across the width that columnModifier gives.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), columnAlignment, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 columnFactory = uiNode.getConstructor();
            Function3 columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // The first pass creates the column node. Later passes reuse it and refresh only the
            // policy, locals and hash.
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = l3_2.a(composer);
            l3_2.b(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
            l3_2.b(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
            Function2 columnHashSetter = uiNode.getSetCompositeKeyHash();
            // The hash goes onto the node only when inserting or when it differs from the
            // remembered value. The same guard repeats for every row below.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                columnUpdater.updateRememberedValue(columnHash);
                columnUpdater.apply(columnHash, columnHashSetter);
            }
            // The materializer from columnModifier runs after the node is configured, and the
            // children start inside group 2058660585.
            columnContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;

            // Header row: title with a close icon.
            Modifier headerModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            // Space-between puts the first icon at the start and the last icon at the end, with
            // the title between them.
            Arrangement.HorizontalOrVertical headerArrangement = arrangement.getSpaceBetween();
            Alignment.Vertical headerAlignment = alignment.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(headerArrangement, headerAlignment, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int headerHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Function0 headerFactory = uiNode.getConstructor();
            Function3 headerContent = LayoutKt.modifierMaterializerOf(headerModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(headerFactory);
            } else {
                composer.useNode();
            }
            Composer headerUpdater = l3_2.a(composer);
            l3_2.b(headerUpdater, headerPolicy, uiNode.getSetMeasurePolicy());
            l3_2.b(headerUpdater, headerLocals, uiNode.getSetResolvedCompositionLocals());
            Function2 headerHashSetter = uiNode.getSetCompositeKeyHash();
            if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerHash)) {
                headerUpdater.updateRememberedValue(headerHash);
                headerUpdater.apply(headerHash, headerHashSetter);
            }
            headerContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Icons icons = Icons.INSTANCE;
            ImageVector headerIcon = CloseKt.getClose(icons.getDefault());
            s1_2.a_2 colors = s1_2.b;
            // The first close icon is drawn with a null modifier and a tint from colors.g(), and
            // no handler is passed to it. Only the second icon receives closeAction.
            p0_2.b(headerIcon, "", null, colors.g(), composer, 3120, 4);
            long titleSize = TextUnitKt.getSp(18);
            FontWeight titleWeight = new FontWeight(600);
            long black = ColorKt.Color(4278190080L);
            o2.j_2.a_2 textAlign = o2.j_2.b;
            // The title is 18 sp, weight 600. The same textAlign.a() value is reused for the
            // ticket number, the balance and the amount.
            TextComponentKt.MyText(null, "Ticket Confirmation", titleSize, black, 0, titleWeight, 0, textAlign.a(), 0L, 0, composer, 200112, 849);
            // The close handler is rebuilt only when closeClick reports a change or the stored
            // slot holds the empty marker from Composer.Companion.getEmpty(). Otherwise the same instance is
            // reused across recompositions.
            composer.startReplaceableGroup(-540901860);
            boolean closeChanged = composer.changedInstance(closeClick);
            Object closeHandler = composer.rememberedValue();
            if (closeChanged || closeHandler == Composer.Companion.getEmpty()) {
                // TicketClickAction forwards each call to onNegativeClick.
                closeHandler = new TicketClickAction(closeClick);
                composer.updateRememberedValue(closeHandler);
            }
            Function0 closeAction = (Function0) closeHandler;
            composer.endReplaceableGroup();
            // closeAction is passed to e_2.e, and the resulting modifier is the only link between
            // the second icon and onNegativeClick.
            Modifier closeModifier = androidx.compose.foundation.e_2.e(companion, false, null, null, closeAction, 7, null);
            p0_2.b(CloseKt.getClose(icons.getDefault()), "", closeModifier, 0L, composer, 48, 8);
            // These four calls pair in reverse order with the startReplaceableGroup(...), startReusableNode() and startReplaceableGroup(...) calls that
            // opened the header row. Every row below repeats this, so the counts must stay matched
            // when children are added or removed.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            long ticketNoSize = TextUnitKt.getSp(14);
            FontWeight ticketNoWeight = new FontWeight(500);
            // The ticket number line is 14 sp, weight 500, directly under the header row.
            TextComponentKt.MyText(null, "Ticket No: 102", ticketNoSize, ColorKt.Color(4278190080L), 0, ticketNoWeight, 0, textAlign.a(), 0L, 0, composer, 200112, 849);
            float smallSpace = 5;
            // smallSpace 5 is shared by the spacers beside each row icon and by the values passed
            // to q_2.m after each row.
            SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.i(companion, i_2.h(smallSpace)), composer, 6);

            // Wallet row: icon, wallet texts, balance and a switch.
            Arrangement.Horizontal walletArrangement = arrangement.getStart();
            Alignment.Vertical walletAlignment = alignment.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy walletPolicy = RowKt.rowMeasurePolicy(walletArrangement, walletAlignment, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int walletHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap walletLocals = composer.getCurrentCompositionLocalMap();
            Function0 walletFactory = uiNode.getConstructor();
            // The wallet row is given the bare companion as its modifier, so the row node gets no
            // modifier of its own.
            Function3 walletContent = LayoutKt.modifierMaterializerOf(companion);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(walletFactory);
            } else {
                composer.useNode();
            }
            Composer walletUpdater = l3_2.a(composer);
            l3_2.b(walletUpdater, walletPolicy, uiNode.getSetMeasurePolicy());
            l3_2.b(walletUpdater, walletLocals, uiNode.getSetResolvedCompositionLocals());
            Function2 walletHashSetter = uiNode.getSetCompositeKeyHash();
            if (walletUpdater.getInserting() || !Intrinsics.areEqual(walletUpdater.rememberedValue(), walletHash)) {
                walletUpdater.updateRememberedValue(walletHash);
                walletUpdater.apply(walletHash, walletHashSetter);
            }
            walletContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // iconSize 45 sizes the wallet, cash and card images alike; the cash sign image uses
            // 35 instead.
            float iconSize = 45;
            Modifier walletIconModifier = androidx.compose.foundation.layout.t_2.r(companion, i_2.h(iconSize));
            Painter walletPainter = PainterResources_androidKt.painterResource(R.drawable.icon_wallet_full, composer, 6);
            ContentScale.Companion contentScale = ContentScale.Companion;
            // All three rows make the same image call, with Fit scaling and a fixed content
            // description.
            ImageKt.Image(walletPainter, "image description", walletIconModifier, null, contentScale.getFit(), 0.0f, null, composer, 25016, 104);
            SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.v(companion, i_2.h(smallSpace)), composer, 6);
            // A nested column holds the two wallet texts. Its four end calls must come before the
            // weighted spacer; otherwise the spacer, the balance and the switch would become
            // children of the column instead of the row.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy walletTextPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int walletTextHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap walletTextLocals = composer.getCurrentCompositionLocalMap();
            Function0 walletTextFactory = uiNode.getConstructor();
            Function3 walletTextContent = LayoutKt.modifierMaterializerOf(companion);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(walletTextFactory);
            } else {
                composer.useNode();
            }
            Composer walletTextUpdater = l3_2.a(composer);
            l3_2.b(walletTextUpdater, walletTextPolicy, uiNode.getSetMeasurePolicy());
            l3_2.b(walletTextUpdater, walletTextLocals, uiNode.getSetResolvedCompositionLocals());
            Function2 walletTextHashSetter = uiNode.getSetCompositeKeyHash();
            if (walletTextUpdater.getInserting() || !Intrinsics.areEqual(walletTextUpdater.rememberedValue(), walletTextHash)) {
                walletTextUpdater.updateRememberedValue(walletTextHash);
                walletTextUpdater.apply(walletTextHash, walletTextHashSetter);
            }
            walletTextContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // The label comes from a string resource; the hint below it is a literal.
            String walletTitle = StringResources_androidKt.stringResource(R.string.zalranix_pay, composer, 6);
            long walletTitleSize = TextUnitKt.getSp(14);
            FontWeight walletTitleWeight = new FontWeight(600);
            TextComponentKt.MyText(null, walletTitle, walletTitleSize, ColorKt.Color(4284111450L), 0, walletTitleWeight, 0, 0, 0L, 0, composer, 200064, 977);
            long hintSize = TextUnitKt.getSp(10);
            FontWeight hintWeight = new FontWeight(500);
            // The hint is 10 sp, weight 500, and sits under the label inside the nested column.
            TextComponentKt.MyText(null, "Use wallet credits first", hintSize, ColorKt.Color(4289572269L), 0, hintWeight, 0, 0, 0L, 0, composer, 200112, 977);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // With fill true, the weighted spacer takes all leftover width and pushes the balance
            // and the switch to the end of the row.
            SpacerKt.Spacer(rowScope.weight(companion, 1.0f, true), composer, 0);
            long balanceSize = TextUnitKt.getSp(14);
            FontWeight balanceWeight = new FontWeight(600);
            TextComponentKt.MyText(null, "0.000 OMR", balanceSize, ColorKt.Color(4284966502L), 0, balanceWeight, 0, textAlign.a(), 0L, 0, composer, 200112, 849);
            // Scaling by 0.6 draws the switch at 60 percent of its size without changing the row's
            // layout code.
            Modifier switchModifier = ScaleKt.scale(companion, 0.6f);
            // o0.s1_2 is a different class from the i1.s1_2 imported for colors. The two share a
            // simple name, so this call must be fully qualified.
            SwitchColors switchColors = o0.s1_2.a.b(colors.g(), AppColors.getAccentColor(), 0L, 0L, colors.g(), AppColors.getDividerColor(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 221238, o0.s1_2.c << 18, 65484);
            composer.startReplaceableGroup(-540899068);
            // The handler is keyed on both the callback and walletOn because WalletToggleHandler
            // stores walletOn. If it were keyed on the callback alone, a kept handler would keep
            // sending the inverse of an old state.
            boolean walletHandlerChanged = composer.changedInstance(walletChange) | composer.changed(walletOn);
            Object walletHandler = composer.rememberedValue();
            if (walletHandlerChanged || walletHandler == Composer.Companion.getEmpty()) {
                walletHandler = new WalletToggleHandler(walletChange, walletOn);
                composer.updateRememberedValue(walletHandler);
            }
            Function1 walletToggle = (Function1) walletHandler;
            composer.endReplaceableGroup();
            // A tap sends !walletOn to onWalletPay, so with the switch off it sends true. The
            // switch keeps showing walletOn until the caller passes a new walletEnabled.
            SwitchKt.Switch(walletOn, walletToggle, switchModifier, null, false, switchColors, null, composer, 384, 88);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            float dividerStart = 40;
            d0_2.a(androidx.compose.foundation.layout.q_2.m(companion, i_2.h(dividerStart), i_2.h(smallSpace), i_2.h(smallSpace), 0.0f, 8, null), 0.0f, AppColors.getDividerColor(), composer, 390, 2);

            // Cash row: icon, label and a radio button.
            Arrangement.Horizontal cashArrangement = arrangement.getStart();
            Alignment.Vertical cashAlignment = alignment.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy cashPolicy = RowKt.rowMeasurePolicy(cashArrangement, cashAlignment, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int cashHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap cashLocals = composer.getCurrentCompositionLocalMap();
            Function0 cashFactory = uiNode.getConstructor();
            Function3 cashContent = LayoutKt.modifierMaterializerOf(companion);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(cashFactory);
            } else {
                composer.useNode();
            }
            Composer cashUpdater = l3_2.a(composer);
            l3_2.b(cashUpdater, cashPolicy, uiNode.getSetMeasurePolicy());
            l3_2.b(cashUpdater, cashLocals, uiNode.getSetResolvedCompositionLocals());
            Function2 cashHashSetter = uiNode.getSetCompositeKeyHash();
            if (cashUpdater.getInserting() || !Intrinsics.areEqual(cashUpdater.rememberedValue(), cashHash)) {
                cashUpdater.updateRememberedValue(cashHash);
                cashUpdater.apply(cashHash, cashHashSetter);
            }
            cashContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            Modifier cashIconModifier = androidx.compose.foundation.layout.t_2.r(companion, i_2.h(iconSize));
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.icon_cash, composer, 6), "image description", cashIconModifier, null, contentScale.getFit(), 0.0f, null, composer, 25016, 104);
            SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.v(companion, i_2.h(smallSpace)), composer, 6);
            TextComponentKt.MyText(null, StringResources_androidKt.stringResource(R.string.text_cash, composer, 6), TextUnitKt.getSp(14), 0L, 0, new FontWeight(500), 0, 0, 0L, 0, composer, 196992, 985);
            // The cash sign image is 35 rather than 45 and sits right after the label.
            Modifier cashSignModifier = androidx.compose.foundation.layout.t_2.r(companion, i_2.h(35));
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.icon_cash_sign, composer, 6), "image description", cashSignModifier, null, contentScale.getFit(), 0.0f, null, composer, 25016, 104);
            SpacerKt.Spacer(rowScope.weight(companion, 1.0f, true), composer, 0);
            // Both checkboxes are clipped to the circle shape.
            Modifier cashRadioModifier = ClipKt.clip(companion, RoundedCornerShapeKt.getCircleShape());
            s_2 radioDefaults = s_2.a;
            long selectedColor = AppColors.getAccentColor();
            long unselectedColor = AppColors.getUnselectedColor();
            long disabledColor = colors.g();
            int radioFlag = s_2.b;
            // The card row builds its checkbox colors from the same arguments.
            CheckboxColors cashRadioColors = radioDefaults.b(selectedColor, unselectedColor, disabledColor, 0L, 0L, 0L, composer, (radioFlag << 18) | 438, 56);
            composer.startReplaceableGroup(-540896716);
            // Keyed only on paymentChange, since SelectCreditsHandler holds nothing else.
            boolean cashHandlerChanged = composer.changedInstance(paymentChange);
            Object cashHandler = composer.rememberedValue();
            if (cashHandlerChanged || cashHandler == Composer.Companion.getEmpty()) {
                cashHandler = new SelectCreditsHandler(paymentChange);
                composer.updateRememberedValue(cashHandler);
            }
            Function1 cashSelect = (Function1) cashHandler;
            composer.endReplaceableGroup();
            // Checked when cashOn is true. Any tap sends true through SelectCreditsHandler, so
            // tapping an already checked cash box reports true again rather than unchecking it.
            CheckboxKt.Checkbox(cashOn, cashSelect, cashRadioModifier, false, cashRadioColors, null, composer, 0, 40);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            d0_2.a(androidx.compose.foundation.layout.q_2.m(companion, i_2.h(dividerStart), i_2.h(smallSpace), i_2.h(smallSpace), 0.0f, 8, null), 0.0f, AppColors.getDividerColor(), composer, 390, 2);

            // Card row: icon, masked card number and a radio button.
            Arrangement.Horizontal cardArrangement = arrangement.getStart();
            Alignment.Vertical cardAlignment = alignment.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy cardPolicy = RowKt.rowMeasurePolicy(cardArrangement, cardAlignment, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int cardHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
            Function0 cardFactory = uiNode.getConstructor();
            Function3 cardContent = LayoutKt.modifierMaterializerOf(companion);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(cardFactory);
            } else {
                composer.useNode();
            }
            Composer cardUpdater = l3_2.a(composer);
            l3_2.b(cardUpdater, cardPolicy, uiNode.getSetMeasurePolicy());
            l3_2.b(cardUpdater, cardLocals, uiNode.getSetResolvedCompositionLocals());
            Function2 cardHashSetter = uiNode.getSetCompositeKeyHash();
            if (cardUpdater.getInserting() || !Intrinsics.areEqual(cardUpdater.rememberedValue(), cardHash)) {
                cardUpdater.updateRememberedValue(cardHash);
                cardUpdater.apply(cardHash, cardHashSetter);
            }
            cardContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            Modifier cardIconSize = androidx.compose.foundation.layout.t_2.r(companion, i_2.h(iconSize));
            float mediumSpace = 8;
            Modifier cardIconModifier = androidx.compose.foundation.layout.q_2.i(cardIconSize, i_2.h(mediumSpace));
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.icon_visa, composer, 6), "image description", cardIconModifier, null, contentScale.getFit(), 0.0f, null, composer, 25016, 104);
            SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.v(companion, i_2.h(smallSpace)), composer, 6);
            TextComponentKt.MyText(null, "*****0045", TextUnitKt.getSp(14), 0L, 0, new FontWeight(500), 0, 0, 0L, 0, composer, 197040, 985);
            SpacerKt.Spacer(rowScope.weight(companion, 1.0f, true), composer, 0);
            Modifier cardRadioModifier = ClipKt.clip(companion, RoundedCornerShapeKt.getCircleShape());
            // cardOn is the negation of cashOn, so for any cashSelected exactly one of the two
            // boxes is checked.
            boolean cardOn = !cashOn;
            CheckboxColors cardRadioColors = radioDefaults.b(AppColors.getAccentColor(), AppColors.getUnselectedColor(), colors.g(), 0L, 0L, 0L, composer, (radioFlag << 18) | 438, 56);
            // This group has its own key, separate from the cash row's, so this handler gets its
            // own slot even though both handlers are keyed on paymentChange.
            composer.startReplaceableGroup(-540894765);
            boolean cardHandlerChanged = composer.changedInstance(paymentChange);
            Object cardHandler = composer.rememberedValue();
            if (cardHandlerChanged || cardHandler == Composer.Companion.getEmpty()) {
                cardHandler = new SelectCashHandler(paymentChange);
                composer.updateRememberedValue(cardHandler);
            }
            Function1 cardSelect = (Function1) cardHandler;
            composer.endReplaceableGroup();
            // With cashSelected true this box is unchecked. A tap sends false through
            // SelectCashHandler, and the two boxes swap only if the caller then passes
            // cashSelected false.
            CheckboxKt.Checkbox(cardOn, cardSelect, cardRadioModifier, false, cardRadioColors, null, composer, 0, 40);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            d0_2.a(androidx.compose.foundation.layout.q_2.m(companion, i_2.h(dividerStart), i_2.h(smallSpace), i_2.h(10), 0.0f, 8, null), 0.0f, AppColors.getDividerColor(), composer, 390, 2);

            // 54 fills both slots (54 & 14 = 6, 54 & 112 = 48), so DialogRowText performs no
            // checks of its own. Since 54 & 91 = 18, these rows are skipped whenever composer.getSkipping()
            // allows it.
            DialogsKt.DialogRowText("No of seats:", "1", composer, 54);
            DialogsKt.DialogRowText("Pick up point:", "IKEYA ST", composer, 54);
            DialogsKt.DialogRowText("Drop point:", "Lulu Hyper", composer, 54);
            // mediumSpace 8 also goes into the card icon's modifier.
            SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.i(companion, i_2.h(mediumSpace)), composer, 6);
            long amountLabelSize = TextUnitKt.getSp(12);
            FontWeight amountLabelWeight = new FontWeight(600);
            TextComponentKt.MyText(null, "Ticket Amount", amountLabelSize, ColorKt.Color(4286282619L), 0, amountLabelWeight, 0, 0, 0L, 0, composer, 200112, 977);
            // The amount is 18 sp, weight 600, with the shared alignment, under a 12 sp label.
            TextComponentKt.MyText(null, "0.600 OMR", TextUnitKt.getSp(18), 0L, 0, new FontWeight(600), 0, textAlign.a(), 0L, 0, composer, 197040, 857);
            SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.i(companion, i_2.h(largeSpace)), composer, 6);
            // The button spans 70 percent of the column's width.
            Modifier buttonModifier = SizeKt.fillMaxWidth(companion, 0.7f);
            String payLabel = StringResources_androidKt.stringResource(R.string.pay, composer, 6);
            composer.startReplaceableGroup(413661481);
            // Keyed on payClick only. PayClickHandler forwards each click to onPositiveClick.
            boolean payChanged = composer.changedInstance(payClick);
            Object payHandler = composer.rememberedValue();
            if (payChanged || payHandler == Composer.Companion.getEmpty()) {
                payHandler = new PayClickHandler(payClick);
                composer.updateRememberedValue(payHandler);
            }
            Function0 payAction = (Function0) payHandler;
            composer.endReplaceableGroup();
            MyButton.myButton(buttonModifier, 0L, null, false, payLabel, 0L, 0L, null, payAction, composer, 6, 238);
            SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.i(companion, i_2.h(largeSpace)), composer, 6);
            // Closes the outer column, leaving the group stack as renderCard found it.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // On the skip path the card's previous output is kept.
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Unboxes the three Function3 arguments; the Integer becomes the changed word that
        // renderCard tests against mask 81.
        renderCard((ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
