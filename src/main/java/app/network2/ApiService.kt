/*
 * Contract for suspend HTTP calls that return a Result2. The get calls take an untyped class,
 * while request is typed by the class it is given. The helper methods supply the headers.
 */
package app.network2

interface ApiService {
    suspend fun get(
        get: Get,
        path: String,
        headers: Map<String, String>,
        clazz: Class<*>
    ): Result2<*>

    suspend fun getWithQuery(
        get: Get,
        path: String,
        headers: Map<String, String>,
        clazz: Class<*>
    ): Result2<*>

    suspend fun getWithQueryDefaults(get: Get, path: String, clazz: Class<*>) = getWithQuery(
        get,
        path,
        emptyMap(),
        clazz
    )

    suspend fun <T> request(
        request: Request,
        path: String,
        headers: Map<String, String>,
        clazz: Class<T>,
    ): Result2<T>

    /**
     * Only a Post gets "x-mock-match-request-body" set to "true"; any other request is sent with
     * no headers.
     */
    suspend fun <T> requestWithMockHeader(
        request: Request,
        path: String,
        clazz: Class<T>,
    ) = request(request, path, when (request) {
        is Post -> mapOf("x-mock-match-request-body" to "true")
        else -> mapOf()
    }, clazz)
}
