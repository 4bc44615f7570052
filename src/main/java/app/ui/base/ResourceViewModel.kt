package app.ui.base

import ak.ResourceLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fq.DebugLog
import kotlinx.coroutines.launch
import xj.OtpResult

open class ResourceViewModel : ViewModel() {

    val resultState = ResourceLiveData()

    fun loadResource(
        resource: suspend () -> OtpResult,
        liveData: ResourceLiveData?,
        tag:String?
    ) {

        // Loading is posted before the coroutine starts, so observers see it even if the request
        // finishes immediately.
        liveData?.n(OtpResult .Loading(true))

        viewModelScope.launch {
            val result = resource()

            when (result) {
                is OtpResult.Success -> {
                    liveData?.n(OtpResult.Success(result.data))
                }
                else -> {
                    // Anything other than a success is expected to be a failure
                    result as OtpResult.Failure
                    liveData?.n(OtpResult.Failure(result.code,result.message))
                    DebugLog.logger.error("ERROR:: ${result.code} ${result.message}")

                    // Only these four codes set resultState, even when liveData is null. Any other
                    // failure reaches only liveData and the log.
                    if(result.code == 451 || result.code == 479 || result.code == 401||result.code == 403){
                        resultState.n(true)
                    }
                }
            }
        }
    }

}
