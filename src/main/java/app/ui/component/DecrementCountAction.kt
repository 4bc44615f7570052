/*
 * Sets the map model's selected tab to its current value minus one, so 2 becomes 1.
 */
package app.ui.component

import com.zalranix.taxi.ui.metro.map.MapViewModel

class DecrementCountAction(private val model: MapViewModel) {
    fun decrementCount() {
        model.setSelectedTab(model.getSelectedTab() - 1)
    }
}
