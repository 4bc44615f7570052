package dialogs;

import mm.u_2;

import zl.k0_2;

/**
 * Wraps the close callback so the card can cache one instance and reuse it while that callback is
 * unchanged.
 */
final class TicketClickAction extends u_2 implements lm.a_2 {
    final lm.a_2 action;

    TicketClickAction(lm.a_2 action) {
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
