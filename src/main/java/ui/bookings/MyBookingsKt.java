package ui.bookings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import app.ui.component.TextComponentKt;

import com.zalranix.taxi.R;

import i1.s1_2;
import i1.u1_2;

import i2.c0_2;

import lm.p_2;
import lm.q_2;

import mm.t_2;
import mm.u_2;

import navigation.Navigator;

import o0.m_2;
import o0.n_2;
import o0.o_2;
import o0.p0_2;

import p2.y_2;

import q0.a2_2;
import q0.f_2;
import q0.j_2;
import q0.k2_2;
import q0.l3_2;
import q0.m2_2;

import theme.AppColors;

import v1.g0_2;
import v1.w_2;

import x1.g_2;

import y.i_2;
import y.k_2;
import y.l0_2;
import y.l_2;
import y.o0_2;

import zl.k0_2;

/**
 * The outer column holds a header card and then two labelled lists of equal share, each in its own
 * column.
 */
public abstract class MyBookingsKt {

    public static final void MyBookings(Navigator navigator, Composer composer, int changed) {
        t_2.g(navigator, "navigator");
        // Every later call uses the composer returned here, not the one that was passed in.
        composer = composer.s(-1436649766);
        int $dirty = changed;
        // Bits under mask 14 describe the navigator. When the caller leaves them zero, the
        // navigator is checked here and recorded as 4 or 2.
        if ((changed & 14) == 0) {
            $dirty |= composer.S(navigator) ? 4 : 2;
        }
        // Mask 11 covers bit 0 and the navigator bits. It equals 2 only when bit 0 is clear and
        // the navigator was recorded as 2, the one case where the body may be skipped.
        if (($dirty & 11) == 2 && composer.v()) {
            composer.B();
        } else {
            if (c_2.G()) {
                c_2.S(-1436649766, $dirty, -1, "com.zalranix.taxi.ui.screens.metro.bookings.MyBookings (MyBookings.kt:34)");
            }
            composer.e(-483455358);
            androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_5;
            y.b_2 arrangement = y.b_2.a;
            y.b_2.l_2 verticalArrangement = arrangement.g();
            c1.c_2.a_2 alignment = c1.c_2.a;
            g0_2 measurePolicy = i_2.a(verticalArrangement, alignment.j(), composer, 0);
            composer.e(-1323940314);
            int compositeKeyHash = j_2.a(composer, 0);
            q0.t_2 compositionLocalMap = composer.G();
            g_2.a_2 composeUiNode = g_2.q;
            lm.a_2 factory = composeUiNode.a();
            q_2 materializeBlock = w_2.b(modifier);
            // j_2.c() runs whenever composer.x() is not an f_2, before any node is started.
            if (!(composer.x() instanceof f_2)) {
                j_2.c();
            }
            composer.u();
            if (composer.o()) {
                composer.T(factory);
            } else {
                composer.I();
            }
            Composer updater = l3_2.a(composer);
            l3_2.b(updater, measurePolicy, composeUiNode.e());
            l3_2.b(updater, compositionLocalMap, composeUiNode.g());
            p_2 setBlock = composeUiNode.b();
            // The key hash is stored and handed to setBlock only when the updater's o() holds or
            // the stored value differs, so an unchanged hash is not written again.
            if (updater.o() || !t_2.b(updater.g(), compositeKeyHash)) {
                updater.J(compositeKeyHash);
                com.zalranix.taxi.R(compositeKeyHash, setBlock);
            }
            materializeBlock.f(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            l_2 scope = l_2.a;

            // Header card with back button and title
            androidx.compose.ui.e_2 fillWidth = androidx.compose.foundation.layout.t_2.h(modifier, 0.0f, 1, null);
            float padding = 15;
            // Default mask 7 leaves the first three paddings at their defaults, so only the last
            // one, 15, applies under the header.
            androidx.compose.ui.e_2 headerModifier = androidx.compose.foundation.layout.q_2.m(fillWidth, 0.0f, 0.0f, 0.0f,
                    p2.i_2.h(padding), 7, null);
            n_2 cardDefaults = n_2.a;
            s1_2.a_2 colorCompanion = s1_2.b;
            long cardColor = colorCompanion.g();
            int defaultsFlags = n_2.b;
            m_2 cardColors = cardDefaults.b(cardColor, 0L, 0L, 0L, composer, defaultsFlags << 12 | 6, 14);
            // Mask 62 defaults the five trailing values; only the first, 3, is set.
            o_2 cardElevation = cardDefaults.c(p2.i_2.h(3), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, defaultsFlags << 18 | 6, 62);
            float cornerRadius = 5;
            float bottomEndRadius = p2.i_2.h(cornerRadius);
            // Card content. It captures navigator from the enclosing call, so a new navigator
            // reaches the back action through the remembered-action check below.
            final class HeaderContent extends u_2 implements q_2 {
                HeaderContent() {
                    super(3);
                }

                public final void content(k_2 cardScope, Composer cardComposer, int cardChanged) {
                    t_2.g(cardScope, "$this$Card");
                    // Same skip rule as the outer call, using mask 0x51 and target 16 on this
                    // lambda's own flags.
                    if ((cardChanged & 0x51) == 16 && cardComposer.v()) {
                        cardComposer.B();
                    } else {
                        if (c_2.G()) {
                            c_2.S(-2056473406, cardChanged, -1,
                                    "com.zalranix.taxi.ui.screens.metro.bookings.MyBookings.<anonymous>.<anonymous> (MyBookings.kt:50)");
                        }
                        androidx.compose.ui.e_2.a_2 rowBase = androidx.compose.ui.e_2.a_5;
                        androidx.compose.ui.e_2 headerMain = androidx.compose.foundation.layout.q_2.i(
                                androidx.compose.foundation.layout.t_2.h(rowBase, 0.0f, 1, null), p2.i_2.h(20));
                        c1.c_2.c_3 verticalAlignment = c1.c_2.a.h();
                        y.b_2.e_2 horizontalArrangement = y.b_2.a.e();
                        Navigator rowNavigator = navigator;
                        cardComposer.e(693286680);
                        g0_2 rowMeasurePolicy = l0_2.a(horizontalArrangement, verticalAlignment, cardComposer, 54);
                        cardComposer.e(-1323940314);
                        int rowKeyHash = j_2.a(cardComposer, 0);
                        q0.t_2 rowLocalMap = cardComposer.G();
                        g_2.a_2 rowUiNode = g_2.q;
                        lm.a_2 rowFactory = rowUiNode.a();
                        q_2 rowMaterializeBlock = w_2.b(headerMain);
                        if (!(cardComposer.x() instanceof f_2)) {
                            j_2.c();
                        }
                        cardComposer.u();
                        if (cardComposer.o()) {
                            cardComposer.T(rowFactory);
                        } else {
                            cardComposer.I();
                        }
                        Composer rowUpdater = l3_2.a(cardComposer);
                        l3_2.b(rowUpdater, rowMeasurePolicy, rowUiNode.e());
                        l3_2.b(rowUpdater, rowLocalMap, rowUiNode.g());
                        p_2 rowSetBlock = rowUiNode.b();
                        if (rowUpdater.o() || !t_2.b(rowUpdater.g(), rowKeyHash)) {
                            rowUpdater.J(rowKeyHash);
                            com.zalranix.taxi.R(rowKeyHash, rowSetBlock);
                        }
                        rowMaterializeBlock.f(m2_2.a(m2_2.b(cardComposer)), cardComposer, 0);
                        cardComposer.e(2058660585);
                        o0_2 rowScope = o0_2.a;
                        // Remember the back action per navigator instance
                        cardComposer.e(1988572978);
                        boolean changedInstance = cardComposer.S(rowNavigator);
                        Object backAction = cardComposer.g();
                        // The action is rebuilt only when the navigator instance differs or the
                        // slot still holds the Composer.a.a() marker. Otherwise the stored one is
                        // reused, so the click modifier keeps the same lambda across passes.
                        if (changedInstance || backAction == Composer.a.a()) {
                            backAction = new NavigateBackAction(rowNavigator);
                            cardComposer.J(backAction);
                        }
                        lm.a_2 onBack = (lm.a_2) backAction;
                        // Closes the group opened for the remembered action and must stay paired
                        // with that open.
                        cardComposer.O();
                        androidx.compose.ui.e_2 backModifier = androidx.compose.foundation.e_2.e(rowBase, false, null, null,
                                onBack, 7, null);
                        j0.a_2 icons = j0.a_2.a;
                        p0_2.b(k0.a_2.a(icons), "", backModifier, AppColors.titleColor(), cardComposer, 3120, 0);
                        String stringResource = a2.i_2.a(R.string.my_bookings, cardComposer, 6);
                        long sp = y_2.i(16);
                        c0_2 semiBold = new c0_2(600);
                        TextComponentKt.MyText(null, stringResource, sp, AppColors.titleColor(), R.font.poppins_medium, semiBold,
                                0, 0, 0L, 0, cardComposer, 224640, 961);
                        // Same icon drawn in the card colour with no click handler, so it only
                        // reserves space matching the back icon on the other side of the title.
                        p0_2.b(k0.a_2.a(icons), "", null, s1_2.b.g(), cardComposer, 3120, 4);
                        // Closes the row's groups innermost first, mirroring the opens above; a
                        // missing or reordered close breaks the nesting.
                        cardComposer.O();
                        cardComposer.P();
                        cardComposer.O();
                        cardComposer.O();
                        if (c_2.G()) {
                            c_2.R();
                        }
                    }
                }

                @Override
                public Object f(Object o, Object o1, Object o2) {
                    content((k_2) o, (Composer) o1, ((Number) o2).intValue());
                    return k0_2.a;
                }
            }
            // Mask 3 defaults the first two radii, so only the last two get 5.
            o0.p_2.a(headerModifier, e0.i_2.e(0.0f, 0.0f, p2.i_2.h(cornerRadius), bottomEndRadius, 3, null), cardColors,
                    cardElevation, null, y0.c_2.b(composer, -2056473406, true, new HeaderContent()), composer, 196614, 16);

            // Upcoming trips section
            androidx.compose.ui.e_2 upcomingColumnModifier = androidx.compose.foundation.layout.q_2.k(
                    androidx.compose.foundation.layout.t_2.h(y.j_2.a(scope, modifier, 1.0f, false, 2, null), 0.0f, 1, null),
                    p2.i_2.h(padding), 0.0f, 2, null);
            // Both section columns take the same 1.0f share from scope, so they split the height
            // left after the header. Mask 2 defaults the second padding and applies 15 to the
            // first only.
            composer.e(-483455358);
            g0_2 measurePolicy2 = i_2.a(arrangement.g(), alignment.j(), composer, 0);
            composer.e(-1323940314);
            int compositeKeyHash2 = j_2.a(composer, 0);
            q0.t_2 compositionLocalMap2 = composer.G();
            lm.a_2 factory2 = composeUiNode.a();
            q_2 materializeBlock2 = w_2.b(upcomingColumnModifier);
            if (!(composer.x() instanceof f_2)) {
                j_2.c();
            }
            composer.u();
            if (composer.o()) {
                composer.T(factory2);
            } else {
                composer.I();
            }
            Composer updater2 = l3_2.a(composer);
            l3_2.b(updater2, measurePolicy2, composeUiNode.e());
            l3_2.b(updater2, compositionLocalMap2, composeUiNode.g());
            p_2 setBlock2 = composeUiNode.b();
            if (updater2.o() || !t_2.b(updater2.g(), compositeKeyHash2)) {
                updater2.J(compositeKeyHash2);
                com.zalranix.taxi.R(compositeKeyHash2, setBlock2);
            }
            materializeBlock2.f(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            androidx.compose.ui.e_2 upcomingModifier = androidx.compose.foundation.c_2.d(f1.e_2.a(modifier, e0.i_2.a(50)),
                    colorCompanion.a(), null, 2, null);
            float horizontalPadding = p2.i_2.h(padding);
            float verticalPadding = 8;
            androidx.compose.ui.e_2 upcomingText = androidx.compose.foundation.layout.q_2.j(upcomingModifier, horizontalPadding,
                    p2.i_2.h(verticalPadding));
            String stringResource2 = a2.i_2.a(R.string.upcoming_trips, composer, 6);
            long sp2 = y_2.i(13);
            c0_2 semiBold2 = new c0_2(600);
            TextComponentKt.MyText(upcomingText, stringResource2, sp2, colorCompanion.g(), 0, semiBold2, 0, 0, 0L, 0, composer,
                    200064, 976);
            float listPadding = 10;
            // Mask 1 defaults the first padding, so only the second, 10, is set. The list content
            // is the fixed UpcomingTripsList.
            z.a_2.a(androidx.compose.foundation.layout.q_2.k(modifier, 0.0f, p2.i_2.h(listPadding), 1, null), null, null, false,
                    null, null, null, false, UpcomingTripsList.INSTANCE, composer, 100663302, 254);
            // These four calls close, innermost first, the groups opened for this section column.
            // Dropping or reordering one would nest the booked section inside it.
            composer.O();
            composer.P();
            composer.O();
            composer.O();

            // Booked tickets section
            androidx.compose.ui.e_2 bookedColumnModifier = androidx.compose.foundation.layout.q_2.k(
                    androidx.compose.foundation.layout.t_2.h(y.j_2.a(scope, modifier, 1.0f, false, 2, null), 0.0f, 1, null),
                    p2.i_2.h(padding), 0.0f, 2, null);
            composer.e(-483455358);
            g0_2 measurePolicy3 = i_2.a(arrangement.g(), alignment.j(), composer, 0);
            composer.e(-1323940314);
            int compositeKeyHash3 = j_2.a(composer, 0);
            q0.t_2 compositionLocalMap3 = composer.G();
            lm.a_2 factory3 = composeUiNode.a();
            q_2 materializeBlock3 = w_2.b(bookedColumnModifier);
            if (!(composer.x() instanceof f_2)) {
                j_2.c();
            }
            composer.u();
            if (composer.o()) {
                composer.T(factory3);
            } else {
                composer.I();
            }
            Composer updater3 = l3_2.a(composer);
            l3_2.b(updater3, measurePolicy3, composeUiNode.e());
            l3_2.b(updater3, compositionLocalMap3, composeUiNode.g());
            p_2 setBlock3 = composeUiNode.b();
            if (updater3.o() || !t_2.b(updater3.g(), compositeKeyHash3)) {
                updater3.J(compositeKeyHash3);
                com.zalranix.taxi.R(compositeKeyHash3, setBlock3);
            }
            materializeBlock3.f(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            androidx.compose.ui.e_2 bookedText = androidx.compose.foundation.layout.q_2.j(androidx.compose.foundation.c_2.d(
                    f1.e_2.a(modifier, e0.i_2.a(50)), u1_2.d(4286282619L), null, 2, null), p2.i_2.h(padding),
                    p2.i_2.h(verticalPadding));
            String stringResource3 = a2.i_2.a(R.string.booked_tickets, composer, 6);
            long sp3 = y_2.i(13);
            c0_2 semiBold3 = new c0_2(600);
            TextComponentKt.MyText(bookedText, stringResource3, sp3, colorCompanion.g(), 0, semiBold3, 0, 0, 0L, 0, composer,
                    200064, 976);
            z.a_2.a(androidx.compose.foundation.layout.q_2.k(modifier, 0.0f, p2.i_2.h(listPadding), 1, null), null, null, false,
                    null, null, null, false, BookedTicketsList.INSTANCE, composer, 100663302, 254);
            // The first four calls close the booked section column; the next four close the outer
            // column opened at the top.
            composer.O();
            composer.P();
            composer.O();
            composer.O();
            composer.O();
            composer.P();
            composer.O();
            composer.O();
            if (c_2.G()) {
                c_2.R();
            }
        }
        // When z() returns null nothing is registered, and this call is never re-run through the
        // restart path.
        k2_2 endRestartGroup = composer.z();
        if (endRestartGroup != null) {
            // Re-runs this composable on recomposition
            final class RecomposeAction extends u_2 implements p_2 {
                RecomposeAction() {
                    super(2);
                }

                public final void recompose(Composer restartComposer, int force) {
                    // Passes the original changed with bit 0 set, so the ($dirty & 11) == 2 test
                    // fails and a re-run never skips; force is unused.
                    MyBookingsKt.MyBookings(navigator, restartComposer, a2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return k0_2.a;
                }
            }
            endRestartGroup.a(new RecomposeAction());
        }
    }
}
