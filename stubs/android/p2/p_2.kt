/*
 * Stand-in for the shrunk name of Compose's IntOffset: its box is an inline-class member that
 * Java cannot name.
 */
package p2

import androidx.compose.ui.unit.IntOffset

object p_2 {
    /** IntOffset.box-impl: the boxed offset of a packed x and y. */
    @JvmStatic
    fun b(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())
}
