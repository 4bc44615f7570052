/*
 * Stand-in for the shrunk name of ColumnScope.DefaultImpls: weight$default is synthetic.
 */
package y

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

object j_2 {
    /** ColumnScope.weight with fill left at its default (true) when masked. */
    @JvmStatic
    fun a(scope: ColumnScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
        with(scope) { modifier.weight(weight, mask and 2 != 0 || fill) }
}
