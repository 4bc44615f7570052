package app.ui.component;

import java.util.List;

import mm.u_2;

public final class GoogleItemContentType extends u_2 implements lm.l_2 {
    final lm.l_2 contentType;
    final List items;

    public GoogleItemContentType(lm.l_2 contentType, List items) {
        super(1);
        this.contentType = contentType;
        this.items = items;
    }

    /**
     * index must lie in 0 to items.size() - 1. List.get throws IndexOutOfBoundsException
     * otherwise.
     */
    public final Object forIndex(int index) {
        return contentType.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object value) {
        return forIndex(((Number) value).intValue());
    }
}
