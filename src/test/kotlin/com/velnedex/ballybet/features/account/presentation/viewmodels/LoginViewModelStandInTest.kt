package com.velnedex.ballybet.features.account.presentation.viewmodels

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.ComponentImpl
import app.di.ComponentPairHolder
import app.session.MemberSessionStore
import com.velnedex.ballybet.application.MainApplication
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/**
 * Logging in through the login screen's view model as the app's components make it: its logos are the site's, its
 * footer has no texts, and the stand-in's member is stored once the form is sent.
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelStandInTest {
    private val backend = BackendStandIn()
    private val app = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent

    @After
    fun stop() = backend.close()

    @Test
    fun theMemberLogsInThroughTheLoginViewModelFromTheHiltMap() {
        app.keyValueStorageProvider.get().put(backend.environment, "environment")
        val component = ComponentPairHolder(app, ComponentImpl(app)).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build()
        val map = EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java).hiltViewModelMap
        val login = map[LoginViewModel::class.java]!!.get() as LoginViewModel

        val logos = login.getLogoUrls()
        assertEquals(backend.baseUrl + "images/compliance-logo.png", logos.complianceLogoUrl)
        assertEquals(null, login.getLoginFooterTitle())
        login.onUsernameChanged("player")
        login.onPasswordChanged("secret1")
        login.submitLogin()
        val members = app.loginStorageProvider.get() as MemberSessionStore
        val deadline = System.currentTimeMillis() + 10_000
        while (members.getMemberData() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("player", members.getMemberData()?.username)
    }
}
