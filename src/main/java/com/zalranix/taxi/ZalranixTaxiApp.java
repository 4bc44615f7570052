/*
 * Application subclass that runs the base setup first and then passes itself to
 * AppHolder.INSTANCE.init.
 */
package com.zalranix.taxi;

import core.AppHolder;

import app.di.BaseZalranixTaxiApp;

/**
 * Android {@link android.app.Application} class.
 */

public final class ZalranixTaxiApp extends BaseZalranixTaxiApp {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.INSTANCE.init(this);
    }

}
