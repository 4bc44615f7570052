/*
 * Stand-in for the shrunk name of Compose's PaddingKt: its padding functions take Dp, so their
 * JVM names carry a '-' that Java cannot write. Each hands on to the real padding.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object q_2 {
    @JvmStatic
    @JvmName("i")
    fun i(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    @JvmStatic
    @JvmName("j")
    fun j(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

    /** padding(horizontal, vertical) with the masked sides left at 0.dp. */
    @JvmStatic
    @JvmName("k")
    fun k(modifier: Modifier, horizontal: Dp, vertical: Dp, mask: Int, marker: Any?): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal, if (mask and 2 != 0) 0.dp else vertical)

    /** padding(start, top, end, bottom) with the masked sides left at 0.dp. */
    @JvmStatic
    @JvmName("m")
    fun m(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int, marker: Any?): Modifier =
        modifier.padding(
            if (mask and 1 != 0) 0.dp else start,
            if (mask and 2 != 0) 0.dp else top,
            if (mask and 4 != 0) 0.dp else end,
            if (mask and 8 != 0) 0.dp else bottom
        )
}
