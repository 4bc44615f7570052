package app.ui.component;

import lm.p_2;

public final class CommonComponentsSingletons {
    public static final CommonComponentsSingletons INSTANCE = new CommonComponentsSingletons();

    /**
     * Each integer key here is the same key the matching body passes to its trace start call;
     * change both together.
     */
    public static p_2 maleLabel = y0.c_2.c(-1375584279, false, MaleLabel.INSTANCE);

    public static p_2 maleIcon = y0.c_2.c(-1892628602, false, MaleIcon.INSTANCE);

    public static p_2 femaleLabel = y0.c_2.c(194826834, false, FemaleLabel.INSTANCE);

    public static p_2 femaleIcon = y0.c_2.c(1531438767, false, FemaleIcon.INSTANCE);

    /**
     * Getters return the shared static fields.
     */
    public final p_2 getMaleLabel() {
        return maleLabel;
    }

    public final p_2 getMaleIcon() {
        return maleIcon;
    }

    public final p_2 getFemaleLabel() {
        return femaleLabel;
    }

    public final p_2 getFemaleIcon() {
        return femaleIcon;
    }
}
