/*
 * Stand-in for the shrunk name of Compose Material's SwipeableKt: swipeable's $default form takes a
 * Dp, so its JVM name has a '-' (rememberSwipeableState is called by its real name).
 */
@file:OptIn(ExperimentalMaterialApi::class)

package i0

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.swipeable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * thresholds is passed on even when mask bit 64 asks for its default, where Material's swipeable
 * would use a fixed 56 dp threshold.
 */
object m2_2 {
    /** swipeable with the masked arguments at their defaults. */
    @JvmStatic
    @JvmName("h")
    fun <T> h(
        modifier: Modifier, state: SwipeableState<T>, anchors: Map<Float, T>, orientation: Orientation, enabled: Boolean,
        reverseDirection: Boolean, interactionSource: MutableInteractionSource?, thresholds: (T, T) -> ThresholdConfig,
        resistance: ResistanceConfig?, velocityThreshold: Dp, mask: Int, marker: Any?
    ): Modifier = modifier.swipeable(
        state, anchors, orientation,
        mask and 8 != 0 || enabled,
        mask and 16 == 0 && reverseDirection,
        if (mask and 32 != 0) null else interactionSource,
        thresholds,
        if (mask and 128 != 0) SwipeableDefaults.resistanceConfig(anchors.keys) else resistance,
        if (mask and 256 != 0) SwipeableDefaults.VelocityThreshold else velocityThreshold
    )
}
