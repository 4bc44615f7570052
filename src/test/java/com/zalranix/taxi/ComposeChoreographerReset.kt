/*
 * A JUnit watcher that, before each test, repoints the shared Compose main dispatcher and its
 * frame clock at the current Choreographer and clears their pending-dispatch flags. It then makes
 * the dispatcher run again whatever was queued.
 */
package com.zalranix.taxi

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import kotlin.coroutines.ContinuationInterceptor

/**
 * Compose's AndroidUiDispatcher.Main keeps the Choreographer of the first test that used it;
 * Robolectric resets the Android world between tests and drops the message or frame it still waited
 * for, so later Compose tests in the same JVM never get idle. This points it at the test's
 * Choreographer and dispatches again what still waits (Compose's global snapshot notifier among them).
 */
class ComposeChoreographerReset : TestWatcher() {
    override fun starting(description: Description) {
        val choreographer = Choreographer.getInstance()
        val context = AndroidUiDispatcher.Main
        // Both context elements may be one object; listOfNotNull drops either if the context lacks
        // it.
        listOfNotNull(context[ContinuationInterceptor], context[MonotonicFrameClock]).forEach { holder ->
            var type: Class<*>? = holder.javaClass
            // declaredFields covers one class only, so the walk climbs every superclass to reach
            // fields declared higher up.
            while (type != null) {
                for (field in type.declaredFields) {
                    field.isAccessible = true
                    when {
                        field.type == Choreographer::class.java -> field.set(holder, choreographer)
                        // With these flags left true the holder would believe a dispatch is still
                        // pending and never post a new one.
                        field.name == "scheduledFrameDispatch" || field.name == "scheduledTrampolineDispatch" -> field.setBoolean(holder, false)
                    }
                }
                type = type.superclass
            }
        }
        (context[ContinuationInterceptor] as CoroutineDispatcher).dispatch(context, Runnable {})
    }
}
