package app.ui.component;

import lm.q_2;

public final class MetroBottomSheetsSingletons {
    public static final MetroBottomSheetsSingletons INSTANCE = new MetroBottomSheetsSingletons();

    /**
     * Keys 1952788321 and -1951045360 match the trace keys inside each content body; keep them
     * paired.
     */
    public static q_2 scheduleCardContent = y0.c_2.c(1952788321, false, ScheduleCardContent.INSTANCE);

    public static q_2 animatedVisibilityContent = y0.c_2.c(-1951045360, false, AnimatedVisibilityContent.INSTANCE);

    public final q_2 getScheduleCardContent() {
        return scheduleCardContent;
    }

    public final q_2 getAnimatedVisibilityContent() {
        return animatedVisibilityContent;
    }
}
