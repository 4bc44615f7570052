package dialogs;

import mm.u_2;

import zl.k0_2;

/**
 * Wraps the pay callback so the cached instance can be reused while payClick stays unchanged.
 */
final class PayClickHandler extends u_2 implements lm.a_2 {
    final lm.a_2 action;

    PayClickHandler(lm.a_2 action) {
        super(0);
        this.action = action;
    }

    public final void onClick() {
        this.action.b();
    }

    @Override
    public Object b() {
        onClick();
        return k0_2.a;
    }
}
