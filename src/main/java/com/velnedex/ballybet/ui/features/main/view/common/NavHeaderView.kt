package com.velnedex.ballybet.ui.features.main.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.velnedex.ballybet.R
import uievents.LoginState

/**
 * The vertical activities' header: back, logo and title, then login and join buttons while logged
 * out or the wallet balance while logged in, and the menu icon that opens the bottom sheet. Each
 * tap is reported to the listener set with setOnActionClickListener as an ActionType.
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
    private val loginButton: Button
    private val registerButton: Button
    private val balanceButton: Button
    private val menuButton: ImageButton

    private var actionListener: NavHeaderActionListener? = null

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
        loginButton = findViewById(R.id.nav_header_login)
        registerButton = findViewById(R.id.nav_header_register)
        balanceButton = findViewById(R.id.nav_header_balance)
        menuButton = findViewById(R.id.nav_header_menu)
        backButton.reportClick(ActionType.BACK_CLICK)
        findViewById<View>(R.id.nav_header_logo).reportClick(ActionType.LOGO_CLICK)
        loginButton.reportClick(ActionType.LOGIN_CLICK)
        registerButton.reportClick(ActionType.REGISTER_CLICK)
        balanceButton.reportClick(ActionType.BALANCE_CLICK)
        menuButton.reportClick(ActionType.BOTTOM_SHEET_ICON_CLICK)
        setHeaderState(LoginState.LoggedOut)
    }

    fun setOnActionClickListener(listener: NavHeaderActionListener?) {
        actionListener = listener
    }

    /**
     * Logged out shows the login and join buttons and the open-eyes menu icon; logged in shows the
     * balance and the closed-eyes icon.
     */
    fun setHeaderState(state: LoginState) {
        val loggedIn = state as? LoginState.LoggedIn
        loginButton.isVisible = loggedIn == null
        registerButton.isVisible = loggedIn == null
        balanceButton.isVisible = loggedIn != null
        balanceButton.text = loggedIn?.balance
        menuButton.setImageResource(if (loggedIn == null) R.drawable.ic_eye_open else R.drawable.ic_eye_closed)
    }

    private fun View.reportClick(type: ActionType) {
        setOnClickListener { actionListener?.handleAction(type) }
    }
}
