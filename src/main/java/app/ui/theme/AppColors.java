/*
 * Builds each colour from a packed ARGB literal through ColorKt.Color, which returns Compose's
 * long colour form, and does so anew on every call. Button background, icon and accent use the
 * same literal in separate methods, so changing one of them leaves the other two as they are.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/** The colours of the Compose screens, as packed Compose colours. */
public final class AppColors {

    private AppColors() {
    }

    public static long buttonBackground() {
        return ColorKt.Color(0xFF1B7A3EL);
    }

    public static long disabledButtonBackground() {
        return ColorKt.Color(0xFFB8C4BCL);
    }

    public static long titleColor() {
        return ColorKt.Color(0xFF1E1E1EL);
    }

    public static long getIconColor() {
        return ColorKt.Color(0xFF1B7A3EL);
    }

    public static long getDividerColor() {
        return ColorKt.Color(0xFFDDDDDDL);
    }

    public static long swipeTrackColor() {
        return ColorKt.Color(0xFFE3F1E8L);
    }

    public static long getPriceTagBackground() {
        return ColorKt.Color(0xFFFFC83DL);
    }

    public static long getAccentColor() {
        return ColorKt.Color(0xFF1B7A3EL);
    }

    public static long getUnselectedColor() {
        return ColorKt.Color(0xFF9E9E9EL);
    }
}
