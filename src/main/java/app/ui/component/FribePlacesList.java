/*
 * Fills the LazyColumn inside the Fribe results card. It reads the list from placesState, which
 * DropOffHeader collects from getPlaceListFlow(), and declares one row per element;
 * FribeItemContentType and FribeItemContent both get that same list object, so the row count and
 * every items.get(index) refer to one value of the State.
 */
package app.ui.component;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zalranix.taxi.ui.metro.map.MapViewModel;

import java.util.List;

final class FribePlacesList extends Lambda implements Function1 {
    final State placesState;
    final MapViewModel viewModel;
    final Function1 onSelect;

    FribePlacesList(State placesState, MapViewModel viewModel, Function1 onSelect) {
        super(1);
        this.placesState = placesState;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    public final void content(LazyListScope listScope) {
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        // The State must hold a List here: the cast fails on any other type and places.size()
        // below fails on null.
        List places = (List) placesState.getValue();
        NullPlaceHandler contentType = NullPlaceHandler.INSTANCE;
        // A null key leaves rows identified by position, and -632812321 is the same number
        // FribeItemContent passes to traceEventStart.
        listScope.items(places.size(), null, new FribeItemContentType(contentType, places),
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new FribeItemContent(places, viewModel, onSelect)));
    }

    @Override
    public Object invoke(Object value) {
        content((LazyListScope) value);
        return Unit.INSTANCE;
    }
}
