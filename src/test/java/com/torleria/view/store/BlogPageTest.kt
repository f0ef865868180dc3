/*
 * Tests the blog page that a blog deeplink opens in HomeActivity, reading its Compose content
 * through the semantics tree under Robolectric. nodes finds the first Compose root in the view
 * hierarchy and flattens its unmerged semantics tree. texted picks the first node whose Text
 * matches exactly. click climbs from a node to the nearest ancestor with an OnClick action and
 * invokes it. The test checks that a filter hides an article outside it and that opening an
 * article swaps in a WebViewFragment at the base URL.
 */
package com.torleria.view.store

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.torleria.R
import com.torleria.data.utils.EnvironmentConfig
import com.torleria.testing.AppTesting
import com.torleria.view.store.news.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BlogPageTest {

    private fun nodes(root: View): List<SemanticsNode> {
        // Idling first lets pending composition and layout finish, so the tree read below reflects
        // the latest state.
        ShadowLooper.idleMainLooper()
        // Depth-first search that returns the view itself if it is a Compose root, else the first
        // match among its children; with no Compose content it returns null and nodes returns an
        // empty list.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // The unmerged tree keeps each Text on its own node, so a label inside a clickable row is
        // found by itself rather than merged into the row.
        return find(root)?.let { all(it.semanticsOwner.unmergedRootSemanticsNode) } ?: emptyList()
    }

    private fun texted(root: View, text: String) =
        nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

    private fun SemanticsNode.click() {
        var node: SemanticsNode? = this
        // Text nodes usually lack OnClick, so the walk climbs to the clickable container; if no
        // ancestor has one, the !! below throws and the test fails.
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling after the click lets the recomposition or fragment transaction it starts finish
        // before the next assertion.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun blogLinkOpensThePageWhoseFiltersNarrowTheArticles() {
        AppTesting.startServer()
        AppTesting.logIn()
        // The extras reproduce a launch after login that carries a blog deeplink, so HomeActivity
        // puts BloggingFragment in fragmentContainer instead of the home tab.
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
            .putExtra("FROM_LOGIN", true).putExtra("DEEPLINK", "torleria://blog/7")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        AppTesting.idle()
        val blog = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BloggingFragment
        val page = blog.requireView()
        // The heading appears only once the blog's data has loaded, so the test waits for it
        // before asserting on any article.
        AppTesting.waitFor("the blog page") { texted(page, "Idées et conseils") != null }
        assertNotNull(texted(page, "Choisir une peinture murale"))

        texted(page, "Jardin")!!.click()
        // Picking the filter narrows the list to its category, so the article outside it leaves
        // the tree.
        assertNull(texted(page, "Choisir une peinture murale"))
        texted(page, "Poser une terrasse en bois")!!.click()
        val web = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as WebViewFragment
        // Opening an article replaces the blog in the container; its URL is the base URL followed
        // by the article's page path.
        assertEquals("${EnvironmentConfig.getBaseUrl()}cms/w/1361", web.getUrl())
    }
}
