package com.zalranix.refactor.taxi.ui.ompay;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import mm.u_2;

/**
 * Supplies the activity's default ViewModel factory when the lazy view model is first created.
 */
public final class DefaultFactoryProvider extends u_2 implements lm.a_2 {
    final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory b() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
