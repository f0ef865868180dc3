/*
 * Robolectric tests of StartActivity's start-up, each run against a RestStub whose JSON data a
 * test may edit before launching. A test launches the start through AppTesting, then waits for the
 * dialog or fragment it shows and reads which step sits in startContent through step(). Tests
 * where the start must not move on assert that the card-number step never appears.
 */
package com.torleria.view.login

import android.content.DialogInterface
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.torleria.R
import com.torleria.analytics.AnalyticsSource
import com.torleria.domain.interactor.user.ProgressState
import com.torleria.stubs.RestStub
import com.torleria.testing.AppTesting
import com.torleria.view.store.HomeActivity
import com.torleria.view.store.MaintenanceDialogFragment
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's start: its initialisers, the maintenance gate, the update check and the login check. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var stub: RestStub

    @Before
    fun setUp() {
        // Started before each test, so it is ready before any launch reads from it.
        stub = AppTesting.startServer()
    }

    /**
     * Null when startContent holds no fragment, so an is check on the result is then false.
     */
    private fun StartActivity.step() = supportFragmentManager.findFragmentById(R.id.startContent)

    @Test
    fun appStartRunsItsInitialisers() {
        AppTesting.launchStart()
        assertNotNull(RxJavaPlugins.getErrorHandler())
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertNotNull(AnalyticsSource.getInstance())
        assertNotNull(ProgressState.getInstance().get())
    }

    @Test
    fun maintenanceShowsTheMaintenancePageInsteadOfTheLogin() {
        AppTesting.publishRemoteConfig("isMaintenance" to true, "maintenancePage" to "<p>Back soon</p>")
        val start = AppTesting.launchStart().get()
        val page = start.supportFragmentManager.findFragmentByTag("MaintenanceDialogFragment")
        assertTrue(page is MaintenanceDialogFragment)
        val web = page!!.requireView().findViewById<WebView>(R.id.webView)
        // The page's HTML is compared as it was passed to loadData, not as rendered.
        assertEquals("<p>Back soon</p>", shadowOf(web).lastLoadData.data)
        AppTesting.assertReadable(start.window.decorView)
        // Idles to give the start a chance to move on; the next line checks that it did not reach
        // the card step.
        AppTesting.idle()
        assertFalse(start.step() is CardNumberValidationFragment)
    }

    @Test
    fun optionalUpdateIsOfferedThenTheLoginGoesOn() {
        // Edits the stub's data in place before the launch, so the start's update check reads the
        // new latest_version.
        val update = stub.data.getAsJsonObject("login").getAsJsonObject("app_update")
        update.addProperty("latest_version", "3.6.0")
        val start = AppTesting.launchStart().get()
        AppTesting.waitFor("the update dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("La version 3.6.0 de l'application est disponible.", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // While the dialog is showing, the login must not have moved on.
        assertFalse(start.step() is CardNumberValidationFragment)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTesting.waitFor("the card-number step") { start.step() is CardNumberValidationFragment }
    }

    @Test
    fun mandatoryUpdateOpensTheStore() {
        val update = stub.data.getAsJsonObject("login").getAsJsonObject("app_update")
        update.addProperty("latest_version", "4.0")
        // minimum_version equal to latest_version, both 4.0, makes this the mandatory case.
        update.addProperty("minimum_version", "4.0")
        val start = AppTesting.launchStart().get()
        AppTesting.waitFor("the update dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTesting.idle()
        val store = shadowOf(start).nextStartedActivity
        // The store intent's data must contain the application's package name.
        assertTrue(store.data.toString().contains("com.torleria"))
        assertFalse(start.step() is CardNumberValidationFragment)
    }

    @Test
    fun loggedOutStartShowsTheCardNumberStep() {
        val start = AppTesting.launchStart().get()
        AppTesting.waitFor("the card-number step") { start.step() is CardNumberValidationFragment }
    }

    @Test
    fun loggedInStartGoesOnToTheHomeScreen() {
        AppTesting.logIn()
        val start = AppTesting.launchStart().get()
        AppTesting.waitFor("the home screen") { start.isFinishing }
        val home = shadowOf(start).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // The default is false, so a missing extra fails the check.
        assertTrue(home.getBooleanExtra("FROM_LOGIN", false))
    }
}
