package dialogs;

import lm.l_2;

import mm.u_2;

import zl.k0_2;

final class WalletToggleHandler extends u_2 implements l_2 {
    final l_2 callback;
    final boolean checked;

    WalletToggleHandler(l_2 callback, boolean checked) {
        super(1);
        this.callback = callback;
        this.checked = checked;
    }

    /**
     * Ignores newValue and reports the inverse of checked as captured at construction. This is
     * correct only while a new handler is built whenever checked changes.
     */
    public final void onToggle(boolean newValue) {
        this.callback.invoke(Boolean.valueOf(!this.checked));
    }

    @Override
    public Object invoke(Object obj) {
        onToggle(((Boolean) obj).booleanValue());
        return k0_2.a;
    }
}
