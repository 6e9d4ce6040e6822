package app.repository.remote

import api.envelopes.BalanceEnvelope
import app.query.NetworkClient
import com.velnedex.ballybet.features.network.model.RequestType
import kotlinx.coroutines.runBlocking
import network.HttpResponse
import network.NetworkRequestInfo
import network.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import storage.LoginStorage
import java.lang.reflect.Proxy

class WalletRepositoryImplTest {
    private val requests = mutableListOf<Pair<String, NetworkRequestInfo>>()
    private val answer = HttpResponse(NetworkResult.Success(BalanceEnvelope(7, emptyList())), emptyMap(), 200)

    private val network = object : NetworkClient {
        @Suppress("UNCHECKED_CAST")
        override suspend fun <T> create(endpoint: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?): HttpResponse<T> {
            requests += endpoint to networkRequestInfo
            return answer as HttpResponse<T>
        }
        override suspend fun <T> createWithOverride(endpoint: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?): HttpResponse<T> = throw AssertionError()
        override suspend fun <T> createWithAgnosticUrl(url: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?): HttpResponse<T> = throw AssertionError()
    }

    // No member is stored: every call of the login storage answers null.
    private val noMember = Proxy.newProxyInstance(
        LoginStorage::class.java.classLoader, arrayOf(LoginStorage::class.java)
    ) { _, _, _ -> null } as LoginStorage

    @Test
    fun withoutAStoredMemberTheWalletOfUserZeroIsAskedFor() = runBlocking {
        val response = WalletRepositoryImpl(network, noMember).fetchBalance()

        assertSame(answer, response)
        val (path, request) = requests.single()
        assertEquals("api/core-platform/wallet-api/v2/wallets/0", path)
        assertEquals(RequestType.GET, request.requestType)
        assertEquals(mapOf("method" to "GET"), request.headers)
    }
}
