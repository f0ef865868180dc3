/*
 * Drives the tinted-paint screens of a logged-in home screen against the REST stub, and checks
 * what reaches the stub's cart data. The Compose screens are reached through their unmerged
 * semantics tree: nodes flattens it, and small helpers find fields, texts, descriptions and colour
 * swatches in it, then tap or type through its actions. Each tap or typing is followed by an idle,
 * so the next lookup sees the recomposed tree. The first test goes from a product sheet to its
 * colour chart and back, then into the cart. The second picks a colour and a quantity on the
 * colour card, adds the paint in two colours and puts one line aside.
 */
package com.torleria.view.product

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.torleria.R
import com.torleria.controller.AddToCartProductColorViewModel
import com.torleria.controller.ProductColorViewModel
import com.torleria.stubs.RestStub
import com.torleria.testing.AppTesting
import com.torleria.view.cart.CartTesting
import com.torleria.view.product.color.compose.AddSearchProductColorToCartFragment
import com.torleria.view.product.color.compose.ChromaticColoChartFragment
import com.torleria.view.product.detail.ProductDetailCartFragment
import com.torleria.view.product.detail.ProductDetailColorPickerFragment
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.store.HomeActivity
import com.torleria.viewmodel.product.AddProductToCartViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The colours of a tinted product: the sheet's colour picker with its chart, and the colour card. */
@RunWith(RobolectricTestRunner::class)
class ColoursTest {

