/*
 * An ApiResponse that carries the error thrown by a failed call.
 */
package app.network2

import app.response.ApiResponse

class Failure<T>(val error: Throwable) : ApiResponse()
