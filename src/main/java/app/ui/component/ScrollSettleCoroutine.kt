/*
 * Turns vertical drags on a pointer scope into an expanded or collapsed schedule state. The drag
 * total lives in the shared offset and is reset to zero when each drag ends, so a new gesture
 * never inherits an earlier total.
 */
package app.ui.component

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectVerticalDragGestures

class ScrollSettleCoroutine(
    private val offset: MutableFloatState,
    private val threshold: Int,
    private val scheduleExpanded: MutableState<Boolean>
) {
    suspend fun runSuspend(scope: PointerInputScope) {
        scope.detectVerticalDragGestures(
            onDragEnd = {
                offset.floatValue = 0f
            }
        ) { _, dragAmount ->
            // Accumulate the drag and flip the schedule state once it passes the threshold either way
            offset.floatValue = offset.floatValue + dragAmount
            // With threshold 80, moves of +50 then +40 give +90, which is above 80, so the
            // schedule is set expanded. Totals between -80 and 80 change nothing.
            when {
                offset.floatValue < -threshold -> {
                    setScheduleExpandedState(scheduleExpanded, false)
                }
                offset.floatValue > threshold -> {
                    setScheduleExpandedState(scheduleExpanded, true)
                }
            }
        }
    }
}
