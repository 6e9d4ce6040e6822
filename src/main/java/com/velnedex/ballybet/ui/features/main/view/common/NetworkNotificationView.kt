package com.velnedex.ballybet.ui.features.main.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.velnedex.ballybet.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The banner that tells the user the network connection was lost or is back. It stays hidden until
 * a notification is shown.
 */
class NetworkNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val iconView: ImageView
    private val messageView: TextView
    private var hideJob: Job? = null

    init {
        orientation = HORIZONTAL
        gravity = android.view.Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_network_notification, this, true)
        iconView = findViewById(R.id.network_notification_icon)
        messageView = findViewById(R.id.network_notification_message)
        isVisible = false
    }

    /**
     * Shows [message] with [iconRes] on the connected or disconnected colour. With [autoHide] the
     * banner hides itself after [HIDE_DELAY_MS] in [scope]; a newer notification cancels a pending
     * hide, so a lost connection stays on screen until it is back.
     */
    fun showNotification(
        message: String,
        @DrawableRes iconRes: Int,
        isConnected: Boolean,
        autoHide: Boolean,
        scope: CoroutineScope,
    ) {
        hideJob?.cancel()
        messageView.text = message
        iconView.setImageResource(iconRes)
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (isConnected) R.color.network_notification_connected else R.color.network_notification_disconnected
            )
        )
        isVisible = true
        hideJob = if (autoHide) {
            scope.launch {
                delay(HIDE_DELAY_MS)
                isVisible = false
            }
        } else {
            null
        }
    }

    companion object {
        const val HIDE_DELAY_MS = 3_000L
    }
}
