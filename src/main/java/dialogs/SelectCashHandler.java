/*
 * Ignores the checkbox's new value and always passes false to callback. The card row uses it, so
 * any tap there reports false to onPaymentChange.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SelectCashHandler extends Lambda implements Function1 {
    final Function1 callback;

    SelectCashHandler(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    public final void onSelect(boolean selected) {
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public Object invoke(Object value) {
        onSelect(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}
