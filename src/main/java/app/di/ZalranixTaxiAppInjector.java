package app.di;

import com.zalranix.taxi.ZalranixTaxiApp;

/**
 * Implemented by ServiceComponent; BaseZalranixTaxiApp casts its built component to this type.
 */
public interface ZalranixTaxiAppInjector {
    void inject(ZalranixTaxiApp app);
}
