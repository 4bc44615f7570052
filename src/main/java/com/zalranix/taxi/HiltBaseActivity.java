/*
 * Gives three screens their Hilt injection without generated base classes. The constructor
 * arranges for injectOnce to run when the screen's context becomes available. injectOnce fetches
 * the component through a component manager that is created lazily and only once, then picks the
 * injector method by the screen's runtime class. View models are made through a factory that wraps
 * the default one.
 */
package com.zalranix.taxi;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.zalranix.taxi.ui.screens.home.ComposeMainActivity;

import app.di.AddressesSelectionInjector;
import app.home.HomeScreenInjector;
import app.di.MainDrawerInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of MainDrawerActivity, AddressesSelectionActivity and the Compose home: each is injected from the
 * app's component once its context is ready, and its view models come from the component's
 * factory.
 */
public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so a second call never injects twice.
     */
    private boolean injected = false;

    protected HiltBaseActivity() {
        // The context-available callbacks run inside ComponentActivity's onCreate, so injected
        // fields are set once a subclass's call to super.onCreate returns.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            // Chosen by runtime class; any subclass other than the first two takes the last branch
            // and is cast to AddressesSelectionActivity.
            if (this instanceof MainDrawerActivity) {
                ((MainDrawerInjector) component).inject((MainDrawerActivity) UnsafeCasts.unsafeCast(this));
            } else if (this instanceof ComposeMainActivity) {
                ((HomeScreenInjector) component).injectComposeMainActivity((ComposeMainActivity) UnsafeCasts.unsafeCast(this));
            } else {
                ((AddressesSelectionInjector) component).inject((AddressesSelectionActivity) UnsafeCasts.unsafeCast(this));
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on first use, so calling this during injection needs no earlier
        // setup.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are made through Hilt's activity factory, with
        // the default factory passed in as well.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
