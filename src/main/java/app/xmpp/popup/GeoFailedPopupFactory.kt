/*
 * Builds the GeoFailed popup state. The title comes from a fixed resource. The body is the
 * configured XMPP text, or, when that text is null, a resource string filled with the app label
 * and the environment state.
 */
package app.xmpp.popup

import android.content.res.Resources
import com.velnedex.ballybet.R
import app.common.model.AppConfigurationProvider
import app.config.XmppConfigProvider
import app.environment.EnvironmentProvider
import com.velnedex.ballybet.core.ui.xmpp.output.PopupType
import popup.PopupState
import xmpp.XmppEvent

class GeoFailedPopupFactory(
    private val resources: Resources,
    private val xmppMessagesConfigurationManager: XmppConfigProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val environmentProvider: EnvironmentProvider
) {

    fun buildGeoFailedPopup(xmppEvent: XmppEvent?): PopupState.Initialised {
        val title = resources.getString(R.string.outside_geo_boundary_popup_title)
        // The label and state lookups run only when the configured body is null, because the right
        // side of the elvis operator is evaluated only then.
        val message = xmppMessagesConfigurationManager.xmppConfig.outsideBoundaryPopupBody ?: resources.getString(
            R.string.outside_geo_boundary_popup_body,
            appConfigurationProvider.getAppLabel(),
            environmentProvider.getState()
        )
        // No PopupData is attached to this popup.
        return PopupState.Initialised(
            PopupType.GeoFailed,
            title,
            message,
            null
        )
    }

}
