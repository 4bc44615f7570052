package app.ui.component;

import com.zalranix.taxi.ui.metro.map.MapViewModel;

import java.util.List;

import mm.t_2;
import mm.u_2;

import q0.g3_2;

import z.y_2;

import zl.k0_2;

final class FribePlacesList extends u_2 implements lm.l_2 {
    final g3_2 placesState;
    final MapViewModel viewModel;
    final lm.l_2 onSelect;

    FribePlacesList(g3_2 placesState, MapViewModel viewModel, lm.l_2 onSelect) {
        super(1);
        this.placesState = placesState;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    /**
     * The value must be a List. It is read once per call, and that one instance feeds the count,
     * the content types and the rows, so all three index the same list. An empty list gives zero
     * rows.
     */
    public final void content(y_2 listScope) {
        t_2.g(listScope, "$this$LazyColumn");
        List places = (List) placesState.getValue_2();
        NullPlaceHandler contentType = NullPlaceHandler.INSTANCE;
        listScope.a(places.size(), null, new FribeItemContentType(contentType, places),
                y0.c_2.c(-632812321, true, new FribeItemContent(places, viewModel, onSelect)));
    }

    @Override
    public Object invoke(Object value) {
        content((y_2) value);
        return k0_2.a;
    }
}
