package ui.bookings;

import lm.l_2;

import mm.t_2;
import mm.u_2;

import z.x_2;
import z.y_2;

import zl.k0_2;

/**
 * Shared stateless instance. It always adds exactly the two fixed upcoming-trip items from
 * BookingItems, in this order, with no data source.
 */
final class UpcomingTripsList extends u_2 implements l_2 {
    public static final UpcomingTripsList INSTANCE = new UpcomingTripsList();

    UpcomingTripsList() {
        super(1);
    }

    public final void addSections(y_2 lazyColumn) {
        t_2.g(lazyColumn, "$this$LazyColumn");
        BookingItems items = BookingItems.INSTANCE;
        x_2.a(lazyColumn, null, null, items.upcomingTripItem1(), 3, null);
        x_2.a(lazyColumn, null, null, items.upcomingTripItem2(), 3, null);
    }

    @Override
    public Object invoke(Object obj) {
        addSections((y_2) obj);
        return k0_2.a;
    }
}
