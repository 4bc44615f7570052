package app.ui.component;

import lm.q_2;

// Cached composable lambda for the swipe button icon.
public final class SwipeButtonSingletons {
   public static final SwipeButtonSingletons INSTANCE = new SwipeButtonSingletons();
   /**
    * Key 784079283 matches the key traced in SwipeButtonLambda1.invoke. Change both together.
    */
   public static q_2 lambda1 = y0.c_2.c(784079283, false, SwipeButtonLambda1.instance);

   public final q_2 getLambda1() {
      return lambda1;
   }
}
