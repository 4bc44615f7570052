/*
 * Stand-in for the shrunk name of Compose's TextUnit, an inline class whose constants Java cannot
 * name.
 */
package p2

import androidx.compose.ui.unit.TextUnit

object x_2 {
    class Constants {
        @JvmName("a")
        fun a(): TextUnit = TextUnit.Unspecified
    }

    @JvmField
    val b = Constants()
}