    private lateinit var server: RestStub
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        server = AppTesting.startServer()
        // The handler only prints a thread's uncaught exception with its stack trace, for the
        // whole process, and is set before login and the home screen start any work.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        AppTesting.logIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        AppTesting.idle()
    }

    private fun open(screen: Fragment, tag: String) {
        // Each screen goes on the back stack under its tag, so a screen that closes itself, as the
        // colour chart does after its choice, brings back the one under it.
        home.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, screen, tag).addToBackStack(tag).commit()
        AppTesting.idle()
    }

    // The composed screen's semantics, as a tap or typing reaches them.
    private fun nodes(screen: Fragment): List<SemanticsNode> {
        // One idle step first lets the screen compose before its tree is read.
        AppTesting.idle(1)
        // Depth first, the first view that is a Compose root holds the screen's semantics; a
        // screen with none fails on the !! below.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // The unmerged tree keeps a button's label and icon as nodes of their own, so a text or
        // description can be found and then clicked through its ancestor.
        return all(find(screen.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    private fun SemanticsNode.click() {
        var node: SemanticsNode? = this
        // A text or icon seldom carries the tap itself, so the walk climbs to the nearest ancestor
        // that does, and fails if none has one.
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppTesting.idle()
    }

    private fun SemanticsNode.type(text: String) {
        // SetText replaces the whole field, so typing "ral3020" after "rouge" searches for
        // "ral3020" alone.
        config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppTesting.idle()
    }

    private fun SemanticsNode.fieldText() = config[SemanticsProperties.EditableText].text

    private fun isField(n: SemanticsNode) = n.config.contains(SemanticsProperties.EditableText)

    /**
     * A field holding only digits is taken as the quantity; an empty field is not, so the search
     * field, empty or holding letters, stays apart from it.
     */
    private fun isQuantity(n: SemanticsNode) = isField(n) && n.fieldText().let { it.isNotEmpty() && it.all(Char::isDigit) }

    private fun searchField(screen: Fragment) = nodes(screen).first { isField(it) && !isQuantity(it) }

    private fun text(screen: Fragment, text: String) = nodes(screen).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

    private fun described(screen: Fragment, text: String) = nodes(screen).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }

    // The colour swatches of the grid: the taps that hold no text, icon or field.
    private fun swatches(screen: Fragment) = nodes(screen).filter { n ->
        n.config.contains(SemanticsActions.OnClick) && n.subtree().none {
            // A node with any of these in its subtree is a labelled button, an icon or a field, so
            // what remains are the bare swatches: six colours give six swatches.
            it.config.contains(SemanticsProperties.Text) || it.config.contains(SemanticsProperties.ContentDescription) || it.config.contains(SemanticsProperties.EditableText)
        }
    }

    @Test
    fun aTintedProductsSheetOpensItsColourChartWhoseChoiceComesBackToTheSheetAndGoesWithTheProductIntoTheCart() {
        val sheet = ProductDetailFragment.newInstance("202")
        open(sheet, "ProductDetailFragment")
        val picker = sheet.childFragmentManager.findFragmentByTag(ProductDetailColorPickerFragment.TAG)!!
        AppTesting.waitFor("the colour picker") { picker.view?.visibility == View.VISIBLE }
        AppTesting.assertReadable(sheet.requireView())
        picker.requireView().findViewById<View>(R.id.selectOtherColor).performClick()
        AppTesting.idle()

        // The picker opens the chart in the home's own container, not among the sheet's children,
        // so it is looked up there by its tag.
        val chart = home.supportFragmentManager.findFragmentByTag("ChromaticColoChartFragment") as ChromaticColoChartFragment
        // With the chart as owner, the provider hands back the view model the chart itself uses,
        // so its state can be read directly.
        val colours = ViewModelProvider(chart)[ProductColorViewModel::class.java]
        AppTesting.waitFor("the paint's colours") { colours.colorStateFlow.value.data?.size == 6 }
        assertEquals(6, swatches(chart).size)
        // The search matches names and codes, whatever their case.
        searchField(chart).type("rouge")
        // Lower-case "rouge" finds both red names, so the match ignores case; the code search that
        // follows narrows the grid to one swatch.
        assertEquals(listOf("Rouge signalisation", "Rouge pourpre"), colours.colorStateFlow.value.data!!.map { it.name })
        searchField(chart).type("ral3020")
        assertEquals(1, swatches(chart).size)
        swatches(chart).single().click()
        text(chart, home.getString(R.string.chromatic_color_validate)).click()

        val back = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ProductDetailFragment
        val chosen = { back.childFragmentManager.findFragmentByTag(ProductDetailColorPickerFragment.TAG)?.view?.findViewById<TextView>(R.id.colorName)?.text?.toString() }
        // The picker names the chosen colour by its code, followed by its name in parentheses.
        AppTesting.waitFor("the chosen colour on the sheet") { chosen() == "RAL3020 (Rouge signalisation)" }

        // Added from the sheet, the product goes into the cart in that colour.
        val add = back.childFragmentManager.findFragmentByTag(ProductDetailCartFragment.TAG)!!.requireView().findViewById<View>(R.id.addToCart)
        // The button only gets its listener once the sheet has loaded; a click before that would
        // do nothing.
        AppTesting.waitFor("the add to cart button") { add.hasOnClickListeners() }
        add.performClick()
        // The lines of every cart in the stub's data, read again on each call, since the app posts
        // to it while the test waits.
        val lines = { server.data.getAsJsonObject("cart").getAsJsonObject("carts").entrySet().flatMap { it.value.asJsonObject.getAsJsonArray("lines") } }
        AppTesting.waitFor("the cart line") { lines().isNotEmpty() }
        // JsonElement equality compares values, so the line's code_color must be the string
        // RAL3020.
        assertEquals(JsonPrimitive("RAL3020"), (lines().single() as JsonObject).get("code_color"))
    }

    @Test
    fun theColourCardAddsTheChosenColourInTheQuantityOfItsPicker() {
        // The paint is built directly, with "202" as the product id that the cart lines below
        // carry.
        val paint = AddProductToCartViewModel("202", "Peinture murale blanche 10L", 49.0, false, true, true, "pot", null, 1f, "pot", null, true, null, null, null, "search")
        val card = AddSearchProductColorToCartFragment.newInstance(paint, 1)
        open(card, AddSearchProductColorToCartFragment.TAG)
        val state = ViewModelProvider(card)[AddToCartProductColorViewModel::class.java]
        AppTesting.waitFor("the paint's colours") { state.colorStateFlow.value.data?.size == 6 }
        searchField(card).type("blanc")
        swatches(card).single().click()

        // The icon buttons step the quantity, never under one; the middle field takes a typed number only.
        val plus = home.getString(R.string.productToCartAddOneQuantityContentDescription)
        val minus = home.getString(R.string.productToCartRemoveOneQuantityContentDescription)
        // From 1, two plus taps and one minus leave 2.
        described(card, plus).click()
        described(card, plus).click()
        described(card, minus).click()
        assertEquals("2", nodes(card).first(::isQuantity).fieldText())
        // Three minus taps from 2 stop at 1, never under it.
        repeat(3) { described(card, minus).click() }
        assertEquals("1", nodes(card).first(::isQuantity).fieldText())
        nodes(card).first(::isQuantity).type("12")
        // Clearing the field is refused, and the last typed value, 12, stays.
        nodes(card).first(::isQuantity).type("")
        assertEquals("12", nodes(card).first(::isQuantity).fieldText())

        text(card, home.getString(R.string.chromatic_color_validate)).click()
        // The wait ends once the state's isSuccess equals the quantity added, 12.
        AppTesting.waitFor("the cart-updated popup") { state.addToCartState.value.isSuccess == 12 }
        // For a list name ("lines" or "aside"), each line of every cart as its product id,
        // quantity and colour code, all read as strings.
        val cart = { list: String -> server.data.getAsJsonObject("cart").getAsJsonObject("carts").entrySet()
            .flatMap { it.value.asJsonObject.getAsJsonArray(list) }.map { line -> listOf("product_uid", "quantity", "code_color").map { line.asJsonObject.get(it).asString } } }
        assertEquals(listOf(listOf("202", "12", "RAL9010")), cart("lines"))
        // Once the paint is added, the card closes itself: it is being removed or no longer added.
        AppTesting.waitFor("the card closing") { card.isRemoving || !card.isAdded }

        // Another colour of the paint is a line of its own, which the cart tab puts aside alone.
        val other = AddSearchProductColorToCartFragment.newInstance(paint, 1)
        // The second card starts at its picker's quantity of 1, which the line put aside keeps.
        open(other, AddSearchProductColorToCartFragment.TAG)
        AppTesting.waitFor("the paint's colours") { ViewModelProvider(other)[AddToCartProductColorViewModel::class.java].colorStateFlow.value.data?.size == 6 }
        searchField(other).type("anthracite")
        swatches(other).single().click()
        text(other, home.getString(R.string.chromatic_color_validate)).click()
        // The same product in another colour makes a second line rather than adding to the first.
        AppTesting.waitFor("the second colour's line") { cart("lines").size == 2 }
        home.binding.bottomNavigation.selectedItemId = R.id.navigationCart
        AppTesting.idle()
        // The cart list is taken once it shows two rows, and the second row's left action puts
        // that line aside.
        CartTesting.lineList(home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView(), R.id.cartProductRecycler, 2)
            .getChildAt(1).findViewById<View>(R.id.leftAction).performClick()
        AppTesting.waitFor("the line put aside, the other one kept") {
            // Only the second colour's line, with quantity 1, moves to the put-aside list; the
            // first keeps its 12.
            cart("aside") == listOf(listOf("202", "1", "RAL7016")) && cart("lines") == listOf(listOf("202", "12", "RAL9010"))
        }
    }
}
