package casino

/**
 * The screen a casino bottom navigation tab opens; it picks the tab's navigation graph.
 */
sealed class CasinoScreenType

object LobbyScreen : CasinoScreenType()

object GamesScreen : CasinoScreenType()

object PromotionsScreen : CasinoScreenType()

object JackpotsScreen : CasinoScreenType()

object VaultScreen : CasinoScreenType()
