/*
 * Stand-in for the shrunk name of Compose's TextOverflow, an inline class whose constants Java
 * cannot name.
 */
package o2

import androidx.compose.ui.text.style.TextOverflow

object u_2 {
    class Constants {
        @JvmName("c")
        fun c(): TextOverflow = TextOverflow.Visible
    }

    @JvmField
    val a = Constants()
}
