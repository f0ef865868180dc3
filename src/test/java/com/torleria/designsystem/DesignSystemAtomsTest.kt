package com.torleria.designsystem

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.torleria.R
import com.torleria.designsystem.molecules.PDBQuantityPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The design-system atoms whose screens (AddToCartButtonContent with its quantity state, the
 * technical-attributes sections) are not in this build yet: the host below composes the atoms as
 * those screens do and drives them through their semantics. The empty state and the swipe
 * background are tested through the payment cards (DesignSystemScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignSystemAtomsTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val app = activity.application

    private fun nodes(): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val root = find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(root)
    }

    private fun described(text: String) =
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }

    private fun texted(text: String) =
        nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

    // The click goes to the nearest clickable node holding this one, as a tap on it would.
    private fun SemanticsNode.click() {
        var node: SemanticsNode? = this
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun quantityPickerIconButtonAndMiddleFieldDriveTheCallersQuantity() {
        val quantity = mutableIntStateOf(1)
        activity.setContent {
            PDBQuantityPicker(
                quantity.intValue,
                addOne = { quantity.intValue++ },
                removeOne = { quantity.intValue-- },
                onDone = {},
            ) { quantity.intValue = it }
        }
        described(app.getString(R.string.productToCartAddOneQuantityContentDescription)).click()
        described(app.getString(R.string.productToCartAddOneQuantityContentDescription)).click()
        described(app.getString(R.string.productToCartRemoveOneQuantityContentDescription)).click()
        assertEquals(2, quantity.intValue)

        val field = { nodes().first { it.config.contains(SemanticsProperties.EditableText) } }
        assertEquals("2", field().config[SemanticsProperties.EditableText].text)
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("12"))
        assertEquals(12, quantity.intValue)
        // Text that is no number leaves the quantity as it was.
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        assertEquals(12, quantity.intValue)
        assertEquals("12", field().config[SemanticsProperties.EditableText].text)
    }

    @Test
    fun expandableSectionShowsItsContentOnATap() {
        activity.setContent {
            ExpandableSection(textContainer = { Text("Caractéristiques") }) { Text("Hauteur 12 cm") }
        }
        assertNull(texted("Hauteur 12 cm"))
        nodes().first { it.config.contains(SemanticsActions.OnClick) }.click()
        ShadowLooper.idleMainLooper()
        assertNotNull(texted("Hauteur 12 cm"))
    }
}
