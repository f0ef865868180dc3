package com.torleria.view.product

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torleria.R
import com.torleria.data.source.login.LoginSourceAPI
import com.torleria.testing.AppTesting
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.product.list.LastSeenProductListFragment
import com.torleria.view.product.list.ProductListAdapter
import com.torleria.view.product.list.ProductListFragment
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductListTest {

    @Before
    fun setUp() {
        AppTesting.startServer()
        // Firebase's session thread fails without its service under Robolectric; its error is
        // only printed here instead of ending the test process.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        AppTesting.logIn()
    }

    private fun home(): HomeActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { AppTesting.idle() }
    }

    /** Opens a screen over the home screen, as the catalogue's screens open one another. */
    private fun <F : Fragment> open(home: HomeActivity, screen: F, tag: String): F {
        home.supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, screen, tag)
            .addToBackStack(tag)
            .commit()
        AppTesting.idle()
        return screen
    }

    private fun listedNames(screen: Fragment): List<String> {
        var names = emptyList<String>()
        AppTesting.waitFor("the listed products") {
            val list = screen.view?.findViewById<RecyclerView>(R.id.searchResultRecycler)
            names = (list?.adapter as? ProductListAdapter)?.currentList?.map { it.name }.orEmpty()
            names.isNotEmpty()
        }
        return names
    }

    @Test
    fun aCategoryListsItsProductsUnderItsTitle() {
        val home = home()
        val list = open(home, ProductListFragment.newInstance("C11", "Sols"), ProductListFragment.TAG)
        assertEquals(listOf("Carrelage mural blanc brillant", "Parquet stratifié chêne clair"), listedNames(list).sorted())
        assertEquals("Sols", list.requireView().findViewById<TextView>(R.id.productListTitle).text.toString())
    }

    @Test
    fun aProductSeenIsListedAmongTheLastSeen() {
        // The login step as the app runs it, which opens the session that the visits are kept in.
        LoginSourceAPI(ApplicationProvider.getApplicationContext()).getItemDetail(AppTesting.CARD_NUMBER, AppTesting.PASSWORD).blockingGet()
        val home = home()
        val sheet = open(home, ProductDetailFragment.newInstance("104"), "ProductDetailFragment")
        AppTesting.waitFor("the product sheet") { sheet.view?.findViewById<TextView>(R.id.productName)?.text?.isNotEmpty() == true }

        val lastSeen = open(home, LastSeenProductListFragment.create(), LastSeenProductListFragment.TAG)
        assertEquals(listOf("Scie circulaire 1400W"), listedNames(lastSeen))
    }
}
