/*
 * Declares the fragment-level component type; FragmentCImpl extends it to inject fragments and to
 * reuse its activity's view-model factory.
 */
package app.di;

import app.booking.FragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponent implements
        FragmentInjector,
        dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}
