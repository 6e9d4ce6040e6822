package com.velnedex.ballybet.casino.promotions

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.casino.cache.PromotionCacheImpl
import app.casino.cache.PromotionCacheWriter
import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.config.provider.CasinoUrlApi
import app.dalnorio.timer.OffersUseCase
import app.device.DeviceInfoApi
import app.environment.EnvironmentRepository
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.launch.LaunchState
import app.lobby.LobbyConfigSourceImpl
import app.network.HttpService
import app.promotions.mapper.CasinoPromotionMapper
import app.promotions.mapper.PromotionDateHelper
import app.promotions.mapper.PromotionUrlMapper
import app.sdk.fakeApi
import app.sdk.testSdk
import app.storage.KeyValueStorage
import app.util2.BucketSelector
import app.util2.SdkHolder
import app.util2.TimeHelper
import com.google.gson.Gson
import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType
import com.velnedex.ballybet.casino.promotions.data.repository.PromotionRepository
import com.velnedex.ballybet.casino.promotions.domain.usecase.GetPromotionUseCase
import com.velnedex.ballybet.casino.promotions.presentation.viewmodel.PromotionViewModel
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.network.retrofit.NetworkRequestFactoryImpl
import com.velnedex.ballybet.features.utils.utils.UrlHelper
import com.velnedex.ballybet.ui.features.casino.network.NetworkApiImpl
import headers.HeadersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import login.LoggedInUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parser.HeaderParser
import promotionsnetwork.PromotionNetworkSource
import reporting.NetworkErrorReporter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import standin.BackendStandIn
import storage.StorageApi

/**
 * The promotions screen's view model fed from the backend stand-in, through the promotion
 * repository, its network source, the promotion mapper and the promotion cache.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionsFromBackendTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    private fun network(): NetworkApiImpl {
        val storage = object : KeyValueStorage {
            val values = mutableMapOf<String, Any?>("environment" to backend.environment)
            override fun put(value: Any?, key: String): Boolean { values[key] = value; return true }
            @Suppress("UNCHECKED_CAST")
            override fun <T> get(key: String): T? = values[key] as T?
            override fun remove(key: String): Boolean = values.remove(key) != null
            override fun clear() = values.clear()
            override fun contains(key: String): Boolean = values.containsKey(key)
        }
        val cdn = object : FirebaseCdnUrlProvider {
            override fun getCdnUrls() = MutableStateFlow(
                FirebaseCdnUrls(qa = backend.baseUrl, staging = backend.baseUrl, live = backend.baseUrl, prelive = backend.baseUrl)
            )
        }
        val environment = EnvironmentRepository(
            storage, CdnEnvironment(cdn), fakeApi<AppConfigurationProvider>("getBuildType" to BuildType.DEBUG),
        )
        val http = Retrofit.Builder().baseUrl(backend.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(HttpService::class.java)
        val reporter = object : NetworkErrorReporter {
            override fun report(exception: Exception) {}
        }
        val client = NetworkRequestFactoryImpl(
            http, fakeApi<HeadersProvider>("getHeaders" to emptyMap<String, String>()), Gson(), environment,
            fakeApi<HeaderParser>(), UrlHelper(ApplicationProvider.getApplicationContext<Context>()), reporter,
        )
        return NetworkApiImpl(client, reporter)
    }

    private class MemoryStorageApi : StorageApi {
        val values = mutableMapOf<String, Any?>()
        override fun save(key: String, value: Any?, type: CasinoAPIStorageType): Boolean { values[key] = value; return true }
        override fun get(key: String, type: CasinoAPIStorageType): Any? = values[key]
        override fun contains(key: String, type: CasinoAPIStorageType): Boolean = key in values
        override fun remove(key: String) { values.remove(key) }
    }

    @Test
    fun aVisitorSeesThePromotionsForEveryone() {
        val sdk = testSdk(
            storageApi = MemoryStorageApi(),
            networkApi = network(),
            urlApi = fakeApi<CasinoUrlApi>("getScheme" to "https", "getHost" to "casino.example"),
            deviceInfoApi = fakeApi<DeviceInfoApi>("getScreenWidth" to 1080),
        )
        val cache = PromotionCacheImpl(sdk)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repository = PromotionRepository(
            PromotionNetworkSource(sdk),
            CasinoPromotionMapper(ImageMapper("https://cdn.example", 2), PromotionDateHelper(TimeHelper()), PromotionUrlMapper(sdk, UrlHelper(context))),
            BucketSelector, LobbyConfigSourceImpl(SdkHolder(sdk), sdk), sdk, cache, PromotionCacheWriter(cache),
        )
        val offers = object : OffersUseCase {
            override suspend fun getOffers() = throw AssertionError("a visitor gets no offers")
        }
        val viewModel = PromotionViewModel(
            GetPromotionUseCase(repository),
            object : LoggedInUseCase {
                override fun invoke() = MutableStateFlow(false)
            },
            offers, sdk, fakeApi(), fakeApi(),
        )
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.offerUrlState.value !is LaunchState.LaunchMain && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The backend gives no user bucket here, so only the promotion meant for everyone shows.
        val shown = (viewModel.offerUrlState.value as LaunchState.LaunchMain).dataPromo.categories!!.single()!!
        val promotion = shown.promotions!!.single()
        assertEquals("Welcome bonus", promotion.title)
        assertEquals("https://cdn.example/images/promotions/welcome-bonus-s2.jpg", promotion.image)
        assert(promotion.url.endsWith("promotions/welcome-bonus")) { promotion.url }
        assertEquals(true, cache.isPromotionCacheInitialised())
    }
}
