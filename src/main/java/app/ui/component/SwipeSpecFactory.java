/*
 * Supplies the swipe threshold for the confirmation track as one shared Function2 instance, which
 * returns FractionalThreshold(0.5f) for any pair of ConfirmationMode values.
 */
package app.ui.component;

import androidx.compose.material.FractionalThreshold;
import androidx.compose.material.ThresholdConfig;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SwipeSpecFactory extends Lambda implements Function2 {
    public static final SwipeSpecFactory INSTANCE = new SwipeSpecFactory();

    @Override
    public Object invoke(Object fromArg, Object toArg) {
        return createSpec((ConfirmationMode) fromArg, (ConfirmationMode) toArg);
    }

    SwipeSpecFactory() {
        super(2);
    }

    /**
     * With anchors at 0 and 540, a release past 270 settles on the target anchor in either
     * direction. Null modes throw in the checks before any threshold is made.
     */
    public final ThresholdConfig createSpec(ConfirmationMode from, ConfirmationMode to) {
        Intrinsics.checkNotNullParameter(from, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(to, "<anonymous parameter 1>");
        // Both mode arguments are ignored. Every transition gets FractionalThreshold(0.5f).
        return new FractionalThreshold(0.5f);
    }
}
