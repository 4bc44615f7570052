/*
 * Stand-in for the shrunk name of Compose's FontKt: Font(resId)'s $default form has a '-' in its
 * JVM name.
 */
package i2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object r_2 {
    /** Font from a resource, the masked weight at its default (style and loading always are). */
    @JvmStatic
    @JvmName("b")
    fun b(resId: Int, weight: FontWeight?, style: Int, loadingStrategy: Int, mask: Int, marker: Any?): Font =
        Font(resId, if (mask and 2 != 0 || weight == null) FontWeight.Normal else weight)
}
