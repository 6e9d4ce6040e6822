package com.velnedex.ballybet.library.trackingcontract.acquisition

/**
 * The acquisition (marketing attribution) events the app reports.
 */
enum class AcquisitionType {
    APP_LOGIN,
    DEPOSIT_SUCCESS,
    REGISTRATION_DEPOSIT,
    REGISTRATION_FIRST_DEPOSIT,
    REGISTRATION_SUCCESS,
    REGISTRATION_VISIT,
}
