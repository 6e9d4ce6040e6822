package androidx.navigation.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

/*
 * Stand-in for androidx.navigation:navigation-ui (not served here at 2.8.x or 2.7.7): the app bar
 * configuration and AppCompatActivity.setupActionBarWithNavController, the members the app calls.
 */

/** The destinations at the top of the hierarchy: no up button is shown on them. */
class AppBarConfiguration(val topLevelDestinations: Set<Int>)

/**
 * Keeps the activity's action bar in step with the controller: on each destination change, the
 * destination's label becomes the title and the up button shows outside the top-level destinations.
 */
fun AppCompatActivity.setupActionBarWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration
) {
    navController.addOnDestinationChangedListener { _, destination, _ ->
        val actionBar = supportActionBar ?: return@addOnDestinationChangedListener
        destination.label?.let { actionBar.title = it }
        actionBar.setDisplayHomeAsUpEnabled(destination.id !in configuration.topLevelDestinations)
    }
}
