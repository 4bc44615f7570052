/*
 * Stand-in for the shrunk name of Compose's ClickableKt: clickable's $default form has a '-' in
 * its JVM name.
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object e_2 {
    /** clickable with the masked arguments at their defaults (enabled, no label, no role). */
    @JvmStatic
    @JvmName("e")
    fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int, marker: Any?): Modifier =
        modifier.clickable(mask and 1 != 0 || enabled, if (mask and 2 != 0) null else onClickLabel, if (mask and 4 != 0) null else role, onClick)
}
