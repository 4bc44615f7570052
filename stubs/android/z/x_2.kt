/*
 * Stand-in for the shrunk name of LazyListScope.DefaultImpls: item$default is synthetic.
 */
package z

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object x_2 {
    /** LazyListScope.item with the masked key and content type left null. */
    @JvmStatic
    fun a(scope: LazyListScope, key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit, mask: Int, marker: Any?) =
        scope.item(if (mask and 1 != 0) null else key, if (mask and 2 != 0) null else contentType, content)
}
