package app.ui.component;

import lm.p_2;
import lm.q_2;

// Cached composable lambdas used by the metro header cards.
public final class MetroHeaderSingletons {
   public static final MetroHeaderSingletons INSTANCE = new MetroHeaderSingletons();
   /**
    * Each key here is the same number the matching lambda passes to its own trace call in invoke.
    * Change both together so the two stay in step.
    */
   public static p_2 lambda1 = y0.c_2.c(-1837382923, false, MetroHeaderLambda1.instance);
   public static q_2 lambda2 = y0.c_2.c(629446804, false, MetroHeaderLambda2.instance);
   public static q_2 lambda3 = y0.c_2.c(484694204, false, MetroHeaderLambda3.instance);
   public static q_2 lambda4 = y0.c_2.c(-164608578, false, MetroHeaderLambda4.instance);

   public final p_2 getLambda1() {
      return lambda1;
   }

   public final q_2 getLambda2() {
      return lambda2;
   }

   public final q_2 getLambda3() {
      return lambda3;
   }

   public final q_2 getLambda4() {
      return lambda4;
   }
}
