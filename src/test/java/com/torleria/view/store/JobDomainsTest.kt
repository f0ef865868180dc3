/*
 * Robolectric tests of the job domains on the home tab. homeDomains opens the home screen and
 * waits until the list's adapter holds labels. clickRow gives a RecyclerView a fixed layout so its
 * rows exist, clicks one and lets the main looper run. Each test then looks up the fragment that
 * the click opened by its tag: a domain's ranges and their product list, a partner page whose site
 * links turn into deep links, or a web page under the configured base URL.
 */
package com.torleria.view.store

import android.net.Uri
import android.webkit.WebView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.data.utils.EnvironmentConfig
import com.torleria.view.jobdomain.detail.JobDomainDetailFragment3
import com.torleria.view.jobdomain.list.HiltiWebViewFragment
import com.torleria.view.product.list.ProductListFragment
import com.torleria.view.store.news.WebViewFragment
import com.torleria.viewmodel.home.BaseRangeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JobDomainsTest {

    /**
     * Both measure specs are 0, which is UNSPECIFIED, and the layout box is fixed at 1080 by 2000.
     * Only positions that fall inside that box get a view holder, so the !! below fails for a row
     * laid out beyond it.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the work posted by the click, such as the fragment transaction, before callers look
        // the new fragment up by tag.
        AppTesting.idle()
    }

    /**
     * Gives an empty list when the adapter is missing or not a ListAdapter. An item that is not a
     * BaseRangeViewModel throws on the cast.
     */
    private fun labels(recycler: RecyclerView): List<String> =
        (recycler.adapter as? ListAdapter<*, *>)?.currentList.orEmpty().map { (it as BaseRangeViewModel).label }

    /** The home screen from the app's start, with the home tab's list of job domains once loaded. */
    private fun homeDomains(): Pair<HomeActivity, RecyclerView> {
        val home = AppTesting.openHome()
        val tab = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as HomeFragment
        val domains = tab.childFragmentManager.findFragmentByTag("HomeJobListFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.jobDomainRecycler)
        // The list fills asynchronously; an empty label list is taken to mean it is not loaded
        // yet.
        AppTesting.waitFor("the job domains") { labels(domains).isNotEmpty() }
        return home to domains
    }

    @Test
    fun jobDomainOfTheHomeTabLeadsThroughItsRangesToTheirProducts() {
        // The catalogue's domains, then the partner's page and the renovation page.
        val (home, domains) = homeDomains()
        // Positions matter below: row 0 is "Outillage", and the other tests find rows by their
        // label's index.
        assertEquals(listOf("Outillage", "Décoration", "Cuisine", "Hilti", "Rénov' énergétique"), labels(domains))
        domains.clickRow(0)

        val detail = home.supportFragmentManager.findFragmentByTag(JobDomainDetailFragment3.TAG) as JobDomainDetailFragment3
        val ranges = detail.requireView().findViewById<RecyclerView>(R.id.jobDomainHierarchyRecycler)
        assertEquals(listOf("Perceuses et visseuses", "Scies"), labels(ranges))
        AppTesting.assertReadable(detail.requireView())
        // Position 1 of the ranges above is "Scies".
        ranges.clickRow(1)
        assertTrue(home.supportFragmentManager.findFragmentByTag(ProductListFragment.TAG) is ProductListFragment)
    }

    @Test
    fun partnersEntryOpensItsPageWhoseLinksOpenInTheApp() {
        val (home, domains) = homeDomains()
        // If the label is absent, indexOf gives -1, no holder exists at that position and clickRow
        // throws.
        domains.clickRow(labels(domains).indexOf("Hilti"))

        val screen = home.supportFragmentManager.findFragmentByTag(HiltiWebViewFragment.TAG)!!.requireView()
        AppTesting.assertReadable(screen)
        val page = screen.findViewById<WebView>(R.id.webView)
        // An exact string match, trailing slash included; the renovation page at the end is
        // expected without one.
        assertEquals("${EnvironmentConfig.getBaseUrl()}cms/w/1206/", shadowOf(page).lastLoadedUrl)
        // A link of the page to the site's blog opens the blog page in the app.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "${EnvironmentConfig.getBaseUrl()}cms/blog/7")
        // nextStartedActivity takes the started intent off Robolectric's queue, so the second link
        // below reads its own intent and not this one.
        assertEquals(Uri.parse("torleria://blog/7"), shadowOf(home).nextStartedActivity.getParcelableExtra<Uri>("DEEPLINK"))
        // Each parameter of the link's query goes with the deep link, its own value beside its name.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "${EnvironmentConfig.getBaseUrl()}cms/blog/7?page=2&tri=date")
        val link = shadowOf(home).nextStartedActivity.getParcelableExtra<Uri>("DEEPLINK")!!
        // page=2 and tri=date must come through as the deep link's own query parameters.
        assertEquals(listOf("2", "date"), listOf(link.getQueryParameter("page"), link.getQueryParameter("tri")))
    }

    @Test
    fun renovationEntryOpensItsPageOnTheServerThatTheSettingNames() {
        val (home, domains) = homeDomains()
        domains.clickRow(labels(domains).indexOf("Rénov' énergétique"))
        val page = home.supportFragmentManager.findFragmentByTag("WebViewFragment") as WebViewFragment
        assertEquals("${EnvironmentConfig.getBaseUrl()}cms/w/1377", page.getUrl())
    }
}
