/*
 * Ignores the switch's new value and sends the inverse of the captured checked flag, so with
 * checked false a tap sends true. PaymentCardContent rebuilds it whenever walletOn changes, which
 * keeps checked current.
 */
package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class WalletToggleHandler extends Lambda implements Function1 {
    final Function1 callback;
    final boolean checked;

    WalletToggleHandler(Function1 callback, boolean checked) {
        super(1);
        this.callback = callback;
        this.checked = checked;
    }

    public final void onToggle(boolean newValue) {
        this.callback.invoke(Boolean.valueOf(!this.checked));
    }

    @Override
    public Object invoke(Object value) {
        onToggle(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}
