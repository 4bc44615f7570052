/*
 * Stand-in for the shrunk name of Compose's ColorFilter: tint's $default form on its Companion
 * has a '-' in its JVM name.
 */
package i1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

object t1_2 {
    /**
     * blendMode is ignored even when unmasked, where Compose's tint applies it.
     */
    class a_2 {
        companion object {
            /** ColorFilter.tint with the blend mode at its default (SrcIn). */
            @JvmStatic
            @JvmName("b")
            fun b(companion: a_2, color: Color, blendMode: Int, mask: Int, marker: Any?): ColorFilter =
                ColorFilter.tint(color, BlendMode.SrcIn)
        }
    }

    @JvmField
    val b = a_2()
}
