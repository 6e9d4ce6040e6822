package com.velnedex.ballybet.core.ui.webview.viewmodel

import android.webkit.CookieManager
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import app.webbridge.WebBridgeDependencies
import com.google.gson.Gson
import logout.LogoutActionsHelper2
import logout.LogoutUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.Sdk
import webview2.MicroAppMapper
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WebViewViewModelTest {

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private val calls = mutableListOf<String>()

    private val viewModel = WebViewViewModel(
        MicroAppMapper(proxy { _, _ -> null }),
        WebBridgeDependencies(
            Gson(), proxy { _, _ -> "" }, proxy { _, _ -> null }, proxy { _, _ -> null },
            proxy { _, _ -> null }, proxy { _, _ -> null }, proxy { _, _ -> null },
        ),
        LogoutUseCase(proxy<LogoutActionsHelper2> { _, _ -> null }),
        proxy { _, _ -> null },
        proxy { _, _ -> null },
        proxy { _, _ -> null },
        CookieManager.getInstance(),
        proxy { _, _ -> null },
        Sdk(emptyList()),
        proxy { _, _ -> null },
        proxy { _, _ -> null },
        proxy { _, _ -> null },
        proxy { name, args ->
            if (name == "emit") {
                val event = args!![0] as LoginFlowEvent.RouteEvent
                calls += "emit ${event.path} ${args[1] == EventFlowType.RouteEventFlow.instance}"
            }
            null
        },
        proxy { name, _ -> calls += name; Unit },
        proxy { _, _ -> null },
        proxy { _, _ -> null },
    )

    @Test
    fun aDepositRefreshesTheQuickDepositThenAsksForItsRoute_anExplicitNoDoesNothing() {
        viewModel.refreshQuickDeposit("depositSuccessful?isFirstDeposit=true", null)
        assertEquals(listOf("fetchQuickDeposit", "emit depositSuccessful?isFirstDeposit=true true"), calls)

        calls.clear()
        viewModel.refreshQuickDeposit("myaccount/deposit", false)
        assertEquals(emptyList<String>(), calls)
    }
}
