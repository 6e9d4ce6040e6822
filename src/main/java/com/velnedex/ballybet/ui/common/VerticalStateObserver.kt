package com.velnedex.ballybet.ui.common

import android.content.Context
import app.android.showToastMessage
import com.velnedex.ballybet.R

/**
 * Greets a member who has just logged in with a "welcome back" toast and their name; without a name
 * the greeting stands alone.
 */
class VerticalStateObserver(private val context: Context) : AccountUiSetter {
    override val onRecentLogin = AccountUiSetter.RecentLogin { name ->
        val greeting = context.getString(R.string.welcome_back)
        val text = name.text ?: name.resourceId?.let(context::getString)
        context.showToastMessage(if (text.isNullOrBlank()) greeting else "$greeting, $text")
    }
}
