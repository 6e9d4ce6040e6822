package promotions

/**
 * Gives the URL of a promotion's page from the promotion's name.
 */
interface GetFinalPromotionUrlFromNameUseCase {
    fun buildUrl(gameName: String): String
}
