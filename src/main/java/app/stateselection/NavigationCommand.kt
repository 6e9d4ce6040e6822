/*
 * Navigation requests from state selection: one carries a state abbreviation, the other a config
 * path.
 */
package app.stateselection

internal sealed class NavigationCommand() {
    data class NavigateToGalroZa(
        val stateNameAbbreviation: String
    ) : NavigationCommand()

    data class NavigateToDownloadPartnerApp(
        val configPath: String
    ) : NavigationCommand()
}
