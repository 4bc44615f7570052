package app.di;

import android.app.Application;

import com.zalranix.taxi.ZalranixTaxiApp;

public abstract class BaseZalranixTaxiApp extends Application implements jl.b_2 {

    /**
     * The component is only built inside get(), passing this application to il.a_2 as the app
     * module.
     */
    private final hl.d_2 componentHolder = new hl.d_2(
            new hl.e_2() {
                @Override
                public Object get() {
                    return DaggerAppComponent.builder()
                            .appModule(new il.a_2(BaseZalranixTaxiApp.this))
                            .build();
                }
            });

    public final hl.d_2 getComponentHolder() {
        return componentHolder;
    }

    private boolean injected = false;

    /**
     * Injects at most once per instance. The cast holds because build() returns a
     * ServiceComponent, which implements ZalranixTaxiAppInjector.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before injecting, so a nested call made during injection returns
            // without injecting again.
            injected = true;
            ((ZalranixTaxiAppInjector) c()).inject(
                    (ZalranixTaxiApp) jl.d_2.a(this));
        }
    }

    @Override
    public final Object c() {
        return getComponentHolder().c();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so injected fields are already set when
        // Application.onCreate runs.
        injectIfNecessary();
        super.onCreate();
    }
}
