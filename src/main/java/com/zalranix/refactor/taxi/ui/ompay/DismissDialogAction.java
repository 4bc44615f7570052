package com.zalranix.refactor.taxi.ui.ompay;

import lm.l_2;

import mm.t_2;
import mm.u_2;

import yj.AppDialog;

import zl.k0_2;

/**
 * Dialog callback that dismisses the dialog it receives. One shared instance serves every caller.
 */
final class DismissDialogAction extends u_2 implements l_2 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();
    public final void dismissDialog(AppDialog it) {
        t_2.g(it, "it");
        it.dismiss();
    }

    DismissDialogAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        dismissDialog((AppDialog) o);
        return k0_2.a;
    }

}
