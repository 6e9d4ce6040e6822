package app.network3

import app.environment.EnvironmentProvider
import http.HttpClient
import http.Url
import json.GsonParser
import logging.Logger
import net.melbetec.CookieInterceptor
import network.config.ModelProvider
import rest.DefaultConverters
import rest.RestClient
import rest.RestPlatform
import java.util.Collections
import java.util.Objects

class RetrofitProvider(
    private val okHttpClient: HttpClient,
    private val gson: GsonParser,
    private val environmentProvider: EnvironmentProvider,
) : ModelProvider {
    /**
     * Volatile so a client published inside the lock is visible to threads reading outside it.
     */
    @Volatile
    private var retrofit: RestClient? = null

    override fun getModel(): RestClient {
        // Double-checked locking builds the client at most once and later returns it without
        // locking.
        return retrofit ?: synchronized(this) {
            retrofit ?: createRetrofit().also { retrofit = it }
        }
    }

    private fun createRetrofit(): RestClient {
        val interceptors: MutableList<Any> = ArrayList()
        val networkInterceptors: MutableList<Any> = ArrayList()
        Objects.requireNonNull(okHttpClient, "client == null")
        val baseUrl = environmentProvider.baseUrl()

        Logger.log("Creating retrofit with baseUrl $baseUrl")

        Objects.requireNonNull(baseUrl, "baseUrl == null")

        val urlBuilder = Url.Builder()
        urlBuilder.parse(null, baseUrl)
        val builtUrl: Url = urlBuilder.build()
        val pathSegments = builtUrl.pathSegments
        val lastSegment = pathSegments[pathSegments.size - 1]

        // Anything without the trailing slash fails here with IllegalArgumentException.
        require("" == lastSegment) { "baseUrl must end in /: $builtUrl" }

        interceptors.add(CookieInterceptor(gson))

        val platform = RestPlatform.callbackExecutor
        val interceptorCall = RestPlatform.builtInFactories
        val executors: MutableList<Any> = ArrayList(networkInterceptors)
        val platformInterceptor = interceptorCall.defaultCallAdapterFactories(platform)
        executors.addAll(platformInterceptor)

        val converterFactories = interceptorCall.defaultConverterFactories()

        // Built-in converters first, then the added ones, then the platform defaults.
        val callAdapterFactory: MutableList<Any> = ArrayList(interceptors.size + 1 + converterFactories.size)
        callAdapterFactory.add(DefaultConverters())
        callAdapterFactory.addAll(interceptors)
        callAdapterFactory.addAll(converterFactories)
        val value = Collections.unmodifiableList(callAdapterFactory)

        val nonNull = Collections.unmodifiableList(executors)

        platformInterceptor.size

        // Both lists are passed as unmodifiable views, so they cannot be changed through the
        // client.
        return RestClient(okHttpClient, builtUrl, value, nonNull, platform)
    }
}
