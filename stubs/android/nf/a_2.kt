/*
 * Stand-in for the barcode library's Barcode composable (shrunk name nf.a_2; the library is not
 * served here): the value's QR modules drawn on a white square, encoded by ZXing.
 */
package nf

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

object a_2 {
    @JvmStatic
    @Composable
    @JvmName("a")
    fun a(modifier: Modifier = Modifier, showProgress: Boolean = false, resolutionFactor: Int = 1, type: b_2, value: String) {
        val matrix = remember(type, value) { type.encode(value) }
        Canvas(modifier.background(Color.White)) {
            val cell = size.minDimension / matrix.width
            for (x in 0 until matrix.width) {
                for (y in 0 until matrix.height) {
                    if (matrix[x, y]) {
                        drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
                    }
                }
            }
        }
    }
}
