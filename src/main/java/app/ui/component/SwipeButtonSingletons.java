package app.ui.component;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

// Cached composable lambda for the swipe button icon.
public final class SwipeButtonSingletons {
   public static final SwipeButtonSingletons INSTANCE = new SwipeButtonSingletons();
   /**
    * Key 784079283 matches the key traced in SwipeButtonLambda1.invoke. Change both together.
    */
   public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(784079283, false, SwipeButtonLambda1.instance);

   public final Function3 getLambda1() {
      return lambda1;
   }
}
