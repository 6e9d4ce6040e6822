package com.velnedex.ballybet.ui.features.main.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import com.velnedex.ballybet.R
import com.velnedex.ballybet.ui.features.main.view.common.components.BallyButtonGroupHeaderComponent
import com.velnedex.compose.theme.BallyTheme
import navigation.FeatureNavigator
import uievents.LoginState

/**
 * The vertical activities' header: back, logo and title, then the compose header
 * (BallyButtonGroupHeaderComponent): the dev gear in builds other than release, login and join
 * buttons while logged out or the wallet balance and reward button while logged in, and the eye
 * icon that opens the bottom sheet. Each tap is reported to the listener set with
 * setOnActionClickListener as an ActionType.
 */
class NavHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun interface NavHeaderActionListener {
        fun handleAction(type: ActionType)
    }

    enum class ActionType {
        BACK_CLICK,
        LOGO_CLICK,
        LOGIN_CLICK,
        REGISTER_CLICK,
        BALANCE_CLICK,
        DEV_CONFIG_CLICK,
        BOTTOM_SHEET_ICON_CLICK,
    }

    private val backButton: ImageButton
    private val titleView: TextView

    private var actionListener: NavHeaderActionListener? = null

    private var loginState: LoginState by mutableStateOf(LoginState.LoggedOut, neverEqualPolicy())

    private var featureNavigator: FeatureNavigator? by mutableStateOf(null)

    private var showDevGear by mutableStateOf(false)

    /**
     * The screen title; the back button shows while there is one (a screen below the tabs' start
     * screens).
     */
    var title: CharSequence?
        get() = titleView.text.takeUnless { it.isNullOrEmpty() }
        set(value) {
            titleView.text = value
            backButton.isVisible = value != null
        }

    init {
        orientation = HORIZONTAL
        gravity = android.view.Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_nav_header, this, true)
        backButton = findViewById(R.id.nav_header_back)
        titleView = findViewById(R.id.nav_header_title)
        backButton.reportClick(ActionType.BACK_CLICK)
        findViewById<View>(R.id.nav_header_logo).reportClick(ActionType.LOGO_CLICK)
        // The listener is read at each tap, so the one set after the header is shown is used.
        val listener = NavHeaderActionListener { actionListener?.handleAction(it) }
        findViewById<ComposeView>(R.id.nav_header_buttons).setContent {
            val navigator = featureNavigator ?: return@setContent
            val loggedIn = loginState as? LoginState.LoggedIn
            BallyTheme {
                BallyButtonGroupHeaderComponent(
                    modifier = Modifier,
                    actionListener = listener,
                    headerState = loginState,
                    featureNavigator = navigator,
                    label = loggedIn?.rewardPoints?.toString(),
                    isLoggedIn = loggedIn != null,
                    isPortrait = loggedIn?.showRewardButton == true,
                    showDevGear = showDevGear,
                    spacing = HEADER_ITEM_HEIGHT,
                )
            }
        }
    }

    fun setOnActionClickListener(listener: NavHeaderActionListener?) {
        actionListener = listener
    }

    /**
     * Shows the compose header: its reward button opens the rewards hub with [featureNavigator], and
     * the dev gear shows with [showDevGear].
     */
    fun bind(featureNavigator: FeatureNavigator, showDevGear: Boolean) {
        this.featureNavigator = featureNavigator
        this.showDevGear = showDevGear
    }

    /**
     * Logged out shows the login and join buttons and the open-eyes menu icon; logged in shows the
     * balance, the reward button when the rewards are on, and the closed-eyes icon.
     */
    fun setHeaderState(state: LoginState) {
        loginState = state
    }

    private fun View.reportClick(type: ActionType) {
        setOnClickListener { actionListener?.handleAction(type) }
    }

    private companion object {
        /** The height of the header's buttons and icons, in dp. */
        const val HEADER_ITEM_HEIGHT = 32f
    }
}
