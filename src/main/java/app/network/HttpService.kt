/*
 * Defines a Retrofit interface for generic HTTP calls. Each suspend method takes the full request
 * URL through @Url, so absolute URLs replace the base URL. Each also takes per-call headers and
 * returns the raw Response<String>, so callers check the status and read the body text themselves.
 */
package app.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.DELETE
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface HttpService {
    @GET
    suspend fun get(@Url url: String, @HeaderMap headerMap: Map<String, String>): Response<String>

    @PUT
    suspend fun put(@Url url: String, @HeaderMap headerMap: Map<String, String>): Response<String>

    @POST
    suspend fun post(@HeaderMap headerMap: Map<String, String>, @Url url: String): Response<String>

    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteWithBody(@Url url: String, @Body body: Any, @HeaderMap headerMap: Map<String, String>): Response<String>

    @POST
    suspend fun postWithBody(@Url url: String, @Body body: Any, @HeaderMap headerMap: Map<String, String>): Response<String>

    @DELETE
    suspend fun head(@Url url: String, @HeaderMap headerMap: Map<String, String>): Response<String>

    @PUT
    suspend fun putWithBody(@Url url: String, @Body body: Any, @HeaderMap headerMap: Map<String, String>): Response<String>
}
