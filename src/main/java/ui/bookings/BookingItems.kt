/*
 * Keeps each row lambda in a field, so every call returns the same instance. Both rows draw
 * CommonComponents.Ticket, differing only in label, with an empty lambda as its second argument.
 */
package ui.bookings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.component.CommonComponents

/** The rows of My bookings: the ticket cards of the upcoming trips and of the booked tickets. */
object BookingItems {

    private val upcomingTrip: @Composable LazyItemScope.() -> Unit = {
        CommonComponents.Ticket("Upcoming", {}, currentComposer, 0)
    }

    private val bookedTicket: @Composable LazyItemScope.() -> Unit = {
        CommonComponents.Ticket("Booked", {}, currentComposer, 0)
    }

    fun upcomingTripItem() = upcomingTrip

    fun bookedTicketItem() = bookedTicket
}
