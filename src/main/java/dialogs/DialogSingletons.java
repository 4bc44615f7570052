package dialogs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds each composable lambda once so the same instance is reused. Each key must match the
 * traceEventStart key in its content class.
 */
public final class DialogSingletons {
  public static final DialogSingletons INSTANCE = new DialogSingletons();
  public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1370623947, false, ProcessingCardContent.INSTANCE);
  public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-107387581, false, ProgressIndicatorContent.INSTANCE);

  public final Function3 getLambda1() {
    return lambda1;
  }

  public final Function2 getLambda2() {
    return lambda2;
  }
}
