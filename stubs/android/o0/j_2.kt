/*
 * Stand-in for the shrunk name of Material3's ButtonDefaults: buttonColors takes Colors, so its JVM
 * name has a '-'. Java reaches it through the instance j_2.a.
 */
package o0

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class j_2 private constructor() {
    @Composable
    @JvmName("b")
    fun b(
        containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified
    ): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    companion object {
        @JvmField
        val a = j_2()

        /** ButtonDefaults' stability flag, as the caller's masks read it. */
        @JvmField
        val o = 0
    }
}
