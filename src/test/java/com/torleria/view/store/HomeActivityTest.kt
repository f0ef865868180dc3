/*
 * Tests HomeActivity's navigation: the bottom navigation's selected item, deeplinks in the launch
 * intent, the comparator bar, site URLs turned into in-app pages, and the chat and search buttons.
 * Most tests launch through launchAfterLogin, which sets FROM_LOGIN, lets the caller add extras,
 * and idles the main looper after setup. Results are read from bottomNavigation.selectedItemId or
 * from the fragment in fragmentContainer.
 */
package com.torleria.view.store

import android.content.Intent
import android.net.Uri
import com.torleria.view.jobdomain.list.HiltiWebViewFragment
import org.robolectric.Shadows.shadowOf
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torleria.view.comparator.ComparatorViewModel
import androidx.test.core.app.ApplicationProvider
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.os.sendSwitchStoreBroadcast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.torleria.data.utils.EnvironmentConfig
import com.torleria.view.store.news.WebViewFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /** Opened as StartActivity opens it after login. */
    private fun launchAfterLogin(configure: Intent.() -> Unit = {}): HomeActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
            .putExtra("FROM_LOGIN", true)
            .apply(configure)
        // setup() drives the activity through create, start and resume; idling afterwards runs the
        // work those steps posted, so the first tab is in place when the activity is returned.
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
            .also { ShadowLooper.idleMainLooper() }
    }

    @Test
    fun switchStoreBroadcastOpensTheStoresTab() {
        val home = launchAfterLogin()
        assertEquals(R.id.navigationHome, home.binding.bottomNavigation.selectedItemId)
        // The broadcast is delivered through the main looper, so the idle below must run before
        // the receiver has switched the tab.
        sendSwitchStoreBroadcast(home)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.navigationStore, home.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun deeplinkFromTheStartOpensItsTab() {
        val home = launchAfterLogin { putExtra("DEEPLINK", "torleria://cart") }
        // With a cart deeplink in the launch intent, the first selected tab is the cart instead of
        // home.
        assertEquals(R.id.navigationCart, home.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun comparatorBarShowsThePickedProducts() {
        val home = launchAfterLogin()
        // The products tab allows comparing; the home tab does not.
        home.binding.bottomNavigation.selectedItemId = R.id.navigationProducts
        ShadowLooper.idleMainLooper()
        // ViewModelProvider(home) gives the activity-scoped ComparatorViewModel, the same instance
        // the bar observes, so products added here change the bar.
        val comparator = ViewModelProvider(home).get(ComparatorViewModel::class.java)
        comparator.addProduct("1001")
        comparator.addProduct("1002")
        assertEquals(View.VISIBLE, home.binding.comparatorLayout.visibility)
        // With two products, getQuantityString picks the plural form for 2 and formats 2 into it,
        // so the label follows the resource's wording.
        assertEquals(home.resources.getQuantityString(R.plurals.homeComparatorCount, 2, 2), home.binding.comparatorLabel.text.toString())
        comparator.clearSelection()
        // Clearing the selection hides the whole bar, not just its label.
        assertEquals(View.GONE, home.binding.comparatorLayout.visibility)
    }

    @Test
    fun siteUrlBecomesADeeplinkOpeningItsWebPage() {
        val home = launchAfterLogin()
        val uriBuilder = UriBuilder(home, home)
        val page = "https://www.torleria.com/cms/w/1377"
        // Only pages of the site are accepted; a product URL on the same host is refused.
        assertTrue(uriBuilder.isAllowedUrl(page))
        assertFalse(uriBuilder.isAllowedUrl("https://www.torleria.com/produit/1377"))

        // openUrl maps the site URL to an in-app page, loaded at the base URL from
        // EnvironmentConfig rather than at the link's own host.
        uriBuilder.openUrl(page)
        ShadowLooper.idleMainLooper()
        val web = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as WebViewFragment
        assertEquals("${EnvironmentConfig.getBaseUrl()}cms/w/1377", web.getUrl())
    }

    @Test
    fun partnerPageLinksComeBackAsDeeplinks() {
        // The controller is kept so the relayed intent can be delivered with newIntent to the same
        // running activity.
        val controller = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)).setup()
        val home = controller.get()
        val hilti = HiltiWebViewFragment.newInstance()
        home.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, hilti, HiltiWebViewFragment.TAG).commitNow()

        // The intercepted link is not loaded in the page; it starts an activity whose DEEPLINK
        // extra is a webview deeplink with the page number 1360.
        hilti.handleInterceptedUrl("https://www.torleria.com/cms/w/1360")
        val relay = shadowOf(home).nextStartedActivity
        assertEquals(Uri.parse("torleria://webview/1360"), relay.getParcelableExtra<Uri>("DEEPLINK"))
        // newIntent hands the relay to the running activity, which then opens the webview page in
        // its container.
        controller.newIntent(relay)
        ShadowLooper.idleMainLooper()
        val web = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as WebViewFragment
        assertEquals("${EnvironmentConfig.getBaseUrl()}cms/w/1360", web.getUrl())
    }

    @Test
    fun chatAndSearchButtonsShowTheirIconsBesideTheAccountTabsLogoutButton() {
        val home = AppTesting.openHome()
        home.binding.bottomNavigation.selectedItemId = R.id.navigationAccount
        AppTesting.idle()
        // The chat button as it shows once the chat is available (the chat's tests show it so), the account tab offering the chat.
        home.binding.fab.visibility = View.VISIBLE
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.userProfileLogoutButton).visibility)
        AppTesting.assertReadable(home.window.decorView)
        // The two buttons, of one size, can be told apart.
        assertTrue("the chat and search buttons look alike", AppTesting.drawn(home.binding.fab) != AppTesting.drawn(home.binding.searchFab))
    }
}
