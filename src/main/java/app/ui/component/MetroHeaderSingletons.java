package app.ui.component;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Cached composable lambdas used by the metro header cards.
public final class MetroHeaderSingletons {
   public static final MetroHeaderSingletons INSTANCE = new MetroHeaderSingletons();
   /**
    * Each key here is the same number the matching lambda passes to its own trace call in invoke.
    * Change both together so the two stay in step.
    */
   public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1837382923, false, MetroHeaderLambda1.instance);
   public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(629446804, false, MetroHeaderLambda2.instance);
   public static Function3 lambda3 = ComposableLambdaKt.composableLambdaInstance(484694204, false, MetroHeaderLambda3.instance);
   public static Function3 lambda4 = ComposableLambdaKt.composableLambdaInstance(-164608578, false, MetroHeaderLambda4.instance);

   public final Function2 getLambda1() {
      return lambda1;
   }

   public final Function3 getLambda2() {
      return lambda2;
   }

   public final Function3 getLambda3() {
      return lambda3;
   }

   public final Function3 getLambda4() {
      return lambda4;
   }
}
