/*
 * Declares the rows of the Google suggestions LazyColumn. It takes viewModel.getSuggestions(),
 * uses its size as the row count, and hands the same list object to GoogleItemContentType and
 * GoogleItemContent, which each look up their element by index.
 */
package app.ui.component;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zalranix.taxi.ui.metro.map.MapViewModel;

import java.util.List;

final class GooglePlacesList extends Lambda implements Function1 {
    final MapViewModel viewModel;
    final Function1 onSelect;

    GooglePlacesList(MapViewModel viewModel, Function1 onSelect) {
        super(1);
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    public final void content(LazyListScope listScope) {
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        List places = viewModel.getSuggestions();
        EmptyGooglePlaceSelector contentType = EmptyGooglePlaceSelector.INSTANCE;
        // The count is fixed when this runs while rows call items.get(index) later, so the list
        // must still hold at least that many elements when a row composes; a null key leaves rows
        // identified by position.
        listScope.items(places.size(), null, new GoogleItemContentType(contentType, places),
                (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new GoogleItemContent(places, viewModel, onSelect)));
    }

    @Override
    public Object invoke(Object value) {
        content((LazyListScope) value);
        return Unit.INSTANCE;
    }
}
