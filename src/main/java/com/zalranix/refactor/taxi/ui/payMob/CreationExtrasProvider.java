/*
 * Supplies the CreationExtras a lazily created view model is built with. It asks the optional
 * wrapped provider first and falls back to the activity's default extras, as when
 * AddCardPayMobActivity passes null.
 */
package com.zalranix.refactor.taxi.ui.payMob;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    private final Function0<CreationExtras> extrasProvider;
    private final ComponentActivity activity;

    public CreationExtrasProvider(Function0<CreationExtras> extrasProvider, ComponentActivity activity) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.extrasProvider = extrasProvider;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras = null;
        if (extrasProvider != null) {
            creationExtras = extrasProvider.invoke();
        }
        // A null provider and a provider that returns null both fall through to the activity's
        // defaults.
        if (creationExtras != null) {
            return creationExtras;
        }
        return activity.getDefaultViewModelCreationExtras();
    }
}
