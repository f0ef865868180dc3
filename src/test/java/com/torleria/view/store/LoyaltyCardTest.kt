/*
 * Checks that the loyalty card's two sides are fetched once the network becomes available and are
 * still shown after it is lost. The test reaches the card's view model through the account tab's
 * visible fragment and its child tagged CardUserAccessFragment. It then fires every registered
 * network callback and waits until the state holds two entries. Finally it checks each side's
 * leading bytes, the cache file in the app's cache directory and the state after onLost.
 */
package com.torleria.view.store

import android.net.ConnectivityManager
import androidx.lifecycle.ViewModelProvider
import com.torleria.controller.store.CardUserAccessViewModel
import com.torleria.testing.AppTesting
import com.torleria.view.account.AccountTesting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoyaltyCardTest {

    /**
     * The four bytes every card side must begin with; each side is cut to its first four bytes
     * with copyOf(4) and compared against this array.
     */
    private val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())

    @Test
    fun cardSidesLoadOnceOnlineAndAreKeptForOffline() {
        val home = AccountTesting.openAccountTab()
        val account = home.supportFragmentManager.fragments.last { it.isVisible }
        val button = account.childFragmentManager.findFragmentByTag("CardUserAccessFragment")!!
        val card = ViewModelProvider(button)[CardUserAccessViewModel::class.java]

        // The network comes up: the system calls the default-network callback.
        val connectivity = home.getSystemService(ConnectivityManager::class.java)
        // Calls every callback registered with the shadow ConnectivityManager, so the card's
        // callback is reached whatever else has registered one.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        AppTesting.waitFor("both sides of the card") { card.state.value.data.size == 2 }
        val sides = card.state.value.data
        sides.values.forEach { assertTrue(it.copyOf(4).contentEquals(png)) }
        // The two sides must differ, so the same image served for both fails here.
        assertTrue(!sides[rectoKey]!!.contentEquals(sides[versoKey]!!))

        val cache = File(home.cacheDir, "pdb_card_cache.json")
        assertTrue(cache.readText().isNotEmpty())
        // Offline, the cached sides are shown.
        card.onLost()
        // Keeping the same keys after onLost shows the data did not fall back to empty when the
        // network went away.
        assertEquals(sides.keys, card.state.value.data.keys)
        assertTrue(card.state.value.data[rectoKey]!!.contentEquals(sides[rectoKey]!!))
    }
}
