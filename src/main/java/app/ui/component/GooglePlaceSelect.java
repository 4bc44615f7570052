package app.ui.component;

import com.zalranix.taxi.ui.metro.map.MapViewModel;

import googleplaces.GooglePlace;

import mm.t_2;
import mm.u_2;

import util.StringUtils;

import zl.k0_2;

final class GooglePlaceSelect extends u_2 implements lm.l_2 {
    final MapViewModel viewModel;
    final lm.l_2 onSelect;

    GooglePlaceSelect(MapViewModel viewModel, lm.l_2 onSelect) {
        super(1);
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    /**
     * The result list is cleared first, so the next DropOffHeader call hides the Google card.
     * onSelect runs last, after the addresses, the selected place and the search flag are stored.
     */
    public final void select(GooglePlace place) {
        t_2.g(place, "place");
        viewModel.getGooglePlaces().clear();
        viewModel.setSelectedPlace(place);
        viewModel.setPickupAddress(place.getAddress());
        // isEditingPickup(), set from field focus in the pickup card, decides which address
        // receives the trimmed text.
        if (viewModel.isEditingPickup()) {
            String trimmed = StringUtils.trimString(place.getAddress());
            t_2.f(trimmed, "trimString(...)");
            viewModel.setPickupAddress(trimmed);
        } else {
            String trimmed = StringUtils.trimString(place.getAddress());
            t_2.f(trimmed, "trimString(...)");
            viewModel.setDropOffAddress(trimmed);
        }
        viewModel.setPlaceSearchActive(false);
        onSelect.invoke(place);
    }

    @Override
    public Object invoke(Object value) {
        select((GooglePlace) value);
        return k0_2.a;
    }
}
