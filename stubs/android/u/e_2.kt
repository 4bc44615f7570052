/*
 * Stand-in for the shrunk name of Compose's BorderKt: border takes Dp and a Color, so its JVM name
 * has a '-'.
 */
package u

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object e_2 {
    @JvmStatic
    @JvmName("f")
    fun f(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier = modifier.border(width, color, shape)
}
