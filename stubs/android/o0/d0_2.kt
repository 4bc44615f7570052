/*
 * Stand-in for the shrunk name of Material3's DividerKt: the dividers take Dp and Color, so their
 * JVM names have a '-'.
 */
package o0

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object d0_2 {
    @JvmStatic
    @Composable
    @JvmName("a")
    fun a(modifier: Modifier = Modifier, thickness: Dp = DividerDefaults.Thickness, color: Color = DividerDefaults.color) =
        HorizontalDivider(modifier, thickness, color)

    @JvmStatic
    @Composable
    @JvmName("b")
    fun b(modifier: Modifier = Modifier, thickness: Dp = DividerDefaults.Thickness, color: Color = DividerDefaults.color) =
        VerticalDivider(modifier, thickness, color)
}
