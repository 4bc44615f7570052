/*
 * Wraps service calls for the view models. FribeRepository and OmPayRepository pass each call
 * through runSafely, inherited from ErrorMessages. PlacesRepository returns the raw response
 * instead. Callers of PlacesRepository therefore get the call's exceptions directly.
 */
package repository

import api.AuthService
import api.TaxiService
import app.errors.ErrorMessages
import com.zalranix.refactor.taxi.data.network.requests.ompay.AddCardCvvRequest
import com.zalranix.refactor.taxi.data.network.requests.ompay.CardNonceRequest
import com.zalranix.refactor.taxi.data.network.requests.ompay.ZalranixAddCardRequest
import remote.RideApi

/** Fribe place search, each call's outcome as an OtpResult. */
class FribeRepository(private val authService: AuthService) : ErrorMessages() {

    suspend fun textSearch(apiKey: String, query: String) = runSafely { authService.textSearch(apiKey, query) }

    suspend fun findPlace(apiKey: String, location: String) = runSafely { authService.findPlace(apiKey, location) }

    /**
     * Takes the id before the key, the reverse of the two methods above, and passes them to the
     * service in that order.
     */
    suspend fun getLocationFromPlaceId(shortId: String, apiKey: String) =
        runSafely { authService.getLocationFromPlaceId(shortId, apiKey) }
}

/** Adding a card through OmPay: OmPay's calls on one service, the backend's on the other. */
class OmPayRepository(private val ompayService: TaxiService, private val bookingService: TaxiService) : ErrorMessages() {

    /**
     * The token and nonce calls use ompayService, while the card and webhook calls use
     * bookingService. Swapping the constructor arguments would send each call to the other
     * instance.
     */
    suspend fun fetchClientToken() = runSafely { ompayService.fetchClientToken() }

    suspend fun cardNonce(authorization: String, request: CardNonceRequest) =
        runSafely { ompayService.cardNonce(authorization, request) }

    suspend fun zalranixAddCard(request: ZalranixAddCardRequest) = runSafely { bookingService.zalranixAddCard(request) }

    suspend fun addCardCvv(request: AddCardCvvRequest) = runSafely { bookingService.addCardCvv(request) }

    suspend fun onPayWebhook(url: String) = runSafely { bookingService.onPayWebhook(url) }
}

/** The map screen's place lookups. */
class PlacesRepository(private val rideApi: RideApi) {

    /**
     * There is no runSafely here, so network and HTTP errors reach the caller as exceptions.
     */
    suspend fun findPlace(url: String) = rideApi.findPlace(url)

    suspend fun searchText(url: String) = rideApi.searchText(url)
}
