/*
 * Stand-in for the constructor of Compose's KeyboardOptions (shrunk name f0.z_2) as the code calls
 * it: the values and a mask of those left to their defaults, a synthetic form that Java cannot call.
 */
package f0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions

object z_2 {
    @JvmStatic
    @JvmName("create")
    fun create(
        capitalization: KeyboardCapitalization, autoCorrect: Boolean, keyboardType: KeyboardType, imeAction: ImeAction,
        platformImeOptions: PlatformImeOptions?, mask: Int, marker: Any?
    ): KeyboardOptions {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        return KeyboardOptions(
            capitalization = if (given(0)) capitalization else KeyboardCapitalization.Unspecified,
            autoCorrectEnabled = if (given(1)) autoCorrect else null,
            keyboardType = if (given(2)) keyboardType else KeyboardType.Unspecified,
            imeAction = if (given(3)) imeAction else ImeAction.Unspecified,
            platformImeOptions = if (given(4)) platformImeOptions else null
        )
    }
}
