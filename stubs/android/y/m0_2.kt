/*
 * Stand-in for the shrunk name of RowScope.DefaultImpls: weight$default is synthetic.
 */
package y

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object m0_2 {
    /** RowScope.weight with fill left at its default (true) when masked. */
    @JvmStatic
    fun a(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
        with(scope) { modifier.weight(weight, mask and 2 != 0 || fill) }
}
