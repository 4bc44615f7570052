/*
 * Moves the map model from the booking step to payment and marks the map as moving; in any other
 * step it only marks the camera idle.
 */
package app.ui.component

import com.zalranix.taxi.ui.metro.map.MapViewModel

class AdvanceBookingAction(private val model: MapViewModel) {
    fun advanceBooking() {
        if (model.getMode() == RideStep.BOOKING) {
            model.setMapMoving(true)
            model.setMode(RideStep.PAYMENT)
        } else {
            model.setCameraIdle(true)
        }
    }
}
