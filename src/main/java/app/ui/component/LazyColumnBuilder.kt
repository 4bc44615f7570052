/*
 * Adds two identical ticket rows to a lazy list, both calling the same booking callback.
 */
package app.ui.component

import androidx.compose.foundation.lazy.LazyListScope

class LazyColumnBuilder(private val onBook: () -> Unit) {
    fun buildLazyColumn(scope: LazyListScope) {
        scope.item {
            Ticket("Book Ticket", onBook)
        }
        scope.item {
            Ticket("Book Ticket", onBook)
        }
    }
}
