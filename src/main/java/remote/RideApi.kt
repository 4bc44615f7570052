/*
 * Each method takes the complete request URL through @Url, so callers build the host, path and
 * query themselves. The methods are suspend, so they must run in a coroutine, and Retrofit throws
 * on a non-2xx reply.
 */
package remote

import com.zalranix.refactor.taxi.data.network.responses.fribe.FindPlaceResponse
import com.zalranix.refactor.taxi.data.network.responses.fribe.TextSearchPlaceResponse
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The Fribe place lookups of the map screen, by whole URL.
 */
interface RideApi {

    @GET
    suspend fun findPlace(@Url url: String): FindPlaceResponse

    @GET
    suspend fun searchText(@Url url: String): TextSearchPlaceResponse
}
