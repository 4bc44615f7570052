/*
 * Stand-in for the shrunk name of Material3's CheckboxDefaults: colors takes Colors, so its JVM
 * name has a '-'. Java reaches it through the instance s_2.a.
 */
package o0

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class s_2 private constructor() {
    @Composable
    @JvmName("b")
    fun b(
        checkedColor: Color = Color.Unspecified, uncheckedColor: Color = Color.Unspecified,
        checkmarkColor: Color = Color.Unspecified, disabledCheckedColor: Color = Color.Unspecified,
        disabledUncheckedColor: Color = Color.Unspecified, disabledIndeterminateColor: Color = Color.Unspecified
    ): CheckboxColors = CheckboxDefaults.colors(
        checkedColor, uncheckedColor, checkmarkColor, disabledCheckedColor, disabledUncheckedColor, disabledIndeterminateColor
    )

    companion object {
        @JvmField
        val a = s_2()

        /** CheckboxDefaults' stability flag, as the caller's masks read it. */
        @JvmField
        val b = 0
    }
}
