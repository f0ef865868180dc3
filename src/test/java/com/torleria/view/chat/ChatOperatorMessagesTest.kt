package com.torleria.view.chat

import com.torleria.stubs.XmppStub
import com.torleria.testing.AppTesting
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The operator's messages other than text, as the chatbox lists them. */
@RunWith(RobolectricTestRunner::class)
class ChatOperatorMessagesTest {

    @Test
    fun operatorsQuickRepliesShowAndTheChosenOneIsSent() {
        val (_, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)
        val conversationId = ChatTesting.startConversation(chatbox, "Je cherche un conseil")

        val xmpp = XmppStub.running()
        xmpp.operatorSends(conversationId, null, "<event xmlns='http://quavitro.com/protocol/events#quick_replies_sent'>"
                + "<quick_replies xmlns='http://quavitro.com/protocol/quick_replies'><message>Pour quel rayon ?</message>"
                + "<choice>Outillage</choice><choice>Jardin</choice></quick_replies></event>")
        AppTesting.waitFor("the question on screen") { "Pour quel rayon ?" in ChatTesting.shownTexts(chatbox) }
        AppTesting.assertReadable(chatbox.window.decorView)
        ChatTesting.tap(chatbox, "Jardin")
        AppTesting.waitFor("the choice in the room") { xmpp.received.any { "<body>Jardin</body>" in it } }
    }

    @Test
    fun operatorsFileShowsByItsName() {
        val (stub, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)
        val conversationId = ChatTesting.startConversation(chatbox, "Avez-vous la notice ?")

        XmppStub.running().operatorSends(conversationId, null, "<event xmlns='http://quavitro.com/protocol/events#file_sent'>"
                + "<file xmlns='http://quavitro.com/protocol/file'><filename>notice.pdf</filename>"
                + "<mime-type>application/pdf</mime-type><url>${stub.baseUrl()}uploads/notice</url></file></event>")
        AppTesting.waitFor("the file on screen") { "notice.pdf" in ChatTesting.shownTexts(chatbox) }
        AppTesting.assertReadable(chatbox.window.decorView)
    }

    @Test
    fun operatorsCardShowsItsTitleAndText() {
        val (_, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)
        val conversationId = ChatTesting.startConversation(chatbox, "Une perceuse sans fil ?")

        XmppStub.running().operatorSends(conversationId, null, "<event xmlns='http://quavitro.com/protocol/events#card_sent'>"
                + "<card xmlns='http://quavitro.com/protocol/card'><title>Perceuse 18 V</title>"
                + "<text>Deux batteries fournies</text><actions xmlns='http://quavitro.com/protocol/actions'>"
                + "<action xmlns='http://quavitro.com/protocol/action#link'><title>Voir le produit</title>"
                + "<url>https://www.torleria.com/produit/perceuse</url></action></actions></card></event>")
        AppTesting.waitFor("the card on screen") {
            ChatTesting.shownTexts(chatbox).containsAll(listOf("Perceuse 18 V", "Deux batteries fournies", "Voir le produit"))
        }
        AppTesting.assertReadable(chatbox.window.decorView)
    }

    @Test
    fun operatorsLinkShowsThePagesPreview() {
        val (stub, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)
        val conversationId = ChatTesting.startConversation(chatbox, "Vous avez un lien ?")

        XmppStub.running().operatorSends(conversationId, "La voici : ${stub.baseUrl()}pages/perceuse-18v", null)
        AppTesting.waitFor("the page's preview", 10_000) {
            ChatTesting.shownTexts(chatbox).containsAll(listOf("Perceuse sans fil 18 V", "Deux batteries, chargeur et coffret."))
        }
        AppTesting.assertReadable(chatbox.window.decorView)
    }

    @Test
    fun operatorsProductOfferShowsItsNameAndPrices() {
        val (_, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)
        val conversationId = ChatTesting.startConversation(chatbox, "Une offre sur les perceuses ?")

        XmppStub.running().operatorSends(conversationId, null, "<event xmlns='http://quavitro.com/protocol/events#product_offer_sent'>"
                + "<product-offer xmlns='http://quavitro.com/protocol/product_offer'><name>Perceuse 18 V</name>"
                + "<price>129,90 €</price><offer-price>99,90 €</offer-price><availability status='available'/>"
                + "<description>Deux batteries fournies</description></product-offer></event>")
        AppTesting.waitFor("the offer on screen") {
            ChatTesting.shownTexts(chatbox).containsAll(listOf("Perceuse 18 V", "99,90 €"))
        }
        AppTesting.assertReadable(chatbox.window.decorView)
    }
}
