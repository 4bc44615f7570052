package dialogs;

import lm.l_2;

import mm.u_2;

import zl.k0_2;

final class SelectCreditsHandler extends u_2 implements l_2 {
    final l_2 callback;

    SelectCreditsHandler(l_2 callback) {
        super(1);
        this.callback = callback;
    }

    /**
     * Always reports true, whatever selected holds. The cash radio uses it, matching cashSelected
     * driving that radio.
     */
    public final void onSelect(boolean selected) {
        this.callback.invoke(Boolean.TRUE);
    }

    @Override
    public Object invoke(Object obj) {
        onSelect(((Boolean) obj).booleanValue());
        return k0_2.a;
    }
}
