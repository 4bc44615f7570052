/*
 * Stand-in for the shrunk name of Material3's CardDefaults: cardColors and cardElevation take
 * Colors and Dps, so their JVM names have a '-'. Java reaches them through the instance n_2.a.
 */
package o0

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class n_2 private constructor() {
    @Composable
    @JvmName("b")
    fun b(
        containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified
    ): CardColors = CardDefaults.cardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    /**
     * Defaults differ from Material3's cardElevation, which gives 0 dp for resting, pressed and
     * focused elevation where this stub gives 1 dp.
     */
    @Composable
    @JvmName("c")
    fun c(
        defaultElevation: Dp = 1.dp, pressedElevation: Dp = 1.dp, focusedElevation: Dp = 1.dp,
        hoveredElevation: Dp = 2.dp, draggedElevation: Dp = 6.dp, disabledElevation: Dp = 1.dp
    ): CardElevation = CardDefaults.cardElevation(
        defaultElevation, pressedElevation, focusedElevation, hoveredElevation, draggedElevation, disabledElevation
    )

    companion object {
        @JvmField
        val a = n_2()

        /** CardDefaults' stability flag, as the caller's masks read it. */
        @JvmField
        val b = 0
    }
}
