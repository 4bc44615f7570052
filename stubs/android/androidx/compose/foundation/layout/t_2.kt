/*
 * Stand-in for the shrunk name of Compose's SizeKt: the members that Java cannot call (Dp-taking
 * functions with '-' in their JVM names, and synthetic $default forms), each handed on.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object t_2 {
    /** fillMaxSize with the fraction left at 1 when masked. */
    @JvmStatic
    fun f(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

    /** fillMaxWidth with the fraction left at 1 when masked. */
    @JvmStatic
    fun h(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

    @JvmStatic
    @JvmName("i")
    fun i(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    @JvmStatic
    @JvmName("r")
    fun r(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @JvmStatic
    @JvmName("v")
    fun v(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    /** wrapContentSize with the masked arguments at their defaults (Center, not unbounded). */
    @JvmStatic
    fun z(modifier: Modifier, align: Alignment?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0 || align == null) Alignment.Center else align, mask and 2 == 0 && unbounded)
}
