package rewards

import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class BallyRewardsApiImplTest {
    @Test
    fun finishedGameRefreshesThePoints() = runBlocking {
        var refreshes = 0
        val useCase = object : RewardsUseCase {
            override fun useSessionRewardPoints() = false
            override fun rewardsState() = emptyFlow<state.RewardState>()
            override suspend fun refreshRewardPoints() { refreshes++ }
        }
        BallyRewardsApiImpl(useCase).notifyGameFinished()
        assertEquals(1, refreshes)
    }
}
