/*
 * Fills the upcoming-trips LazyColumn of the My Bookings screen. invoke casts its argument to
 * LazyListScope, and addSections adds entries built by BookingItems.upcomingTripItem().
 */
package ui.bookings;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
final class UpcomingTripsList extends Lambda implements Function1 {
    public static final UpcomingTripsList INSTANCE = new UpcomingTripsList();

    UpcomingTripsList() {
        super(1);
    }

    public final void addSections(LazyListScope lazyColumn) {
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        BookingItems items = BookingItems.INSTANCE;
        // The two item calls give two list entries. Each has a null key and content type and uses
        // its own upcomingTripItem() result.
        lazyColumn.item(null, null, items.upcomingTripItem());
        lazyColumn.item(null, null, items.upcomingTripItem());
    }

    @Override
    public Object invoke(Object scopeArg) {
        addSections((LazyListScope) scopeArg);
        return Unit.INSTANCE;
    }
}
