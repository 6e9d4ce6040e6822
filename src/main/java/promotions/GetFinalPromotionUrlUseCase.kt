package promotions

/**
 * Gives the URL a promotion page is opened with: the promotion's URL with the promo parameters
 * added. Callers invoke it; implementations supply withPromoParams.
 */
interface GetFinalPromotionUrlUseCase {
    fun withPromoParams(url: String): String

    operator fun invoke(url: String): String = withPromoParams(url)
}
