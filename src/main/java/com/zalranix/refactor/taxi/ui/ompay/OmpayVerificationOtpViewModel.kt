/*
 * Sends a payment webhook URL through OmPayRepository via loadResource and exposes the outcome
 * read-only through getWebhookLiveData.
 */
package com.zalranix.refactor.taxi.ui.ompay

import androidx.lifecycle.LiveData
import app.ui.base.ResourceViewModel
import common.AppCache
import common.OtpResult
import androidx.lifecycle.MutableLiveData
import repository.OmPayRepository

class OmpayVerificationOtpViewModel(
    private val omPayRepository: OmPayRepository,
    private val appCache: AppCache
) : ResourceViewModel() {
    private val webhookInput = MutableLiveData<OtpResult<Any>>()
    private val webhookLiveData: LiveData<OtpResult<Any>> = webhookInput
    fun getWebhookLiveData(): LiveData<OtpResult<Any>> = webhookLiveData

    fun onPayWebhook(url: String) {
        // Each call starts a new load, and its result replaces the previous value in webhookInput.
        loadResource({
            omPayRepository.onPayWebhook(url)
        }, webhookInput, "onPayWebhook")
    }
}
