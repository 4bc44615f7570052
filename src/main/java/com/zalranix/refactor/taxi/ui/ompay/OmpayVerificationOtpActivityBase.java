/*
 * Injects dependencies into OmpayVerificationOtpActivity through Dagger Hilt. Its constructor adds
 * a context-available listener whose callback runs injectOnce, and injectOnce casts the activity
 * component to OmpayVerificationOtpActivityInjector to populate the subclass's fields. The
 * component manager is built lazily under a lock and shared by generatedComponent. The default
 * ViewModel factory is wrapped with Hilt's, so the subclass's ViewModelLazy receives the
 * Hilt-aware factory.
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

import ompay.OmpayVerificationOtpActivityInjector;

public abstract class OmpayVerificationOtpActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Stays null until first requested. The volatile modifier lets threads see the manager once it
     * is assigned.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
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
     * Checking once without the lock and again inside it builds the manager exactly once while
     * avoiding the lock on later calls.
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

    /**
     * Overridable so a subclass can supply a different manager. It is called at most once, from
     * inside the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        // The flag is flipped before injecting, so repeated listener callbacks cannot inject
        // twice.
        if (!injected) {
            injected = true;
            ((OmpayVerificationOtpActivityInjector) generatedComponent()).injectOmpayVerificationOtpActivity(
                    (OmpayVerificationOtpActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The listener must be added here, before the activity gets its Context, or injectOnce would
     * never be triggered.
     */
    OmpayVerificationOtpActivityBase() {
        registerInjector();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
