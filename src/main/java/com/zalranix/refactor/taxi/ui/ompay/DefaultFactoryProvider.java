/*
 * Zero-argument Kotlin function passed to ViewModelLazy as the factory producer; each invoke
 * returns the activity's default ViewModelProvider.Factory, so ViewModels are built the standard
 * way for that activity.
 */
package com.zalranix.refactor.taxi.ui.ompay;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
