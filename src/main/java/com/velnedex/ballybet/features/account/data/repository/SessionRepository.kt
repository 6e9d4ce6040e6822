/*
 * Holds the member session as two state flows, an active flag and a SessionDataEntity snapshot,
 * both seeded at construction from the member store and its cache. loadStatus fetches the balance,
 * sets the language from its currency code, caches the amounts, then rebuilds and publishes the
 * snapshot. dismiss caches a server timestamp instead.
 */
package com.velnedex.ballybet.features.account.data.repository

import account.mapper.BalanceMapper
import app.account.api.ProgressState
import app.account.entity.BalanceEntity
import app.account.entity.SessionDataEntity
import app.config.LanguageSetter
import app.repository.remote.BalanceApi
import app.repository.remote.ConstantsRepository
import app.session.MemberSessionStore
import network.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt

class SessionRepository(
    private val balanceApi: BalanceApi,
    private val dalnoRioApi: ConstantsRepository,
    private val storageApi: MemberSessionStore,
    private val currencyConfigurationManager: LanguageSetter
) : ProgressState {

    /**
     * True only when stored member data yields a non-zero id; with no member data the id falls
     * back to 0, so false.
     */
    private val sessionActiveState = MutableStateFlow(getMemberId() != 0)

    /**
     * Seeded from the same store and cache that loadStatus reads, so it matches a later rebuild;
     * missing values fall back to empty strings, 0, false and a loginId of -1.
     */
    private val sessionState = MutableStateFlow(
        SessionDataEntity(
            memberId = getMemberId().toString(),
            username = storageApi.getMemberData()?.username ?: "",
            balance = (storageApi.getCacheStorage().get("BALANCE") as Float?) ?: 0f,
            bonus = (storageApi.getCacheStorage().get("BONUS") as Float?) ?: 0f,
            points = storageApi.getMemberData()?.points?.toDouble()?.roundToInt() ?: 0,
            thirdPartyGamingToken = storageApi.getMemberData()?.thirdPartyGamingToken ?: "",
            isMarketingSuppressed = (storageApi.getCacheStorage().get("IS_USER_MARKETING_SUPPRESSED") as Boolean?)
                ?: false,
            loginId = storageApi.getMemberData()?.loginId ?: -1
        )
    )

    /**
     * A return of 0 means no member data is stored.
     */
    private fun getMemberId(): Int {
        return storageApi.getMemberData()?.memberId ?: 0
    }

    /**
     * The float becomes the balance of the current snapshot, with every other field kept; update
     * applies the copy atomically.
     */
    override fun setProgress(isActive: Float) {
        sessionState.update { it.copy(balance = isActive) }
    }

    override val progressFlow: StateFlow<Boolean> = sessionActiveState

    override val statusFlow: StateFlow<SessionDataEntity> = sessionState

    override suspend fun loadStatus(): BalanceEntity {
        val balance = BalanceMapper.instance.map(balanceApi.fetchBalance())
        // Read once the balance is in: a logout during the fetch has cleared the member by then.
        val memberId = getMemberId()
        // A null currency code leaves the language setting unchanged.
        balance.currencyIso?.let { currencyConfigurationManager.setLanguage(it) }
        // Only cache the amounts of a response without error and without code 9999
        if (balance.error == null && balance.code != 9999) {
            storageApi.getCacheStorage().put(balance.balance, "BALANCE")
            storageApi.getCacheStorage().put(balance.bonus, "BONUS")
        }

        // Built from the store and cache rather than from balance, so a rejected response still
        // publishes the last cached amounts; points are rounded through Double, so 12.6 becomes
        // 13.
        val sessionData = SessionDataEntity(
            memberId = memberId.toString(),
            username = storageApi.getMemberData()?.username ?: "",
            balance = (storageApi.getCacheStorage().get("BALANCE") as Float?) ?: 0f,
            bonus = (storageApi.getCacheStorage().get("BONUS") as Float?) ?: 0f,
            points = storageApi.getMemberData()?.points?.toDouble()?.roundToInt() ?: 0,
            thirdPartyGamingToken = storageApi.getMemberData()?.thirdPartyGamingToken ?: "",
            loginId = storageApi.getMemberData()?.loginId ?: -1,
            isMarketingSuppressed = (storageApi.getCacheStorage().get("IS_USER_MARKETING_SUPPRESSED") as Boolean?)
                ?: false
        )
        // Replaces the whole snapshot, so a balance set through setProgress during the fetch is
        // overwritten.
        applyUpdate(sessionData)

        return balance
    }

    override suspend fun refreshStatus() {
        // Runs loadStatus only for its effects on the cache, language and statusFlow; the returned
        // entity is dropped.
        loadStatus()
    }

    override suspend fun setLoading(isLoading: Boolean) {
        // Overwrites the flag seeded from the member id with whatever the caller passes.
        sessionActiveState.value = isLoading
    }

    override suspend fun applyUpdate(updateData: SessionDataEntity) {
        sessionState.value = updateData
    }

    override suspend fun dismiss() {
        val serverTimeResponse = dalnoRioApi.fetchPaymentMethod().response
        // Any result other than NetworkResult.Success, or a Success carrying null data, yields
        // null here.
        val serverTimeDto = (serverTimeResponse as? NetworkResult.Success)?.data
        // In that case null is passed to put under SERVER_TIME.
        storageApi.getCacheStorage().put(serverTimeDto?.timeStamp, "SERVER_TIME")
    }
}
