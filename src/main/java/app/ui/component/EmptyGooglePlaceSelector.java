/*
 * Content-type function for Google suggestion rows: INSTANCE returns null whatever place it gets,
 * so GoogleItemContentType gives every row the same null content type.
 */
package app.ui.component;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyGooglePlaceSelector extends Lambda implements Function1 {
    public static final EmptyGooglePlaceSelector INSTANCE = new EmptyGooglePlaceSelector();

    public EmptyGooglePlaceSelector() {
        super(1);
    }

    @Override
    public final Void invoke(Object place) {
        return null;
    }
}
