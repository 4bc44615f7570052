/*
 * Ignores the checkbox's new value and always passes true to callback. The cash row uses it, so
 * any tap there, even on a checked box, reports true to onPaymentChange.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SelectCreditsHandler extends Lambda implements Function1 {
    final Function1 callback;

    SelectCreditsHandler(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    public final void onSelect(boolean selected) {
        this.callback.invoke(Boolean.TRUE);
    }

    @Override
    public Object invoke(Object value) {
        onSelect(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}
