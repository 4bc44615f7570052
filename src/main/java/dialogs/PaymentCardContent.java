package dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;

import com.zalranix.taxi.R;

import i1.s1_2;
import i1.u1_2;

import i2.c0_2;

import lm.l_2;
import lm.p_2;
import lm.q_2;

import m1.d_2;

import mm.t_2;
import mm.u_2;

import o0.d0_2;
import o0.p0_2;
import o0.r1_2;
import o0.r_2;
import o0.s_2;
import o0.t1_2;

import p2.i_2;
import p2.y_2;

import app.ui.component.MyButton;
import app.ui.component.TextComponentKt;

import q0.f_2;
import q0.j_2;
import q0.l3_2;
import q0.m2_2;

import theme.AppColors;

import u.v_2;

import v1.g0_2;
import v1.w_2;

import x1.g_2;

import y.k_2;
import y.l0_2;
import y.m0_2;
import y.o0_2;
import y.q0_2;

import zl.k0_2;

/**
 * Lays out the card body top to bottom: header, ticket number, wallet row, cash row, card row,
 * three summary rows, amount, and pay button.
 */
final class PaymentCardContent extends u_2 implements q_2 {
    final lm.a_2 onPositiveClick;
    final lm.a_2 onNegativeClick;
    final boolean walletEnabled;
    final l_2 onWalletPay;
    final boolean cashSelected;
    final l_2 onPaymentChange;

    PaymentCardContent(lm.a_2 onPositiveClick, lm.a_2 onNegativeClick, boolean walletEnabled, l_2 onWalletPay, boolean cashSelected, l_2 onPaymentChange) {
        super(3);
        this.onPositiveClick = onPositiveClick;
        this.onNegativeClick = onNegativeClick;
        this.walletEnabled = walletEnabled;
        this.onWalletPay = onWalletPay;
        this.cashSelected = cashSelected;
        this.onPaymentChange = onPaymentChange;
    }

