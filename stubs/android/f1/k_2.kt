/*
 * Stand-in for the shrunk name of Compose's ShadowKt: shadow takes Dp and Colors, so its JVM name
 * has a '-'.
 */
package f1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object k_2 {
    /** shadow with the masked arguments at their defaults. */
    @JvmStatic
    @JvmName("b")
    fun b(
        modifier: Modifier, elevation: Dp, shape: Shape?, clip: Boolean, ambientColor: Color, spotColor: Color,
        mask: Int, marker: Any?
    ): Modifier = modifier.shadow(
        elevation,
        if (mask and 2 != 0 || shape == null) RectangleShape else shape,
        if (mask and 4 != 0) elevation > Dp(0f) else clip,
        if (mask and 8 != 0) DefaultShadowColor else ambientColor,
        if (mask and 16 != 0) DefaultShadowColor else spotColor
    )
}
