/*
 * Checks that the two tutorials run through their pages once and are then recorded as seen. The
 * home tutorial's pager is advanced with its button and must reach index 6, its seventh page,
 * before one more tap removes the fragment. The products tab's overlay is advanced by tapping its
 * image. In both cases TutorialPrefs must afterwards report that the screen should no longer be
 * shown.
 */
package com.torleria.view.store

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.tutorial.TutorialPrefs
import com.torleria.view.tutorial.TutorialScreen
import com.torleria.view.tutorial.tab.OverlayTutorialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    @Test
    fun homeTutorialTurnsItsSevenPagesThenClosesForGood() {
        val home = AppTesting.openHome()
        val tutorial = home.supportFragmentManager.findFragmentByTag("HomeTutorialPagerFragment")!!
        val pager = tutorial.requireView().findViewById<ViewPager>(R.id.homeTutorialPager)
        val next = tutorial.requireView().findViewById<View>(R.id.homeTutorialPagerButton)
        AppTesting.assertReadable(tutorial.requireView())
        // Six taps move the pager from page 0 to page 6, the last of seven; the next tap closes
        // the tutorial instead of turning a page.
        repeat(6) { next.performClick() }
        assertEquals(6, pager.currentItem)
        next.performClick()
        // Idles so the fragment's removal has run before it is looked up by tag.
        AppTesting.idle()
        assertNull(home.supportFragmentManager.findFragmentByTag("HomeTutorialPagerFragment"))
        assertFalse(TutorialPrefs.shouldShowScreen(home, TutorialScreen.HOME))
    }

    @Test
    fun productsTabShowsItsTutorialOnceThroughItsThreeImages() {
        val home = AppTesting.openHome()
        home.binding.bottomNavigation.selectedItemId = R.id.navigationProducts
        AppTesting.idle()
        val overlay = home.supportFragmentManager.findFragmentByTag(OverlayTutorialFragment.TAG)!!
        val image = overlay.requireView().findViewById<ImageView>(R.id.overlayTutorialImage)

        // Each tap shows the next image; the third closes the overlay and marks the screen seen.
        repeat(3) {
            image.performClick()
            // Idling after each tap lets the image change, or after the third tap the overlay's
            // removal, finish before the next step.
            AppTesting.idle()
        }
        assertNull(home.supportFragmentManager.findFragmentByTag(OverlayTutorialFragment.TAG))
        assertFalse(TutorialPrefs.shouldShowScreen(home, TutorialScreen.PRODUCT))
    }
}
