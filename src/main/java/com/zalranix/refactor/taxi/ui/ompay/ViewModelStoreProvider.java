package com.zalranix.refactor.taxi.ui.ompay;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import mm.u_2;

/**
 * Supplies the activity's ViewModelStore so the view model outlives configuration changes.
 */
public final class ViewModelStoreProvider extends u_2 implements lm.a_2 {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore b() {
        return this.activity.getViewModelStore();
    }
}
