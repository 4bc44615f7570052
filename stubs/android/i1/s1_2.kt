/*
 * Stand-in for the shrunk name of Compose's Color: the colour constants of its Companion are
 * inline-class getters ('-' in their JVM names). Java reads them through s1_2.b.
 */
package i1

import androidx.compose.ui.graphics.Color

object s1_2 {
    /** Color.Companion's constants, as packed colour values. */
    class a_2 {
        @JvmName("a")
        fun a(): Color = Color.Black

        @JvmName("e")
        fun e(): Color = Color.Transparent

        @JvmName("g")
        fun g(): Color = Color.White
    }

    @JvmField
    val b = a_2()
}
