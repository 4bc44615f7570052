/*
 * Puts the map model into the boarding step, whatever step it was in.
 */
package app.ui.component

import com.zalranix.taxi.ui.metro.map.MapViewModel

class BoardInAction(private val model: MapViewModel) {
    fun boardIn() {
        model.setMode(RideStep.BOARD_IN)
    }
}
