package app.ui.component;

import mm.u_2;

import q0.h1_2;

import zl.k0_2;

/**
 * Action for the second menu entry. It sets the open flag to false first, then passes false to
 * onChange.
 */
final class GenderSelectFalseAction extends u_2 implements lm.a_2 {
    final lm.l_2 onChange;

    final h1_2 expandedState;

    GenderSelectFalseAction(lm.l_2 onChange, h1_2 expandedState) {
        super(0);
        this.onChange = onChange;
        this.expandedState = expandedState;
    }

    public final void onSelect() {
        CommonComponents.updateExpanded(this.expandedState, false);
        this.onChange.invoke(false);
    }

    @Override
    public Object b() {
        onSelect();
        return k0_2.a;
    }
}
