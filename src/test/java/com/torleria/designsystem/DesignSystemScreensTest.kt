/*
 * Exercises Compose components inside real screens by reading the semantics tree directly. Texts
 * are collected from unmerged semantics nodes, time moves forward by idling the main looper for
 * fixed durations, and gestures are injected as MotionEvents on the compose view. The first test
 * deletes both payment cards with swipes until the empty state shows. The second opens a product
 * sheet, taps an attribute section's title through its semantics action and checks that the rows
 * appear.
 */
package com.torleria.designsystem

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.testing.AppTesting.composeRoot
import com.torleria.testing.AppTesting.semanticsNodes
import com.torleria.view.account.AccountTesting
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.payment.PaymentMethodFragment
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The design system's atoms as the screens that use them show them. */
@RunWith(RobolectricTestRunner::class)
class DesignSystemScreensTest {

    /**
     * Texts come from every node, including ones a merged tree would fold into a parent, and a
     * node with several texts adds each of them.
     */
    private fun texts(root: ViewRootForTest) =
        semanticsNodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * idleFor moves the looper clock, so animations advance by the given time; 16 ms is roughly
     * one frame at 60 Hz.
     */
    private fun frames(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // A finger drawn from the right edge of the node to the left edge of the screen.
    private fun swipeLeft(root: ViewRootForTest, node: SemanticsNode) {
        val view = root.view
        val bounds = node.boundsInRoot
        val y = bounds.center.y
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, t: Long) {
            // Every event shares the gesture's down time, and only the event time changes.
            val event = MotionEvent.obtain(down, t, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        // The press starts 5 px inside the node's right edge, at its vertical centre.
        send(MotionEvent.ACTION_DOWN, bounds.right - 5, down)
        val steps = 10
        for (i in 1..steps) {
            frames(16)
            // x moves linearly to zero. For a right edge at 1005, it starts at 1000, is 900 after
            // the first step, and reaches 0 at step 10.
            send(MotionEvent.ACTION_MOVE, bounds.right - 5 - (bounds.right - 5) * i / steps, SystemClock.uptimeMillis())
        }
        send(MotionEvent.ACTION_UP, 0f, SystemClock.uptimeMillis())
        // A full second of frames lets the dismiss animation and the removal finish.
        frames(1000)
    }

    @Test
    fun paymentCardsSwipeOverTheDeleteBackgroundDownToTheEmptyState() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_PAYMENTS_METHOD)
        // The payments screen is taken to be the last visible fragment in the activity.
        val screen = home.supportFragmentManager.fragments.last { it.isVisible } as PaymentMethodFragment
        val root = screen.requireView().composeRoot()!!
        // Each poll advances a frame before reading, so the list can compose.
        AppTesting.waitFor("the cards") { frames(16); "Carte perso" in texts(root) }
        // Cards are expected in this order: professional first, then personal.
        assertEquals(listOf("Carte pro", "Carte perso"), texts(root).filter { it.startsWith("Carte") })
        // Behind each card the swipe uncovers the delete background.
        assertEquals(2, semanticsNodes(root).count { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Supprimer") == true })

        // Pre-order search for the first node that has a child carrying the label, which is the
        // card text's direct parent.
        fun card(label: String) = semanticsNodes(root).first { n -> n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true } }
        swipeLeft(root, card("Carte pro"))
        // Until its removal has recomposed, the first card's label is still in the tree.
        AppTesting.waitFor("the first card's deletion") { frames(16); "Carte pro" !in texts(root) }
        swipeLeft(root, card("Carte perso"))
        // The empty state's title only appears once the second card is gone.
        AppTesting.waitFor("the empty state") { frames(16); home.getString(R.string.my_payment_methods_title_empty_state) in texts(root) }
        // The empty state's description must appear exactly once.
        assertNotNull(texts(root).singleOrNull { it == home.getString(R.string.my_payment_methods_title_empty_description) })
    }

    @Test
    fun productSheetAttributesOpenTheirExpandableSectionOnATap() {
        AppTesting.startServer()
        // Firebase's session thread fails without its service under Robolectric; its error is only printed.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        AppTesting.logIn()
        // The extra is set the way the login step hands on to the home screen.
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val sheet = ProductDetailFragment.newInstance("101")
        // The sheet replaces the container's content without a back-stack entry.
        home.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, sheet, "ProductDetailFragment").commit()
        AppTesting.idle()
        // The attributes block is a child fragment of the sheet, found by its tag.
        val block = sheet.childFragmentManager.findFragmentByTag("ProductDetailTechnicalAttributesFragment")!!
        val root = block.requireView().composeRoot()!!
        AppTesting.waitFor("the attributes' sections") { frames(16); "Caractéristiques techniques" in texts(root) }
        // Rows stay hidden until their section is opened.
        assertFalse("Tension" in texts(root))

        val title = semanticsNodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Caractéristiques techniques" } == true }
        var clickable: SemanticsNode? = title
        // The climb goes from the title's node up to the nearest ancestor that has a click action,
        // since the action can sit on a wrapping node.
        while (!clickable!!.config.contains(SemanticsActions.OnClick)) clickable = clickable.parent
        // The semantics action is invoked directly, without any touch input.
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        // Half a second lets the expand animation finish.
        frames(500)
        assertTrue("Tension" in texts(root) && "18 V" in texts(root))
    }
}
