package com.velnedex.ballybet.features.account.config

import app.features.FeatureKey

/**
 * The features of the "account" feature set; a remote feature "<name>" of module "account"
 * matches the constant of the same name in lower case.
 */
enum class AccountFeatures : FeatureKey {
    OTP_SETUP_ENABLED,
    OTP_REMEMBER_THIS_DEVICE_ENABLED,
    OTP_RESEND_ENABLED,
    FIT_TO_PLAY,
    OTP_PROGRESS_BAR,
    OTP_SETUP_REQUIRED,
    AGE_VERIFICATION_REQUIRED,
    COMPLIANCE_ON_LOGIN_AND_LITTLE_MAN,
    SHOW_COMPLIANCE_POPUP,
    SHOW_LAST_LOGIN_TOAST,
    MARKETING_SUPPRESSION;

    override val fullName: String
        get() = "account/${name.lowercase()}"
}
