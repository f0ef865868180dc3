/*
 * Checks that the customer's store selects the chat's targeting rule and travels with the
 * conversation. activeRule reads the SDK's active rule id as a string, to be compared with the two
 * ids in the companion. assertConversationOf starts a conversation and reads the first visitor in
 * the REST stub's data, where the server kept the rule id and the custom data. One test checks the
 * store after login. The other changes the store through the stores tab and checks that the rule
 * and the data follow.
 */
package com.torleria.view.chat

import android.view.View
import com.google.gson.JsonObject
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.torleria.R
import com.torleria.stubs.RestStub
import com.torleria.testing.AppTesting
import com.torleria.view.store.HomeActivity
import com.torleria.view.store.map.StoreMapFragment
import com.torleria.view.store.map.StoreMapItemDetailFragment
import com.torleria.viewmodel.home.StoreMapViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer's store selects the chat's targeting rule and goes with the conversation as its custom data. */
@RunWith(RobolectricTestRunner::class)
class ChatStoreTest {

    /**
     * This gives null while no rule is active, which matches neither constant, so the waits keep
     * polling.
     */
    private fun activeRule() = QuaviTroSDK.targetingController.activeTargetingRule()?.id?.toString()

    /** Starts a conversation, and checks the rule it was created on and the store data the server received with it. */
    private fun assertConversationOf(stub: RestStub, home: HomeActivity, rule: String, storeId: Int, storeName: String) {
        ChatTesting.startConversation(ChatTesting.openChatbox(home), "Bonjour")
        val visitor = stub.data.getAsJsonObject("chat").getAsJsonObject("visitors").entrySet().first().value.asJsonObject
        // The rule is read straight after the conversation starts, so the server recorded it when
        // it created the visitor's conversation.
        assertEquals(rule, visitor.get("targetingRuleId").asString)
        // customData is looked up again on each call. The as? cast turns a missing or non-object
        // value into null, so the wait below just retries.
        val data = { key: String -> (visitor.get("customData") as? JsonObject)?.getAsJsonObject(key) }
        // The store id is waited for, because the custom data can reach the server after the
        // conversation itself.
        AppTesting.waitFor("the store's custom data") { data("Id du dépôt")?.get("intValue")?.asInt == storeId }
        assertEquals(storeName, data("Nom du dépôt")!!.get("stringValue").asString)
    }

    @Test
    fun customersStoreSelectsItsRuleAndSendsItsDataAfterLogin() {
        val (stub, home) = ChatTesting.homeAfterLogin()
        AppTesting.waitFor("the rule of the customer's store", 10_000) { activeRule() == STORE_RULE }
        assertConversationOf(stub, home, STORE_RULE, 1, "Torleria Paris Nation")
    }

    @Test
    fun changedStoreSelectsItsRuleAndSendsItsData() {
        val (stub, home) = ChatTesting.homeAfterLogin()
        AppTesting.waitFor("the rule of the customer's store", 10_000) { activeRule() == STORE_RULE }

        // The stores tab: another store's card sets it as the customer's.
        home.binding.bottomNavigation.selectedItemId = R.id.navigationStore
        AppTesting.idle()
        // The chain goes from the home screen's container to the store container. The cast fails
        // the test if that fragment is not a StoreMapFragment.
        val tab = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.childFragmentManager
            .findFragmentById(R.id.storeFragmentContainer) as StoreMapFragment
        val card = { tab.childFragmentManager.findFragmentByTag(StoreMapItemDetailFragment.TAG)?.view }
        AppTesting.waitFor("the stores") { card() != null }
        // The stores are read through reflection from the fragment's field named "stores". first
        // throws if no loaded store has id 3.
        val stores = tab.javaClass.getDeclaredField("stores").apply { isAccessible = true }.get(tab) as List<*>
        tab.showStore(stores.map { it as StoreMapViewModel }.first { it.id == 3 })
        AppTesting.waitFor("the card's button") { card()?.findViewById<View>(R.id.storeUserDefault)?.visibility == View.VISIBLE }
        // Tapping the card's default-store button is what makes store 3 the customer's store.
        card()!!.findViewById<View>(R.id.storeUserDefault).performClick()

        // The new store has no rule of its own: the default one.
        AppTesting.waitFor("the default rule", 10_000) { activeRule() == DEFAULT_RULE }
        assertConversationOf(stub, home, DEFAULT_RULE, 3, "Torleria Bordeaux Lac")
    }

    private companion object {
        /** The rules of res/xml/store_targeting_rules.xml: store 1's, and the one of the stores that have none. */
        const val STORE_RULE = "0b7d4c3a-5e21-4f6a-9c8d-7e2f1a3b4c02"
        const val DEFAULT_RULE = "6f1c2e52-9d0b-4a51-8b3e-2d6f0a1c7e01"
    }
}
