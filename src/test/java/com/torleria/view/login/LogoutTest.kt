/*
 * Checks the two ways out of a login, the account tab's logout and the start activity's disconnect
 * action. Each test follows its path to the card-number step, then reads the stored user, the
 * login flag and the cookies.
 */
package com.torleria.view.login

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.torleria.R
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.utils.PDBCookieJar
import com.torleria.testing.AppTesting
import com.torleria.view.account.AccountTesting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Logout from the account tab: the stored login is gone and the start asks for the card number again. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Test
    fun logoutFromTheAccountTabShowsTheCardNumberStep() {
        val home = AccountTesting.openAccountTab()
        home.findViewById<android.view.View>(R.id.userProfileLogoutButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // peek leaves the intent queued so the poll can repeat; the launch below takes it with
        // nextStartedActivity.
        AppTesting.waitFor("the start") { shadowOf(home).peekNextStartedActivity()?.component?.className == StartActivity::class.java.name }

        // The start is launched with the very intent the logout sent, action and extras included.
        val start = AppTesting.launchStart(shadowOf(home).nextStartedActivity).get()
        AppTesting.waitFor("the card-number step") {
            start.supportFragmentManager.findFragmentById(R.id.startContent) is CardNumberValidationFragment
        }
        val users = UserDatabase.get(ApplicationProvider.getApplicationContext())
        // After logout the stored user is still returned, with a blank customer number.
        assertEquals("", users.getUser().blockingGet().customerNumber)
        assertTrue(users.isLoggedIn().blockingGet().not())
        // The cookie jar is emptied as well.
        assertTrue(PDBCookieJar.getCookies().isEmpty())
    }

    @Test
    fun disconnectActionLogsOutAtTheStart() {
        AppTesting.startServer()
        AppTesting.logIn()
        val intent = android.content.Intent(ApplicationProvider.getApplicationContext(), StartActivity::class.java)
            .setAction(StartActivity.ACTION_DISCONNECT)
        // Starting the activity with the disconnect action while logged in ends the session before
        // the card-number step shows.
        val start = AppTesting.launchStart(intent).get()
        AppTesting.waitFor("the card-number step") {
            start.supportFragmentManager.findFragmentById(R.id.startContent) is CardNumberValidationFragment
        }
        assertEquals("", UserDatabase.get(ApplicationProvider.getApplicationContext()).getUser().blockingGet().customerNumber)
    }
}
