/*
 * Hosts the developer configuration screens. It inflates the layout, takes the NavController from
 * the mainNavHost fragment and binds the support toolbar to it, so the title and up arrow follow
 * navigation. Clicks on the toolbar's navigation icon go to DevConfigClickListener, while the home
 * options item finishes the activity.
 */
package com.velnedex.ballybet.features.devconfig

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.velnedex.ballybet.core.ui.BaseActivity
import app.devconfig.DevConfigClickListener
import com.velnedex.ballybet.R
import databinding.DevConfigBinding

class DevConfigActivity : Hilt_DevConfigActivity() {
    private lateinit var binding: DevConfigBinding
    lateinit var navController: NavController

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DevConfigBinding.inflate(layoutInflater)

        // If findFragmentById returns null or a fragment that is not a NavHostFragment, this cast
        // throws.
        val navHost = supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        navController = navHost.navController

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Only the graph's start destination counts as top-level, so it shows no up arrow while
        // other destinations do.
        val appBarConfiguration =
            AppBarConfiguration(setOf(navController.graph.findStartDestination().id))
        setupActionBarWithNavController(navController, appBarConfiguration)

        binding.toolbar.setNavigationOnClickListener(DevConfigClickListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true shows the items inflated from back_menu.
        menuInflater.inflate(R.menu.back_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than android.R.id.home returns false, which leaves it to default
        // handling.
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> false
        }
    }
}
