/*
 * Shows the add-card layout through view binding and keeps an AddCardViewModel that is created
 * lazily and scoped to this activity. The lazy gets the activity's view-model store, default
 * factory and creation extras from the three provider lambdas in this package.
 */
package com.zalranix.refactor.taxi.ui.payMob;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;

import databinding.ActivityAddCardPayMobBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import viewmodels.AddCardViewModel;

public final class AddCardPayMobActivity extends AppCompatActivity {

    private ActivityAddCardPayMobBinding binding;
    // View model scoped to this activity, created on first access
    private final Lazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(AddCardViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this),
            new CreationExtrasProvider(null, this)
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated with the activity's own inflater, and its root becomes the
        // content view.
        binding = ActivityAddCardPayMobBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
