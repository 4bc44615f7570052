/*
 * Stand-in for the shrunk name of Compose's RoundedCornerShapeKt: the Dp-taking shapes, whose JVM
 * names Java cannot write (the percent and circle shapes are called by their real names).
 */
package e0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object i_2 {
    @JvmStatic
    @JvmName("c")
    fun c(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

    /** RoundedCornerShape per corner, the masked corners square. */
    @JvmStatic
    @JvmName("e")
    fun e(topStart: Dp, topEnd: Dp, bottomEnd: Dp, bottomStart: Dp, mask: Int, marker: Any?): RoundedCornerShape =
        RoundedCornerShape(
            if (mask and 1 != 0) 0.dp else topStart,
            if (mask and 2 != 0) 0.dp else topEnd,
            if (mask and 4 != 0) 0.dp else bottomEnd,
            if (mask and 8 != 0) 0.dp else bottomStart
        )
}
