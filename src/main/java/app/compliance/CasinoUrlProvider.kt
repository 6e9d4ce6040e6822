/*
 * Builds the compliance logo URL by joining the SDK's base URL with the casino API's logo path.
 */
package app.compliance

import app.sdk.SdkServices
import app.config.provider.CasinoUrlApi
import app.config.provider.baseUrl

internal class CasinoUrlProvider(
    private val sharedSdk: SdkServices,
    private val casinoUrlAPI: CasinoUrlApi,
) : GetComplianceLogoUseCase {
    override operator fun invoke(): String {
        val baseUrl = sharedSdk.urlApi.baseUrl()
        // Plain concatenation, with no separator added between the two parts.
        return baseUrl + casinoUrlAPI.complianceLogoPath()
    }
}
