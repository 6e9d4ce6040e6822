package com.velnedex.ballybet.core.ui.xmpp

import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import app.util.DateFormatter
import app.xmpp.popup.ConfirmNewLimitPopupFactory
import app.xmpp.popup.DalnoRioPopupFactory
import app.xmpp.popup.GeoFailedPopupFactory
import app.xmpp.popup.GsonHolder
import app.xmpp.popup.SessionLimitPopupFactory
import app.xmpp.popup.SpendingLimitPopupFactory
import app.xmpp.popup.W2GWinPopupFactory
import app.xmpp.popup.WagerAccountBetLimitPopupFactory
import app.xmpp.popup.WagerBlockedPopupFactory
import com.google.gson.Gson
import com.velnedex.ballybet.core.ui.xmpp.output.PopupType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import popup.PopupState
import sdk.Sdk
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class XmppMessagePopupViewModelTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val resources: Resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources

    private val viewModel = XmppMessagePopupViewModel(
        GsonHolder(Gson()),
        GeoFailedPopupFactory(resources, unused(), unused(), unused()),
        W2GWinPopupFactory(resources),
        WagerBlockedPopupFactory(resources),
        WagerAccountBetLimitPopupFactory(resources),
        SpendingLimitPopupFactory(resources, unused(), DateFormatter(unused()), unused()),
        ConfirmNewLimitPopupFactory(resources, unused()),
        SessionLimitPopupFactory(resources, DateFormatter(unused()), Sdk(emptyList())),
        DalnoRioPopupFactory(resources, unused()),
        unused(),
        unused(),
        Sdk(emptyList()),
        unused(),
        unused(),
    )

    @Test
    fun messageKeyChoosesItsPopupAndUnknownKeysShowNone() {
        viewModel.parseAndInitState("""{"xmppMessageKey":"W2GWinEvent"}""")
        assertEquals(PopupType.W2GWin, (viewModel.stateFlow.value as PopupState.Initialised).popupType)

        viewModel.parseAndInitState("""{"xmppMessageKey":"WagerAccountBetLimitBreached"}""")
        assertEquals(
            PopupType.WagerAccountBetLimitBreached,
            (viewModel.stateFlow.value as PopupState.Initialised).popupType,
        )

        viewModel.parseAndInitState("""{"xmppMessageKey":"SessionExpiredEvent"}""")
        assertEquals(PopupState.UnInitialised, viewModel.stateFlow.value)
    }
}
