package com.velnedex.ballybet.features.ballyrewardhub.rewards

import com.velnedex.ballybet.features.ballyrewardhub.rewards.data.model.OptInResponse
import com.velnedex.ballybet.features.ballyrewardhub.rewards.data.model.RewardBalanceResponse
import com.velnedex.ballybet.features.ballyrewardhub.rewards.domain.usecase.CheckBallyRewardUseCase
import com.velnedex.ballybet.features.ballyrewardhub.rewards.domain.usecase.CheckOptInUseCase
import galvolix.BallyGalvoLixService
import java.io.IOException
import kotlinx.coroutines.runBlocking
import model.OptInResult
import model.RewardBalanceResult
import network.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardUseCasesTest {
    private fun service(balance: NetworkResult<RewardBalanceResponse>, optIn: NetworkResult<OptInResponse>) =
        object : BallyGalvoLixService {
            override suspend fun getRewardBalance() = balance
            override suspend fun getOptIn() = optIn
        }

    @Test
    fun successfulResponsesGiveConsentAndWholePoints() = runBlocking {
        val api = service(NetworkResult.Success(RewardBalanceResponse(15.9f)), NetworkResult.Success(OptInResponse(true)))
        assertEquals(RewardBalanceResult(15), CheckBallyRewardUseCase(api)())
        assertEquals(OptInResult(true), CheckOptInUseCase(api)())
    }

    @Test
    fun failedRequestsGiveNoConsentAndZeroPoints() = runBlocking {
        val api = service(NetworkResult.Failure(IOException("down")), NetworkResult.Failure(IOException("down")))
        assertEquals(RewardBalanceResult(0), CheckBallyRewardUseCase(api)())
        assertEquals(OptInResult(false), CheckOptInUseCase(api)())
    }
}
