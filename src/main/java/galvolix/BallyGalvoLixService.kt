package galvolix

import com.velnedex.ballybet.features.ballyrewardhub.rewards.data.model.OptInResponse
import com.velnedex.ballybet.features.ballyrewardhub.rewards.data.model.RewardBalanceResponse
import network.NetworkResult

/**
 * The rewards hub backend: the points balance and the opt-in consent of the logged-in user.
 */
interface BallyGalvoLixService {
    suspend fun getRewardBalance(): NetworkResult<RewardBalanceResponse>

    suspend fun getOptIn(): NetworkResult<OptInResponse>
}
