/*
 * Holds one shared composable wrapper for each of the male and female label and icon lambdas,
 * built once when the class initialises. Each key passed to composableLambdaInstance equals the
 * key that lambda passes to traceEventStart, for example 1531438767 for FemaleIcon.
 */
package app.ui.component;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class CommonComponentsSingletons {
    public static final CommonComponentsSingletons INSTANCE = new CommonComponentsSingletons();

    /**
     * These fields are public and not final, so each getter returns whatever was last assigned to
     * its field.
     */
    public static Function2 maleLabel = ComposableLambdaKt.composableLambdaInstance(-1375584279, false, MaleLabel.INSTANCE);

    public static Function2 maleIcon = ComposableLambdaKt.composableLambdaInstance(-1892628602, false, MaleIcon.INSTANCE);

    public static Function2 femaleLabel = ComposableLambdaKt.composableLambdaInstance(194826834, false, FemaleLabel.INSTANCE);

    public static Function2 femaleIcon = ComposableLambdaKt.composableLambdaInstance(1531438767, false, FemaleIcon.INSTANCE);

    public final Function2 getMaleLabel() {
        return maleLabel;
    }

    public final Function2 getMaleIcon() {
        return maleIcon;
    }

    public final Function2 getFemaleLabel() {
        return femaleLabel;
    }

    public final Function2 getFemaleIcon() {
        return femaleIcon;
    }
}
