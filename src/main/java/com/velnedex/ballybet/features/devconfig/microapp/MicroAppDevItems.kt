package com.velnedex.ballybet.features.devconfig.microapp

/**
 * The account micro app pages that the micro app debug list opens, each with its title and the
 * link handed to the web view (the paths the app's own screens and bridges navigate to).
 */
enum class MicroAppDevItems(val title: String, val deeplink: String) {
    DEPOSIT("deposit", "myaccount/deposit"),
    PAYMENT_METHODS("payment methods", "myaccount/paymentmethods"),
    MANAGE_DETAILS("manage details", "myaccount/managedetails"),
    CONFIRM_DETAILS("confirm my details", "myaccount/confirmmydetails"),
    TRANSACTION_HISTORY("transaction history", "myaccount/transactionhistory"),
    GAMING_HISTORY("gaming history", "myaccount/gaminghistory"),
    BONUS_HISTORY("bonus history", "myaccount/bonushistory"),
    TAX_HISTORY("tax history", "myaccount/taxhistory"),
    SPEND_LIMITS("spend limits", "myaccount/spendlimits"),
    DEPOSIT_LIMITS("deposit limits", "myaccount/depositlimits"),
    STAYING_IN_CONTROL("staying in control", "myaccount/stayingincontrol")
}
