/*
 * With millis 300, values arriving at 0 ms and 100 ms give one emission: the second value, at 400
 * ms.
 */
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The values of this LiveData, each passed on only when no newer one came within [millis].
 */
fun <T> LiveData<T>.debounce(millis: Long, scope: CoroutineScope): LiveData<T> {
    val result = MediatorLiveData<T>()
    var job: Job? = null
    result.addSource(this) { value ->
        job?.cancel()
        job = scope.launch {
            delay(millis)
            // setValue must run on the main thread, so scope has to dispatch there. Cancelling
            // scope drops a value that is still waiting.
            result.value = value
        }
    }
    return result
}
