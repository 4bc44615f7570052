/*
 * Stand-in for the shrunk name of Compose's Arrangement where a call needs spacedBy, which takes a
 * Dp and so has a '-' in its JVM name. Java reaches it through y.b_2.a.
 */
package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object b_2 {
    class Spacing {
        @JvmName("n")
        fun n(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
    }

    @JvmField
    val a = Spacing()
}
