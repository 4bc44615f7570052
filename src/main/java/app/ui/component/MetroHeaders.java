package app.ui.component;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.Composer;

import com.zalranix.taxi.R;
import com.zalranix.taxi.ui.metro.map.MapViewModel;

import fribeplaces.FribePlace;

import googleplaces.GooglePlace;

import i1.s1_2;

import i2.c0_2;

import lm.p_2;

import mm.t_2;
import mm.u_2;

import o0.n_2;
import o0.o_2;
import o0.p0_2;

import p2.y_2;

import q0.a2_2;
import q0.g3_2;
import q0.k2_2;
import q0.l3_2;
import q0.m2_2;
import q0.y2_2;

import u.v_2;

import v1.g0_2;
import v1.w_2;

import y.l0_2;
import y.m0_2;
import y.o0_2;
import y.q0_2;

import zl.k0_2;

/**
 * Header composables for the map screen. Each takes its callbacks plus a Composer and a changed
 * bitmask. Each ends by registering a RestartGroup that calls the same method again with the same
 * arguments and changed | 1. In changed, each parameter owns three bits in declaration order
 * starting at bit 1, so the masks differ between headers with different parameter lists.
 */
public abstract class MetroHeaders {

    /**
     * Column padded by 20 holding a row with the wallet icon then the drawer icon, a gap of 8,
     * then a card whose body is HeaderCardContents.boardInOutContent(). Bits 4–6 of changed belong
     * to onDrawerPress and bits 7–9 to onWalletPress.
     */
    public static final void BoardInOutHeader(MapViewModel viewModel, lm.a_2 onDrawerPress, lm.a_2 onWalletPress,
            Composer composer, int changed) {
        int dirty = changed;
        t_2.g(viewModel, "viewModel");
        t_2.g(onDrawerPress, "onDrawerPress");
        t_2.g(onWalletPress, "onWalletPress");
        Composer startedComposer = composer.s(1356731862);
        // When the caller left bits 4–6 at 0, m(onDrawerPress) decides them: 32 if true, 16 if
        // false. A nonzero caller value is used as given and m is not called.
        if ((changed & 0x70) == 0) {
            dirty = (startedComposer.m(onDrawerPress) ? 32 : 16) | changed;
        }
        // Same rule for onWalletPress in bits 7–9, with 256 or 128.
        int dirtyFlags = (changed & 0x380) == 0 ? dirty | (startedComposer.m(onWalletPress) ? 256 : 128) : dirty;
        // 0x2d1 keeps bits 0, 4, 6, 7 and 9. Only 16 | 128 = 144 passes, meaning both callbacks
        // are at their lower value and bit 0 is clear. One higher value such as 32 | 128 = 160
        // masks to 128, and any odd changed masks to an odd number, so both of those render. Bits
        // 1–3, which belong to viewModel, are outside the mask.
        if ((dirtyFlags & 0x2d1) == 144 && startedComposer.v()) {
            startedComposer.B();
        } else {
            // The S(...) call here and the R() call at the end of this branch sit behind the same
            // G() test, so they run as a pair.
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(1356731862, dirtyFlags, -1,
                        "com.example.taxi.ui.component.BoardInOutHeader (MetroHeaders.kt:551)");
            }
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            androidx.compose.ui.e_2 columnModifier = q_2.i(modifierCompanion, p2.i_2.h(20));
            startedComposer.e(-483455358);
            y.b_2 arrangement = y.b_2.a;
            y.b_2.l_2 verticalArrangement = arrangement.g();
            c1.c_2.a_2 alignment = c1.c_2.a;
            g0_2 columnPolicy = y.i_2.a(verticalArrangement, alignment.j(), startedComposer, 0);
            startedComposer.e(-1323940314);
            int columnKey = q0.j_2.a(startedComposer, 0);
            q0.t_2 columnLocals = startedComposer.G();
            x1.g_2.a_2 node = x1.g_2.q;
            lm.a_2 columnFactory = node.a();
            lm.q_2 columnContent = w_2.b(columnModifier);
            // This node block repeats for every row and column in the file in one fixed order: the
            // instanceof check, u(), T(factory) or I() depending on o(), then policy, locals and
            // key written through the updater, then the content call.
            if (!(startedComposer.x() instanceof q0.f_2)) {
                q0.j_2.c();
            }
            startedComposer.u();
            if (startedComposer.o()) {
                startedComposer.T(columnFactory);
            } else {
                startedComposer.I();
            }
            Composer columnUpdater = l3_2.a(startedComposer);
            l3_2.b(columnUpdater, columnPolicy, node.e());
            l3_2.b(columnUpdater, columnLocals, node.g());
            p_2 setColumnKey = node.b();
            if (columnUpdater.o() || !t_2.b(columnUpdater.g(), columnKey)) {
                columnUpdater.J(columnKey);
                com.zalranix.taxi.R(columnKey, setColumnKey);
            }
            columnContent.f(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.e(2058660585);
            y.k_2 columnScope = y.l_2.a;
            androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0F, 1, null);
            c1.c_2.c_3 verticalAlignment = alignment.h();
            y.b_2.e_2 horizontalArrangement = arrangement.e();
            startedComposer.e(693286680);
            g0_2 rowPolicy = l0_2.a(horizontalArrangement, verticalAlignment, startedComposer, 54);
            startedComposer.e(-1323940314);
            int rowKey = q0.j_2.a(startedComposer, 0);
            q0.t_2 rowLocals = startedComposer.G();
            lm.a_2 rowFactory = node.a();
            lm.q_2 rowContent = w_2.b(rowModifier);
            if (!(startedComposer.x() instanceof q0.f_2)) {
                q0.j_2.c();
            }
            startedComposer.u();
            if (startedComposer.o()) {
                startedComposer.T(rowFactory);
            } else {
                startedComposer.I();
            }
            Composer rowUpdater = l3_2.a(startedComposer);
            l3_2.b(rowUpdater, rowPolicy, node.e());
            l3_2.b(rowUpdater, rowLocals, node.g());
            p_2 setRowKey = node.b();
            if (rowUpdater.o() || !t_2.b(rowUpdater.g(), rowKey)) {
                rowUpdater.J(rowKey);
                com.zalranix.taxi.R(rowKey, setRowKey);
            }
            rowContent.f(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.e(2058660585);
            o0_2 rowScope = o0_2.a;
            // One iconSize of 45 feeds both icon boxes, so wallet and drawer stay the same size.
            // HomeHeader uses 42.
            float iconSize = 45;
            androidx.compose.ui.e_2 walletSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(iconSize));
            startedComposer.e(415318052);
            // walletChanged is 1 only when bits 7–9 read exactly 256. A new OnWalletClick is built
            // then, or when the slot still holds Composer.a.a(). Otherwise the stored one is
            // reused, and it keeps calling the onWalletPress it captured when it was built.
            int walletChanged = (dirtyFlags & 0x380) == 256 ? 1 : 0;
            Object walletRemembered = startedComposer.g();
            if (walletChanged != 0 || walletRemembered == Composer.a.a()) {
                // Wraps onWalletPress as a no-argument lm.a_2. b() calls it and returns k0_2.a, as
                // every wrapper in this file does.
                final class OnWalletClick extends u_2 implements lm.a_2 {
                    OnWalletClick() {
                        super(0);
                    }

                    public final void perform() {
                        onWalletPress.b();
                    }

                    @Override
                    public Object b() {
                        perform();
                        return k0_2.a;
                    }
                }
                walletRemembered = new OnWalletClick();
                startedComposer.J(walletRemembered);
            }
            lm.a_2 onWalletClick = (lm.a_2) walletRemembered;
            startedComposer.O();
            androidx.compose.ui.e_2 walletModifier = androidx.compose.foundation.e_2.e(walletSizeModifier, false, null, null, onWalletClick, 7, null);
            l1.c_2 walletPainter = a2.e_2.d(R.drawable.icon_wallet, startedComposer, 6);
            v1.f_2.a_2 contentScale = v1.f_2.a;
            v_2.a(walletPainter, "image description", walletModifier, null, contentScale.d(), 0.0F, null, startedComposer, 24632, 104);
            androidx.compose.ui.e_2 drawerSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(iconSize));
            startedComposer.e(415318385);
            // The drawer wrapper follows the same rule using bits 4–6: it is rebuilt only on 32 or
            // when the slot still holds Composer.a.a().
            int drawerChanged = (dirtyFlags & 0x70) == 32 ? 1 : 0;
            Object drawerRemembered = startedComposer.g();
            if (drawerChanged != 0 || drawerRemembered == Composer.a.a()) {
                final class OnDrawerClick extends u_2 implements lm.a_2 {
                    OnDrawerClick() {
                        super(0);
                    }

                    public final void perform() {
                        onDrawerPress.b();
                    }

                    @Override
                    public Object b() {
                        perform();
                        return k0_2.a;
                    }
                }
                drawerRemembered = new OnDrawerClick();
                startedComposer.J(drawerRemembered);
            }
            lm.a_2 onDrawerClick = (lm.a_2) drawerRemembered;
            startedComposer.O();
            androidx.compose.ui.e_2 drawerModifier = androidx.compose.foundation.e_2.e(drawerSizeModifier, false, null, null, onDrawerClick, 7, null);
            v_2.a(a2.e_2.d(R.drawable.icon_drawer, startedComposer, 6), "image description", drawerModifier, null, contentScale.d(), 0.0F, null,
                    startedComposer, 24632, 104);
            startedComposer.O();
            startedComposer.P();
            startedComposer.O();
            startedComposer.O();
            // Gap of 8 between the icon row and the card. It comes after the row's four closing
            // calls, so the gap and the card are laid out by the column, not the row.
            q0_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, p2.i_2.h(8)), startedComposer, 6);
            androidx.compose.ui.e_2 cardModifier = columnScope.b(modifierCompanion, alignment.f());
            n_2 cardDefaults = n_2.a;
            long cardColor = s1_2.b.g();
            int defaultsFlags = n_2.b;
            o0.m_2 cardColors = cardDefaults.b(cardColor, 0L, 0L, 0L, startedComposer, defaultsFlags << 12 | 6, 14);
            o_2 cardElevation = cardDefaults.c(p2.i_2.h(5), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, startedComposer, defaultsFlags << 18 | 6, 62);
            // Card with radius 15, elevation 5 and colour s1_2.b.g(). Its body comes from
            // boardInOutContent(), which takes no arguments here, so nothing from viewModel or the
            // callbacks reaches the card from this method.
            o0.p_2.a(cardModifier, e0.i_2.c(p2.i_2.h(15)), cardColors, cardElevation, null, HeaderCardContents.INSTANCE.boardInOutContent(),
                    startedComposer, 196608, 16);
            startedComposer.O();
            startedComposer.P();
            startedComposer.O();
            startedComposer.O();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        // Reached from both branches, so the restart is registered whether or not the body ran.
        // When z() returns null, nothing is registered.
        k2_2 scope = startedComposer.z();
        if (scope != null) {
            final class RestartGroup extends u_2 implements p_2 {
                RestartGroup() {
                    super(2);
                }

                public final void perform(Composer nextComposer, int force) {
                    MetroHeaders.BoardInOutHeader(viewModel, onDrawerPress, onWalletPress, nextComposer, a2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    perform((Composer) composerArg, ((Number) forceArg).intValue());
                    return k0_2.a;
                }
            }
            scope.a(new RestartGroup());
        }
    }

    /**
     * Same frame and flag rules as BoardInOutHeader, with onBackPress in bits 7–9. The row holds
     * the cross icon, the on_the_way_pick_up title (size 18, weight 700) and the drawer icon, in
     * that order. The card body is bookingContent().
     */
    public static final void BookingHeader(MapViewModel viewModel, lm.a_2 onDrawerPress, lm.a_2 onBackPress,
            Composer composer, int changed) {
        int dirty = changed;
        t_2.g(viewModel, "viewModel");
        t_2.g(onDrawerPress, "onDrawerPress");
        t_2.g(onBackPress, "onBackPress");
        Composer startedComposer = composer.s(1731100540);
        if ((changed & 0x70) == 0) {
            dirty = (startedComposer.m(onDrawerPress) ? 32 : 16) | changed;
        }
        int dirtyFlags = (changed & 0x380) == 0 ? dirty | (startedComposer.m(onBackPress) ? 256 : 128) : dirty;
        if ((dirtyFlags & 0x2d1) == 144 && startedComposer.v()) {
            startedComposer.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(1731100540, dirtyFlags, -1,
                        "com.example.taxi.ui.component.BookingHeader (MetroHeaders.kt:370)");
            }
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            androidx.compose.ui.e_2 columnModifier = q_2.i(modifierCompanion, p2.i_2.h(20));
            startedComposer.e(-483455358);
            y.b_2 arrangement = y.b_2.a;
            y.b_2.l_2 verticalArrangement = arrangement.g();
            c1.c_2.a_2 alignment = c1.c_2.a;
            g0_2 columnPolicy = y.i_2.a(verticalArrangement, alignment.j(), startedComposer, 0);
            startedComposer.e(-1323940314);
            int columnKey = q0.j_2.a(startedComposer, 0);
            q0.t_2 columnLocals = startedComposer.G();
            x1.g_2.a_2 node = x1.g_2.q;
            lm.a_2 columnFactory = node.a();
            lm.q_2 columnContent = w_2.b(columnModifier);
            if (!(startedComposer.x() instanceof q0.f_2)) {
                q0.j_2.c();
            }
            startedComposer.u();
            if (startedComposer.o()) {
                startedComposer.T(columnFactory);
            } else {
                startedComposer.I();
            }
            Composer columnUpdater = l3_2.a(startedComposer);
            l3_2.b(columnUpdater, columnPolicy, node.e());
            l3_2.b(columnUpdater, columnLocals, node.g());
            p_2 setColumnKey = node.b();
            if (columnUpdater.o() || !t_2.b(columnUpdater.g(), columnKey)) {
                columnUpdater.J(columnKey);
                com.zalranix.taxi.R(columnKey, setColumnKey);
            }
            columnContent.f(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.e(2058660585);
            y.k_2 columnScope = y.l_2.a;
            androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0F, 1, null);
            c1.c_2.c_3 verticalAlignment = alignment.h();
            y.b_2.e_2 horizontalArrangement = arrangement.e();
            startedComposer.e(693286680);
            g0_2 rowPolicy = l0_2.a(horizontalArrangement, verticalAlignment, startedComposer, 54);
            startedComposer.e(-1323940314);
            int rowKey = q0.j_2.a(startedComposer, 0);
            q0.t_2 rowLocals = startedComposer.G();
            lm.a_2 rowFactory = node.a();
            lm.q_2 rowContent = w_2.b(rowModifier);
            if (!(startedComposer.x() instanceof q0.f_2)) {
                q0.j_2.c();
            }
            startedComposer.u();
            if (startedComposer.o()) {
                startedComposer.T(rowFactory);
            } else {
                startedComposer.I();
            }
            Composer rowUpdater = l3_2.a(startedComposer);
            l3_2.b(rowUpdater, rowPolicy, node.e());
            l3_2.b(rowUpdater, rowLocals, node.g());
            p_2 setRowKey = node.b();
            if (rowUpdater.o() || !t_2.b(rowUpdater.g(), rowKey)) {
                rowUpdater.J(rowKey);
                com.zalranix.taxi.R(rowKey, setRowKey);
            }
            rowContent.f(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.e(2058660585);
            o0_2 rowScope = o0_2.a;
            float iconSize = 45;
            androidx.compose.ui.e_2 backSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(iconSize));
            startedComposer.e(-1682258071);
            // Rebuilt only when bits 7–9 read 256 or the slot still holds Composer.a.a(). The
            // stored OnBackClick keeps the onBackPress it captured.
            int backChanged = (dirtyFlags & 0x380) == 256 ? 1 : 0;
            Object backRemembered = startedComposer.g();
            if (backChanged != 0 || backRemembered == Composer.a.a()) {
                final class OnBackClick extends u_2 implements lm.a_2 {
                    OnBackClick() {
                        super(0);
                    }

                    public final void perform() {
                        onBackPress.b();
                    }

                    @Override
                    public Object b() {
                        perform();
                        return k0_2.a;
                    }
                }
                backRemembered = new OnBackClick();
                startedComposer.J(backRemembered);
            }
            lm.a_2 onBackClick = (lm.a_2) backRemembered;
            startedComposer.O();
            androidx.compose.ui.e_2 backModifier = androidx.compose.foundation.e_2.e(backSizeModifier, false, null, null, onBackClick, 7, null);
            l1.c_2 crossPainter = a2.e_2.d(R.drawable.icon_cross, startedComposer, 6);
            v1.f_2.a_2 contentScale = v1.f_2.a;
            v_2.a(crossPainter, "image description", backModifier, null, contentScale.d(), 0.0F, null, startedComposer, 24632, 104);
            String title = a2.i_2.a(R.string.on_the_way_pick_up, startedComposer, 6);
            long titleSize = y_2.i(18);
            c0_2 titleWeight = new c0_2(700);
            Texts.AppText(null, title, titleSize, 0L, R.font.poppins_medium, titleWeight, 0, 0, 0L, 0, startedComposer, 221568, 969);
            androidx.compose.ui.e_2 drawerSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(iconSize));
            startedComposer.e(-1682257507);
            int drawerChanged = (dirtyFlags & 0x70) == 32 ? 1 : 0;
            Object drawerRemembered = startedComposer.g();
            if (drawerChanged != 0 || drawerRemembered == Composer.a.a()) {
                final class OnDrawerClick extends u_2 implements lm.a_2 {
                    OnDrawerClick() {
                        super(0);
                    }

                    public final void perform() {
                        onDrawerPress.b();
                    }

                    @Override
                    public Object b() {
                        perform();
                        return k0_2.a;
                    }
                }
                drawerRemembered = new OnDrawerClick();
                startedComposer.J(drawerRemembered);
            }
            lm.a_2 onDrawerClick = (lm.a_2) drawerRemembered;
            startedComposer.O();
            androidx.compose.ui.e_2 drawerModifier = androidx.compose.foundation.e_2.e(drawerSizeModifier, false, null, null, onDrawerClick, 7, null);
            v_2.a(a2.e_2.d(R.drawable.icon_drawer, startedComposer, 6), "image description", drawerModifier, null, contentScale.d(), 0.0F, null,
                    startedComposer, 24632, 104);
            startedComposer.O();
            startedComposer.P();
            startedComposer.O();
            startedComposer.O();
            q0_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, p2.i_2.h(8)), startedComposer, 6);
            // Only this header's card receives t_2.g(..., 0.8F) before placement. The other card
            // headers pass the bare companion.
            androidx.compose.ui.e_2 cardModifier = columnScope.b(androidx.compose.foundation.layout.t_2.g(modifierCompanion, 0.8F), alignment.f());
            n_2 cardDefaults = n_2.a;
            long cardColor = s1_2.b.g();
            int defaultsFlags = n_2.b;
            o0.m_2 cardColors = cardDefaults.b(cardColor, 0L, 0L, 0L, startedComposer, defaultsFlags << 12 | 6, 14);
            o_2 cardElevation = cardDefaults.c(p2.i_2.h(5), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, startedComposer, defaultsFlags << 18 | 6, 62);
            o0.p_2.a(cardModifier, e0.i_2.c(p2.i_2.h(15)), cardColors, cardElevation, null, HeaderCardContents.INSTANCE.bookingContent(),
                    startedComposer, 196608, 16);
            startedComposer.O();
            startedComposer.P();
            startedComposer.O();
            startedComposer.O();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        k2_2 scope = startedComposer.z();
        if (scope != null) {
            final class RestartGroup extends u_2 implements p_2 {
                RestartGroup() {
                    super(2);
                }

                public final void perform(Composer nextComposer, int force) {
                    MetroHeaders.BookingHeader(viewModel, onDrawerPress, onBackPress, nextComposer, a2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    perform((Composer) composerArg, ((Number) forceArg).intValue());
                    return k0_2.a;
                }
            }
            scope.a(new RestartGroup());
        }
    }

    /**
     * Address search header: a title row with a back arrow, a pickup card, a drop-off card, then
     * an optional result card for getFribePlaces() and an optional one for getGooglePlaces().
     * There is no skip branch: the body runs on every call, and changed is read only for the back
     * button.
     */
    public static final void DropOffHeader(MapViewModel viewModel, lm.a_2 onBackPress, lm.l_2 onFribeLocationSelect,
            lm.l_2 onGoogleLocationSelect, Composer composer, int changed) {
        t_2.g(viewModel, "viewModel");
        t_2.g(onBackPress, "onBackPress");
        t_2.g(onFribeLocationSelect, "onFribeLocationSelect");
        t_2.g(onGoogleLocationSelect, "onGoogleLocationSelect");
        Composer startedComposer = composer.s(1603360131);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(1603360131, changed, -1,
                    "com.example.taxi.ui.component.DropOffHeader (MetroHeaders.kt:90)");
        }
        // Each source is built only while its slot still holds Composer.a.a(). Pickup and drop-off
        // fields each receive their own source, so their focus states stay separate.
        startedComposer.e(-1300377016);
        Object pickupRemembered = startedComposer.g();
        Composer.a_2 composerCompanion = Composer.a;
        if (pickupRemembered == composerCompanion.a()) {
            pickupRemembered = x.l_2.a();
            startedComposer.J(pickupRemembered);
        }
        x.m_2 pickupSource = (x.m_2) pickupRemembered;
        startedComposer.O();
        // pickupFocused and dropOffFocused are read inside PickupCardContent, not at this level.
        g3_2 pickupFocused = x.f_2.a(pickupSource, startedComposer, 6);
        startedComposer.e(-1300376860);
        Object dropOffRemembered = startedComposer.g();
        if (dropOffRemembered == composerCompanion.a()) {
            dropOffRemembered = x.l_2.a();
            startedComposer.J(dropOffRemembered);
        }
        x.m_2 dropOffSource = (x.m_2) dropOffRemembered;
        startedComposer.O();
        g3_2 dropOffFocused = x.f_2.a(dropOffSource, startedComposer, 6);
        androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
        androidx.compose.ui.e_2 columnModifier = androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0F, 1, null);
        c1.c_2.a_2 alignment = c1.c_2.a;
        c1.c_2.b_2 horizontalAlignment = alignment.f();
        startedComposer.e(-483455358);
        y.b_2 arrangement = y.b_2.a;
        g0_2 columnPolicy = y.i_2.a(arrangement.g(), horizontalAlignment, startedComposer, 48);
        startedComposer.e(-1323940314);
        int columnKey = q0.j_2.a(startedComposer, 0);
        q0.t_2 columnLocals = startedComposer.G();
        x1.g_2.a_2 node = x1.g_2.q;
        lm.a_2 columnFactory = node.a();
        lm.q_2 columnContent = w_2.b(columnModifier);
        if (!(startedComposer.x() instanceof q0.f_2)) {
            q0.j_2.c();
        }
        startedComposer.u();
        if (startedComposer.o()) {
            startedComposer.T(columnFactory);
        } else {
            startedComposer.I();
        }
        Composer columnUpdater = l3_2.a(startedComposer);
        l3_2.b(columnUpdater, columnPolicy, node.e());
        l3_2.b(columnUpdater, columnLocals, node.g());
        p_2 setColumnKey = node.b();
        if (columnUpdater.o() || !t_2.b(columnUpdater.g(), columnKey)) {
            columnUpdater.J(columnKey);
            com.zalranix.taxi.R(columnKey, setColumnKey);
        }
        columnContent.f(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
        startedComposer.e(2058660585);
        y.l_2 columnScope = y.l_2.a;
        androidx.compose.ui.e_2 titleRowBase = androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0F, 1, null);
        // topPadding 20 and largeSpacing 15 pad the title row. largeSpacing also sizes the gap
        // under the row and the padding of the getFribePlaces() card. The Google card writes 15 as
        // a literal instead.
        float topPadding = p2.i_2.h(20);
        float largeSpacing = 15;
        androidx.compose.ui.e_2 titleRowModifier = q_2.m(titleRowBase, p2.i_2.h(largeSpacing), topPadding, 0.0F, 0.0F, 12, null);
        c1.c_2.c_3 verticalAlignment = alignment.h();
        startedComposer.e(693286680);
        g0_2 rowPolicy = l0_2.a(arrangement.f(), verticalAlignment, startedComposer, 48);
        startedComposer.e(-1323940314);
        int rowKey = q0.j_2.a(startedComposer, 0);
        q0.t_2 rowLocals = startedComposer.G();
        lm.a_2 rowFactory = node.a();
        lm.q_2 rowContent = w_2.b(titleRowModifier);
        if (!(startedComposer.x() instanceof q0.f_2)) {
            q0.j_2.c();
        }
        startedComposer.u();
        if (startedComposer.o()) {
            startedComposer.T(rowFactory);
        } else {
            startedComposer.I();
        }
        Composer rowUpdater = l3_2.a(startedComposer);
        l3_2.b(rowUpdater, rowPolicy, node.e());
        l3_2.b(rowUpdater, rowLocals, node.g());
        p_2 setRowKey = node.b();
        if (rowUpdater.o() || !t_2.b(rowUpdater.g(), rowKey)) {
            rowUpdater.J(rowKey);
            com.zalranix.taxi.R(rowKey, setRowKey);
        }
        rowContent.f(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
        startedComposer.e(2058660585);
        o0_2 rowScope = o0_2.a;
        androidx.compose.ui.e_2 backSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(30));
        startedComposer.e(-278197791);
        // Java binds & tighter than ^, so the test is ((changed & 0x70) ^ 0x30) > 32. Caller bits
        // of 0 give 48, so m(onBackPress) decides. Bits of 16 give 32, no lookup, and 16 & 0x30 is
        // not 32, so the result is 0. Bits of 32 give 16, no lookup, and 32 & 0x30 == 32, so the
        // result is 1.
        int backChanged = (changed & 0x70 ^ 0x30) > 32 && startedComposer.m(onBackPress) || (changed & 0x30) == 32 ? 1 : 0;
        Object backRemembered = startedComposer.g();
        if (backChanged != 0 || backRemembered == composerCompanion.a()) {
            final class OnBackClick extends u_2 implements lm.a_2 {
                OnBackClick() {
                    super(0);
                }

                public final void perform() {
                    onBackPress.b();
                }

                @Override
                public Object b() {
                    perform();
                    return k0_2.a;
                }
            }
            backRemembered = new OnBackClick();
            startedComposer.J(backRemembered);
        }
        lm.a_2 onBackClick = (lm.a_2) backRemembered;
        startedComposer.O();
        androidx.compose.ui.e_2 backModifier = androidx.compose.foundation.e_2.e(backSizeModifier, false, null, null, onBackClick, 7, null);
        m1.d_2 backIcon = l0.c_2.a(j0.b_2.a.a());
        p0_2.b(backIcon, "", backModifier, 0L, startedComposer, 48, 8);
        float smallSpacing = 10;
        q0_2.a(androidx.compose.foundation.layout.t_2.v(modifierCompanion, p2.i_2.h(smallSpacing)), startedComposer, 6);
        Texts.AppText(androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0F, 1, null), "Where do you want to go", y_2.i(19), 0L, 0,
                new c0_2(700), 0, 0, 0L, 0, startedComposer, 197046, 984);
        startedComposer.O();
        startedComposer.P();
        startedComposer.O();
        startedComposer.O();
        // Gap of largeSpacing under the title row, before the pickup card.
        q0_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, p2.i_2.h(largeSpacing)), startedComposer, 6);
        // Both address cards use 0.75F, radius smallSpacing (10) and elevation cardElevation (3).
        // The result cards use elevation 5.
        androidx.compose.ui.e_2 pickupCardModifier = androidx.compose.foundation.layout.t_2.g(modifierCompanion, 0.75F);
        n_2 cardDefaults = n_2.a;
        s1_2.a_2 colorCompanion = s1_2.b;
        long cardColor = colorCompanion.g();
        int defaultsFlags = n_2.b;
        o0.m_2 pickupCardColors = cardDefaults.b(cardColor, 0L, 0L, 0L, startedComposer, defaultsFlags << 12 | 6, 14);
        float cardElevation = 3;
        o_2 pickupCardElevation = cardDefaults.c(p2.i_2.h(cardElevation), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, startedComposer, defaultsFlags << 18 | 6, 62);
        // Pickup card body: pin, address field and edit icon. It also calls setEditingPickup from
        // focus, but only in the branch that renders, so a pass that takes the first branch leaves
        // that flag unchanged.
        final class PickupCardContent extends u_2 implements lm.q_2 {
            PickupCardContent() {
                super(3);
            }

            public final void content(y.k_2 cardScope, Composer cardComposer, int cardChanged) {
                t_2.g(cardScope, "$this$Card");
                // 0x51 keeps bits 0, 4 and 6. Only a masked value of 16, with v() true, takes the
                // first branch.
                if ((cardChanged & 0x51) == 16 && cardComposer.v()) {
                    cardComposer.B();
                } else {
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(-179507045, cardChanged, -1,
                                "com.example.taxi.ui.component.DropOffHeader.<anonymous>.<anonymous> (MetroHeaders.kt:136)");
                    }
                    // Whichever field currently has focus decides which address a picked place fills in
                    if (MetroHeaders.readPickupFocused(pickupFocused)) {
                        // Pickup is tested first, so if both states read true the pickup value
                        // wins. If neither does, the earlier value stays.
                        viewModel.setEditingPickup(true);
                    } else if (MetroHeaders.readDropOffFocused(dropOffFocused)) {
                        viewModel.setEditingPickup(false);
                    }
                    androidx.compose.ui.e_2.a_2 innerCompanion = androidx.compose.ui.e_2.a_5;
                    androidx.compose.ui.e_2 fieldRowModifier = q_2.j(androidx.compose.foundation.layout.t_2.h(innerCompanion, 0.0F, 1, null),
                            p2.i_2.h(10), p2.i_2.h(8));
                    c1.c_2.c_3 centerVertically = c1.c_2.a.h();
                    cardComposer.e(693286680);
                    g0_2 fieldRowPolicy = l0_2.a(y.b_2.a.f(), centerVertically, cardComposer, 48);
                    cardComposer.e(-1323940314);
                    int fieldRowKey = q0.j_2.a(cardComposer, 0);
                    q0.t_2 fieldRowLocals = cardComposer.G();
                    x1.g_2.a_2 fieldNode = x1.g_2.q;
                    lm.a_2 fieldRowFactory = fieldNode.a();
                    lm.q_2 fieldRowContent = w_2.b(fieldRowModifier);
                    if (!(cardComposer.x() instanceof q0.f_2)) {
                        q0.j_2.c();
                    }
                    cardComposer.u();
                    if (cardComposer.o()) {
                        cardComposer.T(fieldRowFactory);
                    } else {
                        cardComposer.I();
                    }
                    Composer fieldRowUpdater = l3_2.a(cardComposer);
                    l3_2.b(fieldRowUpdater, fieldRowPolicy, fieldNode.e());
                    l3_2.b(fieldRowUpdater, fieldRowLocals, fieldNode.g());
                    p_2 setFieldRowKey = fieldNode.b();
                    if (fieldRowUpdater.o() || !t_2.b(fieldRowUpdater.g(), fieldRowKey)) {
                        fieldRowUpdater.J(fieldRowKey);
                        com.zalranix.taxi.R(fieldRowKey, setFieldRowKey);
                    }
                    fieldRowContent.f(m2_2.a(m2_2.b(cardComposer)), cardComposer, 0);
                    cardComposer.e(2058660585);
                    o0_2 fieldRowScope = o0_2.a;
                    androidx.compose.ui.e_2 pinModifier = androidx.compose.foundation.layout.t_2.v(innerCompanion, p2.i_2.h(20));
                    v_2.a(a2.e_2.d(R.drawable.ic_pickup_address, cardComposer, 6), "", pinModifier, null, v1.f_2.a.a(), 0.0F,
                            null, cardComposer, 25016, 104);
                    // The field shows getPickupAddress() as read on this pass. A new
                    // PickupAddressChange is built each time, bound to the viewModel of this call.
                    String pickupAddress = viewModel.getPickupAddress();
                    long fontSize = y_2.i(13);
                    TextFields.AddressTextField("Current Location", pickupAddress, new PickupAddressChange(viewModel), 0, 0, fontSize,
                            pickupSource, cardComposer, 1769478, 24);
                    androidx.compose.ui.e_2 editModifier = androidx.compose.foundation.layout.t_2.v(innerCompanion, p2.i_2.h(18));
                    v_2.a(a2.e_2.d(R.drawable.icon_profile_edit, cardComposer, 6), "", editModifier, null, null, 0.0F, null,
                            cardComposer, 440, 120);
                    cardComposer.O();
                    cardComposer.P();
                    cardComposer.O();
                    cardComposer.O();
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }
            }

            @Override
            public Object f(Object scopeArg, Object composerArg, Object changedArg) {
                content((y.k_2) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                return k0_2.a;
            }
        }
        o0.p_2.a(pickupCardModifier, e0.i_2.c(p2.i_2.h(smallSpacing)), pickupCardColors, pickupCardElevation, null,
                y0.c_2.b(startedComposer, -179507045, true, new PickupCardContent()), startedComposer, 196614, 16);
        q0_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, p2.i_2.h(smallSpacing)), startedComposer, 6);
        androidx.compose.ui.e_2 dropOffCardModifier = androidx.compose.foundation.layout.t_2.g(modifierCompanion, 0.75F);
        o0.m_2 dropOffCardColors = cardDefaults.b(colorCompanion.g(), 0L, 0L, 0L, startedComposer, defaultsFlags << 12 | 6, 14);
        o_2 dropOffCardElevation = cardDefaults.c(p2.i_2.h(cardElevation), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, startedComposer, defaultsFlags << 18 | 6, 62);
        // Drop-off card body mirrors the pickup one, with the destination pin, getDropOffAddress()
        // and DropOffAddressChange. It never calls setEditingPickup; only the pickup card body
        // does.
        final class DropOffCardContent extends u_2 implements lm.q_2 {
            DropOffCardContent() {
                super(3);
            }

            public final void content(y.k_2 cardScope, Composer cardComposer, int cardChanged) {
                t_2.g(cardScope, "$this$Card");
                if ((cardChanged & 0x51) == 16 && cardComposer.v()) {
                    cardComposer.B();
                } else {
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(495139588, cardChanged, -1,
                                "com.example.taxi.ui.component.DropOffHeader.<anonymous>.<anonymous> (MetroHeaders.kt:195)");
                    }
                    androidx.compose.ui.e_2.a_2 innerCompanion = androidx.compose.ui.e_2.a_5;
                    androidx.compose.ui.e_2 fieldRowModifier = q_2.j(androidx.compose.foundation.layout.t_2.h(innerCompanion, 0.0F, 1, null),
                            p2.i_2.h(10), p2.i_2.h(8));
                    c1.c_2.c_3 centerVertically = c1.c_2.a.h();
                    cardComposer.e(693286680);
                    g0_2 fieldRowPolicy = l0_2.a(y.b_2.a.f(), centerVertically, cardComposer, 48);
                    cardComposer.e(-1323940314);
                    int fieldRowKey = q0.j_2.a(cardComposer, 0);
                    q0.t_2 fieldRowLocals = cardComposer.G();
                    x1.g_2.a_2 fieldNode = x1.g_2.q;
                    lm.a_2 fieldRowFactory = fieldNode.a();
                    lm.q_2 fieldRowContent = w_2.b(fieldRowModifier);
                    if (!(cardComposer.x() instanceof q0.f_2)) {
                        q0.j_2.c();
                    }
                    cardComposer.u();
                    if (cardComposer.o()) {
                        cardComposer.T(fieldRowFactory);
                    } else {
                        cardComposer.I();
                    }
                    Composer fieldRowUpdater = l3_2.a(cardComposer);
                    l3_2.b(fieldRowUpdater, fieldRowPolicy, fieldNode.e());
                    l3_2.b(fieldRowUpdater, fieldRowLocals, fieldNode.g());
                    p_2 setFieldRowKey = fieldNode.b();
                    if (fieldRowUpdater.o() || !t_2.b(fieldRowUpdater.g(), fieldRowKey)) {
                        fieldRowUpdater.J(fieldRowKey);
                        com.zalranix.taxi.R(fieldRowKey, setFieldRowKey);
                    }
                    fieldRowContent.f(m2_2.a(m2_2.b(cardComposer)), cardComposer, 0);
                    cardComposer.e(2058660585);
                    o0_2 fieldRowScope = o0_2.a;
                    androidx.compose.ui.e_2 pinModifier = androidx.compose.foundation.layout.t_2.v(innerCompanion, p2.i_2.h(20));
                    v_2.a(a2.e_2.d(R.drawable.ic_destination_address, cardComposer, 6), "", pinModifier, null, v1.f_2.a.a(), 0.0F,
                            null, cardComposer, 25016, 104);
                    String dropOffAddress = viewModel.getDropOffAddress();
                    long fontSize = y_2.i(13);
                    TextFields.AddressTextField("Choose Location", dropOffAddress, new DropOffAddressChange(viewModel), 0, 0, fontSize,
                            dropOffSource, cardComposer, 1769478, 24);
                    androidx.compose.ui.e_2 editModifier = androidx.compose.foundation.layout.t_2.v(innerCompanion, p2.i_2.h(18));
                    v_2.a(a2.e_2.d(R.drawable.icon_profile_edit, cardComposer, 6), "", editModifier, null, null, 0.0F, null,
                            cardComposer, 440, 120);
                    cardComposer.O();
                    cardComposer.P();
                    cardComposer.O();
                    cardComposer.O();
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }
            }

            @Override
            public Object f(Object scopeArg, Object composerArg, Object changedArg) {
                content((y.k_2) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                return k0_2.a;
            }
        }
        o0.p_2.a(dropOffCardModifier, e0.i_2.c(p2.i_2.h(smallSpacing)), dropOffCardColors, dropOffCardElevation, null,
                y0.c_2.b(startedComposer, 495139588, true, new DropOffCardContent()), startedComposer, 196614, 16);
        // y2_2.b runs on every pass, even when the result card is hidden. FribePlacesList reads
        // its value as the row list.
        g3_2 fribePlacesState = y2_2.b(viewModel.getFribePlaces(), null, startedComposer, 8, 1);
        // This e(...) and the O() after the if run whether or not the card is shown, so the calls
        // stay balanced on both paths.
        startedComposer.e(-1472604728);
        // Shown only while getShowFribePlaces() is true. The list is not checked for emptiness, so
        // an empty list gives a card with zero rows.
        if (viewModel.getShowFribePlaces()) {
            androidx.compose.ui.e_2 fribeCardBase = androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0F, 1, null);
            float verticalPadding = p2.i_2.h(smallSpacing);
            androidx.compose.ui.e_2 fribeCardModifier = q_2.j(fribeCardBase, p2.i_2.h(largeSpacing), verticalPadding);
            o0.m_2 fribeCardColors = cardDefaults.b(colorCompanion.g(), 0L, 0L, 0L, startedComposer, defaultsFlags << 12 | 6, 14);
            o_2 fribeCardElevation = cardDefaults.c(p2.i_2.h(5), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, startedComposer, defaultsFlags << 18 | 6, 62);
            final class FribePlacesCardContent extends u_2 implements lm.q_2 {
                FribePlacesCardContent() {
                    super(3);
                }

                public final void content(y.k_2 cardScope, Composer cardComposer, int cardChanged) {
                    t_2.g(cardScope, "$this$Card");
                    if ((cardChanged & 0x51) == 16 && cardComposer.v()) {
                        cardComposer.B();
                    } else {
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.S(1257143392, cardChanged, -1,
                                    "com.example.taxi.ui.component.DropOffHeader.<anonymous>.<anonymous> (MetroHeaders.kt:248)");
                        }
                        z.a_2.a(null, null, null, false, null, null, null, false,
                                new FribePlacesList(fribePlacesState, viewModel, onFribeLocationSelect), cardComposer, 0, 255);
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.R();
                        }
                    }
                }

                @Override
                public Object f(Object scopeArg, Object composerArg, Object changedArg) {
                    content((y.k_2) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return k0_2.a;
                }
            }
            o0.p_2.a(fribeCardModifier, e0.i_2.c(p2.i_2.h(smallSpacing)), fribeCardColors, fribeCardElevation, null,
                    y0.c_2.b(startedComposer, 1257143392, true, new FribePlacesCardContent()), startedComposer, 196608, 16);
        }
        startedComposer.O();
        startedComposer.e(-1300370580);
        // Google results need both getShowGooglePlaces() and a non-empty getGooglePlaces(). The
        // flag decides whether this block runs at all; the emptiness is the boolean handed to
        // s.e_2.d.
        if (viewModel.getShowGooglePlaces()) {
            final class GooglePlacesVisibleContent extends u_2 implements lm.q_2 {
                GooglePlacesVisibleContent() {
                    super(3);
                }

                /**
                 * No skip test here; the body runs every time it is called. It uses a literal 15
                 * and a spacing of 10, equal in value to largeSpacing and smallSpacing but not
                 * tied to them.
                 */
                public final void content(s.f_2 visibilityScope, Composer visibleComposer, int visibleChanged) {
                    t_2.g(visibilityScope, "$this$AnimatedVisibility");
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(-1020468381, visibleChanged, -1,
                                "com.example.taxi.ui.component.DropOffHeader.<anonymous>.<anonymous> (MetroHeaders.kt:269)");
                    }
                    androidx.compose.ui.e_2 googleCardBase = androidx.compose.foundation.layout.t_2.h(androidx.compose.ui.e_2.a_5,
                            0.0F, 1, null);
                    float spacing = 10;
                    float verticalPadding = p2.i_2.h(spacing);
                    androidx.compose.ui.e_2 googleCardModifier = q_2.j(googleCardBase, p2.i_2.h(15), verticalPadding);
                    n_2 googleCardDefaults = n_2.a;
                    long googleCardColor = s1_2.b.g();
                    int googleDefaultsFlags = n_2.b;
                    o0.m_2 googleCardColors = googleCardDefaults.b(googleCardColor, 0L, 0L, 0L, visibleComposer, googleDefaultsFlags << 12 | 6, 14);
                    o_2 googleCardElevation = googleCardDefaults.c(p2.i_2.h(5), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, visibleComposer,
                            googleDefaultsFlags << 18 | 6, 62);
                    o0.p_2.a(googleCardModifier, e0.i_2.c(p2.i_2.h(spacing)), googleCardColors, googleCardElevation, null,
                            y0.c_2.b(visibleComposer, 1489419441, true, new GooglePlacesCardContent(viewModel, onGoogleLocationSelect)),
                            visibleComposer, 196608, 16);
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }

                @Override
                public Object f(Object scopeArg, Object composerArg, Object changedArg) {
                    content((s.f_2) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return k0_2.a;
                }
            }
            // isEmpty() is read on each DropOffHeader call. GooglePlaceSelect clears the list on a
            // pick, so the next call passes false.
            s.e_2.d(columnScope, !viewModel.getGooglePlaces().isEmpty(), null, null, null, null,
                    y0.c_2.b(startedComposer, -1020468381, true, new GooglePlacesVisibleContent()), startedComposer, 1572870, 30);
        }
        startedComposer.O();
        startedComposer.O();
        startedComposer.P();
        startedComposer.O();
        startedComposer.O();
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        // With no skip path, both R() above and this registration sit outside any branch.
        k2_2 scope = startedComposer.z();
        if (scope != null) {
            final class RestartGroup extends u_2 implements p_2 {
                RestartGroup() {
                    super(2);
                }

                public final void perform(Composer nextComposer, int force) {
                    MetroHeaders.DropOffHeader(viewModel, onBackPress, onFribeLocationSelect, onGoogleLocationSelect, nextComposer,
                            a2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    perform((Composer) composerArg, ((Number) forceArg).intValue());
                    return k0_2.a;
                }
            }
            scope.a(new RestartGroup());
        }
    }

    /**
     * Unboxes the state value. A null value throws NullPointerException and a non-Boolean throws
     * ClassCastException, so the state must always hold a Boolean.
     */
    private static final boolean isPickupFocused(g3_2 state) {
        return (Boolean) state.getValue_2();
    }

    /**
     * Same unboxing rule as isPickupFocused.
     */
    private static final boolean isDropOffFocused(g3_2 state) {
        return (Boolean) state.getValue_2();
    }

    public static final void FribePlacesListItem(FribePlace place, lm.l_2 onSelect, Composer composer, int changed) {
        int dirty = changed;
        t_2.g(place, "place");
        t_2.g(onSelect, "onSelect");
        Composer startedComposer = composer.s(856406937);
        // Bits 1–3 of changed belong to place (4 or 2 from S) and bits 4–6 to onSelect (32 or 16
        // from m), the same layout as GooglePlacesListItem.
        if ((changed & 0xe) == 0) {
            dirty = (startedComposer.S(place) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= startedComposer.m(onSelect) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && startedComposer.v()) {
            startedComposer.B();
            k2_2 scope = startedComposer.z();
            if (scope != null) {
                final class RestartGroup extends u_2 implements p_2 {
                    RestartGroup(FribePlace skippedPlace) {
                        super(2);
                    }

                    public final void perform(Composer nextComposer, int force) {
                        MetroHeaders.FribePlacesListItem(null, onSelect, nextComposer, a2_2.a(changed | 1));
                    }

                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        perform((Composer) composerArg, ((Number) forceArg).intValue());
                        return k0_2.a;
                    }
                }
                scope.a(new RestartGroup(place));
            }
            return;
        }
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(856406937, dirty, -1,
                    "com.example.taxi.ui.component.FribePlacesListItem (MetroHeaders.kt:312)");
        }
        androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
        // Row padding of 10 and the pin gap of 5 match GooglePlacesListItem.
        androidx.compose.ui.e_2 itemModifier = q_2.i(modifierCompanion, p2.i_2.h(10));
        startedComposer.e(-2025073333);
        int clickChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
        Object clickRemembered = startedComposer.g();
        if (clickChanged != 0 || clickRemembered == Composer.a.a()) {
            final class PlaceClick extends u_2 implements lm.a_2 {
                PlaceClick(FribePlace clickedPlace) {
                    super(0);
                }

                public final void perform() {
                    onSelect.invoke(null);
                }

                @Override
                public Object b() {
                    perform();
                    return k0_2.a;
                }
            }
            clickRemembered = new PlaceClick(place);
            startedComposer.J(clickRemembered);
        }
        lm.a_2 onPlaceClick = (lm.a_2) clickRemembered;
        startedComposer.O();
        androidx.compose.ui.e_2 clickableModifier = androidx.compose.foundation.e_2.e(itemModifier, false, null, null, onPlaceClick, 7, null);
        startedComposer.e(693286680);
        y.b_2 arrangement = y.b_2.a;
        y.b_2.d_2 horizontalArrangement = arrangement.f();
        c1.c_2.a_2 alignment = c1.c_2.a;
        g0_2 rowPolicy = l0_2.a(horizontalArrangement, alignment.k(), startedComposer, 0);
        startedComposer.e(-1323940314);
        int rowKey = q0.j_2.a(startedComposer, 0);
        q0.t_2 rowLocals = startedComposer.G();
        x1.g_2.a_2 node = x1.g_2.q;
        lm.a_2 rowFactory = node.a();
        lm.q_2 rowContent = w_2.b(clickableModifier);
        if (!(startedComposer.x() instanceof q0.f_2)) {
            q0.j_2.c();
        }
        startedComposer.u();
        if (startedComposer.o()) {
            startedComposer.T(rowFactory);
        } else {
            startedComposer.I();
        }
        Composer rowUpdater = l3_2.a(startedComposer);
        l3_2.b(rowUpdater, rowPolicy, node.e());
        l3_2.b(rowUpdater, rowLocals, node.g());
        p_2 setRowKey = node.b();
        if (rowUpdater.o() || !t_2.b(rowUpdater.g(), rowKey)) {
            rowUpdater.J(rowKey);
            com.zalranix.taxi.R(rowKey, setRowKey);
        }
        rowContent.f(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
        startedComposer.e(2058660585);
        o0_2 rowScope = o0_2.a;
        v_2.a(a2.e_2.d(R.drawable.ic_location_pin_24dp, startedComposer, 6), "", null, null, null, 0.0F, null, startedComposer, 56,
                124);
        q0_2.a(androidx.compose.foundation.layout.t_2.v(modifierCompanion, p2.i_2.h(5)), startedComposer, 6);
        startedComposer.e(-483455358);
        g0_2 columnPolicy = y.i_2.a(arrangement.g(), alignment.j(), startedComposer, 0);
        startedComposer.e(-1323940314);
        int columnKey = q0.j_2.a(startedComposer, 0);
        q0.t_2 columnLocals = startedComposer.G();
        lm.a_2 columnFactory = node.a();
        lm.q_2 columnContent = w_2.b(modifierCompanion);
        if (!(startedComposer.x() instanceof q0.f_2)) {
            q0.j_2.c();
        }
        startedComposer.u();
        if (startedComposer.o()) {
            startedComposer.T(columnFactory);
        } else {
            startedComposer.I();
        }
        Composer columnUpdater = l3_2.a(startedComposer);
        l3_2.b(columnUpdater, columnPolicy, node.e());
        l3_2.b(columnUpdater, columnLocals, node.g());
        p_2 setColumnKey = node.b();
        if (columnUpdater.o() || !t_2.b(columnUpdater.g(), columnKey)) {
            columnUpdater.J(columnKey);
            com.zalranix.taxi.R(columnKey, setColumnKey);
        }
        columnContent.f(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
        startedComposer.e(2058660585);
        y.l_2 columnScope = y.l_2.a;
        throw null;
    }

    /**
     * One clickable row: location pin, a gap of 5, then place.getAddress() at size 14. Clicking
     * passes this row's place to onSelect. Bits 1–3 of changed belong to place and bits 4–6 to
     * onSelect.
     */
    public static final void GooglePlacesListItem(GooglePlace place, lm.l_2 onSelect, Composer composer, int changed) {
        int dirty = changed;
        t_2.g(place, "place");
        t_2.g(onSelect, "onSelect");
        Composer startedComposer = composer.s(-164635742);
        // With caller bits of 0, S(place) gives 4 when true and 2 when false. onSelect gets 32 or
        // 16 from m. GoogleItemContent always passes 0, so both lookups run for every row.
        if ((changed & 0xe) == 0) {
            dirty = (startedComposer.S(place) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= startedComposer.m(onSelect) ? 32 : 16;
        }
        // 0x5b keeps bits 0, 1, 3, 4 and 6. Only 2 | 16 = 18 skips. A place marked 4 gives 4 | 16
        // = 20, which masks to 16 and renders.
        if ((dirty & 0x5b) == 18 && startedComposer.v()) {
            startedComposer.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-164635742, dirty, -1,
                        "com.example.taxi.ui.component.GooglePlacesListItem (MetroHeaders.kt:344)");
            }
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            androidx.compose.ui.e_2 itemModifier = q_2.i(modifierCompanion, p2.i_2.h(10));
            startedComposer.e(1421121595);
            // PlaceClick captures place and onSelect. It is rebuilt when onSelect reads 32, place
            // reads 4, or the slot still holds Composer.a.a(); otherwise the stored one keeps the
            // earlier pair.
            int clickChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object clickRemembered = startedComposer.g();
            if (clickChanged != 0 || clickRemembered == Composer.a.a()) {
                final class PlaceClick extends u_2 implements lm.a_2 {
                    PlaceClick() {
                        super(0);
                    }

                    public final void perform() {
                        onSelect.invoke(place);
                    }

                    @Override
                    public Object b() {
                        perform();
                        return k0_2.a;
                    }
                }
                clickRemembered = new PlaceClick();
                startedComposer.J(clickRemembered);
            }
            lm.a_2 onPlaceClick = (lm.a_2) clickRemembered;
            startedComposer.O();
            androidx.compose.ui.e_2 clickableModifier = androidx.compose.foundation.e_2.e(itemModifier, false, null, null, onPlaceClick, 7, null);
            startedComposer.e(693286680);
            g0_2 rowPolicy = l0_2.a(y.b_2.a.f(), c1.c_2.a.k(), startedComposer, 0);
            startedComposer.e(-1323940314);
            int rowKey = q0.j_2.a(startedComposer, 0);
            q0.t_2 rowLocals = startedComposer.G();
            x1.g_2.a_2 node = x1.g_2.q;
            lm.a_2 rowFactory = node.a();
            lm.q_2 rowContent = w_2.b(clickableModifier);
            if (!(startedComposer.x() instanceof q0.f_2)) {
                q0.j_2.c();
            }
            startedComposer.u();
            if (startedComposer.o()) {
                startedComposer.T(rowFactory);
            } else {
                startedComposer.I();
            }
            Composer rowUpdater = l3_2.a(startedComposer);
            l3_2.b(rowUpdater, rowPolicy, node.e());
            l3_2.b(rowUpdater, rowLocals, node.g());
            p_2 setRowKey = node.b();
            if (rowUpdater.o() || !t_2.b(rowUpdater.g(), rowKey)) {
                rowUpdater.J(rowKey);
                com.zalranix.taxi.R(rowKey, setRowKey);
            }
            rowContent.f(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.e(2058660585);
            o0_2 rowScope = o0_2.a;
            v_2.a(a2.e_2.d(R.drawable.ic_location_pin_24dp, startedComposer, 6), "", null, null, null, 0.0F, null, startedComposer,
                    56, 124);
            q0_2.a(androidx.compose.foundation.layout.t_2.v(modifierCompanion, p2.i_2.h(5)), startedComposer, 6);
            // The address is shown exactly as getAddress() returns it. Trimming happens only in
            // GooglePlaceSelect, when a pick is stored.
            Texts.AppText(null, place.getAddress(), y_2.i(14), 0L, R.font.poppins_medium, null, 0, 0, 0L, 0, startedComposer, 24960, 1001);
            startedComposer.O();
            startedComposer.P();
            startedComposer.O();
            startedComposer.O();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        // Registration runs after either branch, so a skipped row can still run again.
        k2_2 scope = startedComposer.z();
        if (scope != null) {
            final class RestartGroup extends u_2 implements p_2 {
                RestartGroup() {
                    super(2);
                }

                public final void perform(Composer nextComposer, int force) {
                    MetroHeaders.GooglePlacesListItem(place, onSelect, nextComposer, a2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    perform((Composer) composerArg, ((Number) forceArg).intValue());
                    return k0_2.a;
                }
            }
            scope.a(new RestartGroup());
        }
    }

    /**
     * Single row with no card: wallet icon, a spacer given 1.0F through m0_2.a, then the drawer
     * icon, padded by 15 and 25. This parameter order puts onWalletPress in bits 1–3 and
     * onDrawerPress in bits 4–6; in the card headers, wallet sits in bits 7–9.
     */
    public static final void HomeHeader(lm.a_2 onWalletPress, lm.a_2 onDrawerPress, Composer composer, int changed) {
        int dirty = changed;
        t_2.g(onWalletPress, "onWalletPress");
        t_2.g(onDrawerPress, "onDrawerPress");
        Composer startedComposer = composer.s(1025283330);
        if ((changed & 0xe) == 0) {
            dirty = (startedComposer.m(onWalletPress) ? 4 : 2) | changed;
        }
        int dirtyFlags = (changed & 0x70) == 0 ? dirty | (startedComposer.m(onDrawerPress) ? 32 : 16) : dirty;
        // Wallet at 2 and drawer at 16 give 18 under mask 0x5b, the only value that skips. Either
        // callback marked higher renders.
        if ((dirtyFlags & 0x5b) == 18 && startedComposer.v()) {
            startedComposer.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(1025283330, dirtyFlags, -1,
                        "com.example.taxi.ui.component.HomeHeader (MetroHeaders.kt:54)");
            }
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            androidx.compose.ui.e_2 rowModifier = q_2.j(androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0F, 1, null),
                    p2.i_2.h(15), p2.i_2.h(25));
            c1.c_2.c_3 verticalAlignment = c1.c_2.a.h();
            y.b_2.e_2 horizontalArrangement = y.b_2.a.e();
            startedComposer.e(693286680);
            g0_2 rowPolicy = l0_2.a(horizontalArrangement, verticalAlignment, startedComposer, 54);
            startedComposer.e(-1323940314);
            int rowKey = q0.j_2.a(startedComposer, 0);
            q0.t_2 rowLocals = startedComposer.G();
            x1.g_2.a_2 node = x1.g_2.q;
            lm.a_2 rowFactory = node.a();
            lm.q_2 rowContent = w_2.b(rowModifier);
            if (!(startedComposer.x() instanceof q0.f_2)) {
                q0.j_2.c();
            }
            startedComposer.u();
            if (startedComposer.o()) {
                startedComposer.T(rowFactory);
            } else {
                startedComposer.I();
            }
            Composer rowUpdater = l3_2.a(startedComposer);
            l3_2.b(rowUpdater, rowPolicy, node.e());
            l3_2.b(rowUpdater, rowLocals, node.g());
            p_2 setRowKey = node.b();
            if (rowUpdater.o() || !t_2.b(rowUpdater.g(), rowKey)) {
                rowUpdater.J(rowKey);
                com.zalranix.taxi.R(rowKey, setRowKey);
            }
            rowContent.f(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.e(2058660585);
            o0_2 rowScope = o0_2.a;
            // Both icons share this one value. The card headers use 45.
            float iconSize = 42;
            androidx.compose.ui.e_2 walletSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(iconSize));
            startedComposer.e(-1754073385);
            // Rebuilt only when bits 1–3 read 4 or the slot still holds Composer.a.a().
            int walletChanged = (dirtyFlags & 0xe) == 4 ? 1 : 0;
            Object walletRemembered = startedComposer.g();
            if (walletChanged != 0 || walletRemembered == Composer.a.a()) {
                final class OnWalletClick extends u_2 implements lm.a_2 {
                    OnWalletClick() {
                        super(0);
                    }

                    public final void perform() {
                        onWalletPress.b();
                    }

                    @Override
                    public Object b() {
                        perform();
                        return k0_2.a;
                    }
                }
                walletRemembered = new OnWalletClick();
                startedComposer.J(walletRemembered);
            }
            lm.a_2 onWalletClick = (lm.a_2) walletRemembered;
            startedComposer.O();
            androidx.compose.ui.e_2 walletModifier = androidx.compose.foundation.e_2.e(walletSizeModifier, false, null, null, onWalletClick, 7, null);
            l1.c_2 walletPainter = a2.e_2.d(R.drawable.icon_wallet, startedComposer, 6);
            v1.f_2.a_2 contentScale = v1.f_2.a;
            v_2.a(walletPainter, "image description", walletModifier, null, contentScale.d(), 0.0F, null, startedComposer, 24632, 104);
            q0_2.a(m0_2.a(rowScope, modifierCompanion, 1.0F, false, 2, null), startedComposer, 0);
            androidx.compose.ui.e_2 drawerSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(iconSize));
            startedComposer.e(-1754073036);
            int drawerChanged = (dirtyFlags & 0x70) == 32 ? 1 : 0;
            Object drawerRemembered = startedComposer.g();
            if (drawerChanged != 0 || drawerRemembered == Composer.a.a()) {
                final class OnDrawerClick extends u_2 implements lm.a_2 {
                    OnDrawerClick() {
                        super(0);
                    }

                    public final void perform() {
                        onDrawerPress.b();
                    }

                    @Override
                    public Object b() {
                        perform();
                        return k0_2.a;
                    }
                }
                drawerRemembered = new OnDrawerClick();
                startedComposer.J(drawerRemembered);
            }
            lm.a_2 onDrawerClick = (lm.a_2) drawerRemembered;
            startedComposer.O();
            androidx.compose.ui.e_2 drawerModifier = androidx.compose.foundation.e_2.e(drawerSizeModifier, false, null, null, onDrawerClick, 7, null);
            v_2.a(a2.e_2.d(R.drawable.icon_drawer, startedComposer, 6), "image description", drawerModifier, null, contentScale.d(), 0.0F, null,
                    startedComposer, 24632, 104);
            startedComposer.O();
            startedComposer.P();
            startedComposer.O();
            startedComposer.O();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        k2_2 scope = startedComposer.z();
        if (scope != null) {
            final class RestartGroup extends u_2 implements p_2 {
                RestartGroup() {
                    super(2);
                }

                public final void perform(Composer nextComposer, int force) {
                    MetroHeaders.HomeHeader(onWalletPress, onDrawerPress, nextComposer, a2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    perform((Composer) composerArg, ((Number) forceArg).intValue());
                    return k0_2.a;
                }
            }
            scope.a(new RestartGroup());
        }
    }

    /**
     * Same frame and flag rules as BoardInOutHeader: wallet then drawer at 45, a gap of 8, and a
     * card with radius 15 and elevation 5. Only the card body differs, taken from
     * pickupWalkContent().
     */
    public static final void PickupWalkHeader(MapViewModel viewModel, lm.a_2 onDrawerPress, lm.a_2 onWalletPress,
            Composer composer, int changed) {
        int dirty = changed;
        t_2.g(viewModel, "viewModel");
        t_2.g(onDrawerPress, "onDrawerPress");
        t_2.g(onWalletPress, "onWalletPress");
        Composer startedComposer = composer.s(2006034644);
        if ((changed & 0x70) == 0) {
            dirty = (startedComposer.m(onDrawerPress) ? 32 : 16) | changed;
        }
        int dirtyFlags = (changed & 0x380) == 0 ? dirty | (startedComposer.m(onWalletPress) ? 256 : 128) : dirty;
        if ((dirtyFlags & 0x2d1) == 144 && startedComposer.v()) {
            startedComposer.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(2006034644, dirtyFlags, -1,
                        "com.example.taxi.ui.component.PickupWalkHeader (MetroHeaders.kt:458)");
            }
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            androidx.compose.ui.e_2 columnModifier = q_2.i(modifierCompanion, p2.i_2.h(20));
            startedComposer.e(-483455358);
            y.b_2 arrangement = y.b_2.a;
            y.b_2.l_2 verticalArrangement = arrangement.g();
            c1.c_2.a_2 alignment = c1.c_2.a;
            g0_2 columnPolicy = y.i_2.a(verticalArrangement, alignment.j(), startedComposer, 0);
            startedComposer.e(-1323940314);
            int columnKey = q0.j_2.a(startedComposer, 0);
            q0.t_2 columnLocals = startedComposer.G();
            x1.g_2.a_2 node = x1.g_2.q;
            lm.a_2 columnFactory = node.a();
            lm.q_2 columnContent = w_2.b(columnModifier);
            if (!(startedComposer.x() instanceof q0.f_2)) {
                q0.j_2.c();
            }
            startedComposer.u();
            if (startedComposer.o()) {
                startedComposer.T(columnFactory);
            } else {
                startedComposer.I();
            }
            Composer columnUpdater = l3_2.a(startedComposer);
            l3_2.b(columnUpdater, columnPolicy, node.e());
            l3_2.b(columnUpdater, columnLocals, node.g());
            p_2 setColumnKey = node.b();
            if (columnUpdater.o() || !t_2.b(columnUpdater.g(), columnKey)) {
                columnUpdater.J(columnKey);
                com.zalranix.taxi.R(columnKey, setColumnKey);
            }
            columnContent.f(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.e(2058660585);
            y.k_2 columnScope = y.l_2.a;
            androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0F, 1, null);
            c1.c_2.c_3 verticalAlignment = alignment.h();
            y.b_2.e_2 horizontalArrangement = arrangement.e();
            startedComposer.e(693286680);
            g0_2 rowPolicy = l0_2.a(horizontalArrangement, verticalAlignment, startedComposer, 54);
            startedComposer.e(-1323940314);
            int rowKey = q0.j_2.a(startedComposer, 0);
            q0.t_2 rowLocals = startedComposer.G();
            lm.a_2 rowFactory = node.a();
            lm.q_2 rowContent = w_2.b(rowModifier);
            if (!(startedComposer.x() instanceof q0.f_2)) {
                q0.j_2.c();
            }
            startedComposer.u();
            if (startedComposer.o()) {
                startedComposer.T(rowFactory);
            } else {
                startedComposer.I();
            }
            Composer rowUpdater = l3_2.a(startedComposer);
            l3_2.b(rowUpdater, rowPolicy, node.e());
            l3_2.b(rowUpdater, rowLocals, node.g());
            p_2 setRowKey = node.b();
            if (rowUpdater.o() || !t_2.b(rowUpdater.g(), rowKey)) {
                rowUpdater.J(rowKey);
                com.zalranix.taxi.R(rowKey, setRowKey);
            }
            rowContent.f(m2_2.a(m2_2.b(startedComposer)), startedComposer, 0);
            startedComposer.e(2058660585);
            o0_2 rowScope = o0_2.a;
            float iconSize = 45;
            androidx.compose.ui.e_2 walletSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(iconSize));
            startedComposer.e(-2083461480);
            // Same rebuild rule as BoardInOutHeader: 256 in bits 7–9, or Composer.a.a() still in
            // the slot.
            int walletChanged = (dirtyFlags & 0x380) == 256 ? 1 : 0;
            Object walletRemembered = startedComposer.g();
            if (walletChanged != 0 || walletRemembered == Composer.a.a()) {
                final class OnWalletClick extends u_2 implements lm.a_2 {
                    OnWalletClick() {
                        super(0);
                    }

                    public final void perform() {
                        onWalletPress.b();
                    }

                    @Override
                    public Object b() {
                        perform();
                        return k0_2.a;
                    }
                }
                walletRemembered = new OnWalletClick();
                startedComposer.J(walletRemembered);
            }
            lm.a_2 onWalletClick = (lm.a_2) walletRemembered;
            startedComposer.O();
            androidx.compose.ui.e_2 walletModifier = androidx.compose.foundation.e_2.e(walletSizeModifier, false, null, null, onWalletClick, 7, null);
            l1.c_2 walletPainter = a2.e_2.d(R.drawable.icon_wallet, startedComposer, 6);
            v1.f_2.a_2 contentScale = v1.f_2.a;
            v_2.a(walletPainter, "image description", walletModifier, null, contentScale.d(), 0.0F, null, startedComposer, 24632, 104);
            androidx.compose.ui.e_2 drawerSizeModifier = androidx.compose.foundation.layout.t_2.r(modifierCompanion, p2.i_2.h(iconSize));
            startedComposer.e(-2083461147);
            int drawerChanged = (dirtyFlags & 0x70) == 32 ? 1 : 0;
            Object drawerRemembered = startedComposer.g();
            if (drawerChanged != 0 || drawerRemembered == Composer.a.a()) {
                final class OnDrawerClick extends u_2 implements lm.a_2 {
                    OnDrawerClick() {
                        super(0);
                    }

                    public final void perform() {
                        onDrawerPress.b();
                    }

                    @Override
                    public Object b() {
                        perform();
                        return k0_2.a;
                    }
                }
                drawerRemembered = new OnDrawerClick();
                startedComposer.J(drawerRemembered);
            }
            lm.a_2 onDrawerClick = (lm.a_2) drawerRemembered;
            startedComposer.O();
            androidx.compose.ui.e_2 drawerModifier = androidx.compose.foundation.e_2.e(drawerSizeModifier, false, null, null, onDrawerClick, 7, null);
            v_2.a(a2.e_2.d(R.drawable.icon_drawer, startedComposer, 6), "image description", drawerModifier, null, contentScale.d(), 0.0F, null,
                    startedComposer, 24632, 104);
            startedComposer.O();
            startedComposer.P();
            startedComposer.O();
            startedComposer.O();
            q0_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, p2.i_2.h(8)), startedComposer, 6);
            androidx.compose.ui.e_2 cardModifier = columnScope.b(modifierCompanion, alignment.f());
            n_2 cardDefaults = n_2.a;
            long cardColor = s1_2.b.g();
            int defaultsFlags = n_2.b;
            o0.m_2 cardColors = cardDefaults.b(cardColor, 0L, 0L, 0L, startedComposer, defaultsFlags << 12 | 6, 14);
            o_2 cardElevation = cardDefaults.c(p2.i_2.h(5), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, startedComposer, defaultsFlags << 18 | 6, 62);
            o0.p_2.a(cardModifier, e0.i_2.c(p2.i_2.h(15)), cardColors, cardElevation, null, HeaderCardContents.INSTANCE.pickupWalkContent(),
                    startedComposer, 196608, 16);
            startedComposer.O();
            startedComposer.P();
            startedComposer.O();
            startedComposer.O();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        k2_2 scope = startedComposer.z();
        if (scope != null) {
            final class RestartGroup extends u_2 implements p_2 {
                RestartGroup() {
                    super(2);
                }

                public final void perform(Composer nextComposer, int force) {
                    MetroHeaders.PickupWalkHeader(viewModel, onDrawerPress, onWalletPress, nextComposer, a2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    perform((Composer) composerArg, ((Number) forceArg).intValue());
                    return k0_2.a;
                }
            }
            scope.a(new RestartGroup());
        }
    }

    /**
     * Public entry used by PickupCardContent inside DropOffHeader. It forwards to the private
     * reader and carries the same Boolean rule.
     */
    public static final boolean readPickupFocused(g3_2 state) {
        return isPickupFocused(state);
    }

    /**
     * Public entry used from DropOffHeader's card body, with the same Boolean rule as
     * isDropOffFocused.
     */
    public static final boolean readDropOffFocused(g3_2 state) {
        return isDropOffFocused(state);
    }
}
