/*
 * Stand-in for the shrunk name of Material3's IconKt: Icon takes a Color tint, so its JVM name has
 * a '-'.
 */
package o0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object p0_2 {
    @JvmStatic
    @Composable
    @JvmName("b")
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        Icon(imageVector, contentDescription, modifier, tint)
}
