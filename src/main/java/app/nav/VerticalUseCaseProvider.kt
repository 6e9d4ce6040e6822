package app.nav

import balance.RealBalanceUseCase
import botprotection.BotProtectionHandler
import consent.CookieConsentProvider
import deeplink.DeepLinkObservedState
import keepalive.KeepAliveUseCase
import lastlogin.LastLoggedInUseCase
import login.ObserveLoggedInStatusUseCase
import logout.LogoutUseCase
import member.MemberUseCase
import member.UpdateMemberUseCaseContract
import rewards.RewardsUseCase
import session.ObserveSessionDataContract

/**
 * Holds the use cases of the vertical view models: session, login state, member, rewards, balance and
 * cookie consent, bot protection.
 */
class VerticalUseCaseProvider(
    val sessionData: ObserveSessionDataContract,
    val keepAliveUseCase: KeepAliveUseCase,
    val logoutUseCase: LogoutUseCase,
    val cookieConsentProvider: CookieConsentProvider,
    val loggedInStatus: ObserveLoggedInStatusUseCase,
    val loggedInState: ObserveLoggedInStatusUseCase,
    val lastLoggedInUseCase: LastLoggedInUseCase,
    val realBalanceUseCase: RealBalanceUseCase,
    val rewardsUseCase: RewardsUseCase,
    val updateMemberUseCase: UpdateMemberUseCaseContract,
    val memberUseCase: MemberUseCase,
    val deepLinkObserved: DeepLinkObservedState,
    val botProtectionHandler: BotProtectionHandler,
)
