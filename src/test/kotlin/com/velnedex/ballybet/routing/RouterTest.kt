package com.velnedex.ballybet.routing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import app.whitelist.WhitelistDomain
import com.velnedex.ballybet.routing.models.RouteAction
import com.velnedex.ballybet.routing.models.RouteRequirement
import events.EventHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import routeguard.RouteRequirementChecker
import routeresult.RouteCheckResult
import routemodels.RouteDefinition
import routing.FeatureRouteProvider
import routing.RouteConfig
import routing.WebViewRouteProvider
import urlutils.UrlUtils
import utils.FileUtils
import utils.IntentUtils
import java.lang.reflect.Proxy
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class RouterTest {

    private val events = mutableListOf<String>()
    private val loginEvents = MutableSharedFlow<LoginFlowEvent>(extraBufferCapacity = 4)

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    private fun router(): Router {
        val orchestrator = RouteRuleOrchestrator().apply {
            // Geo verification fails; the logged-in rule passes.
            rules += object : RouteRequirementChecker {
                override fun requirement() = RouteRequirement.GEO_VERIFICATION
                override fun check() = RouteCheckResult.Blocked(RouteRequirement.GEO_VERIFICATION)
            }
        }
        return Router(
            proxy<FileUtils> { _, _ -> arrayListOf<WhitelistDomain>() },
            proxy<UrlUtils> { name, args ->
                when (name) {
                    "toAbsoluteUrl" -> URL(URL(args!![1] as String), args[0] as String)
                    "isUrlInValidDomains" -> (args!![0] as URL).host == (args[1] as URL).host
                    else -> throw UnsupportedOperationException(name)
                }
            },
            proxy<IntentUtils> { name, args -> events += "$name ${args!![0]}"; Unit },
            object : EventHandler {
                override fun emit(event: LoginFlowEvent, eventFlowType: EventFlowType) = Unit
                override fun flowFor(eventFlowType: EventFlowType): SharedFlow<LoginFlowEvent> = loginEvents
            },
            orchestrator,
            RouteConfig(
                object : FeatureRouteProvider {},
                object : WebViewRouteProvider {
                    override fun provideRoutes(
                        lobbyRoutePattern: List<RouteDefinition>, loginRoutePattern: List<RouteDefinition>,
                        myAccountRoutePattern: List<RouteDefinition>, accountActivationShareLinks: List<RouteDefinition>,
                        garriRioRoutePattern: List<RouteDefinition>, webRoutePattern: List<RouteDefinition>
                    ) = lobbyRoutePattern + loginRoutePattern + myAccountRoutePattern + accountActivationShareLinks +
                        garriRioRoutePattern + webRoutePattern
                }
            ),
            owner
        ).also { it.start() }
    }

    private val action = RouteAction(
        success = { events += "success" },
        failure = { events += "failure $it" },
        inProgress = { events += "inProgress" },
        defaultAction = { events += "default" }
    )

    @Test
    fun routesAreCheckedByTheirRulesAndUnknownOrExternalLinksFallBack() = runBlocking {
        val router = router()

        router.navigate("/login", action)
        // Terms has no rules; a path matching no route runs the default action unchecked.
        router.navigate("terms-of-service", action)
        router.navigate("/login/x", action)
        router.handleUrl("https://other.example/help", URL("https://site.example/lobby"), action)
        router.handleUrl("/help", URL("https://site.example/lobby"), action)

        assertEquals(
            listOf(
                "inProgress", "failure GEO_VERIFICATION",
                "inProgress", "success",
                "inProgress", "default",
                "openUrl https://other.example/help",
                "inProgress", "success"
            ),
            events
        )
    }

    @Test
    fun theNavigationCallbackRunsOnceAfterALoginThatWasNotCancelled() {
        val router = router()
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        var runs = 0

        router.setNavigationCallback { runs++ }
        loginEvents.tryEmit(LoginFlowEvent.LoginEvent(cancelled = true))
        ShadowLooper.idleMainLooper()
        router.setNavigationCallback { runs++ }
        loginEvents.tryEmit(LoginFlowEvent.LoginEvent())
        loginEvents.tryEmit(LoginFlowEvent.LoginEvent())
        ShadowLooper.idleMainLooper()

        assertEquals(1, runs)
    }
}
