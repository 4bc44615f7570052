package app.ui.component;

import com.zalranix.taxi.ui.metro.map.MapViewModel;

import mm.t_2;
import mm.u_2;

import zl.k0_2;

import timber.log.Timber;

final class PickupAddressChange extends u_2 implements lm.l_2 {
    final MapViewModel viewModel;

    PickupAddressChange(MapViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    /**
     * Called with each new pickup text. Stores it and logs it, then runs exactly one search: the
     * Fribe search when isFribeSearch() is true, otherwise Google.
     */
    public final void onChange(String it) {
        t_2.g(it, "it");
        viewModel.setPickupAddress(it);
        fq.a_2.a_3 logger = fq.a_2.a;
        logger.a("LOCATION_DEBUG:: it: " + it);
        if (viewModel.isFribeSearch()) {
            logger.a("LOCATION_DEBUG:: Fribe");
            viewModel.searchFribePlaces(it);
        } else {
            logger.a("LOCATION_DEBUG:: Google");
            viewModel.searchGooglePlaces(it);
        }
    }

    @Override
    public Object invoke(Object value) {
        onChange((String) value);
        return k0_2.a;
    }
}
