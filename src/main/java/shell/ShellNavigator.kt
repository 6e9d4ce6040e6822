package shell

import app.environment.EnvironmentProvider
import help.HelpUrlProvider

/**
 * The verticals' help URL: the help centre of the environment the app runs against, so links to it are told apart
 * from app routes.
 */
class ShellNavigator(private val environmentProvider: EnvironmentProvider) : HelpUrlProvider {
    override fun helpUrl(): String = environmentProvider.getActiveEnvironment().helpUrl
}
