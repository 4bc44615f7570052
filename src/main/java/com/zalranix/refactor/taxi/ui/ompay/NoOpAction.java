package com.zalranix.refactor.taxi.ui.ompay;

import lm.l_2;

import mm.t_2;
import mm.u_2;

import yj.AppDialog;

import zl.k0_2;

/**
 * Dialog callback that leaves the dialog untouched. It is passed where a second action is
 * required.
 */
final class NoOpAction extends u_2 implements l_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();
    public final void ignoreResult(AppDialog it) {
        t_2.g(it, "it");
    }
    NoOpAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ignoreResult((AppDialog) o);
        return k0_2.a;
    }

}
