/*
 * Composable lambda that chooses the swipe button's icon from the confirmed flag: a done mark once
 * confirmed and a forward arrow before that, both in the icon colour from AppColors. The typed
 * invoke does the work. The Object invoke unboxes its three arguments and forwards them, which is
 * how callers holding it as a Function3 reach it. INSTANCE can be shared because the lambda keeps
 * no state of its own.
 */
package app.ui.component;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowForwardKt;
import androidx.compose.material.icons.filled.DoneKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import o0.p0_2;

import app.ui.theme.AppColors;

// Swipe button icon, switching with the confirmed state.
final class SwipeButtonIcon extends Lambda implements Function3 {
   /**
    * One shared instance, used through SwipeButtonSingletons.getSwipeButtonIcon().
    */
   public static final SwipeButtonIcon INSTANCE = new SwipeButtonIcon();

   /**
    * Arity 3 matches Function3: the confirmed flag, the composer and the change bits.
    */
   SwipeButtonIcon() {
      super(3);
   }

   /**
    * If the caller leaves bits (changed & 14) empty, they are set from composer.changed(confirmed) to 4
    * or 2. A skip then needs (changed & 91) equal to 18 and getSkipping() true.
    */
   public final void invoke(boolean confirmed, Composer composer, int changed) {
      if ((changed & 14) == 0) {
         changed |= (composer.changed(confirmed) ? 4 : 2);
      }

      // When nothing asks for recomposition, skipToGroupEnd keeps what was emitted last time
      // instead of rebuilding the icon.
      if ((changed & 91) != 18 || !composer.getSkipping()) {
         // The start and the end of the trace are guarded by the same check, so they stay paired.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(784079283, changed, -1, "com.zalranix.taxi.ui.component.ComposableSingletons$SwipeButtonKt.lambda-1.<anonymous> (SwipeButton.kt:112)");
         }

         ImageVector icon;
         if (confirmed) {
            // Each branch opens a group with its own key. The single endReplaceableGroup() after the icon closes
            // whichever one was opened.
            composer.startReplaceableGroup(-250596233);
            icon = DoneKt.getDone(Icons.Filled.INSTANCE);
         } else {
            composer.startReplaceableGroup(-250596037);
            icon = ArrowForwardKt.getArrowForward(Icons.AutoMirrored.Filled.INSTANCE);
         }

         // The icon colour is the same in both states. Only the vector changes.
         p0_2.b(icon, null, null, AppColors.getIconColor(), composer, 3120, 4);
         composer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object confirmedArg, Object composerArg, Object changedArg) {
      // These are unboxing casts: the first argument must be a Boolean and the third a Number, or
      // the cast throws.
      invoke(((Boolean) confirmedArg).booleanValue(), (Composer) composerArg, ((Number) changedArg).intValue());
      return Unit.INSTANCE;
   }
}
