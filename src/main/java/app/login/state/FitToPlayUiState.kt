/*
 * Immutable UI state for a fit-to-play screen, holding credentials, login type, configurations, a
 * LoginState mode, accepted and declined titles, and image URLs. Every field defaults to null, so
 * FitToPlayUiState() is an empty state.
 */
package app.login.state

import com.velnedex.ballybet.features.account.domain.entities.FitToPlayConfigurationsEntity
import com.velnedex.ballybet.features.account.presentation.output.LoginType

data class FitToPlayUiState(
  val userName: String? = null,
  val password: String? = null,
  val loginType: LoginType? = null,
  val configurations: FitToPlayConfigurationsEntity? = null,
  val fitToPlayMode: LoginState? = null,
  val onFitToPlayAcceptedTitle: String? = null,
  val onFitToPlayDeclinedTitle: String? = null,
  val fitToPlayImageUrl: String? = null,
  val fitToPlayBackgroundImageUrl: String? = null,
)
