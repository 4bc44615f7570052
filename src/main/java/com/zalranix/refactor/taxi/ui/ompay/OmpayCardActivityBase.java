/*
 * Injects dependencies into OmpayCardActivity through Dagger Hilt. The constructor registers a
 * context-available listener, and when the activity receives its Context that listener calls
 * injectOnce. injectOnce asks the lazily built activity component, cast to
 * OmpayCardActivityInjector, to fill this instance's fields. The same component manager serves
 * generatedComponent and injection. The default ViewModel factory is wrapped by Hilt's activity
 * factory.
 */
package com.zalranix.refactor.taxi.ui.ompay;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.zalranix.taxi.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import ompay.OmpayCardActivityInjector;

public abstract class OmpayCardActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    // Generated component holder. Thread-safe lazy initialization via checked locking.
    private volatile ActivityComponentManager componentManager;
    /**
     * Monitor used only while creating componentManager, so at most one manager is built per
     * activity.
     */
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so a second call to injectOnce for the same instance does nothing.
     */
    private boolean injected = false;

    private void registerInjector() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectOnce();
                    }
                }
        );
    }

    /**
     * The first null check skips locking once the manager exists. The second check inside the lock
     * stops two racing threads from both creating one. The volatile field makes the finished
     * manager visible to other threads.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((OmpayCardActivityInjector) generatedComponent()).injectOmpayCardActivity(
                    (OmpayCardActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Registering in the constructor puts the listener in place before the activity gets its
     * Context, so the injection hook cannot be missed.
     */
    OmpayCardActivityBase() {
        registerInjector();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
