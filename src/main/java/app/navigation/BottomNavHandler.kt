/*
 * Ties a bottom navigation bar and a header view to a NavController, and routes geo-check overlay
 * destinations. setup must run first: it fills the lateinit graph map and listeners, sets the My
 * Bets badge, installs the item-selected listener, and only then registers this as the destination
 * listener. Menu item IDs key into navGraphInfoMap. An item with a graph is opened through the
 * NavController with its own ID passed as "destination_args", and onDestinationChanged reads that
 * ID back to check the matching item. Items without a graph go to customNavigationListener.
 */
package app.navigation

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import app.features.isFeatureEnabled
import casino.CompletedDestination
import casino.DepositDestination
import casino.EmptyDestination
import casino.GeoComplyFailedPopup
import casino.GeoComplyInProgressDestination
import casino.GeoComplySuccessDestination
import casino.LoginDestination
import casino.NavGraphInfo
import casino.OverlayDestination
import casino.OverlayPlaceholder
import casino.Web
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.features.location_handler_contract.config.LocationHandlerFeatures
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.ballybet.ui.features.featurenavigator.item.CasinoNavigationItem
import com.velnedex.ballybet.ui.features.featurenavigator.item.SportsNavigationItem
import com.velnedex.ballybet.ui.features.main.view.common.NavHeaderView
import com.google.android.material.bottomnavigation.BottomNavigationView
import navigation.FeatureNavigator
import app.geofencing.GeoFencingCallback
import logging.Logger
import navhandler.NavigationListener
import tabs.NavigationTab
import sdk.Sdk
import sportsbadge.SportsBadgeUseCase
import behavior.BehaviorTrackerHandler
import java.util.regex.Pattern

