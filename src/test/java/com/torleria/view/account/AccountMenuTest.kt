/*
 * Drives the account tab through Robolectric and checks two things: the menu shows one row per
 * AccountMenu entry, and the about and help entries open the right pages. Each step taps a view
 * and lets the main looper run so that fragment transactions finish. It then takes the visible
 * fragment on top and casts it, so reaching the wrong screen fails with a ClassCastException. Web
 * pages are checked through the shadow WebView's last loaded URL rather than by rendering them.
 */
package com.torleria.view.account

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torleria.R
import com.torleria.view.account.other.AboutAppFragment
import com.torleria.view.account.other.GeneralConditionFragment
import com.torleria.view.account.other.OtherInfoFragment
import com.torleria.view.account.update.AccountFragment
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.account.update.NeedHelpFragment
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AccountMenuTest {

    private fun openAccountTab(): HomeActivity = AccountTesting.openAccountTab()

    /**
     * Takes the last visible fragment of the activity's fragment manager as the screen being
     * shown; last throws NoSuchElementException if no fragment is visible.
     */
    private fun HomeActivity.screen() = supportFragmentManager.fragments.last { it.isVisible }

    private fun HomeActivity.clickMenu(entry: AccountMenu) = AccountTesting.clickMenu(this, entry)

    @Test
    fun accountTabListsTheSectionsAndOpensTheAboutPages() {
        val home = openAccountTab()
        val account = home.screen() as AccountFragment
        val recycler = account.requireView().findViewById<RecyclerView>(R.id.account_recycler)
        // One row per enum entry, so an AccountMenu value added without a row, or a row without a
        // value, breaks this count.
        assertEquals(AccountMenu.values().size, recycler.adapter!!.itemCount)
        AccountTesting.assertReadable(home)

        home.clickMenu(AccountMenu.ABOUT)
        val about = home.screen() as OtherInfoFragment
        AccountTesting.assertReadable(home)
        about.requireView().findViewById<android.view.View>(R.id.otherIntoCGLayout).performClick()
        // Running the looper lets the click's fragment transaction commit before screen() looks
        // for the new page.
        ShadowLooper.idleMainLooper()
        val conditions = home.screen() as GeneralConditionFragment
        val web = conditions.requireView().findViewById<WebView>(R.id.webView)
        assertEquals(home.getString(R.string.otherInfoCGVUrl), shadowOf(web).lastLoadedUrl)
        AccountTesting.assertReadable(home)

        // Back pops the conditions page, so the next screen() finds the about menu again and its
        // about row can be tapped.
        home.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        home.screen().requireView().findViewById<android.view.View>(R.id.otherIntoAboutLayout).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(home.screen() is AboutAppFragment)
        AccountTesting.assertReadable(home)
    }

    @Test
    fun needHelpOpensTheQuestionsPage() {
        val home = openAccountTab()
        home.clickMenu(AccountMenu.NEED_HELP)
        val help = home.screen() as NeedHelpFragment
        AccountTesting.assertReadable(home)
        help.requireView().findViewById<android.view.View>(R.id.help_faq).performClick()
        ShadowLooper.idleMainLooper()
        val web = home.screen().requireView().findViewById<WebView>(R.id.webView)
        assertEquals(home.getString(R.string.needHelpFaqUrl), shadowOf(web).lastLoadedUrl)
    }
}
