/*
 * Runs a suspend loader in the view model scope and reports it to optional LiveData. The LiveData
 * gets a loading state first, then either the success data or a failure code and message. Failures
 * with certain codes also raise a shared flag for observers.
 */
package app.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import common.OtpResult
import timber.log.Timber

open class ResourceViewModel : ViewModel() {

    /**
     * Posted true when a failure carries code 451, 479, 401 or 403, and never reset here.
     */
    val resultState = MutableLiveData<Boolean>()

    fun <T> loadResource(
        resource: suspend () -> OtpResult<T>,
        liveData: MutableLiveData<OtpResult<T>>?,
        tag:String?
    ) {

        liveData?.postValue(OtpResult .Loading(true))

        viewModelScope.launch {
            val result = resource()

            when (result) {
                is OtpResult.Success -> {
                    liveData?.postValue(OtpResult.Success(result.data))
                }
                else -> {
                    // Anything other than a success is expected to be a failure
                    result as OtpResult.Failure
                    liveData?.postValue(OtpResult.Failure(result.code,result.message))
                    Timber.e("ERROR:: ${result.code} ${result.message}")

                    if(result.code == 451 || result.code == 479 || result.code == 401||result.code == 403){
                        resultState.postValue(true)
                    }
                }
            }
        }
    }

}
