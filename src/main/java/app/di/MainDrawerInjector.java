/*
 * Lets the activity component inject a MainDrawerActivity instance.
 */
package app.di;

import com.zalranix.taxi.MainDrawerActivity;

public interface MainDrawerInjector {
    void inject(MainDrawerActivity activity);
}
