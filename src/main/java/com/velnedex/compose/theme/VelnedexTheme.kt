package com.velnedex.compose.theme

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp

/**
 * The window colours a screen asks for while it is shown (navigation bar behind the screen, status bar
 * behind its header) and the content padding, on AppTheme's scale.
 */
object VelnedexTheme {
    val contentPadding: Dp = AppTheme.contentPadding

    /** Colours the navigation bar with the screen's background. */
    @Composable
    fun ScreenColor(color: Color) {
        val view = LocalView.current
        SideEffect { view.activity()?.window?.navigationBarColor = color.toArgb() }
    }

    /** Colours the status bar with the header's background. */
    @Composable
    fun HeaderColor(color: Color) {
        val view = LocalView.current
        SideEffect { view.activity()?.window?.statusBarColor = color.toArgb() }
    }

    private fun android.view.View.activity(): Activity? {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
