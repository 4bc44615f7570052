package app.ui.component;

import mm.u_2;

import q0.h1_2;

import zl.k0_2;

/**
 * Action for the first menu entry. It sets the open flag to false first, then passes true to
 * onChange.
 */
final class GenderSelectTrueAction extends u_2 implements lm.a_2 {
    final lm.l_2 onChange;

    final h1_2 expandedState;

    GenderSelectTrueAction(lm.l_2 onChange, h1_2 expandedState) {
        super(0);
        this.onChange = onChange;
        this.expandedState = expandedState;
    }

    public final void onSelect() {
        CommonComponents.updateExpanded(this.expandedState, false);
        this.onChange.invoke(true);
    }

    @Override
    public Object b() {
        onSelect();
        return k0_2.a;
    }
}
