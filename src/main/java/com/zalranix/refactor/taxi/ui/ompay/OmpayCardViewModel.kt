/*
 * Runs the card-adding calls through OmPayRepository, each via loadResource into its own
 * MutableLiveData that observers see read-only. The client token is requested at construction, and
 * submitCardNonce turns it into an authorization header, so that fetch must succeed first.
 * addCardCvv and submitCardNonce read their requests from holders the UI fills through the two
 * getter methods, and do nothing while those holders are empty. zalranixAddCard builds its request
 * from cached merchant credentials plus the nonce it is given.
 */
package com.zalranix.refactor.taxi.ui.ompay

import androidx.lifecycle.LiveData
import app.ui.base.ResourceViewModel
import com.zalranix.refactor.taxi.data.network.requests.ompay.AddCardCvvRequest
import com.zalranix.refactor.taxi.data.network.requests.ompay.CardNonceRequest
import com.zalranix.refactor.taxi.data.network.requests.ompay.ZalranixAddCardRequest
import com.zalranix.refactor.taxi.data.network.responses.BaseResponse
import com.zalranix.refactor.taxi.data.network.responses.ompay.ClientToken
import common.AppCache
import common.OtpResult
import common.UniqueNumberType
import androidx.lifecycle.MutableLiveData
import repository.OmPayRepository

class OmpayCardViewModel(
    private val omPayRepository: OmPayRepository,
    val appCache: AppCache
) : ResourceViewModel() {

    private val clientTokenInput = MutableLiveData<OtpResult<BaseResponse<ClientToken>>>()
    val clientTokenLiveData: LiveData<OtpResult<BaseResponse<ClientToken>>> = clientTokenInput

    private val cardNonceInput = MutableLiveData<OtpResult<Any>>()
    val cardNonceLiveData: LiveData<OtpResult<Any>> = cardNonceInput

    private val zalranixAddCardInput = MutableLiveData<OtpResult<Any>>()
    val zalranixAddCardLiveData: LiveData<OtpResult<Any>> = zalranixAddCardInput

    private val addCardCvvInput = MutableLiveData<OtpResult<Any>>()
    val addCardCvvLiveData: LiveData<OtpResult<Any>> = addCardCvvInput

    private val cardNonceRequestInput = MutableLiveData<CardNonceRequest>()
    private val addCardCvvRequestInput = MutableLiveData<AddCardCvvRequest>()

    /**
     * Starts the token fetch as soon as the view model exists, so the token is requested before
     * any nonce submission can use it.
     */
    init {
        fetchClientToken()
    }

    /**
     * Builds "<tokenType> <accessToken>" from the loaded client token, or null if none is loaded.
     */
    private fun buildAuthorizationHeader(): String? {
        // Anything but a Success result, such as a load still running or an error, gives null. For
        // example, tokenType "Bearer" and accessToken "abc" give "Bearer abc".
        val currentValue = (clientTokenLiveData.value as? OtpResult.Success<BaseResponse<ClientToken>>)?.data
        val responseBody = currentValue?.data
        return responseBody?.let {
            "${it.tokenType} ${it.accessToken}"
        }
    }

    private fun fetchClientToken() {
        loadResource({
            omPayRepository.fetchClientToken()
        }, clientTokenInput, "fetchClientToken")
    }

    fun addCardCvv() {
        // Returns without a call if the UI has not yet set a request.
        val request = addCardCvvRequestInput.value ?: return
        loadResource({
            omPayRepository.addCardCvv(request)
        }, addCardCvvInput, "addCardCvv")
    }

    fun submitCardNonce() {
        val request = cardNonceRequestInput.value ?: return

        loadResource({
            val authorizationHeader = buildAuthorizationHeader()
            // The header is built inside the loader when the call runs, and it must be non-null,
            // so the client token must already have loaded successfully.
            omPayRepository.cardNonce(authorizationHeader!!, request)
        }, cardNonceInput, "cardNonce")
    }

    /**
     * Returns the holder that addCardCvv reads its request from, for the UI to fill.
     */
    fun getCardNonceRequestInputLiveData() = addCardCvvRequestInput

    fun getCardNonceRequestInput() = cardNonceRequestInput

    fun zalranixAddCard(paymentNonce: String) {
        loadResource({
            // The merchant id and key must both be present in the cache by this point.
            val addCardRequest = ZalranixAddCardRequest(
                appCache.merchantId!!,
                appCache.merchantKey!!,
                UniqueNumberType.CLIENT_UNIQUE_NUMBER.value.toString(),
                paymentNonce
            )
            omPayRepository.zalranixAddCard(addCardRequest)
        }, zalranixAddCardInput, "zalranixAddCard")
    }
}
