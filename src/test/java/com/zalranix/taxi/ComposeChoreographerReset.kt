package com.zalranix.taxi

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose's AndroidUiDispatcher.Main keeps the Choreographer of the first test that used it;
 * Robolectric resets the Android world between tests, so later Compose tests in the same JVM
 * never get idle. This points it at the test's Choreographer and drops the frame it still waited for.
 */
class ComposeChoreographerReset : TestWatcher() {
    override fun starting(description: Description) {
        val choreographer = Choreographer.getInstance()
        val context = AndroidUiDispatcher.Main
        listOfNotNull(context[ContinuationInterceptor], context[MonotonicFrameClock]).forEach { holder ->
            var type: Class<*>? = holder.javaClass
            while (type != null) {
                for (field in type.declaredFields) {
                    field.isAccessible = true
                    when {
                        field.type == Choreographer::class.java -> field.set(holder, choreographer)
                        field.name == "scheduledFrameDispatch" || field.name == "scheduledTrampolineDispatch" -> field.setBoolean(holder, false)
                        field.name == "toRunOnFrame" || field.name == "toRunTrampolined" -> (field.get(holder) as MutableCollection<*>).clear()
                    }
                }
                type = type.superclass
            }
        }
    }
}
