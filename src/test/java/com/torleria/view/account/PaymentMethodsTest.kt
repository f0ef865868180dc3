package com.torleria.view.account

import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.torleria.testing.AppTesting
import com.torleria.view.account.payment.BankCardDetailFragment
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.payment.PaymentMethodFragment
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {

    private fun HomeActivity.screen() = supportFragmentManager.fragments.last { it.isVisible }

    /** The semantics of every window on screen, dialogs included. */
    private fun nodes(): List<SemanticsNode> {
        AppTesting.idle()
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        fun roots(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let { listOf(it) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // A lazy list composes its rows when it is laid out, which the host does on no frame of its own.
        val size = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        return views.filterIsInstance<View>().filter { it.isShown }.flatMap { roots(it) }
            .onEach { it.view.measure(size, size); it.view.layout(0, 0, 1080, 1080) }
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texted(text: String) =
        nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

    // The click goes to the nearest clickable node holding this one, as a tap on it would.
    private fun SemanticsNode.click() {
        var node: SemanticsNode? = this
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun cardsBehindTheDeviceCheckRenameAndDelete() {
        // The start provider of androidx.startup, which a device runs at the process's start and the host does not:
        // coming to the foreground then asks for the device check again.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.torleria.androidx-startup")
        val home = AccountTesting.openAccountTab()
        Shadow.extract<ShadowBiometricManager>(home.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        AccountTesting.clickMenu(home, AccountMenu.MY_PAYMENTS_METHOD)
        assertTrue(home.screen() is PaymentMethodFragment)
        // The device's prompt (Robolectric's stand-in) asks first; the cards show once it is passed.
        AppTesting.waitFor("the device check") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        assertNull(texted("Carte pro"))
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The expired card is left out.
        AppTesting.waitFor("the cards") { texted("Carte pro") != null && texted("Carte perso") != null }
        assertNull(texted("Ancienne carte"))

        texted("Carte pro")!!.click()
        AppTesting.waitFor("the card's detail") { home.screen() is BankCardDetailFragment && texted("4970********1234") != null }
        texted("Renommer")!!.click()
        nodes().first { it.config.contains(SemanticsProperties.EditableText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Carte chantier"))
        texted("Valider")!!.click()
        AppTesting.waitFor("the new name") { texted("Carte chantier") != null }

        texted("Supprimer")!!.click()
        texted("Confirmer")!!.click()
        AppTesting.waitFor("the list without the card") {
            home.screen() is PaymentMethodFragment && texted("Carte perso") != null && texted("Carte chantier") == null
        }
        assertNull(texted("Carte pro"))
    }
}
