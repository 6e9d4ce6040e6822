package app.xmpp.popup

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.config.XmppConfigProvider
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.ui.xmpp.output.PopupType
import com.velnedex.ballybet.core.managers.configuration.models.XmppMessagesConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xmpp.XmppEvent

@RunWith(RobolectricTestRunner::class)
class ConfirmNewLimitPopupFactoryTest {
    private val resources = ApplicationProvider.getApplicationContext<Context>().resources

    @Test
    fun configuredTextsWinAndBundledOnesFillTheGaps() {
        val config = XmppMessagesConfiguration(confirmNewLimitPopupTitle = "Remote title")
        val popup = ConfirmNewLimitPopupFactory(resources, XmppConfigProvider { config })
            .buildConfirmNewLimitPopup(XmppEvent(limitType = "SPEND"))

        assertEquals(PopupType.ConfirmNewLimit, popup.popupType)
        assertEquals("Remote title", popup.title)
        assertEquals(resources.getString(R.string.RG_RenewLimitPopup_body), popup.message)
        assertEquals("SPEND", popup.data?.limitType)
    }
}
