/*
 * Click handler for a Google suggestion row. It empties the suggestion list, asks
 * fetchPlaceDetails for the chosen place, writes the trimmed address into the pickup or drop-off
 * text, hides the suggestions and finally passes the place to onSelect; GoogleItemContent builds a
 * new one for each row it composes.
 */
package app.ui.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zalranix.taxi.ui.metro.map.MapViewModel;

import search.PlacePrediction;

import util.StringUtils;

final class GooglePlaceSelect extends Lambda implements Function1 {
    final MapViewModel viewModel;
    final Function1 onSelect;

    GooglePlaceSelect(MapViewModel viewModel, Function1 onSelect) {
        super(1);
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    public final void select(PlacePrediction place) {
        Intrinsics.checkNotNullParameter(place, "place");
        // This is the list GooglePlacesList reads and whose emptiness DropOffHeader passes to
        // AnimatedVisibility, so after this the visibility flag reads false as well as the
        // isSuggestionsVisible() gate set below.
        viewModel.getSuggestions().clear();
        viewModel.fetchPlaceDetails(place);
        // isPickupMode(), set from field focus in the pickup card, decides which address
        // receives the trimmed text.
        if (viewModel.isPickupMode()) {
            String trimmed = StringUtils.trimString(place.getAddress());
            Intrinsics.checkNotNullExpressionValue(trimmed, "trimString(...)");
            viewModel.setPickupText(trimmed);
        } else {
            String trimmed = StringUtils.trimString(place.getAddress());
            Intrinsics.checkNotNullExpressionValue(trimmed, "trimString(...)");
            viewModel.setDropText(trimmed);
        }
        viewModel.setSuggestionsVisible(false);
        // onSelect receives the same place already handed to fetchPlaceDetails above.
        onSelect.invoke(place);
    }

    @Override
    public Object invoke(Object value) {
        select((PlacePrediction) value);
        return Unit.INSTANCE;
    }
}
