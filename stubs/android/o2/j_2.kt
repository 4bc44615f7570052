/*
 * Stand-in for the shrunk name of Compose's TextAlign, an inline class: its constants and box are
 * members that Java cannot name.
 */
package o2

import androidx.compose.ui.text.style.TextAlign

object j_2 {
    class a_2 {
        @JvmName("a")
        fun a(): TextAlign = TextAlign.Center

        @JvmName("f")
        fun f(): TextAlign = TextAlign.Start
    }

    @JvmField
    val b = a_2()

    /** TextAlign.box-impl: the boxed TextAlign that Text's nullable parameter takes. */
    @JvmStatic
    @JvmName("h")
    fun h(value: Int): TextAlign? =
        TextAlign::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, value) as TextAlign
}
