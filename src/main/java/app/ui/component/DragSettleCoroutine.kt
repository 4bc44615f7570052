/*
 * Turns vertical drags on a pointer scope into an expanded or collapsed sheet state. The drag
 * total lives in the shared offset and is cleared when each drag ends, so every gesture starts
 * from zero.
 */
package app.ui.component

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectVerticalDragGestures

class DragSettleCoroutine(
    private val offset: MutableFloatState,
    private val threshold: Int,
    private val sheetExpanded: MutableState<Boolean>
) {
    suspend fun runSuspend(scope: PointerInputScope) {
        scope.detectVerticalDragGestures(
            onDragEnd = {
                offset.floatValue = 0f
            }
        ) { _, dragAmount ->
            // Accumulate the drag and flip the sheet state once it passes the threshold either way
            offset.floatValue = offset.floatValue + dragAmount
            // With threshold 100, drags of -60 then -50 give -110, which is below -100, so the
            // sheet is set collapsed. The state is set again on every later move while the total
            // stays past the threshold.
            when {
                offset.floatValue < -threshold -> {
                    setSheetExpanded(sheetExpanded, false)
                }
                offset.floatValue > threshold -> {
                    setSheetExpanded(sheetExpanded, true)
                }
            }
        }
    }
}
