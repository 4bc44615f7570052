/*
 * Retrofit declarations for place lookups. Each is a suspending GET that passes the publishable
 * key as a query parameter and returns the parsed place response.
 */
package api

import com.zalranix.refactor.taxi.data.network.responses.fribe.FindPlaceResponse
import com.zalranix.refactor.taxi.data.network.responses.fribe.TextSearchPlaceResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Fribe places service: text search, the place at a position, a place by its short id.
 */
interface AuthService {

    @GET("api/user/place/textsearch")
    suspend fun textSearch(@Query("publishableKey") apiKey: String, @Query("search") query: String): TextSearchPlaceResponse

    /**
     * Despite the path's name, this call takes a location rather than search text.
     */
    @GET("api/user/place/findplacefromtext")
    suspend fun findPlace(@Query("publishableKey") apiKey: String, @Query("location") location: String): FindPlaceResponse

    @GET("api/user/place/detail")
    suspend fun getLocationFromPlaceId(@Query("shortId") shortId: String, @Query("publishableKey") apiKey: String): FindPlaceResponse
}
