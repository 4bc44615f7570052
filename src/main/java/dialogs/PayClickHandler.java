/*
 * Wraps one Function0 so the pay button's remembered handler can forward each click to
 * onPositiveClick and return Unit.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PayClickHandler extends Lambda implements Function0 {
    final Function0 action;

    PayClickHandler(Function0 action) {
        super(0);
        this.action = action;
    }

    public final void onClick() {
        this.action.invoke();
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
