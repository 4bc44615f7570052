/*
 * Composes one Fribe result row: for the given index it takes the PlacePrediction from the list
 * FribePlacesList captured and draws it with MetroHeaders.FribePlacesListItem, with a new
 * FribePlaceSelect as click handler. FribePlacesList registers it under -632812321, the number it
 * also traces with.
 */
package app.ui.component;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import com.zalranix.taxi.ui.metro.map.MapViewModel;

import java.util.List;

import search.PlacePrediction;

public final class FribeItemContent extends Lambda implements Function4 {
    final List items;
    final MapViewModel viewModel;
    final Function1 onSelect;

    public FribeItemContent(List items, MapViewModel viewModel, Function1 onSelect) {
        super(4);
        this.items = items;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    public final void content(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        // Bits 1–3 describe itemScope; only when the caller left them 0 does
        // composer.changed(itemScope) decide, giving 4 when it differs from the last pass and 2
        // when it does not.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4–6 get the same treatment for index: 32 when it moved, 16 when it did not.
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Mask 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 is 2 + 16 + 128, with the 128
        // taken from the caller's changed. Example: scope 2, index 32 and caller 128 give 162,
        // which masks to 130, so the row is recomposed.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }
            // items.get(index) throws IndexOutOfBoundsException when index is past the end of the
            // captured list; the last argument works out to 0 for any dirty, since at most 14 >> 3
            // is 1 and 1 & 0xe is 0.
            MetroHeaders.FribePlacesListItem((PlacePrediction) items.get(index), new FribePlaceSelect(viewModel, onSelect), composer, (dirty & 0xe) >> 3 & 0xe);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        // Index and changed arrive boxed, hence the Number casts before intValue().
        content((LazyItemScope) scopeArg, ((Number) indexArg).intValue(), (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
