/*
 * Sets the map model's selected tab to its current value plus one, so 2 becomes 3.
 */
package app.ui.component

import com.zalranix.taxi.ui.metro.map.MapViewModel

class IncrementCountAction(private val model: MapViewModel) {
    fun incrementCount() {
        model.setSelectedTab(model.getSelectedTab() + 1)
    }
}
