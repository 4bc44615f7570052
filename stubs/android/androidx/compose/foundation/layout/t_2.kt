/*
 * Stand-in for the shrunk name of Compose's SizeKt: the Dp-taking functions, whose JVM names carry
 * a '-' that Java cannot write, each handed on (the fill and wrap functions are called by their
 * real names).
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object t_2 {
    @JvmStatic
    @JvmName("i")
    fun i(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    @JvmStatic
    @JvmName("r")
    fun r(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @JvmStatic
    @JvmName("v")
    fun v(modifier: Modifier, width: Dp): Modifier = modifier.width(width)
}
