/*
 * Holds a button's title and route; toString prints both as Button(title=…, route=…).
 */
package onboarding

data class ButtonConfig(val title: String, val route: String) {
    override fun toString(): String = "Button(title=$title, route=$route)"
}
