/*
 * Declares the activity-level component type by combining the app's activity injector interfaces
 * with Hilt's activity component and entry-point interfaces. DaggerAppComponent's ActivityCImpl
 * extends it and supplies the inject methods, the fragment component builder and the view-model
 * factory hooks.
 */
package app.di;

import app.home.HomeScreenInjector;

import ompay.OmpayCardActivityInjector;
import ompay.OmpayVerificationOtpActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponent implements
        OmpayCardActivityInjector,
        OmpayVerificationOtpActivityInjector,
        AddressesSelectionInjector,
        MainDrawerInjector,
        HomeScreenInjector,
        dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
