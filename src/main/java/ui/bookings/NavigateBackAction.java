package ui.bookings;

import lm.a_2;

import mm.u_2;

import navigation.Navigator;

import zl.k0_2;

/**
 * Holds one navigator so the header can reuse this action until a different navigator instance
 * arrives.
 */
final class NavigateBackAction extends u_2 implements a_2 {
    final Navigator $navigator;

    NavigateBackAction(Navigator navigator) {
        super(0);
        this.$navigator = navigator;
    }

    public final void navigateBack() {
        this.$navigator.navigateBack();
    }

    @Override
    public Object b() {
        navigateBack();
        return k0_2.a;
    }
}
