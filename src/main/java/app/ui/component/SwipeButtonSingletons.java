package app.ui.component;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

// Cached composable lambda for the swipe button icon.
public final class SwipeButtonSingletons {
   public static final SwipeButtonSingletons INSTANCE = new SwipeButtonSingletons();
   /**
    * Key 784079283 matches the key traced in SwipeButtonIcon.invoke. Change both together.
    */
   public static Function3 swipeButtonIcon = ComposableLambdaKt.composableLambdaInstance(784079283, false, SwipeButtonIcon.INSTANCE);

   public final Function3 getSwipeButtonIcon() {
      return swipeButtonIcon;
   }
}
