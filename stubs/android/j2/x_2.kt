/*
 * Stand-in for the shrunk name of Compose's ImeAction, an inline class whose constants Java cannot
 * name.
 */
package j2

import androidx.compose.ui.text.input.ImeAction

object x_2 {
    class Constants {
        @JvmName("b")
        fun b(): ImeAction = ImeAction.Done
    }

    @JvmField
    val b = Constants()
}
