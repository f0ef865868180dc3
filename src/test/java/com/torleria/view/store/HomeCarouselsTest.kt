/*
 * Checks the home tab's product carousels and the store news slider, and where a news item's link
 * leads. names takes product names from the RowImages rows of a carousel's ListAdapter. The
 * slider's ViewPager is the first child of the SliderView; tests build a page directly into a
 * throwaway FrameLayout, click it and read the intent it starts. The second test then launches a
 * new HomeActivity from that intent to see the screen the deeplink opens.
 */
package com.torleria.view.store

import android.net.Uri
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonArray
import com.smarteist.autoimageslider.SliderView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.comparator.adapter.ComparatorDetailRow
import com.torleria.view.store.news.StoreNewsViewHolder
import com.torleria.view.store.news.WebViewFragment
import com.torleria.data.utils.EnvironmentConfig
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeCarouselsTest {

    /**
     * Any adapter that is not a ListAdapter gives an empty list, which keeps the waits below
     * going.
     */
    private fun names(recycler: RecyclerView): List<String?> =
        (recycler.adapter as? ListAdapter<*, *>)?.currentList.orEmpty()
            .filterIsInstance<ComparatorDetailRow.RowImages>().flatMap { it.imagesMap.orEmpty().values.map { p -> p.productName } }

    @Test
    fun homeTabShowsTheStoresNewsAndTheCustomersCarousels() {
        val stub = AppTesting.startServer()
        // The customer looked at two products earlier, the last one first.
        stub.data.getAsJsonObject("catalogue").getAsJsonObject("visits")
            .add(AppTesting.CARD_NUMBER, JsonArray().apply { add("210"); add("101") })
        AppTesting.logIn()
        val home = AppTesting.homeFromStart()
        AppTesting.idle()
        val tab = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as HomeFragment

        val seen = tab.childFragmentManager.findFragmentByTag(HomeProductSeenFragment.TAG)!!.requireView()
        AppTesting.waitFor("the products last seen") { names(seen.findViewById(R.id.homeStoreProductSeenRecycler)).isNotEmpty() }
        assertEquals(listOf("Parquet stratifié chêne clair", "Perceuse visseuse 18V"), names(seen.findViewById(R.id.homeStoreProductSeenRecycler)))
        AppTesting.assertReadable(seen)

        val static = tab.childFragmentManager.findFragmentByTag(HomeProductStaticFragment.TAG)!!.requireView()
        AppTesting.waitFor("the store's selection") { names(static.findViewById(R.id.homeStoreProductStaticRecycler)).isNotEmpty() }
        assertEquals("Notre sélection peinture", static.findViewById<TextView>(R.id.homeStoreProductStaticTextView).text.toString())
        assertEquals(listOf("Peinture murale blanche 10L", "Peinture boiserie satinée 2,5L"), names(static.findViewById(R.id.homeStoreProductStaticRecycler)))
        AppTesting.assertReadable(static)

        // The slider holds the news of the customer's store; a news item in the app's scheme is opened as a deeplink.
        val news = tab.childFragmentManager.findFragmentByTag("StoreNewsFragment")!!.requireView()
        // The SliderView holds a ViewPager as its first child, whose adapter count is the number
        // of news items.
        val pager = news.findViewById<SliderView>(R.id.storeNewsPager).getChildAt(0) as ViewPager
        AppTesting.waitFor("the store's news") { (pager.adapter?.count ?: 0) > 0 }
        assertEquals(2, pager.adapter!!.count)
        // instantiateItem builds page 0 outside the slider's layout, so it can be clicked without
        // scrolling the pager.
        val first = pager.adapter!!.instantiateItem(FrameLayout(home), 0) as StoreNewsViewHolder
        first.itemView.performClick()
        val opened = shadowOf(home).nextStartedActivity
        // An app-scheme link is not handled in place; it starts an activity with the link as a Uri
        // in the DEEPLINK extra.
        assertEquals(Uri.parse("torleria://blog/7"), opened.getParcelableExtra<Uri>("DEEPLINK"))
    }

    @Test
    fun newsOfTheSliderOpenTheirBlogAndTheirPageOnTheServer() {
        val home = AppTesting.openHome()
        val tab = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as HomeFragment
        val pager = tab.childFragmentManager.findFragmentByTag("StoreNewsFragment")!!.requireView()
            .findViewById<SliderView>(R.id.storeNewsPager).getChildAt(0) as ViewPager
        AppTesting.waitFor("the store's news") { (pager.adapter?.count ?: 0) > 0 }
        // A news item's link reaches the home screen as the intent that it starts.
        val open = { position: Int ->
            (pager.adapter!!.instantiateItem(FrameLayout(home), position) as StoreNewsViewHolder).itemView.performClick()
            Robolectric.buildActivity(HomeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get().also { AppTesting.idle() }
        }

        // The garden news opens the blog of the stand-in's data.
        val blog = open(0).supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BloggingFragment
        AppTesting.waitFor("the blog page") {
            // composeRoot and semanticsNodes are AppTesting's helpers, reached through run; a
            // missing Compose root gives an empty list and the wait goes on.
            AppTesting.run { blog.requireView().composeRoot()?.let { semanticsNodes(it) }.orEmpty() }
                .any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Idées et conseils" } == true }
        }

        // The workshop's link is a page of the site, at the app's base URL with its port.
        val page = open(1).supportFragmentManager.findFragmentById(R.id.fragmentContainer) as WebViewFragment
        // The page is loaded at the base URL from EnvironmentConfig, not at the link's own host.
        assertEquals("${EnvironmentConfig.getBaseUrl()}cms/w/1377", page.getUrl())
    }
}
