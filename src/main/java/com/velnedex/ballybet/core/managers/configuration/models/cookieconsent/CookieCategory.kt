package com.velnedex.ballybet.core.managers.configuration.models.cookieconsent

/**
 * The optional cookie categories a user can consent to. The key is the category's id in the
 * consent manager's cookie ("c1:1%7C…") and the key the remote cookie options name it by.
 */
enum class CookieCategory(val key: String) {
    FUNCTIONAL_COOKIE("c1"),
    PERFORMANCE_COOKIE("c2"),
    MARKETING_COOKIE("c3")
}
