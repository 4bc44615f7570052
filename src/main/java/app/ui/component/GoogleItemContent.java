package app.ui.component;

import androidx.compose.runtime.Composer;

import com.zalranix.taxi.ui.metro.map.MapViewModel;

import googleplaces.GooglePlace;

import java.util.List;

import lm.r_2;

import mm.u_2;

import zl.k0_2;

public final class GoogleItemContent extends u_2 implements r_2 {
    final List items;
    final MapViewModel viewModel;
    final lm.l_2 onSelect;

    public GoogleItemContent(List items, MapViewModel viewModel, lm.l_2 onSelect) {
        super(4);
        this.items = items;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    public final void content(z.c_2 itemScope, int index, Composer composer, int changed) {
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.S(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.j(index) ? 32 : 16;
        }
        // 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9. Scope at 2, index at 16 and bit 7 at 128 give
        // 146, the only skipping value.
        if ((dirty & 0x2db) == 146 && composer.v()) {
            composer.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-632812321, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }
            // Each element must be a GooglePlace, or the cast throws ClassCastException. (dirty &
            // 0xe) >> 3 & 0xe is always 0, so GooglePlacesListItem computes its own bits.
            MetroHeaders.GooglePlacesListItem((GooglePlace) items.get(index), new GooglePlaceSelect(viewModel, onSelect), composer,
                    (dirty & 0xe) >> 3 & 0xe);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
    }

    @Override
    public Object i(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        content((z.c_2) scopeArg, ((Number) indexArg).intValue(), (Composer) composerArg, ((Number) changedArg).intValue());
        return k0_2.a;
    }
}
