/*
 * Stand-in for the shrunk name of Compose's KeyboardType, an inline class whose constants Java
 * cannot name.
 */
package j2

import androidx.compose.ui.text.input.KeyboardType

object e0_2 {
    class Constants {
        @JvmName("h")
        fun h(): KeyboardType = KeyboardType.Text
    }

    @JvmField
    val b = Constants()
}
