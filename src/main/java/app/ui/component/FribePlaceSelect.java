package app.ui.component;

import com.zalranix.taxi.ui.metro.map.MapViewModel;

import fribeplaces.FribePlace;

import mm.t_2;
import mm.u_2;

import zl.k0_2;

/**
 * Built per row by FribeItemContent, holding the view model and the header's onFribeLocationSelect
 * callback.
 */
final class FribePlaceSelect extends u_2 implements lm.l_2 {
    final MapViewModel viewModel;
    final lm.l_2 onSelect;

    FribePlaceSelect(MapViewModel viewModel, lm.l_2 onSelect) {
        super(1);
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    public final void select(FribePlace place) {
        t_2.g(place, "place");
        viewModel.isEditingPickup();
        throw null;
    }

    @Override
    public Object invoke(Object value) {
        android.support.v4.media.session.b_2.a(value);
        select(null);
        return k0_2.a;
    }
}
