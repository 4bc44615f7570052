/*
 * Color(long) packs the ARGB literal into a Compose Color, and the method returns that packed long
 * for Java callers.
 */
package theme;

import androidx.compose.ui.graphics.ColorKt;

/** The tints of the Compose dialogs' icons, as packed Compose colours. */
public final class AppIcons {

    private AppIcons() {
    }

    /** The payment-processing dialog's spinner. */
    public static long processingIcon() {
        return ColorKt.Color(0xFF1B7A3EL);
    }
}
