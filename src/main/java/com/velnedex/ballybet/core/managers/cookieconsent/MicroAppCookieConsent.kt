/*
 * Builds one cookie-preferences string from per-category consent choices and stores it three ways
 * through StorageProvider: as the raw string, as the consent-cookie value from CookieManager2, and
 * as JSON from CookieConsentForMicroAppUtil. saveCookieConsent hands its own getCategoryValue to
 * the JSON builder as a function reference, so categories can be read back out of the same string.
 */
package com.velnedex.ballybet.core.managers.cookieconsent

import com.velnedex.ballybet.core.managers.configuration.models.cookieconsent.CookieCategory
import consent.CookieConsentForMicroAppUtil
import cookies.CookieManager2
import storage.StorageProvider
import java.util.Date

class MicroAppCookieConsent(
    val storageProvider: StorageProvider,
    val cookieManager: CookieManager2,
    val cookieConsentForMicroAppUtil: CookieConsentForMicroAppUtil
) {
    fun saveCookieConsent(
        cookieChoices: Map<CookieCategory, Boolean>?
    ) {
        // A null or empty map counts as accept-all, with all three categories set to true.
        val choices = if (cookieChoices.isNullOrEmpty()) {
            mutableMapOf(
                CookieCategory.FUNCTIONAL_COOKIE to true,
                CookieCategory.PERFORMANCE_COOKIE to true,
                CookieCategory.MARKETING_COOKIE to true
            )
        } else cookieChoices

        // Because of that default, choices is never empty here, so "consent:false" is written only
        // when every value is false. For example, {FUNCTIONAL=true, MARKETING=false} gives
        // "<functional key>:1%7C<marketing key>:0%7Cts:<millis>%7Cconsent:true".
        val cookiePreferences =
            if (choices.isNotEmpty() && choices.values.any { it }) {
                var accumulator = ""
                choices.forEach {
                    val choiceKey = it.key.key
                    val choiceValue = if (it.value) "1" else "0"
                    accumulator += "$choiceKey:$choiceValue%7C"
                }
                accumulator += "ts:${Date().time}%7Cconsent:true"
                accumulator
            } else {
                "ts:${Date().time}%7Cconsent:false"
            }

        storageProvider.setCookiePreferences(cookiePreferences)
        storageProvider.setConsentCookie(cookieManager.getConsentCookieValue(cookiePreferences))

        storageProvider.setMicroAppConsentCookie(
            cookieConsentForMicroAppUtil.getCookieConsentJson(cookiePreferences, ::getCategoryValue)
        )
    }

    // Entries look like "category:1" and are joined by the URL-encoded "|" (%7C).
    fun getCategoryValue(cookiePreferences: String, cookieCategory: CookieCategory): Boolean {
        val cookieCategoryWithValue =
            cookiePreferences.split("%7C").firstOrNull { it.contains(cookieCategory.key.toString()) }
        // If no entry matches, the null chain makes the result false.
        val value = cookieCategoryWithValue?.split(":")?.get(1)?.toInt()
        return value == 1
    }
}
