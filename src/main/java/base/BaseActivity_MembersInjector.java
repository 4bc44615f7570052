/*
 * Static helper that stores the given AppCache in the screen's appCache field.
 */
package base;

import com.zalranix.taxi.BaseActivity;

import common.AppCache;

/**
 * Sets the screens' injected members.
 */
public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    public static void injectAppCache(BaseActivity instance, AppCache appCache) {
        instance.appCache = appCache;
    }
}
