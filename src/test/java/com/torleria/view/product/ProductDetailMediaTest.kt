/*
 * Tests the signed-in product sheet's images, its video, and its actions for adding to a list and
 * to the comparator, under Robolectric with the stub server. setUp starts the server, keeps
 * uncaught exceptions on other threads from ending the run, and logs in, all before a test builds
 * the home activity. The tests reach deep controls in three ways: by tag lookups of child
 * fragments, by creating and binding RecyclerView holders by hand, and by walking Compose
 * semantics nodes up to a clickable ancestor. A list update is confirmed by reading the stub's
 * JSON data back through serverLines.
 */
package com.torleria.view.product

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.viewmodel3.ListItemViewModel
import com.github.chrisbanes.photoview.PhotoView
import com.google.gson.JsonObject
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.torleria.R
import com.torleria.stubs.RestStub
import com.torleria.testing.AppTesting
import com.torleria.testing.AppTesting.composeRoot
import com.torleria.testing.AppTesting.semanticsNodes
import com.torleria.view.comparator.ComparatorViewModel
import com.torleria.view.product.detail.ProductDetailAddToListFragment
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.product.detail.ProductDetailImagesFragment
import com.torleria.view.store.HomeActivity
import com.torleria.view.youtube.YoutubePlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The product sheet's images and videos, and its ways to a list and to the comparator. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailMediaTest {

    /**
     * Set in setUp and read by serverLines; touching it before setUp throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var server: RestStub

    @Before
    fun setUp() {
        // The returned stub is kept so tests can read the server's data after the app changes it.
        server = AppTesting.startServer()
        // Firebase's session thread fails without its service under Robolectric; its error is
        // only printed here instead of ending the test process.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // Logging in last means every test's home screen starts with a signed-in customer.
        AppTesting.logIn()
    }

    private fun home(): HomeActivity {
        // The home activity is given the FROM_LOGIN extra set to true.
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    /** Opens a product sheet over the home screen, as the product strips and lists open it. */
    private fun openProduct(productId: String, home: HomeActivity = home()): Pair<HomeActivity, ProductDetailFragment> {
        // A pair is returned so tests can destructure both; passing home reuses an activity
        // already set up instead of building a second one.
        return home to AppTesting.openProduct(home, productId)
    }

    @Test
    fun theSheetsImagesOpenFullScreenZoomableFromTheOneTapped() {
        // The home screen's brands, kept by the app, give the brand's logo shown after the images.
        val home = home()
        AppTesting.waitFor("the brands kept") { File(home.cacheDir, "PDB_Brand_Cache.json").exists() }
        val (_, sheet) = openProduct("101", home)
        // TAG is the images block's tag; !! fails the test if the block was never added.
        val block = sheet.childFragmentManager.findFragmentByTag(ProductDetailImagesFragment.TAG)!!
        val pager = block.requireView().findViewById<ViewPager2>(R.id.imagePager)
        // A missing adapter counts as zero items, so the wait holds until exactly three items are
        // loaded.
        AppTesting.waitFor("the product's images") { (pager.adapter?.itemCount ?: 0) == 3 }

        @Suppress("UNCHECKED_CAST")
        val images = pager.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // ViewPager2's first child is its internal RecyclerView, used as the parent; the holder
        // for position 1 is made and bound by hand instead of being scrolled to.
        val second = images.createViewHolder(pager.getChildAt(0) as RecyclerView, images.getItemViewType(1))
        images.bindViewHolder(second, 1)
        // Tapping the second item, index 1, should open the viewer on that same index.
        second.itemView.performClick()
        AppTesting.idle()

        // The full-screen viewer is a dialog, taken as the latest one Robolectric saw shown.
        val zoom = ShadowDialog.getLatestDialog()
        assertTrue(zoom.isShowing)
        // The viewer's pager is the first child of the dialog's content view.
        val pages = zoom.findViewById<View>(android.R.id.content).let { (it as ViewGroup).getChildAt(0) as ViewPager }
        assertEquals(3, pages.adapter!!.count)
        // currentItem 1 shows the viewer opened on the tapped image, not on the first.
        assertEquals(1, pages.currentItem)
        // Every page laid out in the viewer must be a PhotoView, the zoomable image view.
        assertTrue((0 until pages.childCount).all { pages.getChildAt(it) is PhotoView })
        assertEquals(1, images.getItemViewType(2))
    }

    /**
     * Climbs from the node to the nearest ancestor with OnClick, invokes that action, then
     * advances the main looper 500 ms so work posted by the click runs; clickable!! throws if the
     * root is reached with no click action.
     */
    private fun click(node: SemanticsNode) {
        var clickable: SemanticsNode? = node
        while (!clickable!!.config.contains(SemanticsActions.OnClick)) clickable = clickable.parent
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * first throws NoSuchElementException when no node matches, which fails the test.
     */
    private fun nodeWith(root: ViewRootForTest, property: (SemanticsNode) -> Boolean) = semanticsNodes(root).first(property)

    @Test
    fun aVideoOfTheSheetPlaysInTheYouTubePlayer() {
        val (home, sheet) = openProduct("104")
        val block = sheet.childFragmentManager.findFragmentByTag("ProductDetailTechnicalAttributesFragment")!!
        val root = block.requireView().composeRoot()!!
        // Returns a predicate matching nodes whose Text entries include one equal to text.
        fun hasText(text: String) = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        AppTesting.waitFor("the video's section") {
            // Each poll advances the main looper by 16 ms, about one frame, so Compose can
            // recompose between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            semanticsNodes(root).any(hasText("Vidéo"))
        }
        // The video section is opened first, then the YouTube logo inside it is clicked.
        click(nodeWith(root, hasText("Vidéo")))
        // The logo is found by its content description, read from the app's strings so the text
        // matches the resources in use.
        val logo = home.getString(R.string.content_description_logo_youtube)
        click(nodeWith(root) { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(logo) == true })

        // nextStartedActivity takes the intent the home activity launched; the player is not
        // started by Robolectric.
        val played = shadowOf(home).nextStartedActivity
        assertEquals(YoutubePlayerActivity::class.java.name, played.component!!.className)
        assertEquals("Sc1eCirc140", played.getStringExtra("video_key"))
        // The player activity is built from that same intent so it reads the same video_key extra.
        val player = Robolectric.buildActivity(YoutubePlayerActivity::class.java, played).setup().get()
        assertNotNull(player.findViewById<YouTubePlayerView>(R.id.youtube_fullScreen))
        AppTesting.assertReadable(player.window.decorView)
    }

    /** The lines of the customer's list on the server: product id to quantity. */
    private fun serverLines(listId: Int): Map<String, Int> =
        server.data.getAsJsonObject("account").getAsJsonObject("lists").getAsJsonArray(AppTesting.CARD_NUMBER)
            .map { it as JsonObject }.first { it.get("id").asInt == listId }.getAsJsonArray("products")
            .associate { (it as JsonObject).get("product_uid").asString to it.get("quantity").asInt }

    @Test
    fun theSheetAddsItsProductToAListAndToTheComparator() {
        val (home, sheet) = openProduct("101")
        // view is null before the sheet creates it, so the safe calls keep the wait from throwing.
        AppTesting.waitFor("the product") { sheet.view?.findViewById<android.widget.TextView>(R.id.productName)?.text?.isNotEmpty() == true }

        // The list already holds two: the three chosen are added to them.
        sheet.requireView().findViewById<View>(R.id.addToListAccess).performClick()
        // Idling lets the click's fragment transaction commit, so the dialog can be found by its
        // tag.
        AppTesting.idle()
        val dialog = sheet.childFragmentManager.findFragmentByTag(ProductDetailAddToListFragment.TAG) as ProductDetailAddToListFragment
        val spinner = dialog.requireView().findViewById<Spinner>(R.id.listListSpinner)
        // A missing adapter counts as empty; the spinner is filled only once the customer's lists
        // arrive.
        AppTesting.waitFor("the customer's lists") { (spinner.adapter?.count ?: 0) > 0 }
        AppTesting.assertReadable(dialog.requireDialog().window!!.decorView)
        // The list is chosen by label; first throws if no list has it, and each item must be a
        // ListItemViewModel.
        spinner.setSelection((0 until spinner.adapter.count).first { (spinner.adapter.getItem(it) as ListItemViewModel).label == "Outillage atelier" })
        // The quantity starts at one, so two taps make three.
        repeat(2) { dialog.requireView().findViewById<View>(R.id.addOneQuantity).performClick() }
        dialog.requireView().findViewById<View>(R.id.addToListValidate).performClick()
        // The server's list 42 must reach quantity 5 for product 101: the 2 it already held plus
        // the 3 chosen.
        AppTesting.waitFor("the list's update") { serverLines(42)["101"] == 5 }
        // Validating must also remove the dialog from the sheet's child fragments.
        AppTesting.waitFor("the dialog's closing") { sheet.childFragmentManager.findFragmentByTag(ProductDetailAddToListFragment.TAG) == null }

        sheet.requireView().findViewById<View>(R.id.addToComparator).performClick()
        // ViewModelProvider(home) returns the activity's own ComparatorViewModel, whose selection
        // must be exactly product 101 after the tap.
        assertEquals(listOf("101"), ViewModelProvider(home)[ComparatorViewModel::class.java].selectedProductIds.value)
    }
}
