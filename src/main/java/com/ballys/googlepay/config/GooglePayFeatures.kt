package com.ballys.googlepay.config

import app.features.FeatureKey

/**
 * The features of the "google_pay" feature set; a remote feature "<name>" of module "google_pay"
 * matches the constant of the same name in lower case.
 */
enum class GooglePayFeatures : FeatureKey {
    GOOGLE_PAY;

    override val fullName: String
        get() = "google_pay/${name.lowercase()}"
}
