package dialogs;

import lm.l_2;

import mm.u_2;

import zl.k0_2;

final class SelectCashHandler extends u_2 implements l_2 {
    final l_2 callback;

    SelectCashHandler(l_2 callback) {
        super(1);
        this.callback = callback;
    }

    /**
     * Always reports false, whatever selected holds. The card radio uses it, so choosing the card
     * clears cashSelected.
     */
    public final void onSelect(boolean selected) {
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public Object invoke(Object obj) {
        onSelect(((Boolean) obj).booleanValue());
        return k0_2.a;
    }
}
