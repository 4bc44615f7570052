/*
 * Leaves pickup mode if it is on; otherwise moves the map model to the booking step.
 */
package app.ui.component

import com.zalranix.taxi.ui.metro.map.MapViewModel

class ToggleBookingAction(private val model: MapViewModel) {
    fun toggleBooking() {
        if (model.isPickupMode()) {
            model.setPickupMode(false)
        } else {
            model.setMode(RideStep.BOOKING)
        }
    }
}
