package com.zalranix.refactor.taxi.ui.google.places;

import mm.t_2;

import app.ui.base.ResourceViewModel;

import xj.AppCache;

public final class GooglePlacesViewModel extends ResourceViewModel {
    private final AppCache appCache;

    /**
     * appCache is checked for null before it is stored.
     */
    public GooglePlacesViewModel(AppCache appCache) {
        super();
        t_2.g(appCache, "appCache");
        this.appCache = appCache;
    }
}
