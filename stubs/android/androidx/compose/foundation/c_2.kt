/*
 * Stand-in for the shrunk name of Compose's BackgroundKt: background takes a Color, so its JVM
 * name carries a '-' that Java cannot write.
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object c_2 {
    @JvmStatic
    @JvmName("c")
    fun c(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** background with the shape left rectangular when masked. */
    @JvmStatic
    @JvmName("d")
    fun d(modifier: Modifier, color: Color, shape: Shape?, mask: Int, marker: Any?): Modifier =
        modifier.background(color, if (mask and 2 != 0 || shape == null) RectangleShape else shape)
}
