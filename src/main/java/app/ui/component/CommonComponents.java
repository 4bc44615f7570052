package app.ui.component;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.Composer;

import app.ui.theme.AppColors;

import com.zalranix.taxi.R;

import d2.b0_2;

import i1.s1_2;
import i1.u1_2;

import i2.c0_2;
import i2.n_2;
import i2.r_2;

import lm.p_2;

import mm.t_2;
import mm.u_2;

import o0.p0_2;
import o0.v1_2;

import p2.y_2;

import q0.a2_2;
import q0.h1_2;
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
 * Shared composables for a gender picker dropdown and a ticket card. Both functions use the same
 * pattern: a skip check on the changed bits, nested layout nodes, and a restart registered at the
 * end.
 */
public abstract class CommonComponents {

   /**
    * Shows the current choice as a clickable chip. Tapping the chip opens a two-entry menu, and
    * picking an entry passes true (first entry) or false (second entry) to onChange. The open flag
    * is kept inside the composition, so the caller never sees it.
    */
   public static final void GenderList(boolean isMale, lm.l_2 onChange, Composer composer, int changed) {
      int dirty = changed;
      t_2.g(onChange, "onChange");
      Composer current = composer.s(1373382290);
      // Bits 1 to 3 of changed belong to isMale. When the caller left them zero, they are filled
      // here: 4 if current.c returns true, 2 if not.
      if ((changed & 14) == 0) {
         dirty = (current.c(isMale) ? 4 : 2) | changed;
      }

      // Bits 4 to 6 belong to onChange and are filled the same way, with 32 or 16.
      if ((changed & 112) == 0) {
         dirty |= current.m(onChange) ? 32 : 16;
      }

      // Mask 91 is 64 + 16 + 8 + 2 + 1, so it covers both argument slots and the low bit. The
      // value 18 is 2 + 16, with the low bit clear. Only for that exact pattern, and only when
      // current.v() is also true, is the body skipped through current.B().
      if ((dirty & 91) != 18 || !current.v()) {
         if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(1373382290, dirty, -1, "com.example.app.ui.component.GenderList (CommonComponents.kt:52)");
         }

         current.e(154917355);
         Object cached = current.g();
         Composer.a_2 composerCompanion = Composer.a;
         // The flag is built once, starting at false, and stored in the slot. The menu therefore
         // starts closed, and later passes reuse the same flag rather than resetting it.
         if (cached == composerCompanion.a()) {
            cached = y2_2.j(Boolean.FALSE, null, 2, null);
            current.J(cached);
         }

         h1_2 expandedState = (h1_2) cached;
         current.O();
         androidx.compose.ui.e_2.a_2 base = androidx.compose.ui.e_2.a_5;
         c1.c_2.a_2 alignment = c1.c_2.a;
         androidx.compose.ui.e_2 wrapped = androidx.compose.foundation.layout.t_2.z(base, alignment.m(), false, 2, null);
         float horizontalPadding = 10;
         // Adds 10 of horizontal padding on both sides and none vertically.
         androidx.compose.ui.e_2 padded = q_2.m(wrapped, p2.i_2.h(horizontalPadding), 0.0F, p2.i_2.h(horizontalPadding), 0.0F, 10, null);
         current.e(733328855);
         g0_2 boxPolicy = androidx.compose.foundation.layout.f_2.g(alignment.m(), false, current, 0);
         current.e(-1323940314);
         int boxHash = q0.j_2.a(current, 0);
         q0.t_2 boxLocals = current.G();
         x1.g_2.a_2 node = x1.g_2.q;
         lm.a_2 boxFactory = node.a();
         lm.q_2 boxContent = w_2.b(padded);
         if (!(current.x() instanceof q0.f_2)) {
            q0.j_2.c();
         }

         current.u();
         if (current.o()) {
            current.T(boxFactory);
         } else {
            current.I();
         }

         Composer boxUpdater = l3_2.a(current);
         l3_2.b(boxUpdater, boxPolicy, node.e());
         l3_2.b(boxUpdater, boxLocals, node.g());
         p_2 boxSetHash = node.b();
         // The hash is stored again only when boxUpdater.o() is true or the stored value differs
         // from boxHash. The same check repeats for every layout below.
         if (boxUpdater.o() || !t_2.b(boxUpdater.g(), boxHash)) {
            boxUpdater.J(boxHash);
            com.zalranix.taxi.R(boxHash, boxSetHash);
         }

         boxContent.f(m2_2.a(m2_2.b(current)), current, 0);
         current.e(2058660585);
         androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
         current.e(-262520313);
         Object cachedExpand = current.g();
         // Built only when the slot is empty and never replaced afterwards. It captures only
         // expandedState, which is itself stored once, so a stale capture cannot occur.
         if (cachedExpand == composerCompanion.a()) {
            // Opens the dropdown menu.
            final class ExpandAction extends u_2 implements lm.a_2 {
               ExpandAction() {
                  super(0);
               }

               public final void expand() {
                  CommonComponents.updateExpanded(expandedState, true);
               }

               @Override
               public Object b() {
                  expand();
                  return k0_2.a;
               }
            }
            cachedExpand = new ExpandAction();
            current.J(cachedExpand);
         }

         lm.a_2 expand = (lm.a_2) cachedExpand;
         current.O();
         // The value 15 is passed to e0.i_2.a twice, so the outline and the outer clip use the
         // same corner size. Keep the two values in step.
         androidx.compose.ui.e_2 chip = f1.e_2.a(u.e_2.f(androidx.compose.foundation.e_2.e(base, false, null, null, expand, 7, null), p2.i_2.h(1), u1_2.d(4288784560L), e0.i_2.a(15)), e0.i_2.a(15));
         s1_2.a_2 colors = s1_2.b;
         androidx.compose.ui.e_2 chipBackground = androidx.compose.foundation.c_2.d(chip, colors.g(), null, 2, null);
         float innerPadding = 5;
         androidx.compose.ui.e_2 chipPadded = q_2.i(chipBackground, p2.i_2.h(innerPadding));
         c1.c_2.c_3 centerVertically = alignment.h();
         current.e(693286680);
         g0_2 rowPolicy = l0_2.a(y.b_2.a.f(), centerVertically, current, 48);
         current.e(-1323940314);
         int rowHash = q0.j_2.a(current, 0);
         q0.t_2 rowLocals = current.G();
         lm.a_2 rowFactory = node.a();
         lm.q_2 rowContent = w_2.b(chipPadded);
         if (!(current.x() instanceof q0.f_2)) {
            q0.j_2.c();
         }

         current.u();
         if (current.o()) {
            current.T(rowFactory);
         } else {
            current.I();
         }

         Composer rowUpdater = l3_2.a(current);
         l3_2.b(rowUpdater, rowPolicy, node.e());
         l3_2.b(rowUpdater, rowLocals, node.g());
         p_2 rowSetHash = node.b();
         if (rowUpdater.o() || !t_2.b(rowUpdater.g(), rowHash)) {
            rowUpdater.J(rowHash);
            com.zalranix.taxi.R(rowHash, rowSetHash);
         }

         rowContent.f(m2_2.a(m2_2.b(current)), current, 0);
         current.e(2058660585);
         o0_2 rowScope = o0_2.a;
         int icon;
         String label;
         // Only the chip follows isMale. The menu entries are fixed and are the same for either
         // value.
         if (isMale) {
            icon = R.drawable.icon_male_ride;
            label = "Male";
         } else {
            icon = R.drawable.icon_female_ride;
            label = "Female";
         }

         androidx.compose.ui.e_2 iconModifier = androidx.compose.foundation.layout.t_2.r(base, p2.i_2.h(20));
         v_2.a(a2.e_2.d(icon, current, 0), null, iconModifier, null, null, 0.0F, null, current, 440, 120);
         long fontSize = y_2.i(14);
         c0_2 normalWeight = new c0_2(400);
         v1_2.b(label, null, u1_2.d(4278190080L), fontSize, null, normalWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 200064, 0, 131026);
         q0_2.a(androidx.compose.foundation.layout.t_2.v(base, p2.i_2.h(innerPadding)), current, 6);
         p0_2.b(l0.a_2.a(j0.b_2.a.a()), "", null, 0L, current, 48, 12);
         // These four calls pair, in reverse, with the row's opening calls above (e, e, u, e).
         // Keep the counts matched whenever layout is added or removed.
         current.O();
         current.P();
         current.O();
         current.O();
         androidx.compose.ui.e_2 menuModifier = q_2.i(androidx.compose.foundation.c_2.d(base, colors.g(), null, 2, null), p2.i_2.h(2));
         // Read on every pass, so a change to expandedState reaches the menu's first argument.
         boolean expanded = isExpanded(expandedState);
         current.e(-262519029);
         Object cachedCollapse = current.g();
         // Cached once, just like the expand action, and for the same reason.
         if (cachedCollapse == composerCompanion.a()) {
            // Closes the dropdown menu.
            final class CollapseAction extends u_2 implements lm.a_2 {
               CollapseAction() {
                  super(0);
               }

               public final void collapse() {
                  CommonComponents.updateExpanded(expandedState, false);
               }

               @Override
               public Object b() {
                  collapse();
                  return k0_2.a;
               }
            }
            cachedCollapse = new CollapseAction();
            current.J(cachedCollapse);
         }

         lm.a_2 collapse = (lm.a_2) cachedCollapse;
         current.O();
         // Menu entries: the first selects male, the second female.
         final class MenuItems extends u_2 implements lm.q_2 {
            MenuItems() {
               super(3);
            }

            public final void content(y.k_2 menuScope, Composer itemsComposer, int itemsChanged) {
               t_2.g(menuScope, "$this$DropdownMenu");
               // Mask 81 is 64 + 16 + 1. The value 16 means this lambda's slot is marked unchanged
               // with the low bit clear. Only then may the entries be skipped.
               if ((itemsChanged & 81) != 16 || !itemsComposer.v()) {
                  if (androidx.compose.runtime.c_2.G()) {
                     androidx.compose.runtime.c_2.S(-1886692935, itemsChanged, -1, "com.example.app.ui.component.GenderList.<anonymous>.<anonymous> (CommonComponents.kt:107)");
                  }

                  CommonComponentsSingletons singletons = CommonComponentsSingletons.INSTANCE;
                  p_2 maleText = singletons.maleItemText();
                  itemsComposer.e(-1862662833);
                  boolean maleListenerChanged = itemsComposer.m(onChange);
                  lm.l_2 maleListener = onChange;
                  h1_2 maleState = expandedState;
                  Object cachedMale = itemsComposer.g();
                  // Rebuilt whenever itemsComposer.m(onChange) returns true, so a new callback
                  // from the caller is not left behind in the stored action. Otherwise the stored
                  // action is reused.
                  if (maleListenerChanged || cachedMale == Composer.a.a()) {
                     cachedMale = new GenderSelectTrueAction(maleListener, maleState);
                     itemsComposer.J(cachedMale);
                  }

                  lm.a_2 selectMale = (lm.a_2) cachedMale;
                  itemsComposer.O();
                  o0.h_2.b(maleText, selectMale, null, singletons.maleItemIcon(), null, false, null, null, null, itemsComposer, 3078, 500);
                  p_2 femaleText = singletons.femaleItemText();
                  itemsComposer.e(-1862662318);
                  boolean femaleListenerChanged = itemsComposer.m(onChange);
                  lm.l_2 femaleListener = onChange;
                  h1_2 femaleState = expandedState;
                  Object cachedFemale = itemsComposer.g();
                  // Same rule as the first entry, applied to the second entry's action.
                  if (femaleListenerChanged || cachedFemale == Composer.a.a()) {
                     cachedFemale = new GenderSelectFalseAction(femaleListener, femaleState);
                     itemsComposer.J(cachedFemale);
                  }

                  lm.a_2 selectFemale = (lm.a_2) cachedFemale;
                  itemsComposer.O();
                  o0.h_2.b(femaleText, selectFemale, null, singletons.femaleItemIcon(), null, false, null, null, null, itemsComposer, 3078, 500);
                  if (androidx.compose.runtime.c_2.G()) {
                     androidx.compose.runtime.c_2.R();
                  }

               } else {
                  itemsComposer.B();
               }
            }

            @Override
            public Object f(Object o, Object o1, Object o3) {
               content((y.k_2) o, (Composer) o1, ((Number) o3).intValue());
               return k0_2.a;
            }
         }
         // The menu receives the boolean read above, not the state object itself, so it only
         // changes when this function runs again.
         o0.h_2.a(expanded, collapse, menuModifier, 0L, null, null, y0.c_2.b(current, -1886692935, true, new MenuItems()), current, 1573296, 56);
         current.O();
         current.P();
         current.O();
         current.O();
         if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
         }
      } else {
         current.B();
      }

      // Registered whether or not the body ran. The restart passes the caller's original changed
      // with the low bit set, not dirty, through a2_2.a.
      k2_2 scope = current.z();
      if (scope != null) {
         // Re-invokes this composable when its scope is recomposed.
         final class GenderListRestart extends u_2 implements p_2 {
            GenderListRestart() {
               super(2);
            }

            public final void restart(Composer restartComposer, int force) {
               CommonComponents.GenderList(isMale, onChange, restartComposer, a2_2.a(changed | 1));
            }

            @Override
            public Object invoke(Object o, Object o1) {
               restart((Composer) o, ((Number) o1).intValue());
               return k0_2.a;
            }
         }
         scope.a(new GenderListRestart());
      }

   }

   /**
    * The cast relies on the state only ever holding a Boolean, created from FALSE above and
    * written by setExpanded.
    */
   private static final boolean isExpanded(h1_2 state) {
      return (Boolean) state.getValue_2();
   }

   private static final void setExpanded(h1_2 state, boolean expanded) {
      state.setValue(expanded);
   }

   /**
    * Draws a ticket card over a background image. The card holds a clickable column with a
    * pickup/ETA/price row, an occupancy line, and a bottom row with a seats icon and a badge
    * showing buttonText. Clicking anywhere in the column calls onClick.
    */
   public static final void Ticket(String buttonText, lm.a_2 onClick, Composer composer, int changed) {
      int dirty = changed;
      t_2.g(buttonText, "buttonText");
      t_2.g(onClick, "onClick");
      Composer current = composer.s(-1394539549);
      // Uses the same marks as GenderList: 4 or 2 for buttonText in bits 1 to 3, and 32 or 16 for
      // onClick in bits 4 to 6. buttonText is checked with current.S rather than current.c.
      if ((changed & 14) == 0) {
         dirty = (current.S(buttonText) ? 4 : 2) | changed;
      }

      if ((changed & 112) == 0) {
         dirty |= current.m(onClick) ? 32 : 16;
      }

      if ((dirty & 91) != 18 || !current.v()) {
         if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(-1394539549, dirty, -1, "com.example.app.ui.component.Ticket (CommonComponents.kt:141)");
         }

         c1.c_2.a_2 alignment = c1.c_2.a;
         c1.c_2 center = alignment.d();
         current.e(-1265059122);
         androidx.compose.ui.e_2.a_2 base = androidx.compose.ui.e_2.a_5;
         androidx.compose.ui.e_2 fill = androidx.compose.foundation.layout.t_2.f(base, 0.0F, 1, null);
         l1.c_2 ticketPainter = a2.e_2.d(R.drawable.icon_ticket, current, 6);
         v1.f_2.a_2 contentScale = v1.f_2.a;
         androidx.compose.ui.e_2 ticketBackground = androidx.compose.ui.draw.d_2.b(fill, ticketPainter, false, null, contentScale.b(), 0.0F, null, 54, null);
         current.O();
         current.e(733328855);
         g0_2 boxPolicy = androidx.compose.foundation.layout.f_2.g(center, false, current, 6);
         current.e(-1323940314);
         int boxHash = q0.j_2.a(current, 0);
         q0.t_2 boxLocals = current.G();
         x1.g_2.a_2 node = x1.g_2.q;
         lm.a_2 boxFactory = node.a();
         lm.q_2 boxContent = w_2.b(ticketBackground);
         if (!(current.x() instanceof q0.f_2)) {
            q0.j_2.c();
         }

         current.u();
         if (current.o()) {
            current.T(boxFactory);
         } else {
            current.I();
         }

         Composer boxUpdater = l3_2.a(current);
         l3_2.b(boxUpdater, boxPolicy, node.e());
         l3_2.b(boxUpdater, boxLocals, node.g());
         p_2 boxSetHash = node.b();
         if (boxUpdater.o() || !t_2.b(boxUpdater.g(), boxHash)) {
            boxUpdater.J(boxHash);
            com.zalranix.taxi.R(boxHash, boxSetHash);
         }

         boxContent.f(m2_2.a(m2_2.b(current)), current, 0);
         current.e(2058660585);
         androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
         float horizontal = p2.i_2.h(25);
         float cardPadding = 10;
         androidx.compose.ui.e_2 content = q_2.j(base, horizontal, p2.i_2.h(cardPadding));
         current.e(-1394630967);
         // The value 32 in bits 4 to 6 means onClick was marked changed, so the wrapper is rebuilt
         // around the new onClick. With 16, the stored wrapper, and the onClick it captured, is
         // kept.
         int clickChanged = (dirty & 112) == 32 ? 1 : 0;
         Object cachedClick = current.g();
         if (clickChanged != 0 || cachedClick == Composer.a.a()) {
            // Forwards the ticket click to onClick.
            final class ClickAction extends u_2 implements lm.a_2 {
               ClickAction() {
                  super(0);
               }

               public final void click() {
                  onClick.b();
               }

               @Override
               public Object b() {
                  click();
                  return k0_2.a;
               }
            }
            cachedClick = new ClickAction();
            current.J(cachedClick);
         }

         lm.a_2 click = (lm.a_2) cachedClick;
         current.O();
         androidx.compose.ui.e_2 clickable = androidx.compose.foundation.e_2.e(content, false, null, null, click, 7, null);
         current.e(-483455358);
         y.b_2 arrangement = y.b_2.a;
         g0_2 columnPolicy = y.i_2.a(arrangement.g(), alignment.j(), current, 0);
         current.e(-1323940314);
         int columnHash = q0.j_2.a(current, 0);
         q0.t_2 columnLocals = current.G();
         lm.a_2 columnFactory = node.a();
         lm.q_2 columnContent = w_2.b(clickable);
         if (!(current.x() instanceof q0.f_2)) {
            q0.j_2.c();
         }

         current.u();
         if (current.o()) {
            current.T(columnFactory);
         } else {
            current.I();
         }

         Composer columnUpdater = l3_2.a(current);
         l3_2.b(columnUpdater, columnPolicy, node.e());
         l3_2.b(columnUpdater, columnLocals, node.g());
         p_2 columnSetHash = node.b();
         if (columnUpdater.o() || !t_2.b(columnUpdater.g(), columnHash)) {
            columnUpdater.J(columnHash);
            com.zalranix.taxi.R(columnHash, columnSetHash);
         }

         columnContent.f(m2_2.a(m2_2.b(current)), current, 0);
         current.e(2058660585);
         y.l_2 columnScope = y.l_2.a;
         c1.c_2.c_3 topRowAlign = alignment.h();
         current.e(693286680);
         g0_2 topRowPolicy = l0_2.a(arrangement.f(), topRowAlign, current, 48);
         current.e(-1323940314);
         int topRowHash = q0.j_2.a(current, 0);
         q0.t_2 topRowLocals = current.G();
         lm.a_2 topRowFactory = node.a();
         lm.q_2 topRowContent = w_2.b(base);
         if (!(current.x() instanceof q0.f_2)) {
            q0.j_2.c();
         }

         current.u();
         if (current.o()) {
            current.T(topRowFactory);
         } else {
            current.I();
         }

         Composer topRowUpdater = l3_2.a(current);
         l3_2.b(topRowUpdater, topRowPolicy, node.e());
         l3_2.b(topRowUpdater, topRowLocals, node.g());
         p_2 topRowSetHash = node.b();
         if (topRowUpdater.o() || !t_2.b(topRowUpdater.g(), topRowHash)) {
            topRowUpdater.J(topRowHash);
            com.zalranix.taxi.R(topRowHash, topRowSetHash);
         }

         topRowContent.f(m2_2.a(m2_2.b(current)), current, 0);
         current.e(2058660585);
         o0_2 rowScope = o0_2.a;
         d2.d_2.a_2 pickup = new d2.d_2.a_2(0, 1, null);
         c0_2 labelWeight = new c0_2(600);
         long labelSize = y_2.i(12);
         i2.l_2 regularFont = n_2.c(r_2.b(R.font.poppins_regular, null, 0, 0, 14, null));
         long labelColor = u1_2.d(3091021117L);
         // pickup.m returns an index, and the finally block hands that index back to pickup.k.
         // Each style therefore covers only the text appended in its own try, and the pairing
         // holds even if the append throws.
         int labelStyle = pickup.m(new b0_2(labelColor, labelSize, labelWeight, null, null, regularFont, null, 0L, null, null, null, 0L, null, null, null, null, 65496, null));

         try {
            pickup.i("Pickup: ");
            k0_2 unit = k0_2.a;
         } finally {
            pickup.k(labelStyle);
         }

         c0_2 timeWeight = new c0_2(600);
         long timeSize = y_2.i(12);
         i2.l_2 mediumFont = n_2.c(r_2.b(R.font.poppins_medium, null, 0, 0, 14, null));
         s1_2.a_2 colors = s1_2.b;
         long timeColor = colors.a();
         int timeStyle = pickup.m(new b0_2(timeColor, timeSize, timeWeight, null, null, mediumFont, null, 0L, null, null, null, 0L, null, null, null, null, 65496, null));

         try {
            pickup.i("9:00 AM");
         } finally {
            pickup.k(timeStyle);
         }

         // Built only after both styles have been handed back, so no style is left open in the
         // result.
         v1_2.c(pickup.n(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, current, 0, 0, 262142);
         float smallPadding = 8;
         androidx.compose.ui.e_2 etaModifier = q_2.k(base, p2.i_2.h(smallPadding), 0.0F, 2, null);
         long etaSize = y_2.i(12);
         c0_2 etaWeight = new c0_2(600);
         // The modifier adds 8 on the start side of the ETA text.
         TextComponentKt.MyText(etaModifier, "ETA: 9:44 AM", etaSize, u1_2.d(4285558896L), 0, etaWeight, 0, 0, 0L, 0, current, 200118, 976);
         q0_2.a(m0_2.a(rowScope, base, 1.0F, false, 2, null), current, 0);
         androidx.compose.ui.e_2 priceBackground = androidx.compose.foundation.c_2.d(f1.e_2.a(base, e0.i_2.a(15)), AppColors.getPriceTagBackground(), null, 2, null);
         float priceHorizontal = p2.i_2.h(smallPadding);
         float badgeVertical = 5;
         androidx.compose.ui.e_2 priceModifier = q_2.j(priceBackground, priceHorizontal, p2.i_2.h(badgeVertical));
         long priceSize = y_2.i(10);
         c0_2 priceWeight = new c0_2(500);
         long priceColor = u1_2.d(4278190080L);
         o2.j_2.a_2 textAlign = o2.j_2.b;
         TextComponentKt.MyText(priceModifier, "0.600 OMR", priceSize, priceColor, 0, priceWeight, 0, textAlign.a(), 0L, 0, current, 200112, 848);
         current.O();
         current.P();
         current.O();
         current.O();
         androidx.compose.ui.e_2 occupiedModifier = q_2.k(base, 0.0F, p2.i_2.h(3), 1, null);
         long occupiedSize = y_2.i(12);
         c0_2 occupiedWeight = new c0_2(600);
         TextComponentKt.MyText(occupiedModifier, "Occupied 7/3", occupiedSize, u1_2.d(4286414205L), 0, occupiedWeight, 0, 0, 0L, 0, current, 200118, 976);
         c1.c_2.c_3 bottomRowAlign = alignment.h();
         current.e(693286680);
         g0_2 bottomRowPolicy = l0_2.a(arrangement.f(), bottomRowAlign, current, 48);
         current.e(-1323940314);
         int bottomRowHash = q0.j_2.a(current, 0);
         q0.t_2 bottomRowLocals = current.G();
         lm.a_2 bottomRowFactory = node.a();
         lm.q_2 bottomRowContent = w_2.b(base);
         if (!(current.x() instanceof q0.f_2)) {
            q0.j_2.c();
         }

         current.u();
         if (current.o()) {
            current.T(bottomRowFactory);
         } else {
            current.I();
         }

         Composer bottomRowUpdater = l3_2.a(current);
         l3_2.b(bottomRowUpdater, bottomRowPolicy, node.e());
         l3_2.b(bottomRowUpdater, bottomRowLocals, node.g());
         p_2 bottomRowSetHash = node.b();
         if (bottomRowUpdater.o() || !t_2.b(bottomRowUpdater.g(), bottomRowHash)) {
            bottomRowUpdater.J(bottomRowHash);
            com.zalranix.taxi.R(bottomRowHash, bottomRowSetHash);
         }

         bottomRowContent.f(m2_2.a(m2_2.b(current)), current, 0);
         current.e(2058660585);
         v_2.a(a2.e_2.d(R.drawable.icon_ticket_seats, current, 6), "image description", null, null, contentScale.f(), 0.0F, null, current, 24632, 108);
         q0_2.a(m0_2.a(rowScope, base, 1.0F, false, 2, null), current, 0);
         // The button badge uses 10 horizontal and 5 vertical padding, reusing cardPadding and
         // badgeVertical. It has a smaller corner (10) than the price badge (15).
         androidx.compose.ui.e_2 buttonModifier = q_2.j(androidx.compose.foundation.c_2.d(f1.e_2.a(base, e0.i_2.a(10)), colors.a(), null, 2, null), p2.i_2.h(cardPadding), p2.i_2.h(badgeVertical));
         long buttonSize = y_2.i(12);
         c0_2 buttonWeight = new c0_2(600);
         // Moves buttonText's bits 1 to 3 into bits 4 to 6, because buttonText is MyText's second
         // argument. For example, a dirty value with 4 gives 4 << 3 = 32, and 32 & 0x70 = 32. The
         // constant 0x30d80 supplies the marks for the other arguments.
         TextComponentKt.MyText(buttonModifier, buttonText, buttonSize, u1_2.d(4294967295L), 0, buttonWeight, 0, textAlign.a(), 0L, 0, current, dirty << 3 & 0x70 | 0x30d80, 848);
         // Twelve calls close, in order, the bottom row, the column, and the box, four calls each.
         // Their order must mirror the opening calls above.
         current.O();
         current.P();
         current.O();
         current.O();
         current.O();
         current.P();
         current.O();
         current.O();
         current.O();
         current.P();
         current.O();
         current.O();
         q0_2.a(androidx.compose.foundation.layout.t_2.i(base, p2.i_2.h(15)), current, 6);
         if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
         }
      } else {
         current.B();
      }

      // Same restart rule as GenderList: it uses the caller's original changed with the low bit
      // set.
      k2_2 scope = current.z();
      if (scope != null) {
         // Re-invokes this composable when its scope is recomposed.
         final class TicketRestart extends u_2 implements p_2 {
            TicketRestart() {
               super(2);
            }

            public final void restart(Composer restartComposer, int force) {
               CommonComponents.Ticket(buttonText, onClick, restartComposer, a2_2.a(changed | 1));
            }

            @Override
            public Object invoke(Object o, Object o1) {
               restart((Composer) o, ((Number) o1).intValue());
               return k0_2.a;
            }
         }
         scope.a(new TicketRestart());
      }

   }

   /**
    * Package-visible route to setExpanded, used by the nested actions here and by both menu-entry
    * action classes.
    */
   public static final void updateExpanded(h1_2 state, boolean expanded) {
      setExpanded(state, expanded);
   }
}
