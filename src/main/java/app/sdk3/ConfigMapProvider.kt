package app.sdk3

import app.sdk.SdkServices

/**
 * ConfigMapSupplier that retrieves configuration from SdkServices
 */
class ConfigMapProvider(
    private val sharedSdk: SdkServices
) : ConfigMapSupplier {
    /**
     * Fetched fresh on every call.
     */
    override fun invoke(): Map<String, String> = sharedSdk.configurationApi.getConfigMap()
}
