/*
 * Stand-in for the shrunk name of Material3's AndroidMenu_androidKt: DropdownMenu takes a DpOffset,
 * so its JVM name has a '-' (DropdownMenuItem is called by its real name).
 */
package o0

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

object h_2 {
    @JvmStatic
    @Composable
    @JvmName("a")
    fun a(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, offset: DpOffset = DpOffset(0.dp, 0.dp),
        scrollState: ScrollState = rememberScrollState(), properties: PopupProperties = PopupProperties(focusable = true),
        content: @Composable ColumnScope.() -> Unit
    ) = DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, content = content)
}
