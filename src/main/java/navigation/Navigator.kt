/*
 * Holds one Compose state flag for the bookings layer. Back first closes that layer and only
 * finishes the activity from the home. For example, openBookings then back then back shows
 * bookings, then the home, then ends the activity.
 */
package navigation

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The Compose home's screens: the home, or My bookings over it; back leaves the screen shown. */
class Navigator(private val activity: ComponentActivity) {

    var bookingsShown by mutableStateOf(false)
        private set

    fun openBookings() {
        bookingsShown = true
    }

    fun navigateBack() {
        if (bookingsShown) {
            bookingsShown = false
        } else {
            activity.finish()
        }
    }
}