    public final void renderCard(k_2 cardScope, Composer composer, int changed) {
        t_2.g(cardScope, "$this$Card");
        // 81 is bits 0, 4 and 6. The card scope's own slot (bits 1-3) is not part of the test, so
        // only the second slot and bit 0 decide whether the body is skipped.
        if ((changed & 81) != 16 || !composer.v()) {
            if (c_2.G()) {
                c_2.S(1392888606, changed, -1, "com.example.app.ui.dialogs.PaymentDialog.<anonymous>.<anonymous>.<anonymous> (Dialogs.kt:83)");
            }
            c1.c_2.a_2 alignment = c1.c_2.a;
            c1.c_2.b_2 columnAlignment = alignment.f();
            Modifier.Companion companion = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.t_2.h(companion, 0.0f, 1, null);
            // largeSpace sets both the column padding and the gaps above and below the pay button;
            // changing it moves all three.
            float largeSpace = 12;
            Modifier columnModifier = androidx.compose.foundation.layout.q_2.i(fullWidth, i_2.h(largeSpace));
            // The fields are copied into locals so the cached handlers below capture plain values
            // rather than this instance.
            lm.a_2 payClick = this.onPositiveClick;
            lm.a_2 closeClick = this.onNegativeClick;
            final boolean walletOn = this.walletEnabled;
            l_2 walletChange = this.onWalletPay;
            final boolean cashOn = this.cashSelected;
            l_2 paymentChange = this.onPaymentChange;

            // Outer column holding the whole card body.
            composer.e(-483455358);
            y.b_2 arrangement = y.b_2.a;
            g0_2 columnPolicy = y.i_2.a(arrangement.g(), columnAlignment, composer, 48);
            composer.e(-1323940314);
            int columnHash = j_2.a(composer, 0);
            q0.t_2 columnLocals = composer.G();
            g_2.a_2 uiNode = g_2.q;
            lm.a_2 columnFactory = uiNode.a();
            q_2 columnContent = w_2.b(columnModifier);
            if (!(composer.x() instanceof f_2)) {
                j_2.c();
            }
            composer.u();
            if (composer.o()) {
                composer.T(columnFactory);
            } else {
                composer.I();
            }
            Composer columnUpdater = l3_2.a(composer);
            l3_2.b(columnUpdater, columnPolicy, uiNode.e());
            l3_2.b(columnUpdater, columnLocals, uiNode.g());
            p_2 columnHashSetter = uiNode.b();
            if (columnUpdater.o() || !t_2.b(columnUpdater.g(), columnHash)) {
                columnUpdater.J(columnHash);
                com.zalranix.taxi.R(columnHash, columnHashSetter);
            }
            columnContent.f(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            y.l_2 columnScope = y.l_2.a;

            // Header row: title with a close icon.
            Modifier headerModifier = androidx.compose.foundation.layout.t_2.h(companion, 0.0f, 1, null);
            y.b_2.e_2 headerArrangement = arrangement.e();
            c1.c_2.c_3 headerAlignment = alignment.h();
            composer.e(693286680);
            g0_2 headerPolicy = l0_2.a(headerArrangement, headerAlignment, composer, 54);
            composer.e(-1323940314);
            int headerHash = j_2.a(composer, 0);
            q0.t_2 headerLocals = composer.G();
            lm.a_2 headerFactory = uiNode.a();
            q_2 headerContent = w_2.b(headerModifier);
            if (!(composer.x() instanceof f_2)) {
                j_2.c();
            }
            composer.u();
            if (composer.o()) {
                composer.T(headerFactory);
            } else {
                composer.I();
            }
            Composer headerUpdater = l3_2.a(composer);
            l3_2.b(headerUpdater, headerPolicy, uiNode.e());
            l3_2.b(headerUpdater, headerLocals, uiNode.g());
            p_2 headerHashSetter = uiNode.b();
            if (headerUpdater.o() || !t_2.b(headerUpdater.g(), headerHash)) {
                headerUpdater.J(headerHash);
                com.zalranix.taxi.R(headerHash, headerHashSetter);
            }
            headerContent.f(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            o0_2 rowScope = o0_2.a;
            j0.b_2 icons = j0.b_2.a;
            d_2 headerIcon = l0.c_2.a(icons.a());
            s1_2.a_2 colors = s1_2.b;
            p0_2.b(headerIcon, "", null, colors.g(), composer, 3120, 4);
            long titleSize = y_2.i(18);
            c0_2 titleWeight = new c0_2(600);
            long black = u1_2.d(4278190080L);
            o2.j_2.a_2 textAlign = o2.j_2.b;
            TextComponentKt.MyText(null, "Ticket Confirmation", titleSize, black, 0, titleWeight, 0, textAlign.a(), 0L, 0, composer, 200112, 849);
            // The close handler is rebuilt only when closeClick reports a change or the stored
            // slot holds the empty marker from Composer.a.a(). Otherwise the same instance is
            // reused across recompositions.
            composer.e(-540901860);
            boolean closeChanged = composer.m(closeClick);
            Object closeHandler = composer.g();
            if (closeChanged || closeHandler == Composer.a.a()) {
                closeHandler = new TicketClickAction(closeClick);
                composer.J(closeHandler);
            }
            lm.a_2 closeAction = (lm.a_2) closeHandler;
            composer.O();
            Modifier closeModifier = androidx.compose.foundation.e_2.e(companion, false, null, null, closeAction, 7, null);
            p0_2.b(l0.c_2.a(icons.a()), "", closeModifier, 0L, composer, 48, 8);
            // These four calls pair in reverse order with the e(...), u() and e(...) calls that
            // opened the header row. Every row below repeats this, so the counts must stay matched
            // when children are added or removed.
            composer.O();
            composer.P();
            composer.O();
            composer.O();

            long ticketNoSize = y_2.i(14);
            c0_2 ticketNoWeight = new c0_2(500);
            TextComponentKt.MyText(null, "Ticket No: 102", ticketNoSize, u1_2.d(4278190080L), 0, ticketNoWeight, 0, textAlign.a(), 0L, 0, composer, 200112, 849);
            // smallSpace is shared by the vertical and horizontal spacers and by the divider
            // padding.
            float smallSpace = 5;
            q0_2.a(androidx.compose.foundation.layout.t_2.i(companion, i_2.h(smallSpace)), composer, 6);

            // Wallet row: icon, wallet texts, balance and a switch.
            y.b_2.d_2 walletArrangement = arrangement.f();
            c1.c_2.c_3 walletAlignment = alignment.h();
            composer.e(693286680);
            g0_2 walletPolicy = l0_2.a(walletArrangement, walletAlignment, composer, 54);
            composer.e(-1323940314);
            int walletHash = j_2.a(composer, 0);
            q0.t_2 walletLocals = composer.G();
            lm.a_2 walletFactory = uiNode.a();
            q_2 walletContent = w_2.b(companion);
            if (!(composer.x() instanceof f_2)) {
                j_2.c();
            }
            composer.u();
            if (composer.o()) {
                composer.T(walletFactory);
            } else {
                composer.I();
            }
            Composer walletUpdater = l3_2.a(composer);
            l3_2.b(walletUpdater, walletPolicy, uiNode.e());
            l3_2.b(walletUpdater, walletLocals, uiNode.g());
            p_2 walletHashSetter = uiNode.b();
            if (walletUpdater.o() || !t_2.b(walletUpdater.g(), walletHash)) {
                walletUpdater.J(walletHash);
                com.zalranix.taxi.R(walletHash, walletHashSetter);
            }
            walletContent.f(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            float iconSize = 45;
            Modifier walletIconModifier = androidx.compose.foundation.layout.t_2.r(companion, i_2.h(iconSize));
            l1.c_2 walletPainter = a2.e_2.d(R.drawable.icon_wallet_full, composer, 6);
            v1.f_2.a_2 contentScale = v1.f_2.a;
            v_2.a(walletPainter, "image description", walletIconModifier, null, contentScale.d(), 0.0f, null, composer, 25016, 104);
            q0_2.a(androidx.compose.foundation.layout.t_2.v(companion, i_2.h(smallSpace)), composer, 6);
            composer.e(-483455358);
            g0_2 walletTextPolicy = y.i_2.a(arrangement.g(), alignment.j(), composer, 0);
            composer.e(-1323940314);
            int walletTextHash = j_2.a(composer, 0);
            q0.t_2 walletTextLocals = composer.G();
            lm.a_2 walletTextFactory = uiNode.a();
            q_2 walletTextContent = w_2.b(companion);
            if (!(composer.x() instanceof f_2)) {
                j_2.c();
            }
            composer.u();
            if (composer.o()) {
                composer.T(walletTextFactory);
            } else {
                composer.I();
            }
            Composer walletTextUpdater = l3_2.a(composer);
            l3_2.b(walletTextUpdater, walletTextPolicy, uiNode.e());
            l3_2.b(walletTextUpdater, walletTextLocals, uiNode.g());
            p_2 walletTextHashSetter = uiNode.b();
            if (walletTextUpdater.o() || !t_2.b(walletTextUpdater.g(), walletTextHash)) {
                walletTextUpdater.J(walletTextHash);
                com.zalranix.taxi.R(walletTextHash, walletTextHashSetter);
            }
            walletTextContent.f(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            String walletTitle = a2.i_2.a(R.string.zalranix_pay, composer, 6);
            long walletTitleSize = y_2.i(14);
            c0_2 walletTitleWeight = new c0_2(600);
            TextComponentKt.MyText(null, walletTitle, walletTitleSize, u1_2.d(4284111450L), 0, walletTitleWeight, 0, 0, 0L, 0, composer, 200064, 977);
            long hintSize = y_2.i(10);
            c0_2 hintWeight = new c0_2(500);
            TextComponentKt.MyText(null, "Use wallet credits first", hintSize, u1_2.d(4289572269L), 0, hintWeight, 0, 0, 0L, 0, composer, 200112, 977);
            composer.O();
            composer.P();
            composer.O();
            composer.O();
            // A weight-1 spacer takes the remaining width, pushing the balance and switch to the
            // row's end.
            q0_2.a(m0_2.a(rowScope, companion, 1.0f, false, 2, null), composer, 0);
            long balanceSize = y_2.i(14);
            c0_2 balanceWeight = new c0_2(600);
            TextComponentKt.MyText(null, "0.000 OMR", balanceSize, u1_2.d(4284966502L), 0, balanceWeight, 0, textAlign.a(), 0L, 0, composer, 200112, 849);
            Modifier switchModifier = f1.j_2.a(companion, 0.6f);
            r1_2 switchColors = o0.s1_2.a.b(colors.g(), AppColors.getAccentColor(), 0L, 0L, colors.g(), AppColors.getDividerColor(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 221238, o0.s1_2.c << 18, 65484);
            composer.e(-540899068);
            // walletOn is part of the key because WalletToggleHandler reports the negation of its
            // captured state. A handler reused after walletOn changed would report a stale value.
            boolean walletHandlerChanged = composer.m(walletChange) | composer.c(walletOn);
            Object walletHandler = composer.g();
            if (walletHandlerChanged || walletHandler == Composer.a.a()) {
                walletHandler = new WalletToggleHandler(walletChange, walletOn);
                composer.J(walletHandler);
            }
            l_2 walletToggle = (l_2) walletHandler;
            composer.O();
            // The switch shows walletOn, and a toggle calls onWalletPay with !walletOn whatever
            // value the switch passes.
            t1_2.a(walletOn, walletToggle, switchModifier, null, false, switchColors, null, composer, 384, 88);
            composer.O();
            composer.P();
            composer.O();
            composer.O();
            float dividerStart = 40;
            d0_2.a(androidx.compose.foundation.layout.q_2.m(companion, i_2.h(dividerStart), i_2.h(smallSpace), i_2.h(smallSpace), 0.0f, 8, null), 0.0f, AppColors.getDividerColor(), composer, 390, 2);

            // Cash row: icon, label and a radio button.
            y.b_2.d_2 cashArrangement = arrangement.f();
            c1.c_2.c_3 cashAlignment = alignment.h();
            composer.e(693286680);
            g0_2 cashPolicy = l0_2.a(cashArrangement, cashAlignment, composer, 54);
            composer.e(-1323940314);
            int cashHash = j_2.a(composer, 0);
            q0.t_2 cashLocals = composer.G();
            lm.a_2 cashFactory = uiNode.a();
            q_2 cashContent = w_2.b(companion);
            if (!(composer.x() instanceof f_2)) {
                j_2.c();
            }
            composer.u();
            if (composer.o()) {
                composer.T(cashFactory);
            } else {
                composer.I();
            }
            Composer cashUpdater = l3_2.a(composer);
            l3_2.b(cashUpdater, cashPolicy, uiNode.e());
            l3_2.b(cashUpdater, cashLocals, uiNode.g());
            p_2 cashHashSetter = uiNode.b();
            if (cashUpdater.o() || !t_2.b(cashUpdater.g(), cashHash)) {
                cashUpdater.J(cashHash);
                com.zalranix.taxi.R(cashHash, cashHashSetter);
            }
            cashContent.f(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            Modifier cashIconModifier = androidx.compose.foundation.layout.t_2.r(companion, i_2.h(iconSize));
            v_2.a(a2.e_2.d(R.drawable.icon_cash, composer, 6), "image description", cashIconModifier, null, contentScale.d(), 0.0f, null, composer, 25016, 104);
            q0_2.a(androidx.compose.foundation.layout.t_2.v(companion, i_2.h(smallSpace)), composer, 6);
            TextComponentKt.MyText(null, a2.i_2.a(R.string.text_cash, composer, 6), y_2.i(14), 0L, 0, new c0_2(500), 0, 0, 0L, 0, composer, 196992, 985);
            Modifier cashSignModifier = androidx.compose.foundation.layout.t_2.r(companion, i_2.h(35));
            v_2.a(a2.e_2.d(R.drawable.icon_cash_sign, composer, 6), "image description", cashSignModifier, null, contentScale.d(), 0.0f, null, composer, 25016, 104);
            q0_2.a(m0_2.a(rowScope, companion, 1.0f, false, 2, null), composer, 0);
            Modifier cashRadioModifier = f1.e_2.a(companion, e0.i_2.f());
            s_2 radioDefaults = s_2.a;
            long selectedColor = AppColors.getAccentColor();
            long unselectedColor = AppColors.getUnselectedColor();
            long disabledColor = colors.g();
            int radioFlag = s_2.b;
            r_2 cashRadioColors = radioDefaults.b(selectedColor, unselectedColor, disabledColor, 0L, 0L, 0L, composer, (radioFlag << 18) | 438, 56);
            composer.e(-540896716);
            // The key is only paymentChange because SelectCreditsHandler captures no state;
            // selecting this radio always reports true.
            boolean cashHandlerChanged = composer.m(paymentChange);
            Object cashHandler = composer.g();
            if (cashHandlerChanged || cashHandler == Composer.a.a()) {
                cashHandler = new SelectCreditsHandler(paymentChange);
                composer.J(cashHandler);
            }
            l_2 cashSelect = (l_2) cashHandler;
            composer.O();
            // The cash radio is selected exactly when cashSelected is true.
            o0.t_2.a(cashOn, cashSelect, cashRadioModifier, false, cashRadioColors, null, composer, 0, 40);
            composer.O();
            composer.P();
            composer.O();
            composer.O();
            d0_2.a(androidx.compose.foundation.layout.q_2.m(companion, i_2.h(dividerStart), i_2.h(smallSpace), i_2.h(smallSpace), 0.0f, 8, null), 0.0f, AppColors.getDividerColor(), composer, 390, 2);

            // Card row: icon, masked card number and a radio button.
            y.b_2.d_2 cardArrangement = arrangement.f();
            c1.c_2.c_3 cardAlignment = alignment.h();
            composer.e(693286680);
            g0_2 cardPolicy = l0_2.a(cardArrangement, cardAlignment, composer, 54);
            composer.e(-1323940314);
            int cardHash = j_2.a(composer, 0);
            q0.t_2 cardLocals = composer.G();
            lm.a_2 cardFactory = uiNode.a();
            q_2 cardContent = w_2.b(companion);
            if (!(composer.x() instanceof f_2)) {
                j_2.c();
            }
            composer.u();
            if (composer.o()) {
                composer.T(cardFactory);
            } else {
                composer.I();
            }
            Composer cardUpdater = l3_2.a(composer);
            l3_2.b(cardUpdater, cardPolicy, uiNode.e());
            l3_2.b(cardUpdater, cardLocals, uiNode.g());
            p_2 cardHashSetter = uiNode.b();
            if (cardUpdater.o() || !t_2.b(cardUpdater.g(), cardHash)) {
                cardUpdater.J(cardHash);
                com.zalranix.taxi.R(cardHash, cardHashSetter);
            }
            cardContent.f(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            Modifier cardIconSize = androidx.compose.foundation.layout.t_2.r(companion, i_2.h(iconSize));
            float mediumSpace = 8;
            Modifier cardIconModifier = androidx.compose.foundation.layout.q_2.i(cardIconSize, i_2.h(mediumSpace));
            v_2.a(a2.e_2.d(R.drawable.icon_visa, composer, 6), "image description", cardIconModifier, null, contentScale.d(), 0.0f, null, composer, 25016, 104);
            q0_2.a(androidx.compose.foundation.layout.t_2.v(companion, i_2.h(smallSpace)), composer, 6);
            TextComponentKt.MyText(null, "*****0045", y_2.i(14), 0L, 0, new c0_2(500), 0, 0, 0L, 0, composer, 197040, 985);
            q0_2.a(m0_2.a(rowScope, companion, 1.0f, false, 2, null), composer, 0);
            Modifier cardRadioModifier = f1.e_2.a(companion, e0.i_2.f());
            // The card radio shows the inverse of cashOn, so exactly one of the two radios is
            // selected at any time.
            boolean cardOn = !cashOn;
            r_2 cardRadioColors = radioDefaults.b(AppColors.getAccentColor(), AppColors.getUnselectedColor(), colors.g(), 0L, 0L, 0L, composer, (radioFlag << 18) | 438, 56);
            composer.e(-540894765);
            boolean cardHandlerChanged = composer.m(paymentChange);
            Object cardHandler = composer.g();
            if (cardHandlerChanged || cardHandler == Composer.a.a()) {
                // Choosing the card radio reports false, the value that deselects cash on the next
                // recomposition.
                cardHandler = new SelectCashHandler(paymentChange);
                composer.J(cardHandler);
            }
            l_2 cardSelect = (l_2) cardHandler;
            composer.O();
            o0.t_2.a(cardOn, cardSelect, cardRadioModifier, false, cardRadioColors, null, composer, 0, 40);
            composer.O();
            composer.P();
            composer.O();
            composer.O();
            d0_2.a(androidx.compose.foundation.layout.q_2.m(companion, i_2.h(dividerStart), i_2.h(smallSpace), i_2.h(10), 0.0f, 8, null), 0.0f, AppColors.getDividerColor(), composer, 390, 2);

            // 54 fills both slots (54 & 14 = 6, 54 & 112 = 48), so DialogRowText performs no
            // checks of its own. Since 54 & 91 = 18, these rows are skipped whenever composer.v()
            // allows it.
            DialogsKt.DialogRowText("No of seats:", "1", composer, 54);
            DialogsKt.DialogRowText("Pick up point:", "IKEYA ST", composer, 54);
            DialogsKt.DialogRowText("Drop point:", "Lulu Hyper", composer, 54);
            q0_2.a(androidx.compose.foundation.layout.t_2.i(companion, i_2.h(mediumSpace)), composer, 6);
            long amountLabelSize = y_2.i(12);
            c0_2 amountLabelWeight = new c0_2(600);
            TextComponentKt.MyText(null, "Ticket Amount", amountLabelSize, u1_2.d(4286282619L), 0, amountLabelWeight, 0, 0, 0L, 0, composer, 200112, 977);
            TextComponentKt.MyText(null, "0.600 OMR", y_2.i(18), 0L, 0, new c0_2(600), 0, textAlign.a(), 0L, 0, composer, 197040, 857);
            q0_2.a(androidx.compose.foundation.layout.t_2.i(companion, i_2.h(largeSpace)), composer, 6);
            Modifier buttonModifier = androidx.compose.foundation.layout.t_2.g(companion, 0.7f);
            String payLabel = a2.i_2.a(R.string.pay, composer, 6);
            // The pay handler is cached the same way as the close handler, keyed on payClick
            // alone.
            composer.e(413661481);
            boolean payChanged = composer.m(payClick);
            Object payHandler = composer.g();
            if (payChanged || payHandler == Composer.a.a()) {
                payHandler = new PayClickHandler(payClick);
                composer.J(payHandler);
            }
            lm.a_2 payAction = (lm.a_2) payHandler;
            composer.O();
            MyButton.myButton(buttonModifier, 0L, null, false, payLabel, 0L, 0L, null, payAction, composer, 6, 238);
            q0_2.a(androidx.compose.foundation.layout.t_2.i(companion, i_2.h(largeSpace)), composer, 6);
            // These four calls close the outer column opened before the header, so they must come
            // after every child.
            composer.O();
            composer.P();
            composer.O();
            composer.O();
            if (c_2.G()) {
                c_2.R();
                return;
            }
            return;
        }
        composer.B();
    }

    @Override
    public Object f(Object obj, Object obj2, Object obj3) {
        renderCard((k_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return k0_2.a;
    }
}
