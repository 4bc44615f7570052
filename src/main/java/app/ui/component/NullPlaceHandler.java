/*
 * Content-type function for Fribe rows: INSTANCE returns null for any argument, so
 * FribeItemContentType gives every row the same null content type.
 */
package app.ui.component;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullPlaceHandler extends Lambda implements Function1 {
    public static final NullPlaceHandler INSTANCE = new NullPlaceHandler();

    public NullPlaceHandler() {
        super(1);
    }

    @Override
    public final Void invoke(Object place) {
        return null;
    }
}
