package app.ui.component;

import mm.u_2;

/**
 * Gives every getFribePlaces() row a null content type, so all rows share one.
 */
public final class NullPlaceHandler extends u_2 implements lm.l_2 {
    public static final NullPlaceHandler INSTANCE = new NullPlaceHandler();

    public NullPlaceHandler() {
        super(1);
    }

    @Override
    public final Void invoke(Object place) {
        return null;
    }
}
