/*
 * Routes every edit of the drop-off text field: the new text is stored with setDropText first,
 * then isFribeSearch() picks setSearchQuery for the Fribe search or searchPlaces for the Google
 * one. DropOffHeader creates a new instance each time the drop-off card body runs.
 */
package app.ui.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zalranix.taxi.ui.metro.map.MapViewModel;

final class DropOffAddressChange extends Lambda implements Function1 {
    final MapViewModel viewModel;

    DropOffAddressChange(MapViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public final void onChange(String it) {
        // checkNotNullParameter throws before any view model call, so a null edit leaves the
        // drop-off text untouched.
        Intrinsics.checkNotNullParameter(it, "it");
        viewModel.setDropText(it);
        if (viewModel.isFribeSearch()) {
            viewModel.setSearchQuery(it);
        } else {
            viewModel.searchPlaces(it);
        }
    }

    @Override
    public Object invoke(Object value) {
        // Any non-String argument fails this cast with ClassCastException before onChange runs.
        onChange((String) value);
        return Unit.INSTANCE;
    }
}
