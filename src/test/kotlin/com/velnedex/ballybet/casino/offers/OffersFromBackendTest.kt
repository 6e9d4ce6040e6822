package com.velnedex.ballybet.casino.offers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.config.provider.CasinoUrlApi
import app.config5.SessionData
import app.device.DeviceInfoApi
import app.environment.EnvironmentRepository
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.lobby.LobbyConfigSourceImpl
import app.network.HttpService
import app.promo.data.ObserveSessionDataUseCase2
import app.sdk.fakeApi
import app.sdk.messageboard.MessageBoardApi
import app.sdk.testSdk
import app.storage.MemoryStorage
import app.util2.BucketSelector
import app.util2.SdkHolder
import com.google.gson.Gson
import com.velnedex.ballybet.casino.offers.data.repository.OffersRepository
import com.velnedex.ballybet.casino.offers.domain.exception.OfferException
import com.velnedex.ballybet.casino.offers.domain.usecase.GetOffersUseCase
import com.velnedex.ballybet.casino.shared.helper.OffersMappingHelper
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.network.retrofit.NetworkRequestFactoryImpl
import com.velnedex.ballybet.features.utils.utils.UrlHelper
import com.velnedex.ballybet.ui.features.casino.network.NetworkApiImpl
import headers.HeadersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import offersmapper.OffersMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parser.HeaderParser
import reporting.NetworkErrorReporter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import standin.BackendStandIn

/**
 * The member's offers from the backend stand-in's message board, through the offers repository, its mapper and
 * lobby's offers mapping, as the offers use case reads them.
 */
@RunWith(RobolectricTestRunner::class)
class OffersFromBackendTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    private fun offers(): GetOffersUseCase {
        val storage = MemoryStorage("environment" to backend.environment)
        val cdn = object : FirebaseCdnUrlProvider {
            override fun getCdnUrls() = MutableStateFlow(FirebaseCdnUrls(live = backend.baseUrl))
        }
        val environment = EnvironmentRepository(storage, CdnEnvironment(cdn),
            fakeApi<AppConfigurationProvider>("getBuildType" to BuildType.DEBUG, "isRelease" to false))
        val http = Retrofit.Builder().baseUrl(backend.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(HttpService::class.java)
        val reporter = object : NetworkErrorReporter {
            override fun report(exception: Exception) {}
        }
        val client = NetworkRequestFactoryImpl(http, fakeApi<HeadersProvider>("getHeaders" to emptyMap<String, String>()), Gson(),
            environment, fakeApi<HeaderParser>(), UrlHelper(ApplicationProvider.getApplicationContext<Context>()), reporter)
        val sdk = testSdk(
            networkApi = NetworkApiImpl(client, reporter),
            urlApi = fakeApi<CasinoUrlApi>("getScheme" to "https", "getHost" to "casino.example"),
            deviceInfoApi = fakeApi<DeviceInfoApi>("getScreenWidth" to 1080),
        )
        val session = MutableStateFlow(SessionData("42", 0.0, 0.0, "token-1", false, "member", 7))
        val mapping = OffersMappingHelper(sdk, fakeApi<ObserveSessionDataUseCase2>("invoke" to session),
            fakeApi<app.sdk3.HeadersProvider>("invoke" to "BallyBet Android"), Gson())
        val repository = OffersRepository(MessageBoardApi(sdk), OffersMapper(mapping), BucketSelector, LobbyConfigSourceImpl(SdkHolder(sdk), sdk), sdk)
        return GetOffersUseCase(repository)
    }

    @Test
    fun theSitesRewardMessageBecomesAnOfferTileAndAFailedLoadAnOfferException() = runBlocking {
        val useCase = offers()
        val offer = useCase.getOffers().offerEntityList!!.single()

        assertEquals(listOf("Reward", "Spin_Win", "spin-1"), listOf(offer.originType, offer.originName, offer.messageKey))
        assertTrue(offer.url, offer.url.startsWith("https://casino.example/api/content/reward/spin-win/banner/index.html?data="))
        assertEquals("BallyBet Android", offer.headers)
        assertEquals(2, offer.size.columns)

        backend.close()
        assertTrue(runCatching { useCase.getOffers() }.exceptionOrNull() is OfferException)
    }
}
