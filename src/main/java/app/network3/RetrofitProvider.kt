package app.network3

import app.environment.EnvironmentProvider
import com.google.gson.Gson as GsonParser
import logging.Logger
import network.config.ModelProvider
import okhttp3.HttpUrl as Url
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient as HttpClient
import retrofit2.Retrofit as RestClient
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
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

    /**
     * Drops the built client, so the next [getModel] builds one from the current environment.
     */
    fun reinitRetrofit() {
        synchronized(this) { retrofit = null }
    }

    private fun createRetrofit(): RestClient {
        Objects.requireNonNull(okHttpClient, "client == null")
        val baseUrl = environmentProvider.getApiUrl()

        Logger.log("Creating retrofit with baseUrl $baseUrl")

        Objects.requireNonNull(baseUrl, "baseUrl == null")

        val builtUrl: Url = baseUrl.toHttpUrl()
        val pathSegments = builtUrl.pathSegments
        val lastSegment = pathSegments[pathSegments.size - 1]

        // Anything without the trailing slash fails here with IllegalArgumentException.
        require("" == lastSegment) { "baseUrl must end in /: $builtUrl" }

        // Retrofit adds its built-in converters and the platform's call adapters itself. The
        // HTTP service's bodies are Strings, parsed later with the app's Gson; other bodies go
        // through Gson here.
        return RestClient.Builder()
            .client(okHttpClient)
            .baseUrl(builtUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
