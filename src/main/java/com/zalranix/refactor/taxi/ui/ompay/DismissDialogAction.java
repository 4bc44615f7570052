/*
 * Stateless one-argument callback, shared through INSTANCE, that dismisses the AlertDialog it
 * receives; OmpayCardActivity passes it to showAlertDialog as one of two dialog actions.
 */
package com.zalranix.refactor.taxi.ui.ompay;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

final class DismissDialogAction extends Lambda implements Function1 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();
    public final void dismissDialog(AlertDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.dismiss();
    }

    DismissDialogAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException for anything but an AlertDialog, and Unit is returned
        // to satisfy Function1.
        dismissDialog((AlertDialog) o);
        return Unit.INSTANCE;
    }

}
