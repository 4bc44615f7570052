package app.ui.component

import com.zalranix.taxi.ui.metro.map.MapViewModel

class AdvanceBookingAction(private val model: MapViewModel) {
    fun advanceBooking() {
        // Only BOOKING advances to PAYMENT; other modes only set camera idle.
        if (model.mode == RideStep.BOOKING) {
            model.isMapMoving = true
            model.mode = RideStep.PAYMENT
        } else {
            model.setCameraIdle(true)
        }
    }
}
