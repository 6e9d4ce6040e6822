/*
 * Supplies default values for the account feature flags and a feature set named "account" built
 * from them. It also adds an Sdk extension that looks up a feature set under that same name.
 */
package account.features

import app.features.FeatureSet
import com.velnedex.ballybet.features.account.config.AccountFeatures
import sdk.Sdk

val Sdk.accountFeatures: FeatureSet
    get() = this.getFeatureSet("account")

/**
 * Only OTP_PROGRESS_BAR defaults to true. Every other listed flag defaults to false.
 */
val accountFeatureMap: Map<AccountFeatures, Boolean> = mapOf(
    AccountFeatures.OTP_SETUP_ENABLED to false,
    AccountFeatures.OTP_REMEMBER_THIS_DEVICE_ENABLED to false,
    AccountFeatures.OTP_RESEND_ENABLED to false,
    AccountFeatures.FIT_TO_PLAY to false,
    AccountFeatures.OTP_PROGRESS_BAR to true,
    AccountFeatures.OTP_SETUP_REQUIRED to false,
    AccountFeatures.AGE_VERIFICATION_REQUIRED to false,
    AccountFeatures.COMPLIANCE_ON_LOGIN_AND_LITTLE_MAN to false,
    AccountFeatures.SHOW_COMPLIANCE_POPUP to false,
    AccountFeatures.SHOW_LAST_LOGIN_TOAST to false,
    AccountFeatures.MARKETING_SUPPRESSION to false,
)

/**
 * Uses the same "account" name that the accountFeatures getter passes to getFeatureSet.
 */
val accountFeatureGroup: FeatureSet = FeatureSet(
    name = "account",
    featureMap = accountFeatureMap,
    strictMode = false
)
