package app.ui.component;

import androidx.compose.runtime.Composer;

import com.zalranix.taxi.ui.metro.map.MapViewModel;

import lm.q_2;

import mm.t_2;
import mm.u_2;

import y.q0_2;

import zl.k0_2;

final class GooglePlacesCardContent extends u_2 implements q_2 {
    final MapViewModel viewModel;
    final lm.l_2 onSelect;

    GooglePlacesCardContent(MapViewModel viewModel, lm.l_2 onSelect) {
        super(3);
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    /**
     * 0x51 keeps bits 0, 4 and 6; only 16 there takes the first branch. One spacing of 8 feeds the
     * spacer above, the spacer below, and the value passed to the list through y.b_2.a.n, so
     * changing it moves all three.
     */
    public final void content(y.k_2 cardScope, Composer composer, int changed) {
        t_2.g(cardScope, "$this$Card");
        if ((changed & 0x51) == 16 && composer.v()) {
            composer.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(1489419441, changed, -1,
                        "com.example.taxi.ui.component.DropOffHeader.<anonymous>.<anonymous>.<anonymous> (MetroHeaders.kt:281)");
            }
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            float spacing = 8;
            q0_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, p2.i_2.h(spacing)), composer, 6);
            z.a_2.a(null, null, null, false, y.b_2.a.n(p2.i_2.h(spacing)), null, null, false, new GooglePlacesList(viewModel, onSelect),
                    composer, 24576, 239);
            q0_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, p2.i_2.h(spacing)), composer, 6);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
    }

    @Override
    public Object f(Object scopeArg, Object composerArg, Object changedArg) {
        content((y.k_2) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return k0_2.a;
    }
}
