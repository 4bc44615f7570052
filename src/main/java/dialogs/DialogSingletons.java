/*
 * Holds the processing dialog's two composable lambdas as static shared instances. Each is wrapped
 * by composableLambdaInstance under a fixed key that matches the key traced in its own render
 * method, and the getters return those same objects.
 */
package dialogs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DialogSingletons {
  public static final DialogSingletons INSTANCE = new DialogSingletons();
  public static Function3 processingCardContent = ComposableLambdaKt.composableLambdaInstance(-1370623947, false, ProcessingCardContent.INSTANCE);
  public static Function2 progressIndicatorContent = ComposableLambdaKt.composableLambdaInstance(-107387581, false, ProgressIndicatorContent.INSTANCE);

  public final Function3 getProcessingCardContent() {
    return processingCardContent;
  }

  public final Function2 getProgressIndicatorContent() {
    return progressIndicatorContent;
  }
}
