package app.ui.component;

import mm.u_2;

/**
 * Gives every Google row a null content type, one type shared by all.
 */
public final class EmptyGooglePlaceSelector extends u_2 implements lm.l_2 {
    public static final EmptyGooglePlaceSelector INSTANCE = new EmptyGooglePlaceSelector();

    public EmptyGooglePlaceSelector() {
        super(1);
    }

    @Override
    public final Void invoke(Object place) {
        return null;
    }
}
