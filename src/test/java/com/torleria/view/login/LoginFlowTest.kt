/*
 * Robolectric tests of the login flow inside StartActivity. setUp launches the start and waits for
 * the card-number step, and each test then moves through the steps by filling the fields and
 * clicking the buttons of the fragment that step() returns. passwordStep is the shared way to
 * reach the password fragment with the default card. Effects on the server side are checked in
 * stub.data, and effects on the device in UserDatabase, PushTokenStorage, PDBCookieJar and the
 * broadcasts sent.
 */
package com.torleria.view.login

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.client.android.Intents
import com.smarteist.autoimageslider.SliderView
import com.torleria.R
import com.torleria.data.source.push.PushMessagingService
import com.torleria.data.source.push.PushTokenStorage
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.utils.PDBCookieJar
import com.torleria.stubs.RestStub
import com.torleria.testing.AppTesting
import com.torleria.view.account.GuestNotAuthorizedFragment
import com.torleria.view.scan.ScanActivity
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usermode.UserMode

/** The login steps, from the card-number step that the start shows. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private lateinit var stub: RestStub
    private lateinit var start: StartActivity

    @Before
    fun setUp() {
        stub = AppTesting.startServer()
        start = AppTesting.launchStart().get()
        AppTesting.waitFor("the card-number step") { step() is CardNumberValidationFragment }
    }

    /**
     * Prefers the last visible fragment placed in startContent and falls back to
     * findFragmentById's result; returns null when the container is empty.
     */
    private fun step(): Fragment? = start.supportFragmentManager.findFragmentById(R.id.startContent)
        ?.let { f -> start.supportFragmentManager.fragments.lastOrNull { it.isVisible && it.id == R.id.startContent } ?: f }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)

    /**
     * Lists the text of every TextView under view, depth first, including views that are not
     * visible.
     */
    private fun texts(view: View = start.window.decorView): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Works on whichever step is current, which must have cardNumberEdit and loginButton, or
     * setText throws on null.
     */
    private fun enterCard(card: String) {
        val step = step()!!
        step.requireView().findViewById<EditText>(R.id.cardNumberEdit).setText(card)
        step.requireView().findViewById<View>(R.id.loginButton).performClick()
    }

    /**
     * Defaults to AppTesting.CARD_NUMBER, the card that the tests expect to reach the password
     * step.
     */
    private fun passwordStep(card: String = AppTesting.CARD_NUMBER): LoginFragment {
        enterCard(card)
        AppTesting.waitFor("the password step") { step() is LoginFragment }
        return step() as LoginFragment
    }

    @Test
    fun cardNumberStepChecksTheNumberThenTheCard() {
        val cardStep = step()!!
        enterCard("200000000")
        // The 9-digit number gets the length error at once, with no wait, while the 13-digit
        // numbers below are answered asynchronously.
        assertEquals(start.getString(R.string.loginCardNumberErrorWrongLenght), cardStep.requireView().findViewById<TextInputLayout>(R.id.cardNumberInputLayout).error)
        enterCard("2000000000999")
        // The unknown-card message is looked for as a text anywhere in the window, not as the
        // field's error.
        AppTesting.waitFor("the unknown card message") { start.getString(R.string.loginErrorCardNumberUnknow) in texts() }
        enterCard("2000000000002")
        // This number leads to the first-login step, which shows the number back to the user.
        AppTesting.waitFor("the first login step") { step() is FirstLoginPasswordCreationFragment }
        assertEquals("2000000000002", step()!!.text(R.id.userCardNumber).text.toString())
    }

    @Test
    fun knownCardGoesToThePasswordStep() {
        // The card number carries over into the password step's own field.
        assertEquals(AppTesting.CARD_NUMBER, passwordStep().text(R.id.cardNumberEdit).text.toString())
        AppTesting.assertReadable(start.window.decorView)
    }

    @Test
    fun onboardingSlidesComeFromTheServer() {
        val slider = step()!!.requireView().findViewById<SliderView>(R.id.viewPager)
        // The slider's first child is its ViewPager, and a null adapter counts as 0 while the
        // slides load.
        AppTesting.waitFor("the slides") { ((slider.getChildAt(0) as androidx.viewpager.widget.ViewPager).adapter?.count ?: 0) == 3 }
        AppTesting.assertReadable(start.window.decorView)
    }

    @Test
    fun guestGetsTheGuestsHomeAndAccountTab() {
        step()!!.requireView().findViewById<View>(R.id.laterButton).performClick()
        AppTesting.waitFor("the home screen") { start.isFinishing }
        // The home is built from the intent the start sent.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        AppTesting.idle()
        // Every screen of the home reads the mode from its host.
        assertEquals(UserMode.GUEST, home.store)
        // Setting the selected item on the bottom navigation runs its listener just as a tap
        // would.
        home.binding.bottomNavigation.selectedItemId = R.id.navigationAccount
        AppTesting.idle()
        val tab = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        assertTrue(tab is GuestNotAuthorizedFragment)
        AppTesting.assertReadable(tab.requireView())
        tab.requireView().findViewById<View>(R.id.connectionButton).performClick()
        // The guest's connection button must lead back to StartActivity.
        assertEquals(StartActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun scannedCardNumberFillsTheCardStep() {
        val cardStep = step()!!
        cardStep.requireView().findViewById<View>(R.id.scanButton).performClick()
        // The scan was started for a result, so it is read from the result queue; ScanActivity is
        // built only to check that it can be read.
        val scan = shadowOf(start).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, scan.intent.component!!.className)
        val scanner = Robolectric.buildActivity(ScanActivity::class.java, scan.intent).setup().get()
        AppTesting.assertReadable(scanner.window.decorView)
        // The camera is a device: the scanner's result is handed back as the scanner returns it.
        val result = Intent().putExtra(Intents.Scan.RESULT, "2000000000001").putExtra(Intents.Scan.RESULT_FORMAT, "CODE_128")
        // receiveResult matches the request by its intent and hands the result to the start, which
        // must fill the card field at once.
        shadowOf(start).receiveResult(scan.intent, Activity.RESULT_OK, result)
        assertEquals("2000000000001", cardStep.text(R.id.cardNumberEdit).text.toString())
    }

    @Test
    fun passwordLoginStoresTheSessionAndGoesHome() {
        val login = passwordStep()
        login.requireView().findViewById<EditText>(R.id.passwordEdit).setText(AppTesting.PASSWORD)
        login.requireView().findViewById<View>(R.id.loginButton).performClick()
        AppTesting.waitFor("the home screen") { start.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
        // blockingGet waits for the stored user.
        val stored = UserDatabase.get(start).getUser().blockingGet()
        assertEquals(AppTesting.CARD_NUMBER, stored.customerNumber)
        assertEquals(AppTesting.PASSWORD, stored.password)
        assertEquals(AppTesting.CUSTOMER_ID, UserDatabase.get(start).getRoleId())
        // Exactly one cookie must be kept, named pdb_session.
        assertEquals("pdb_session", PDBCookieJar.getCookies().single().name)
        val broadcasts = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).broadcastIntents
        // An app-widget update broadcast must have been sent on the application.
        assertTrue(broadcasts.any { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE })
    }

    @Test
    fun pushTokenThatCameBeforeLoginIsSentOnceAfterIt() {
        // Firebase Messaging hands the device its token while no one is logged in: it is kept, and goes to no card.
        Robolectric.setupService(PushMessagingService::class.java).onNewToken("fcm-token-1")
        // onErrorReturnItem turns a missing token into an empty string, so the wait keeps polling
        // instead of failing.
        AppTesting.waitFor("the kept token") { PushTokenStorage(start).sessionToken.onErrorReturnItem("").blockingGet() == "fcm-token-1" }
        val tokens = stub.data.getAsJsonObject("login").getAsJsonObject("push_tokens")
        val login = passwordStep()
        // Zero entries at this point: reaching the password step sends no token.
        assertEquals(0, tokens.size())
        login.requireView().findViewById<EditText>(R.id.passwordEdit).setText(AppTesting.PASSWORD)
        login.requireView().findViewById<View>(R.id.loginButton).performClick()
        AppTesting.waitFor("the push token") { tokens.has(AppTesting.CARD_NUMBER) }
        // The token is stored under the card number as its key.
        assertEquals("fcm-token-1", tokens.get(AppTesting.CARD_NUMBER).asString)
        // The next start, logged in, does not send it again.
        tokens.remove(AppTesting.CARD_NUMBER)
        val next = AppTesting.launchStart().get()
        AppTesting.waitFor("the home screen") { next.isFinishing }
        // Twenty idle passes give a late sending the chance to arrive before the check that none
        // came.
        AppTesting.idle(20)
        assertTrue(!tokens.has(AppTesting.CARD_NUMBER))
    }

    @Test
    fun wrongPasswordIsShownAsAnError() {
        val login = passwordStep()
        login.requireView().findViewById<EditText>(R.id.passwordEdit).setText("not the password")
        login.requireView().findViewById<View>(R.id.loginButton).performClick()
        AppTesting.waitFor("the error") { login.text(R.id.workflowErrorText).text.toString() == start.getString(R.string.loginErrorWrongCredentials) }
        assertEquals(View.VISIBLE, login.requireView().findViewById<View>(R.id.workflowError).visibility)
        AppTesting.assertReadable(start.window.decorView)
        // A wrong password keeps the start open.
        assertTrue(!start.isFinishing)
    }

    @Test
    fun lostPasswordAsksTheServerForANewOne() {
        passwordStep().requireView().findViewById<View>(R.id.passwordForgottenButton).performClick()
        AppTesting.waitFor("the lost password step") { step() is PasswordLostFragment }
        val lost = step()!!
        AppTesting.assertReadable(start.window.decorView)
        assertEquals(AppTesting.CARD_NUMBER, lost.text(R.id.cardNumberEdit).text.toString())
        lost.requireView().findViewById<View>(R.id.requestNewPassword).performClick()
        AppTesting.waitFor("the confirmation") { lost.text(R.id.workflowErrorText).text.toString() == start.getString(R.string.passwordLostSent) }
        // single() requires exactly one request, which must hold the card number.
        assertEquals(AppTesting.CARD_NUMBER, stub.data.getAsJsonObject("login").getAsJsonArray("password_requests").single().asString)
    }
}
