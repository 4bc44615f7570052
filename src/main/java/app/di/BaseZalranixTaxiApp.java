/*
 * Base application class that owns the app-wide dependency graph. The component is created lazily
 * through componentHolder from a DaggerAppComponent builder given this application, and
 * generatedComponent() returns that holder's component to Hilt's managers. onCreate injects the
 * application into the component once, before the framework's onCreate runs.
 */
package app.di;

import android.app.Application;

import com.zalranix.taxi.ZalranixTaxiApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseZalranixTaxiApp extends Application implements GeneratedComponentManager {

    /**
     * The component is only built inside get(), passing this application to ApplicationContextModule as the app
     * module.
     */
    private final ApplicationComponentManager componentHolder = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerAppComponent.builder()
                            .appModule(new ApplicationContextModule(BaseZalranixTaxiApp.this))
                            .build();
                }
            });

    public final ApplicationComponentManager getComponentHolder() {
        return componentHolder;
    }

    /**
     * Guards injectIfNecessary so that a second call, whether from onCreate or from a subclass,
     * does not inject again.
     */
    private boolean injected = false;

    /**
     * Injects at most once per instance. The cast holds because build() returns a
     * ServiceComponent, which implements ZalranixTaxiAppInjector.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((ZalranixTaxiAppInjector) generatedComponent()).inject(
                    (ZalranixTaxiApp) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so a subclass that calls super.onCreate() first
        // already has its injected members when that call returns.
        injectIfNecessary();
        super.onCreate();
    }
}
