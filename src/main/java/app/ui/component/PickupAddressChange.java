/*
 * Handles each edit of the pickup field: stores the text with setPickupText, logs it through
 * Timber at debug level, then sends it to setSearchQuery when isFribeSearch() is true or to
 * searchPlaces otherwise, logging which branch ran. DropOffHeader makes a new one each time the
 * pickup card body runs.
 */
package app.ui.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zalranix.taxi.ui.metro.map.MapViewModel;

import timber.log.Timber;

final class PickupAddressChange extends Lambda implements Function1 {
    final MapViewModel viewModel;

    PickupAddressChange(MapViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public final void onChange(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The text is stored before either search starts, so the field already shows it whatever
        // the search does.
        viewModel.setPickupText(it);
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.d("LOCATION_DEBUG:: it: " + it);
        if (viewModel.isFribeSearch()) {
            logger.d("LOCATION_DEBUG:: Fribe");
            viewModel.setSearchQuery(it);
        } else {
            logger.d("LOCATION_DEBUG:: Google");
            viewModel.searchPlaces(it);
        }
    }

    @Override
    public Object invoke(Object value) {
        onChange((String) value);
        return Unit.INSTANCE;
    }
}
