package ui.bookings;

import lm.l_2;

import mm.t_2;
import mm.u_2;

import z.x_2;
import z.y_2;

import zl.k0_2;

/**
 * Shared stateless instance that always adds the single fixed booked-ticket item from
 * BookingItems; the list never grows.
 */
final class BookedTicketsList extends u_2 implements l_2 {
    public static final BookedTicketsList INSTANCE = new BookedTicketsList();

    BookedTicketsList() {
        super(1);
    }

    public final void addBookedSections(y_2 lazyColumn) {
        t_2.g(lazyColumn, "$this$LazyColumn");
        x_2.a(lazyColumn, null, null, BookingItems.INSTANCE.bookedTicketItem(), 3, null);
    }

    @Override
    public Object invoke(Object obj) {
        addBookedSections((y_2) obj);
        return k0_2.a;
    }
}
