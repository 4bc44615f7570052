/*
 * Zero-argument Kotlin function that ViewModelLazy uses as the owner producer; it returns the
 * activity's ViewModelStore, so the ViewModel is kept in that store.
 */
package com.zalranix.refactor.taxi.ui.ompay;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
