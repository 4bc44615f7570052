package app.ui.component;

import com.zalranix.taxi.ui.metro.map.MapViewModel;

import java.util.List;

import mm.t_2;
import mm.u_2;

import z.y_2;

import zl.k0_2;

final class GooglePlacesList extends u_2 implements lm.l_2 {
    final MapViewModel viewModel;
    final lm.l_2 onSelect;

    GooglePlacesList(MapViewModel viewModel, lm.l_2 onSelect) {
        super(1);
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    /**
     * Reads getGooglePlaces() directly, not through a state. One list instance gives the count,
     * the content types and the rows; an empty list gives no rows.
     */
    public final void content(y_2 listScope) {
        t_2.g(listScope, "$this$LazyColumn");
        List places = viewModel.getGooglePlaces();
        EmptyGooglePlaceSelector contentType = EmptyGooglePlaceSelector.INSTANCE;
        listScope.a(places.size(), null, new GoogleItemContentType(contentType, places),
                y0.c_2.c(-632812321, true, new GoogleItemContent(places, viewModel, onSelect)));
    }

    @Override
    public Object invoke(Object value) {
        content((y_2) value);
        return k0_2.a;
    }
}
