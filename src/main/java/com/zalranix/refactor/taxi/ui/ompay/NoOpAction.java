/*
 * Stateless one-argument callback, shared through INSTANCE, that accepts an AlertDialog and does
 * nothing with it; it serves as the second action of OmpayCardActivity's error alert.
 */
package com.zalranix.refactor.taxi.ui.ompay;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

final class NoOpAction extends Lambda implements Function1 {
    public static final NoOpAction INSTANCE = new NoOpAction();
    public final void ignoreResult(AlertDialog it) {
        // Only the non-null check runs: a null dialog throws, and any other dialog is ignored.
        Intrinsics.checkNotNullParameter(it, "it");
    }
    NoOpAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ignoreResult((AlertDialog) o);
        return Unit.INSTANCE;
    }

}
