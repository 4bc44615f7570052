/*
 * Holds four composable lambdas, each built once when the class loads, and returns them through
 * getters on the shared INSTANCE. Each wraps a singleton content object under a fixed integer key,
 * with the tracked flag passed as false.
 */
package app.ui.component;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Cached composable lambdas used by the metro header cards.
public final class MetroHeaderSingletons {
   public static final MetroHeaderSingletons INSTANCE = new MetroHeaderSingletons();
   /**
    * Compose uses each integer key to identify that lambda's group. The fields are public and
    * non-final, so reassigning one changes what its getter returns.
    */
   public static Function2 destinationBadgeDigit = ComposableLambdaKt.composableLambdaInstance(-1837382923, false, DestinationBadgeDigit.INSTANCE);
   public static Function3 destinationCardContent = ComposableLambdaKt.composableLambdaInstance(629446804, false, DestinationCardContent.INSTANCE);
   public static Function3 pickupWalkCardContent = ComposableLambdaKt.composableLambdaInstance(484694204, false, PickupWalkCardContent.INSTANCE);
   public static Function3 boardInOutCardContent = ComposableLambdaKt.composableLambdaInstance(-164608578, false, BoardInOutCardContent.INSTANCE);

   public final Function2 getDestinationBadgeDigit() {
      return destinationBadgeDigit;
   }

   public final Function3 getDestinationCardContent() {
      return destinationCardContent;
   }

   public final Function3 getPickupWalkCardContent() {
      return pickupWalkCardContent;
   }

   public final Function3 getBoardInOutCardContent() {
      return boardInOutCardContent;
   }
}
