/*
 * Body of the Google suggestions card in DropOffHeader: a spacer, a LazyColumn whose rows
 * GooglePlacesList declares, and a closing spacer. DropOffHeader wraps it with composableLambda
 * under 1489419441, the same number this body traces with, and its onSelect is the
 * onGoogleLocationSelect callback, passed down to every row.
 */
package app.ui.component;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zalranix.taxi.ui.metro.map.MapViewModel;

final class GooglePlacesCardContent extends Lambda implements Function3 {
    final MapViewModel viewModel;
    final Function1 onSelect;

    GooglePlacesCardContent(MapViewModel viewModel, Function1 onSelect) {
        super(3);
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    /**
     * 0x51 keeps bits 0, 4 and 6; only 16 there takes the first branch. One spacing of 8 feeds the
     * spacer above, the spacer below, and the value passed to the list through Arrangement.spacedBy, so
     * changing it moves all three.
     */
    public final void content(ColumnScope cardScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Example: changed 16 with getSkipping() true skips; 17, with the force bit 0 set, masks
        // to 17 and the body runs.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1489419441, changed, -1,
                        "com.example.taxi.ui.component.DropOffHeader.<anonymous>.<anonymous>.<anonymous> (MetroHeaders.kt:281)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float spacing = 8;
            SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.i(modifierCompanion, p2.i_2.h(spacing)), composer, 6);
            // A new GooglePlacesList is built on every run of this body; the suggestion list
            // itself is read inside it when the LazyColumn asks for its content, not here.
            LazyDslKt.LazyColumn(null, null, null, false, y.b_2.a.n(p2.i_2.h(spacing)), null, null, false, new GooglePlacesList(viewModel, onSelect),
                    composer, 24576, 239);
            SpacerKt.Spacer(androidx.compose.foundation.layout.t_2.i(modifierCompanion, p2.i_2.h(spacing)), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The scope and composer are cast and the flags unboxed before content runs.
        content((ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
