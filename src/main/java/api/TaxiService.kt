/*
 * Retrofit declarations for adding a payment card. Every call is a suspending function, so callers
 * run it from a coroutine and receive either the parsed body or an exception. The paths are
 * relative, so the server each call reaches depends on the base URL of the Retrofit instance that
 * creates the service.
 */
package api

import com.zalranix.refactor.taxi.data.network.requests.ompay.AddCardCvvRequest
import com.zalranix.refactor.taxi.data.network.requests.ompay.CardNonceRequest
import com.zalranix.refactor.taxi.data.network.requests.ompay.ZalranixAddCardRequest
import com.zalranix.refactor.taxi.data.network.responses.BaseResponse
import com.zalranix.refactor.taxi.data.network.responses.ompay.CardNonceResponse
import com.zalranix.refactor.taxi.data.network.responses.ompay.ClientToken
import com.zalranix.refactor.taxi.data.network.responses.ompay.WebhookResponse
import com.zalranix.refactor.taxi.data.network.responses.ompay.ZalranixAddCardResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The card calls: OmPay's own (client token, card nonce) on its base URL, and the backend's
 * (store a card, its CVV, the payment page's webhook) on the backend's.
 */
interface TaxiService {

    @POST("api/v1/client-token")
    suspend fun fetchClientToken(): BaseResponse<ClientToken>

    /**
     * The Authorization value is sent exactly as passed, so the caller builds any scheme prefix
     * itself.
     */
    @POST("api/v1/card-nonce")
    suspend fun cardNonce(@Header("Authorization") authorization: String, @Body request: CardNonceRequest): CardNonceResponse

    @POST("zalranixAddCard")
    suspend fun zalranixAddCard(@Body request: ZalranixAddCardRequest): ZalranixAddCardResponse

    @POST("addCardCvv")
    suspend fun addCardCvv(@Body request: AddCardCvvRequest): BaseResponse<Any?>

    @GET
    suspend fun onPayWebhook(@Url url: String): WebhookResponse
}
