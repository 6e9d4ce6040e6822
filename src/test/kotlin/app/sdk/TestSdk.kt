package app.sdk

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.velnedex.ballybet.ui.features.casino.footer.FooterComponentProvider
import java.lang.reflect.Proxy

/**
 * An implementation of interface [T] for tests: each method named in [answers] returns that value,
 * any other method fails.
 */
inline fun <reified T : Any> fakeApi(vararg answers: Pair<String, Any?>): T {
    val byName = mapOf(*answers)
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, _ ->
        when {
            method.name in byName -> byName[method.name]
            method.name == "toString" -> T::class.java.simpleName
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "equals" -> false
            else -> throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name}")
        }
    } as T
}

/**
 * SdkServices whose APIs fail when called, except the ones a test passes.
 */
fun testSdk(
    storageApi: storage.StorageApi = fakeApi(),
    configurationApi: config.CasinoConfigApi = fakeApi(),
    sessionApi: app.config5.SessionApi = fakeApi(),
    urlApi: app.config.provider.CasinoUrlApi = fakeApi(),
    networkApi: app.network2.ApiService = fakeApi(),
    deviceInfoApi: app.device.DeviceInfoApi = fakeApi(),
    currencyApi: currency.CurrencyApi = fakeApi(),
    uiComponentCompose: FooterComponentProvider = FooterComponentProvider(fakeApi()),
): SdkServices = SdkServices(
    networkApi, fakeApi(), sessionApi, storageApi, fakeApi(), deviceInfoApi, fakeApi(),
    ApplicationProvider.getApplicationContext<Context>(), urlApi, fakeApi(), fakeApi(), fakeApi(),
    configurationApi, fakeApi(), uiComponentCompose, fakeApi(), fakeApi(), currencyApi, fakeApi(),
    fakeApi(), fakeApi(), fakeApi(), fakeApi(),
)
