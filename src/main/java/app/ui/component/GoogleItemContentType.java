/*
 * Resolves a Google row's content type by index: the element items.get(index) goes to contentType,
 * which GooglePlacesList sets to EmptyGooglePlaceSelector, so each row's type is null.
 */
package app.ui.component;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;

public final class GoogleItemContentType extends Lambda implements Function1 {
    final Function1 contentType;
    final List items;

    public GoogleItemContentType(Function1 contentType, List items) {
        super(1);
        this.contentType = contentType;
        this.items = items;
    }

    public final Object forIndex(int index) {
        return contentType.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object value) {
        return forIndex(((Number) value).intValue());
    }
}
