/*
 * Forwards each invocation to the wrapped action and returns Unit. PaymentCardContent wraps
 * onNegativeClick in it for the header's close icon.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TicketClickAction extends Lambda implements Function0 {
    final Function0 action;

    TicketClickAction(Function0 action) {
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
