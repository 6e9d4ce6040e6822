package app.network2

import app.response.ApiResponse

/**
 * A response whose body was received and parsed.
 */
class ApiSuccess<T>(val body: T) : ApiResponse()
