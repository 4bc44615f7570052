/*
 * Switches the map model to the schedule step.
 */
package app.ui.component

import com.zalranix.taxi.ui.metro.map.MapViewModel

class ScheduleAction(private val model: MapViewModel) {
    fun openSchedule() {
        model.setMode(RideStep.SCHEDULE)
    }
}