class BottomNavHandler(
    val navController: NavController,
    val navigationView: BottomNavigationView,
    val toolbarView: NavHeaderView,
    val featureNavigator: FeatureNavigator,
    val behaviorTrackerHandler: BehaviorTrackerHandler,
    val sdk: Sdk,
    val geoFencingManager: GeoFencingCallback,
    val sportsBadgeUseCase: SportsBadgeUseCase
) : NavController.OnDestinationChangedListener,
    NavigationListener {

    /**
     * Keyed by bottom menu item ID. It is read by navigateToItem and onDestinationChanged, so
     * those throw UninitializedPropertyAccessException until setup has assigned it.
     */
    lateinit var navGraphInfoMap: Map<Int, NavGraphInfo>
    /**
     * Receives every item ID that has no entry in navGraphInfoMap.
     */
    lateinit var customNavigationListener: (Int) -> Unit
    lateinit var switchVerticalListener: (verticalType: VerticalType, goTo: String) -> Unit

    /**
     * Returns true for any ID other than NO_ID, even when nothing is navigated because the item is
     * already selected or is not in the menu. Example: selectItem(-1) returns false and does
     * nothing.
     */
    override fun selectItem(itemId: Int): Boolean {
        return if (itemId != NO_ID) {
            // An item that is already selected is not navigated to again
            val selectedItem = navigationView
                .takeIf { it.selectedItemId != itemId }
                ?.menu
                ?.findItem(itemId)

            selectedItem?.let { item ->
                item.isChecked = true
                // The Boolean from navigateToItem is ignored here.
                navigateToItem(itemId)

            }
            true
        } else {
            false
        }
    }

    override fun switchVertical(vertical: VerticalType, url: String) {
        switchVerticalListener.invoke(vertical, url)
    }

    /**
     * Each handled branch runs its navigation as a side effect and returns
     * CompletedDestination.INSTANCE.
     */
    override fun handleGeoAction(context: Context, action: OverlayDestination) = when (action) {
        is LoginDestination -> {
            featureNavigator.navigateToFeature(context, NavigationRoute.LoginRoute())
            CompletedDestination.INSTANCE
        }

        is DepositDestination -> {
            featureNavigator.navigateToFeature(
                context,
                NavigationRoute.DepositRoute
            )
            CompletedDestination.INSTANCE
        }

        is OverlayPlaceholder -> {
            // The placeholder carries no link: the web view opens with an empty one.
            featureNavigator.navigateToWebView(
                context,
                "",
                true
            )
            CompletedDestination.INSTANCE
        }

        is Web -> {
            featureNavigator.navigateToWebView(
                context,
                action.url,
                action.showCloseButton ?: false
            )
            CompletedDestination.INSTANCE
        }

        is GeoComplyInProgressDestination -> {
            Logger.log("GEOCOMP - GeoComplyInProgressPopup")
            // Opens the popups graph on top of the current back stack and passes a flag in the
            // arguments.
            navController.navigate(
                resId = com.velnedex.ballybet.R.id.navigation_graph_popups,
                args = bundleOf(
                    "is.geocomply.in.progress" to 2131952341
                ),
                navOptions = null
            )
            CompletedDestination.INSTANCE
        }

        is GeoComplySuccessDestination -> {
            Logger.log("GEOCOMP - GeoComplySuccess")
            // Removes only the top back stack entry.
            navController.popBackStack()
            CompletedDestination.INSTANCE
        }

        is GeoComplyFailedPopup -> {
            Logger.log("GEOCOMP - Failure")
            val reason = action.errorMessage
            // With the GEO_COMPLY feature on, the top entry is popped before the popups graph
            // opens with the error reason, so the failure popup takes its place instead of
            // stacking on it. Otherwise the geo verification screen opens and the stored
            // verification is cleared.
            if (sdk.getFeatureSet("locationhandler").isFeatureEnabled(LocationHandlerFeatures.GEO_COMPLY)) {
                navController.popBackStack()
                navController.navigate(
                    resId = com.velnedex.ballybet.R.id.navigation_graph_popups,
                    args = bundleOf(
                        "extra.error.reason" to reason
                    ),
                    navOptions = null
                )
            } else {
                featureNavigator.navigateToFeature(context, NavigationRoute.GeoVerificationRoute(true))
                geoFencingManager.clearVerification(true)
            }

            CompletedDestination.INSTANCE
        }

        // Any other overlay destination opens nothing.
        else -> EmptyDestination()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // True when the destination or any graph that encloses it has the ID of a mapped graph's
        // start destination. Example: a graph starting at 10 matches destination 10 and anything
        // nested in a graph with ID 10. The start-ID list is rebuilt for each hierarchy element.
        val matchHierarchy = destination.hierarchy.any { destination ->
            navGraphInfoMap.values.map { it.startDestination }.contains(destination.id)
        }

        var shouldShowBottomNav = matchHierarchy

        if (shouldShowBottomNav) {
            val menuItems = navigationView.menu
            // This is set by navigateToItem. Bundle.getInt gives 0 when the key is absent, so
            // arguments without it still yield a non-null 0, and that falls to the first item
            // unless a menu item has ID 0.
            val navigatedId = arguments?.getInt("destination_args")
            val deepLinkMenuItem = navigatedId?.let {
                menuItems.findItem(it)
            }

            // deepLinkMenuItem can only be non-null when navigatedId is non-null.
            if (deepLinkMenuItem != null && navigatedId != null) {
                deepLinkMenuItem.isChecked = true
            } else {
                // Assumes the menu has at least one item.
                menuItems.getItem(0).isChecked = true
            }
        }

        // The header and the bar are always shown or hidden together.
        toolbarView.isVisible = shouldShowBottomNav
        navigationView.isVisible = shouldShowBottomNav

        // Update title
        val label = destination.label
        // A label containing "Popup" (case-sensitive) leaves the current title unchanged.
        // Unlabeled destinations and all other labels update it.
        if (label == null) {
            updateTitle(shouldShowBottomNav, destination, arguments)
        } else if (!label.contains("Popup")) {
            updateTitle(shouldShowBottomNav, destination, arguments)
        }
    }

    /**
     * While the bar is shown, the title is cleared. Otherwise the label is used, or a string
     * resource when there is no label.
     */
    fun updateTitle(shouldShowBottomNav: Boolean, destination: NavDestination, arguments: Bundle?) {
        if (shouldShowBottomNav) {
            toolbarView.title = null
        } else {
            var destinationLabel: CharSequence? = destination.label
            if (destinationLabel == null) {
                destinationLabel = toolbarView.context.getString(2131951658)
            } else {
                // A label such as "{name}" is replaced by the argument of that name
                val placeholderMatcher = Pattern.compile("\\{(.+?)\\}").matcher(destinationLabel)
                // matches() needs the whole label to be one placeholder, so "Bet {id}" is shown
                // literally. A missing key falls back to the raw label, but null arguments make
                // the title null.
                if (placeholderMatcher.matches()) {
                    destinationLabel = arguments?.getString(
                        placeholderMatcher.group(1),
                        destinationLabel.toString()
                    )
                }
            }

            toolbarView.title = destinationLabel
        }
    }

    /**
     * Both colors are read on every call, whichever type is asked for. A non-null color string
     * must be one that Color.parseColor accepts, or it throws IllegalArgumentException. Unknown
     * types give white.
     */
    fun getBadgeColor(colorType: String): Int {
        val badgeUIColors = sportsBadgeUseCase
        val backgroundColor = badgeUIColors.getBadgeBackgroundColor()
        val textColor = badgeUIColors.getBadgeTextColor()

        return when (colorType) {
            "BadgeTextColor" -> {
                if (textColor != null) {
                    Color.parseColor(textColor)
                } else {
                    ContextCompat.getColor(navigationView.context, 2131099682)
                }
            }

            "BadgeBackgroundColor" -> {
                if (backgroundColor != null) {
                    Color.parseColor(backgroundColor)
                } else {
                    ContextCompat.getColor(navigationView.context, 2131099681)
                }
            }

            else -> Color.WHITE
        }
    }

    /**
     * The fields are assigned before the listener is registered at the end. NavController calls a
     * newly added listener at once with the current destination, and onDestinationChanged needs
     * navGraphInfoMap.
     */
    fun setup(
        navigationGraph: LinkedHashMap<Int, NavGraphInfo>,
        navigationListener: (Int) -> Unit,
        customReselectedListener: ((Int) -> Unit)?,
        switchVerticalListener: (verticalType: VerticalType, goTo: String) -> Unit
    ) {

        navGraphInfoMap = navigationGraph
        customNavigationListener = navigationListener
        this.switchVerticalListener = switchVerticalListener

        val newBadge = sportsBadgeUseCase.getBadgeText()
        navigationView
            .getOrCreateBadge(com.velnedex.ballybet.R.id.navigation_item_menu_my_bets_item).apply {
                // The badge is hidden when there is no badge text. Offsets and colors are only
                // applied when text exists.
                isVisible = newBadge != null

                if (newBadge != null) {
                    verticalOffset = TOP_OFFSET
                    horizontalOffset = TOP_OFFSET
                    text = newBadge
                    badgeTextColor = getBadgeColor("BadgeTextColor")
                    backgroundColor = getBadgeColor("BadgeBackgroundColor")
                }
            }

        // Item taps go through a listener wrapper that is given this handler and the optional
        // reselect callback.
        navigationView.setOnItemSelectedListener(
            BottomNavItemSelectedListener(
                this,
                customReselectedListener
            )
        )
        navController.addOnDestinationChangedListener(this)
    }

    /**
     * A casino item is checked and navigated to. A sports item is only checked, and other
     * NavigationTab types do nothing.
     */
    fun selectNavigationItem(navigationItem: NavigationTab) {
        when (navigationItem) {
            is CasinoNavigationItem -> {
                val menuItemSelected = navigationView.menu.findItem(
                    navigationItem.menuItemId
                )
                menuItemSelected?.isChecked = true
                navigateToItem(navigationItem.menuItemId)
            }

            is SportsNavigationItem -> {
                val menuItemSelected = navigationView.menu.findItem(
                    navigationItem.menuItemId
                )
                menuItemSelected?.isChecked = true
            }
        }
    }

    fun navigateToItem(itemId: Int): Boolean {
        // A missing entry maps to NO_ID, which sends the ID to customNavigationListener.
        val navGraphId = navGraphInfoMap[itemId]?.graphId ?: NO_ID
        val reselectMenu = navGraphId != NO_ID

        if (reselectMenu) {
            // Pops everything above the main graph's start destination, keeps that start (not
            // inclusive, no saved state), and avoids a duplicate copy of the graph when it is
            // already on top.
            val startDestinationId = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(navController.graph.findStartDestination().id, false, false)
                .build()

            val args = Bundle().apply { putInt("destination_args", itemId) }
            navController.navigate(navGraphId, args, startDestinationId)
        } else {
            customNavigationListener.invoke(itemId)
        }

        // True when the NavController navigated, false when the custom listener handled the item.
        return reselectMenu
    }

    fun trackClick(
        name: com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.EventName,
        label: com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Label
    ) {
        // Every event from this method uses the bottom-nav-bar category and the click action. Only
        // the name and label vary.
        val eventDetails = com.velnedex.ballybet.library.trackingcontract.model.EventDetails(
            category = com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Category.APP_BOTTOM_NAV_BAR,
            action = com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Action.CLICK,
            label = label
        )
        behaviorTrackerHandler.trackEvent(name, eventDetails)
    }

    companion object {
        /**
         * Marks both "no item" in selectItem and "no graph" in navigateToItem.
         */
        private const val NO_ID = -1
        /**
         * Used for both the vertical and the horizontal badge offset.
         */
        private const val TOP_OFFSET = 10
    }
}
