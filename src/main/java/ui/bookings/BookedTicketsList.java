/*
 * Supplies the content of the booked-tickets LazyColumn on the My Bookings screen. invoke casts
 * its argument to LazyListScope, and addBookedSections adds one entry from
 * BookingItems.bookedTicketItem().
 */
package ui.bookings;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
final class BookedTicketsList extends Lambda implements Function1 {
    /**
     * Holds no state, so MyBookings passes this one shared instance on every pass.
     */
    public static final BookedTicketsList INSTANCE = new BookedTicketsList();

    BookedTicketsList() {
        super(1);
    }

    public final void addBookedSections(LazyListScope lazyColumn) {
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        lazyColumn.item(null, null, BookingItems.INSTANCE.bookedTicketItem());
    }

    @Override
    public Object invoke(Object scopeArg) {
        addBookedSections((LazyListScope) scopeArg);
        return Unit.INSTANCE;
    }
}
