/*
 * Implements OnBoardingRepository in three parts: an onboarding-completed flag, a cookie-consent
 * check and a remote onboarding configuration. markOnBoardingComplete, isOnBoardingComplete and
 * reset all share the storage key "on_boarding_completed", so reset makes the flag read false
 * again. getOnBoardingConfiguration fetches a JSON file from the state-specific config URL. It
 * drops the file unless the required fields are present, then resolves its image URLs.
 */
package com.velnedex.ballybet.ui.features.onboarding

import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.core.managers.configuration.models.cookieconsent.CookieConsentPosition
import com.velnedex.ballybet.shared.contracts.main.logoprovider.ProductLogoColor
import app.features2.FeatureFlags.loadAppConfig
import consent.CookieConsentProvider
import app.environment.EnvironmentProvider
import app.features.isFeatureEnabled
import logging.Logger
import logo.LogoProvider
import network.NetworkResult
import onboarding.ButtonConfig
import onboarding.OnBoardingConfig
import onboarding.OnBoardingRemoteConfig
import onboarding.OnBoardingRepository
import onboarding.ScreenItem
import app.query.NetworkClient
import app.query.getUrl
import sdk.Sdk
import app.storage.KeyValueStorage
import urlutils.UrlUtils

class OnBoardingManager(
    val storage: KeyValueStorage,
    val urlUtilsImpl: UrlUtils,
    val networkRequestFactory: NetworkClient,
    val environmentProviderImpl: EnvironmentProvider,
    val logoProvider: LogoProvider,
    val cookieConsentProvider: CookieConsentProvider,
    val sdk: Sdk
) : OnBoardingRepository {

    override fun markOnBoardingComplete() {
        val appConfig = sdk.loadAppConfig()
        // The flag is written only when ON_BOARDING is enabled and not yet set; with the feature
        // off, nothing is stored and isOnBoardingComplete stays false.
        if (appConfig.isFeatureEnabled(AppFeatures.ON_BOARDING) && !isOnBoardingComplete()) {
            storage.put(true, "on_boarding_completed")
        }
    }

    override fun getStatus(): Boolean {
        return cookieConsentProvider.let {
            // True only when all three hold: COOKIE_CONSENT is enabled, the banner text is empty,
            // and the position is ON_BOARDING. The feature check uses the provider's sdk, not this
            // class's field.
            it.sdk.loadAppConfig().isFeatureEnabled(AppFeatures.COOKIE_CONSENT) && it.getBannerText().isEmpty() && (it.getCookieConsentPosition() == CookieConsentPosition.ON_BOARDING)
        }
    }

    override fun isOnBoardingComplete(): Boolean {
        // A missing key reads as null and therefore false.
        return (storage.get("on_boarding_completed") as Boolean?) ?: false
    }

    override fun reset() {
        storage.remove("on_boarding_completed")
    }

    override suspend fun getOnBoardingConfiguration(): OnBoardingConfig? {
        // The file name is appended directly to stateSpecificConfigUrl() with no separator added.
        val path = environmentProviderImpl.stateSpecificConfigUrl() + "on-boarding/InductionConfiguration.json"
        return when (val result = networkRequestFactory.getUrl(path, OnBoardingRemoteConfig::class.java).response) {
            is NetworkResult.Failure -> {
                // A failed request yields null instead of throwing, so callers must handle an
                // absent configuration.
                Logger.e("Failed to get InductionConfiguration.json")
                null
            }
            is NetworkResult.Success -> {
                // A configuration is only built when a footer and both buttons are fully defined
                result.data.takeIf {
                    (it.getFooter() != null || it.getAdditionalIconUrl() != null)
                            && (it.getRouteForBottomButton() != null)
                            && (it.getRouteForTopButton() != null)
                            && (it.getTitleForBottomButton() != null)
                            && (it.getTitleForTopButton() != null)
                }?.let {
                    // baseUrl resolves the venture logo and the additional icon; background and
                    // screen images are instead prefixed with the state-specific config URL.
                    val baseUrl = environmentProviderImpl.getDefaultUrl()

                    // The check above has already rejected null titles and routes. A missing
                    // venture logo falls back to the white product logo, and absent padding or
                    // background flags default to true. The login-button flag is true only for the
                    // exact string "true", so null or "TRUE" give false.
                    OnBoardingConfig(
                        firstButton = ButtonConfig(
                            it.getTitleForTopButton() ?: "",
                            it.getRouteForTopButton() ?: ""
                        ),
                        secondButton = ButtonConfig(
                            it.getTitleForBottomButton() ?: "",
                            it.getRouteForBottomButton() ?: ""
                        ),
                        footer = it.getFooter(),
                        logoUrl = it.getVentureLogoUrl()?.let { ventureLogoUrl ->
                            urlUtilsImpl.resolveDensityUrl(ventureLogoUrl, baseUrl)
                        } ?: logoProvider.buildLogoUrl(ProductLogoColor.WHITE),
                        backgroundImageUrl = it.getBackgroundImageUrl()?.let { backgroundImageUrl ->
                            environmentProviderImpl.stateSpecificConfigUrl() + backgroundImageUrl
                        },
                        additionalIconUrl = it.getAdditionalIconUrl()?.let { footer ->
                            urlUtilsImpl.toAbsoluteUrl(footer, baseUrl).toString()
                        },
                        screens = it.getInductionItems().map {
                            // Each induction item becomes one screen, kept in order; an empty item
                            // list gives no screens.
                            ScreenItem(
                                imageUrl = environmentProviderImpl.stateSpecificConfigUrl() + it.getImageUrl()
                            )
                        },
                        showImagePaddings = it.getShowImagePaddings() ?: true,
                        showBackgroundImage = it.getShowBackgroundImage() ?: true,
                        onboardingLoginButtonIsSecondary = it.getOnboardingLoginButtonIsSecondary() == "true"
                    )
                }
            }
        }
    }
}
