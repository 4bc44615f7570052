/*
 * Stand-in for the shrunk name of Compose's Dp: its constructor is an inline-class member
 * (constructor-impl) that Java cannot name.
 */
package p2

import androidx.compose.ui.unit.Dp

object i_2 {
    /** A Dp value, which the JVM carries as its float. */
    @JvmStatic
    @JvmName("h")
    fun h(value: Float): Dp = Dp(value)
}
