/*
 * Stand-in for the shrunk name of Compose's PainterModifierKt: paint$default is synthetic.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object d_2 {
    /** paint with the masked arguments at their defaults. */
    @JvmStatic
    fun b(
        modifier: Modifier, painter: Painter, sizeToIntrinsics: Boolean, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, mask: Int, marker: Any?
    ): Modifier = modifier.paint(
        painter,
        mask and 2 != 0 || sizeToIntrinsics,
        if (mask and 4 != 0 || alignment == null) Alignment.Center else alignment,
        if (mask and 8 != 0 || contentScale == null) ContentScale.Inside else contentScale,
        if (mask and 16 != 0) DefaultAlpha else alpha,
        if (mask and 32 != 0) null else colorFilter
    )
}
