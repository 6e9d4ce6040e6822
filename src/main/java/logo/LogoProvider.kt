package logo

import com.velnedex.ballybet.shared.contracts.main.logoprovider.ProductLogoColor

/**
 * The product logo's URLs and the business name shown beside it.
 */
interface LogoProvider {
    fun buildLogoUrl(color: ProductLogoColor): String

    fun buildDefaultLogoUrl(): String

    fun getBusinessName(): String?
}
