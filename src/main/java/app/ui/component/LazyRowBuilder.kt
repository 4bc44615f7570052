/*
 * Fills a lazy row with one item per service and keeps the local selection and the home model's
 * selection in step when an item is tapped.
 */
package app.ui.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.zalranix.taxi.ui.home.HomeViewModel

class LazyRowBuilder(
    private val services: List<ServiceItem>,
    private val model: HomeViewModel,
    private val selectedService: MutableState<ServiceItem>
) {
    fun buildLazyRow(scope: LazyListScope) {
        // Items are built by position with a null key, so each item is identified by its index in
        // the list.
        scope.items(services.size, key = null, contentType = { null }) { index ->
            val item: ServiceItem = services.get(index)
            ServiceTypeItem(
                service = item,
                isSelected = item.serviceId == model.selectedServiceId,
                onClick = {
                    setSelectedService(selectedService, item)
                    model.selectService(getSelectedService(selectedService).serviceId)
                }
            )
        }
    }
}
