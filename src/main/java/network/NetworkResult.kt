package network

import com.google.gson.annotations.SerializedName

sealed class NetworkResult<out T> {

    /**
     * Either a successful payload or the error that stopped the request.
     */
    class Success<out T>(@SerializedName("data") val data: T) : NetworkResult<T>()

    class Failure(@SerializedName("error") val error: Throwable) : NetworkResult<Nothing>()

    /** The payload of a success; null for a failure. */
    fun resultOrNull(): T? = (this as? Success<T>)?.data
}
