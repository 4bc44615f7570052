/*
 * Builds two Compose screens' worth of UI directly on the Composer API: a gender picker chip with
 * a dropdown menu, and a ride ticket card. GenderList remembers one boolean MutableState for
 * whether the menu is open. The expand action sets it true, and the collapse action and both menu
 * entries set it false; the entries also report the picked value to onChange. Ticket paints a
 * background image behind a column of two rows and a text line, and only buttonText and onClick
 * come from the caller. Each composable opens a restart group, skips its body when nothing
 * relevant changed, and registers a lambda that re-invokes it.
 */
package app.ui.component;

import androidx.compose.ui.draw.PainterModifierKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDropDownKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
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
import app.ui.theme.AppColors;

import com.zalranix.taxi.R;

import i1.s1_2;
import i2.r_2;

import o0.p0_2;
import o0.v1_2;

import q0.l3_2;
import q0.m2_2;

/**
 * Holds only static members, so it is used without an instance; the state helpers at the bottom
 * are shared with the separate menu action classes.
 */
public abstract class CommonComponents {

   /**
    * The chip shows the icon and label for isMale, with a menu beside it whose first entry reports
    * true and second reports false through onChange. The changed argument carries the caller's
    * per-parameter bits: isMale sits under mask 14, onChange under mask 112, and a slot left at
    * zero means the composer must compare the value itself.
    */
   public static final void GenderList(boolean isMale, Function1 onChange, Composer composer, int changed) {
      // dirty starts as the caller's bits and gains computed bits only for the slots the caller
      // left at zero.
      int dirty = changed;
      Intrinsics.checkNotNullParameter(onChange, "onChange");
      Composer current = composer.startRestartGroup(1373382290);
      // Example: changed is 0 and isMale equals the value from the last pass, so current.changed
      // returns false and dirty becomes 2; had isMale differed, dirty would be 4.
      if ((changed & 14) == 0) {
         dirty = (current.changed(isMale) ? 4 : 2) | changed;
      }

      // onChange is compared by instance, not by equality. A caller that passes a new lambda
      // object on each pass sets 32 here and prevents skipping, even when the lambda behaves the
      // same.
      if ((changed & 112) == 0) {
         dirty |= current.changedInstance(onChange) ? 32 : 16;
      }

      // Mask 91 is 64 + 16 + 8 + 2 + 1, so it covers both argument slots and the low bit. The
      // value 18 is 2 + 16, with the low bit clear. Only for that exact pattern, and only when
      // current.getSkipping() is also true, is the body skipped through current.skipToGroupEnd().
      if ((dirty & 91) != 18 || !current.getSkipping()) {
         // Tracing runs only while a trace is active, and the call is paired with traceEventEnd at
         // the end of the body.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1373382290, dirty, -1, "com.example.app.ui.component.GenderList (CommonComponents.kt:52)");
         }

         // The composer returns its empty marker only when nothing is stored in this slot yet. So
         // the flag is created false once and is then reused on later passes, not reset.
         current.startReplaceableGroup(154917355);
         Object cached = current.rememberedValue();
         Composer.Companion composerCompanion = Composer.Companion;
         if (cached == composerCompanion.getEmpty()) {
            cached = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            current.updateRememberedValue(cached);
         }

         // This single state object is shared by the expand and collapse actions and by both menu
         // entries, so all of them read and write the same flag.
         MutableState expandedState = (MutableState) cached;
         current.endReplaceableGroup();
         Modifier.Companion base = Modifier.Companion;
         Alignment.Companion alignment = Alignment.Companion;
         Modifier wrapped = SizeKt.wrapContentSize(base, alignment.getTopStart(), false);
         float horizontalPadding = 10;
         Modifier padded = q_2.m(wrapped, p2.i_2.h(horizontalPadding), 0.0F, p2.i_2.h(horizontalPadding), 0.0F, 10, null);
         // Box layout: the measure policy, composite key hash and composition locals are gathered
         // before the node is emitted, then written to it through boxUpdater.
         current.startReplaceableGroup(733328855);
         MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, current, 0);
         current.startReplaceableGroup(-1323940314);
         // The hash identifies this position in the composition and is stored on the node below,
         // so it must be read before the node is started.
         int boxHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
         CompositionLocalMap boxLocals = current.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 boxFactory = node.getConstructor();
         Function3 boxContent = LayoutKt.modifierMaterializerOf(padded);
         if (!(current.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         // In insert mode a new node is built from boxFactory; on a recomposition the node already
         // at this position is reused. The writes that follow run in both cases so a reused node
         // picks up changed values.
         current.startReusableNode();
         if (current.getInserting()) {
            current.createNode(boxFactory);
         } else {
            current.useNode();
         }

         // boxPolicy and boxLocals are passed to l3_2.b together with the node's setters on every
         // pass, whether or not the node was just created.
         Composer boxUpdater = l3_2.a(current);
         l3_2.b(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
         l3_2.b(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
         Function2 boxSetHash = node.getSetCompositeKeyHash();
         // The hash is stored again only when boxUpdater.getInserting() is true or the stored value differs
         // from boxHash. The same check repeats for every layout below.
         if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
            boxUpdater.updateRememberedValue(boxHash);
            boxUpdater.apply(boxHash, boxSetHash);
         }

         // The materialized modifier content runs only after the node and its setters are in
         // place; everything emitted before the matching endNode becomes a child of this box.
         boxContent.invoke(m2_2.a(m2_2.b(current)), current, 0);
         current.startReplaceableGroup(2058660585);
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         current.startReplaceableGroup(-262520313);
         // The expand action is built once and then kept without a key. That works because it
         // captures only expandedState, which is itself remembered and is never replaced.
         Object cachedExpand = current.rememberedValue();
         if (cachedExpand == composerCompanion.getEmpty()) {
            // Opens the dropdown menu.
            final class ExpandAction extends Lambda implements Function0 {
               ExpandAction() {
                  super(0);
               }

               public final void expand() {
                  CommonComponents.updateExpanded(expandedState, true);
               }

               @Override
               public Object invoke() {
                  expand();
                  return Unit.INSTANCE;
               }
            }
            cachedExpand = new ExpandAction();
            current.updateRememberedValue(cachedExpand);
         }

         // The same action object comes back on every pass, so the chip's modifier receives an
         // identical callback each time.
         Function0 expand = (Function0) cachedExpand;
         current.endReplaceableGroup();
         // The value 15 is passed to RoundedCornerShape twice, so the outline and the outer clip use the
         // same corner size. Keep the two values in step.
         Modifier chip = ClipKt.clip(u.e_2.f(androidx.compose.foundation.e_2.e(base, false, null, null, expand, 7, null), p2.i_2.h(1), ColorKt.Color(4288784560L), RoundedCornerShapeKt.RoundedCornerShape(15)), RoundedCornerShapeKt.RoundedCornerShape(15));
         s1_2.a_2 colors = s1_2.b;
         // colors.g() also supplies the menu modifier's colour further down, so the chip and the
         // menu share one value.
         Modifier chipBackground = androidx.compose.foundation.c_2.d(chip, colors.g(), null, 2, null);
         float innerPadding = 5;
         Modifier chipPadded = q_2.i(chipBackground, p2.i_2.h(innerPadding));
         Alignment.Vertical centerVertically = alignment.getCenterVertically();
         current.startReplaceableGroup(693286680);
         // Row children are laid out from the start and centred vertically: the icon, the label, a
         // spacer sized from innerPadding, and the arrow.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, current, 48);
         current.startReplaceableGroup(-1323940314);
         int rowHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
         CompositionLocalMap rowLocals = current.getCurrentCompositionLocalMap();
         Function0 rowFactory = node.getConstructor();
         Function3 rowContent = LayoutKt.modifierMaterializerOf(chipPadded);
         if (!(current.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         current.startReusableNode();
         if (current.getInserting()) {
            current.createNode(rowFactory);
         } else {
            current.useNode();
         }

         Composer rowUpdater = l3_2.a(current);
         l3_2.b(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
         l3_2.b(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
         Function2 rowSetHash = node.getSetCompositeKeyHash();
         if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
            rowUpdater.updateRememberedValue(rowHash);
            rowUpdater.apply(rowHash, rowSetHash);
         }

         rowContent.invoke(m2_2.a(m2_2.b(current)), current, 0);
         current.startReplaceableGroup(2058660585);
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         int icon;
         String label;
         // The chip reflects the isMale argument, not the menu state. For true it shows
         // icon_male_ride with "Male"; otherwise it shows icon_female_ride with "Female". It
         // changes only when the caller recomposes with a new isMale, for example after handling
         // onChange.
         if (isMale) {
            icon = R.drawable.icon_male_ride;
            label = "Male";
         } else {
            icon = R.drawable.icon_female_ride;
            label = "Female";
         }

         Modifier iconModifier = androidx.compose.foundation.layout.t_2.r(base, p2.i_2.h(20));
         ImageKt.Image(PainterResources_androidKt.painterResource(icon, current, 0), null, iconModifier, null, null, 0.0F, null, current, 440, 120);
         long fontSize = TextUnitKt.getSp(14);
         FontWeight normalWeight = new FontWeight(400);
         v1_2.b(label, null, ColorKt.Color(4278190080L), fontSize, null, normalWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 200064, 0, 131026);
         SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.v(base, p2.i_2.h(innerPadding)), current, 6);
         p0_2.b(ArrowDropDownKt.getArrowDropDown(Icons.INSTANCE.getDefault()), "", null, 0L, current, 48, 12);
         // Closes the row in the reverse order of opening: the content group, the node, the hash
         // group, and then the row group itself. Dropping or reordering any of these leaves the
         // composer's group stack unbalanced.
         current.endReplaceableGroup();
         current.endNode();
         current.endReplaceableGroup();
         current.endReplaceableGroup();
         // The menu gets the same background colour as the chip and the value 2 as its modifier's
         // spacing argument.
         Modifier menuModifier = q_2.i(androidx.compose.foundation.c_2.d(base, colors.g(), null, 2, null), p2.i_2.h(2));
         // The flag is read during composition, so writing expandedState recomposes this scope and
         // the menu receives the new value.
         boolean expanded = isExpanded(expandedState);
         current.startReplaceableGroup(-262519029);
         // Like the expand action, the collapse action is built once because it captures only the
         // remembered state. It is passed next to the current flag as the menu's second argument.
         Object cachedCollapse = current.rememberedValue();
         if (cachedCollapse == composerCompanion.getEmpty()) {
            // Closes the dropdown menu.
            final class CollapseAction extends Lambda implements Function0 {
               CollapseAction() {
                  super(0);
               }

               public final void collapse() {
                  CommonComponents.updateExpanded(expandedState, false);
               }

               @Override
               public Object invoke() {
                  collapse();
                  return Unit.INSTANCE;
               }
            }
            cachedCollapse = new CollapseAction();
            current.updateRememberedValue(cachedCollapse);
         }

         Function0 collapse = (Function0) cachedCollapse;
         current.endReplaceableGroup();
         // Menu entries: the first selects male, the second female.
         final class MenuItems extends Lambda implements Function3 {
            MenuItems() {
               super(3);
            }

            public final void content(ColumnScope menuScope, Composer itemsComposer, int itemsChanged) {
               Intrinsics.checkNotNullParameter(menuScope, "$this$DropdownMenu");
               // The same kind of skip test as the outer one, using mask 81 and value 16: the
               // entries are re-emitted unless that pattern holds and the composer is skipping.
               if ((itemsChanged & 81) != 16 || !itemsComposer.getSkipping()) {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-1886692935, itemsChanged, -1, "com.example.app.ui.component.GenderList.<anonymous>.<anonymous> (CommonComponents.kt:107)");
                  }

                  // The label texts and icons for both entries are taken from
                  // CommonComponentsSingletons, so they are the same objects on every pass.
                  CommonComponentsSingletons singletons = CommonComponentsSingletons.INSTANCE;
                  Function2 maleText = singletons.getMaleLabel();
                  itemsComposer.startReplaceableGroup(-1862662833);
                  // The male action is rebuilt when onChange is a different instance or on the
                  // first composition. Because of this, the stored action never calls a listener
                  // the caller has since replaced.
                  boolean maleListenerChanged = itemsComposer.changedInstance(onChange);
                  Function1 maleListener = onChange;
                  MutableState maleState = expandedState;
                  Object cachedMale = itemsComposer.rememberedValue();
                  if (maleListenerChanged || cachedMale == Composer.Companion.getEmpty()) {
                     cachedMale = new GenderSelectTrueAction(maleListener, maleState);
                     itemsComposer.updateRememberedValue(cachedMale);
                  }

                  Function0 selectMale = (Function0) cachedMale;
                  itemsComposer.endReplaceableGroup();
                  // The entry is given its text, its remembered select action and its icon; both
                  // entries pass the same flag values.
                  AndroidMenu_androidKt.DropdownMenuItem(maleText, selectMale, null, singletons.getMaleIcon(), null, false, null, null, null, itemsComposer, 3078, 500);
                  Function2 femaleText = singletons.getFemaleLabel();
                  itemsComposer.startReplaceableGroup(-1862662318);
                  boolean femaleListenerChanged = itemsComposer.changedInstance(onChange);
                  Function1 femaleListener = onChange;
                  MutableState femaleState = expandedState;
                  Object cachedFemale = itemsComposer.rememberedValue();
                  // Same rule as the male entry. It has its own group key so the two remembered
                  // actions occupy separate slots and do not overwrite each other.
                  if (femaleListenerChanged || cachedFemale == Composer.Companion.getEmpty()) {
                     cachedFemale = new GenderSelectFalseAction(femaleListener, femaleState);
                     itemsComposer.updateRememberedValue(cachedFemale);
                  }

                  Function0 selectFemale = (Function0) cachedFemale;
                  itemsComposer.endReplaceableGroup();
                  AndroidMenu_androidKt.DropdownMenuItem(femaleText, selectFemale, null, singletons.getFemaleIcon(), null, false, null, null, null, itemsComposer, 3078, 500);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }

               } else {
                  itemsComposer.skipToGroupEnd();
               }
            }

            @Override
            public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
               content((ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }
         }
         // The expanded flag, the collapse action, menuModifier and the MenuItems content are
         // passed together. The key given to composableLambda matches the one MenuItems passes to
         // traceEventStart.
         o0.h_2.a(expanded, collapse, menuModifier, 0L, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(current, -1886692935, true, new MenuItems()), current, 1573296, 56);
         // Closes the box opened before the chip, so the menu is emitted as a sibling of the chip
         // row inside the same box.
         current.endReplaceableGroup();
         current.endNode();
         current.endReplaceableGroup();
         current.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Skipping leaves the existing nodes and remembered values in place, including the open
         // flag.
         current.skipToGroupEnd();
      }

      // Registered whether or not the body ran. The restart passes the caller's original changed
      // with the low bit set, not dirty, through RecomposeScopeImplKt.updateChangedFlags.
      ScopeUpdateScope scope = current.endRestartGroup();
      if (scope != null) {
         // Re-invokes this composable when its scope is recomposed.
         final class GenderListRestart extends Lambda implements Function2 {
            GenderListRestart() {
               super(2);
            }

            public final void restart(Composer restartComposer, int force) {
               // The restart reuses the isMale and onChange values captured from this call, so a
               // restart by itself never changes which option the chip shows.
               CommonComponents.GenderList(isMale, onChange, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               restart((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }
         }
         scope.updateScope(new GenderListRestart());
      }

   }

   /**
    * Unboxes the stored value. The state is created with Boolean.FALSE and written only through
    * setExpanded with a boolean, so the cast holds.
    */
   private static final boolean isExpanded(MutableState state) {
      return (Boolean) state.getValue();
   }

   /**
    * Writing a snapshot state value schedules recomposition of the scopes that read it, here the
    * isExpanded call in GenderList.
    */
   private static final void setExpanded(MutableState state, boolean expanded) {
      state.setValue(expanded);
   }

   /**
    * Draws a card over R.drawable.icon_ticket containing a pickup row, an occupancy line, and a
    * bottom row that ends in buttonText, followed by a spacer outside the card. buttonText is
    * compared by equality and onClick by instance, using the same 14 and 112 slots and the same
    * 91/18 skip test as GenderList.
    */
   public static final void Ticket(String buttonText, Function0 onClick, Composer composer, int changed) {
      int dirty = changed;
      Intrinsics.checkNotNullParameter(buttonText, "buttonText");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      Composer current = composer.startRestartGroup(-1394539549);
      if ((changed & 14) == 0) {
         dirty = (current.changed(buttonText) ? 4 : 2) | changed;
      }

      if ((changed & 112) == 0) {
         dirty |= current.changedInstance(onClick) ? 32 : 16;
      }

      // Example: with both parameters unchanged and the caller's slots at zero, dirty is 2 | 16 =
      // 18, so a composer that is skipping jumps straight to the group end.
      if ((dirty & 91) != 18 || !current.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1394539549, dirty, -1, "com.example.app.ui.component.Ticket (CommonComponents.kt:141)");
         }

         Alignment.Companion alignment = Alignment.Companion;
         Alignment center = alignment.getCenter();
         current.startReplaceableGroup(-1265059122);
         Modifier.Companion base = Modifier.Companion;
         Modifier fill = SizeKt.fillMaxSize(base, 1.0F);
         Painter ticketPainter = PainterResources_androidKt.painterResource(R.drawable.icon_ticket, current, 6);
         ContentScale.Companion contentScale = ContentScale.Companion;
         // The ticket image is painted at full size with fill-bounds scaling, so it stretches to
         // the box instead of keeping its aspect ratio. Alpha is 1 and no colour filter is
         // applied.
         Modifier ticketBackground = PainterModifierKt.paint(fill, ticketPainter, true, Alignment.Companion.getCenter(), contentScale.getFillBounds(), 1.0F, null);
         current.endReplaceableGroup();
         current.startReplaceableGroup(733328855);
         // The box centres its only child, the column that holds all of the card content.
         MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, current, 6);
         current.startReplaceableGroup(-1323940314);
         int boxHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
         CompositionLocalMap boxLocals = current.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 boxFactory = node.getConstructor();
         Function3 boxContent = LayoutKt.modifierMaterializerOf(ticketBackground);
         if (!(current.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         current.startReusableNode();
         if (current.getInserting()) {
            current.createNode(boxFactory);
         } else {
            current.useNode();
         }

         Composer boxUpdater = l3_2.a(current);
         l3_2.b(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
         l3_2.b(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
         Function2 boxSetHash = node.getSetCompositeKeyHash();
         if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
            boxUpdater.updateRememberedValue(boxHash);
            boxUpdater.apply(boxHash, boxSetHash);
         }

         // As in GenderList, the modifier content runs after the node is set up, and the card
         // content that follows becomes the box's children.
         boxContent.invoke(m2_2.a(m2_2.b(current)), current, 0);
         current.startReplaceableGroup(2058660585);
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         float horizontal = p2.i_2.h(25);
         float cardPadding = 10;
         Modifier content = q_2.j(base, horizontal, p2.i_2.h(cardPadding));
         current.startReplaceableGroup(-1394630967);
         // (dirty & 112) == 32 means onClick is a different instance than last time; only then, or
         // on the first composition, is ClickAction rebuilt. Example: dirty 18 gives 16 here, so
         // the cached action is reused.
         int clickChanged = (dirty & 112) == 32 ? 1 : 0;
         Object cachedClick = current.rememberedValue();
         if (clickChanged != 0 || cachedClick == Composer.Companion.getEmpty()) {
            // Forwards the ticket click to onClick.
            final class ClickAction extends Lambda implements Function0 {
               ClickAction() {
                  super(0);
               }

               public final void click() {
                  // onClick is read from the captured parameter when the action runs. That is why
                  // the action must be rebuilt when onClick changes.
                  onClick.invoke();
               }

               @Override
               public Object invoke() {
                  click();
                  return Unit.INSTANCE;
               }
            }
            cachedClick = new ClickAction();
            current.updateRememberedValue(cachedClick);
         }

         Function0 click = (Function0) cachedClick;
         current.endReplaceableGroup();
         // click is passed into the modifier the column is built from, not into the buttonText
         // label's modifier, so it covers the whole card content.
         Modifier clickable = androidx.compose.foundation.e_2.e(content, false, null, null, click, 7, null);
         current.startReplaceableGroup(-483455358);
         Arrangement arrangement = Arrangement.INSTANCE;
         // The column stacks the top row, the occupancy text and the bottom row from the top,
         // aligned to the start.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), current, 0);
         current.startReplaceableGroup(-1323940314);
         int columnHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
         CompositionLocalMap columnLocals = current.getCurrentCompositionLocalMap();
         Function0 columnFactory = node.getConstructor();
         Function3 columnContent = LayoutKt.modifierMaterializerOf(clickable);
         if (!(current.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         current.startReusableNode();
         if (current.getInserting()) {
            current.createNode(columnFactory);
         } else {
            current.useNode();
         }

         Composer columnUpdater = l3_2.a(current);
         l3_2.b(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
         l3_2.b(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
         Function2 columnSetHash = node.getSetCompositeKeyHash();
         if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
            columnUpdater.updateRememberedValue(columnHash);
            columnUpdater.apply(columnHash, columnSetHash);
         }

         columnContent.invoke(m2_2.a(m2_2.b(current)), current, 0);
         current.startReplaceableGroup(2058660585);
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         Alignment.Vertical topRowAlign = alignment.getCenterVertically();
         current.startReplaceableGroup(693286680);
         MeasurePolicy topRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), topRowAlign, current, 48);
         current.startReplaceableGroup(-1323940314);
         int topRowHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
         CompositionLocalMap topRowLocals = current.getCurrentCompositionLocalMap();
         Function0 topRowFactory = node.getConstructor();
         Function3 topRowContent = LayoutKt.modifierMaterializerOf(base);
         if (!(current.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         current.startReusableNode();
         if (current.getInserting()) {
            current.createNode(topRowFactory);
         } else {
            current.useNode();
         }

         Composer topRowUpdater = l3_2.a(current);
         l3_2.b(topRowUpdater, topRowPolicy, node.getSetMeasurePolicy());
         l3_2.b(topRowUpdater, topRowLocals, node.getSetResolvedCompositionLocals());
         Function2 topRowSetHash = node.getSetCompositeKeyHash();
         if (topRowUpdater.getInserting() || !Intrinsics.areEqual(topRowUpdater.rememberedValue(), topRowHash)) {
            topRowUpdater.updateRememberedValue(topRowHash);
            topRowUpdater.apply(topRowHash, topRowSetHash);
         }

         topRowContent.invoke(m2_2.a(m2_2.b(current)), current, 0);
         current.startReplaceableGroup(2058660585);
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // Builds the pickup line as one string with two styles; 16 is the builder's initial
         // capacity.
         AnnotatedString.Builder pickup = new AnnotatedString.Builder(16);
         FontWeight labelWeight = new FontWeight(600);
         long labelSize = TextUnitKt.getSp(12);
         FontFamily regularFont = FontFamilyKt.FontFamily(r_2.b(R.font.poppins_regular, null, 0, 0, 14, null));
         long labelColor = ColorKt.Color(3091021117L);
         // pushStyle returns an index that pop must receive. The finally block pops it even if
         // append throws, so the time's style is never nested inside the label's style.
         int labelStyle = pickup.pushStyle(d2.b0_2.create(labelColor, labelSize, labelWeight, null, null, regularFont, null, 0L, null, null, null, 0L, null, null, null, null, 65496, null));

         try {
            pickup.append("Pickup: ");
            Unit unit = Unit.INSTANCE;
         } finally {
            pickup.pop(labelStyle);
         }

         FontWeight timeWeight = new FontWeight(600);
         long timeSize = TextUnitKt.getSp(12);
         FontFamily mediumFont = FontFamilyKt.FontFamily(r_2.b(R.font.poppins_medium, null, 0, 0, 14, null));
         s1_2.a_2 colors = s1_2.b;
         // colors.a() also fills the button background in the bottom row, so the time and the
         // button share one colour.
         long timeColor = colors.a();
         int timeStyle = pickup.pushStyle(d2.b0_2.create(timeColor, timeSize, timeWeight, null, null, mediumFont, null, 0L, null, null, null, 0L, null, null, null, null, 65496, null));

         try {
            // The pickup time here and the ETA, price and occupancy texts below are fixed
            // literals; none of them depends on the parameters.
            pickup.append("9:00 AM");
         } finally {
            pickup.pop(timeStyle);
         }

         // The finished annotated string goes to v1_2.c in a single call, so both styled spans are
         // laid out as one text.
         v1_2.c(pickup.toAnnotatedString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, current, 0, 0, 262142);
         float smallPadding = 8;
         Modifier etaModifier = q_2.k(base, p2.i_2.h(smallPadding), 0.0F, 2, null);
         long etaSize = TextUnitKt.getSp(12);
         FontWeight etaWeight = new FontWeight(600);
         TextComponentKt.MyText(etaModifier, "ETA: 9:44 AM", etaSize, ColorKt.Color(4285558896L), 0, etaWeight, 0, 0, 0L, 0, current, 200118, 976);
         // A weight of 1 with fill set to true takes all the remaining row width, which pushes the
         // price badge to the end of the row.
         SpacerKt.Spacer(rowScope.weight(base, 1.0F, true), current, 0);
         // The clip is applied before the background colour, so the colour follows the radius-15
         // corners; reversing the order would fill the square bounds.
         Modifier priceBackground = androidx.compose.foundation.c_2.d(ClipKt.clip(base, RoundedCornerShapeKt.RoundedCornerShape(15)), AppColors.getPriceTagBackground(), null, 2, null);
         float priceHorizontal = p2.i_2.h(smallPadding);
         float badgeVertical = 5;
         Modifier priceModifier = q_2.j(priceBackground, priceHorizontal, p2.i_2.h(badgeVertical));
         long priceSize = TextUnitKt.getSp(10);
         FontWeight priceWeight = new FontWeight(500);
         long priceColor = ColorKt.Color(4278190080L);
         o2.j_2.a_2 textAlign = o2.j_2.b;
         TextComponentKt.MyText(priceModifier, "0.600 OMR", priceSize, priceColor, 0, priceWeight, 0, textAlign.a(), 0L, 0, current, 200112, 848);
         // Closes the top row in reverse order of opening; the occupancy text and the bottom row
         // that follow are children of the column.
         current.endReplaceableGroup();
         current.endNode();
         current.endReplaceableGroup();
         current.endReplaceableGroup();
         Modifier occupiedModifier = q_2.k(base, 0.0F, p2.i_2.h(3), 1, null);
         long occupiedSize = TextUnitKt.getSp(12);
         FontWeight occupiedWeight = new FontWeight(600);
         TextComponentKt.MyText(occupiedModifier, "Occupied 7/3", occupiedSize, ColorKt.Color(4286414205L), 0, occupiedWeight, 0, 0, 0L, 0, current, 200118, 976);
         Alignment.Vertical bottomRowAlign = alignment.getCenterVertically();
         current.startReplaceableGroup(693286680);
         MeasurePolicy bottomRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), bottomRowAlign, current, 48);
         current.startReplaceableGroup(-1323940314);
         int bottomRowHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
         CompositionLocalMap bottomRowLocals = current.getCurrentCompositionLocalMap();
         Function0 bottomRowFactory = node.getConstructor();
         Function3 bottomRowContent = LayoutKt.modifierMaterializerOf(base);
         if (!(current.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         current.startReusableNode();
         if (current.getInserting()) {
            current.createNode(bottomRowFactory);
         } else {
            current.useNode();
         }

         Composer bottomRowUpdater = l3_2.a(current);
         l3_2.b(bottomRowUpdater, bottomRowPolicy, node.getSetMeasurePolicy());
         l3_2.b(bottomRowUpdater, bottomRowLocals, node.getSetResolvedCompositionLocals());
         Function2 bottomRowSetHash = node.getSetCompositeKeyHash();
         if (bottomRowUpdater.getInserting() || !Intrinsics.areEqual(bottomRowUpdater.rememberedValue(), bottomRowHash)) {
            bottomRowUpdater.updateRememberedValue(bottomRowHash);
            bottomRowUpdater.apply(bottomRowHash, bottomRowSetHash);
         }

         bottomRowContent.invoke(m2_2.a(m2_2.b(current)), current, 0);
         current.startReplaceableGroup(2058660585);
         // The seat image is drawn with ContentScale None, so it keeps its own size instead of
         // being scaled to fit.
         ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.icon_ticket_seats, current, 6), "image description", null, null, contentScale.getNone(), 0.0F, null, current, 24632, 108);
         // The same weight spacer pushes the button text to the end of the bottom row.
         SpacerKt.Spacer(rowScope.weight(base, 1.0F, true), current, 0);
         // The button is clipped to radius 10 before its colour is drawn, then gets cardPadding
         // and badgeVertical, reusing the card and badge spacing values.
         Modifier buttonModifier = q_2.j(androidx.compose.foundation.c_2.d(ClipKt.clip(base, RoundedCornerShapeKt.RoundedCornerShape(10)), colors.a(), null, 2, null), p2.i_2.h(cardPadding), p2.i_2.h(badgeVertical));
         long buttonSize = TextUnitKt.getSp(12);
         FontWeight buttonWeight = new FontWeight(600);
         // dirty << 3 & 0x70 moves buttonText's bits from mask 14 into mask 112, the slot of
         // MyText's second parameter. Example: bits 4 for a changed buttonText become 32, so
         // MyText also sees the text as changed.
         TextComponentKt.MyText(buttonModifier, buttonText, buttonSize, ColorKt.Color(4294967295L), 0, buttonWeight, 0, textAlign.a(), 0L, 0, current, dirty << 3 & 0x70 | 0x30d80, 848);
         current.endReplaceableGroup();
         current.endNode();
         current.endReplaceableGroup();
         current.endReplaceableGroup();
         // Closes the column and then the box, each in reverse order of opening. The spacer that
         // follows is therefore emitted at the caller's level, after the card rather than inside
         // it.
         current.endReplaceableGroup();
         current.endNode();
         current.endReplaceableGroup();
         current.endReplaceableGroup();
         current.endReplaceableGroup();
         current.endNode();
         current.endReplaceableGroup();
         current.endReplaceableGroup();
         SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.i(base, p2.i_2.h(15)), current, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         current.skipToGroupEnd();
      }

      // The restart scope is registered whether or not the body ran, so a later invalidation can
      // re-run Ticket.
      ScopeUpdateScope scope = current.endRestartGroup();
      if (scope != null) {
         // Re-invokes this composable when its scope is recomposed.
         final class TicketRestart extends Lambda implements Function2 {
            TicketRestart() {
               super(2);
            }

            public final void restart(Composer restartComposer, int force) {
               // The restart reuses the buttonText and onClick values captured from this call.
               CommonComponents.Ticket(buttonText, onClick, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               restart((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }
         }
         scope.updateScope(new TicketRestart());
      }

   }

   /**
    * A public route to the private setExpanded. GenderSelectTrueAction and GenderSelectFalseAction
    * are separate classes and cannot call setExpanded directly; the local expand and collapse
    * actions use this route too.
    */
   public static final void updateExpanded(MutableState state, boolean expanded) {
      setExpanded(state, expanded);
   }
}
