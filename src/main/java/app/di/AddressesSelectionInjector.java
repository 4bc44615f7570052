/*
 * Lets the activity component inject an AddressesSelectionActivity instance.
 */
package app.di;

import com.zalranix.taxi.AddressesSelectionActivity;

public interface AddressesSelectionInjector {
    void inject(AddressesSelectionActivity activity);
}
