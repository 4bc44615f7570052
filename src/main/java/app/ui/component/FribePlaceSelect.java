/*
 * Click handler for a Fribe result row: it writes the trimmed address into the pickup or drop-off
 * text, whichever isPickupMode() names, hides the suggestions, then passes the place on to
 * onSelect. Unlike GooglePlaceSelect it neither clears getSuggestions() nor calls
 * fetchPlaceDetails.
 */
package app.ui.component;

import util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zalranix.taxi.ui.metro.map.MapViewModel;

import search.PlacePrediction;

final class FribePlaceSelect extends Lambda implements Function1 {
    final MapViewModel viewModel;
    final Function1 onSelect;

    FribePlaceSelect(MapViewModel viewModel, Function1 onSelect) {
        super(1);
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    /** The picked place fills the address being edited; the results close. */
    public final void select(PlacePrediction place) {
        Intrinsics.checkNotNullParameter(place, "place");
        String trimmed = StringUtils.trimString(place.getAddress());
        if (viewModel.isPickupMode()) {
            viewModel.setPickupText(trimmed);
        } else {
            viewModel.setDropText(trimmed);
        }
        viewModel.setSuggestionsVisible(false);
        // onSelect runs last, when the view model already holds the new text and the suggestions
        // are hidden.
        onSelect.invoke(place);
    }

    @Override
    public Object invoke(Object value) {
        select((PlacePrediction) value);
        return Unit.INSTANCE;
    }
}
