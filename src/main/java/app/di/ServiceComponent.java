/*
 * Declares the application-level root component. AppComponentImpl extends it, BaseZalranixTaxiApp
 * casts it to ZalranixTaxiAppInjector to inject the application, and it exposes the builder for
 * retained components.
 */
package app.di;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponent implements
        ZalranixTaxiAppInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {
}
