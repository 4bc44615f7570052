package app.ui.component;

import com.zalranix.taxi.ui.metro.map.MapViewModel;

import mm.t_2;
import mm.u_2;

import zl.k0_2;

final class DropOffAddressChange extends u_2 implements lm.l_2 {
    final MapViewModel viewModel;

    DropOffAddressChange(MapViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    /**
     * Drop-off counterpart of PickupAddressChange, without logging. The address is stored before
     * the single search starts.
     */
    public final void onChange(String it) {
        t_2.g(it, "it");
        viewModel.setDropOffAddress(it);
        if (viewModel.isFribeSearch()) {
            viewModel.searchFribePlaces(it);
        } else {
            viewModel.searchGooglePlaces(it);
        }
    }

    @Override
    public Object invoke(Object value) {
        onChange((String) value);
        return k0_2.a;
    }
}
