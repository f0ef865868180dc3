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
import com.torleria.view.account.AccountTesting
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.payment.PaymentMethodFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The design system's atoms as the screens that use them show them. */
@RunWith(RobolectricTestRunner::class)
class DesignSystemScreensTest {

    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> {
        root.measureAndLayoutForTest()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(root: ViewRootForTest) =
        nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun frames(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // A finger drawn from the right edge of the node to the left edge of the screen.
    private fun swipeLeft(root: ViewRootForTest, node: SemanticsNode) {
        val view = root.view
        val bounds = node.boundsInRoot
        val y = bounds.center.y
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, t: Long) {
            val event = MotionEvent.obtain(down, t, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, bounds.right - 5, down)
        val steps = 10
        for (i in 1..steps) {
            frames(16)
            send(MotionEvent.ACTION_MOVE, bounds.right - 5 - (bounds.right - 5) * i / steps, SystemClock.uptimeMillis())
        }
        send(MotionEvent.ACTION_UP, 0f, SystemClock.uptimeMillis())
        frames(1000)
    }

    @Test
    fun paymentCardsSwipeOverTheDeleteBackgroundDownToTheEmptyState() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_PAYMENTS_METHOD)
        val screen = home.supportFragmentManager.fragments.last { it.isVisible } as PaymentMethodFragment
        val root = screen.requireView().composeRoot()!!
        AppTesting.waitFor("the cards") { frames(16); "Carte perso" in texts(root) }
        assertEquals(listOf("Carte pro", "Carte perso"), texts(root).filter { it.startsWith("Carte") })
        // Behind each card the swipe uncovers the delete background.
        assertEquals(2, nodes(root).count { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Delete") == true })

        fun card(label: String) = nodes(root).first { n -> n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true } }
        swipeLeft(root, card("Carte pro"))
        AppTesting.waitFor("the first card's deletion") { frames(16); "Carte pro" !in texts(root) }
        swipeLeft(root, card("Carte perso"))
        AppTesting.waitFor("the empty state") { frames(16); home.getString(R.string.my_payment_methods_title_empty_state) in texts(root) }
        assertNotNull(texts(root).singleOrNull { it == home.getString(R.string.my_payment_methods_title_empty_description) })
    }
}
