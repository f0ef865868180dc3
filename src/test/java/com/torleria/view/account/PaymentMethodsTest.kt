/*
 * Robolectric test of the payment cards reached from the account menu. Because the screens are
 * Compose, the test reads each screen's view model, taken from the fragment's own ViewModelStore,
 * instead of its views. The list stays empty until the biometric prompt is passed. It then covers
 * deleting a card, opening one card's detail on top of the list, renaming it, and going back to
 * the list, which reloads it.
 */
package com.torleria.view.account

import android.hardware.biometrics.BiometricManager
import androidx.lifecycle.ViewModelProvider
import androidx.startup.InitializationProvider
import com.torleria.controller.BankCardDetailEvent
import com.torleria.controller.BankCardDetailViewModel
import com.torleria.testing.AppTesting
import com.torleria.view.account.payment.BankCardDetailFragment
import com.torleria.view.account.payment.BankCardListEvent
import com.torleria.view.account.payment.BankCardListViewModel
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.payment.PaymentMethodFragment
import com.torleria.view.store.HomeActivity
import com.torleria.view.utils.addFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * The payment cards as the account menu opens them. The screens are Compose, whose frames the
 * host does not run by itself, so the cards are read from the screens' own view models.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {

    /**
     * The last visible fragment is the current screen, which is the list at first and the card
     * detail once it is added.
     */
    private fun HomeActivity.screen() = supportFragmentManager.fragments.last { it.isVisible }

    @Test
    fun cardsBehindTheDeviceCheckDeleteAndRename() {
        // The start provider of androidx.startup, which a device runs at the process's start and the host does not:
        // coming to the foreground then asks for the device check again.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.torleria.androidx-startup")
        val home = AccountTesting.openAccountTab()
        // The shadow reports that biometrics are available; otherwise the list would not ask for
        // the check the test waits on.
        Shadow.extract<ShadowBiometricManager>(home.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        AccountTesting.clickMenu(home, AccountMenu.MY_PAYMENTS_METHOD)
        val screen = home.screen() as PaymentMethodFragment
        // ViewModelProvider on the fragment returns the instance already in that fragment's store,
        // so its state is the one the screen shows.
        val cards = ViewModelProvider(screen)[BankCardListViewModel::class.java]

        // The device's prompt (Robolectric's stand-in) asks first; the cards load once it is passed.
        AppTesting.waitFor("the device check") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // No cards are loaded before the prompt is passed.
        assertNull(cards.state.value.data)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The expired card is left out.
        AppTesting.waitFor("the cards") { cards.state.value.data != null }
        assertEquals(listOf("Carte pro", "Carte perso"), cards.state.value.data!!.map { it.label })
        AccountTesting.assertReadable(home)

        // What a swipe sends: the card goes on the server, and the list is read again.
        cards.onEvent(BankCardListEvent.DeleteBankCard("tok-visa-1"))
        // Two cards minus the deleted one leaves one, after the list is read again.
        AppTesting.waitFor("the deletion") { cards.state.value.data?.size == 1 }
        assertEquals("Carte perso", cards.state.value.data!!.single().label)

        addFragment(screen, BankCardDetailFragment.newInstance("tok-mc-2"), BankCardDetailFragment.TAG)
        AppTesting.idle()
        // home.screen() is now the detail fragment, so this is the detail's view model, not the
        // list's.
        val detail = ViewModelProvider(home.screen())[BankCardDetailViewModel::class.java]
        AppTesting.waitFor("the card") { detail.uiState.value.data != null }
        assertEquals("5132********9876", detail.uiState.value.data!!.maskedNumber)
        AccountTesting.assertReadable(home)
        detail.onEvent(BankCardDetailEvent.RenameBankCard("tok-mc-2", "Carte chantier"))
        AppTesting.waitFor("the new name") { detail.uiState.value.cardHaveBeenRenamed }
        assertEquals("Carte chantier", detail.uiState.value.data!!.label)

        // Popping the detail brings back the list, whose reload has to show the new name for its
        // one remaining card.
        home.onBackPressedDispatcher.onBackPressed()
        AppTesting.waitFor("the list again") { cards.state.value.data?.singleOrNull()?.label == "Carte chantier" }
    }
}
