/*
 * Builds, once at class initialisation, the two composable wrappers for ScheduleCardContent and
 * AnimatedVisibilityContent. Their keys, 1952788321 and -1951045360, match the ones each lambda
 * traces. The getters return the public, non-final fields.
 */
package app.ui.component;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class MetroBottomSheetsSingletons {
    public static final MetroBottomSheetsSingletons INSTANCE = new MetroBottomSheetsSingletons();

    public static Function3 scheduleCardContent = ComposableLambdaKt.composableLambdaInstance(1952788321, false, ScheduleCardContent.INSTANCE);

    public static Function3 animatedVisibilityContent = ComposableLambdaKt.composableLambdaInstance(-1951045360, false, AnimatedVisibilityContent.INSTANCE);

    public final Function3 getScheduleCardContent() {
        return scheduleCardContent;
    }

    public final Function3 getAnimatedVisibilityContent() {
        return animatedVisibilityContent;
    }
}
