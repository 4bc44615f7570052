/*
 * ViewModel shell that only requires a non-null AppCache and keeps it; it defines no other
 * behaviour.
 */
package com.zalranix.refactor.taxi.ui.google.places;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.ResourceViewModel;

import common.AppCache;

public final class GooglePlacesViewModel extends ResourceViewModel {
    private final AppCache appCache;

    public GooglePlacesViewModel(AppCache appCache) {
        super();
        Intrinsics.checkNotNullParameter(appCache, "appCache");
        this.appCache = appCache;
    }
}
