/*
 * Checks how the chatbox lists each kind of operator message besides plain text. The @Before
 * method logs in and opens a chatbox, keeping the stub, home screen and chatbox in fields. Each
 * test calls operatorAnswers, which starts a conversation with the visitor's question and has the
 * running XMPP stub send the operator's body and/or extension XML into it. It then waits for the
 * expected texts and runs the readability check. Some tests go on to inspect views or to reopen
 * the chatbox.
 */
package com.torleria.view.chat

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.torleria.R
import com.torleria.stubs.RestStub
import com.torleria.stubs.XmppStub
import com.torleria.testing.AppTesting
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The operator's messages other than text, as the chatbox lists them. */
@RunWith(RobolectricTestRunner::class)
class ChatOperatorMessagesTest {
    /**
     * Set by openChatbox before every test. JUnit creates a new instance per test method, so
     * nothing carries over between tests.
     */
    private lateinit var stub: RestStub
    private lateinit var home: HomeActivity
    private lateinit var chatbox: ChatboxActivity

    @Before
    fun openChatbox() {
        // Destructured into locals with the fields' names, so the fields are assigned through
        // this.
        val (stub, home) = ChatTesting.homeAfterLogin()
        this.stub = stub
        this.home = home
        chatbox = ChatTesting.openChatbox(home)
    }

    /**
     * The visitor asks, the operator answers with this body or these extension elements; once the chatbox shows
     * the given texts, it can be read.
     */
    private fun operatorAnswers(question: String, body: String?, extensions: String?, vararg shown: String) {
        val conversationId = ChatTesting.startConversation(chatbox, question)
        // Either part may be null. Quick replies, files, cards and offers pass only extensions;
        // the link test passes only a body.
        XmppStub.running().operatorSends(conversationId, body, extensions)
        // The wait ends only when every given text is shown at the same time, in any order.
        AppTesting.waitFor("the answer on screen", 10_000) { ChatTesting.shownTexts(chatbox).containsAll(shown.toList()) }
        AppTesting.assertReadable(chatbox.window.decorView)
    }

    @Test
    fun operatorsQuickRepliesShowAndTheChosenOneIsSent() {
        // Only the quick replies' message is awaited; the choice is then found and tapped by its
        // shown text.
        operatorAnswers("Je cherche un conseil", null, "<event xmlns='http://quavitro.com/protocol/events#quick_replies_sent'>"
                + "<quick_replies xmlns='http://quavitro.com/protocol/quick_replies'><message>Pour quel rayon ?</message>"
                + "<choice>Outillage</choice><choice>Jardin</choice></quick_replies></event>", "Pour quel rayon ?")
        ChatTesting.tap(chatbox, "Jardin")
        // The chosen reply is searched for as a <body> element in the raw stanzas the stub
        // received, so it must arrive as an ordinary message body.
        AppTesting.waitFor("the choice in the room") { XmppStub.running().received.any { "<body>Jardin</body>" in it } }
    }

    @Test
    fun operatorsFileShowsByItsName() {
        // The file's URL is built from the REST stub's base URL, not a fixed host.
        operatorAnswers("Avez-vous la notice ?", null, "<event xmlns='http://quavitro.com/protocol/events#file_sent'>"
                + "<file xmlns='http://quavitro.com/protocol/file'><filename>notice.pdf</filename>"
                + "<mime-type>application/pdf</mime-type><url>${stub.baseUrl()}uploads/notice</url></file></event>", "notice.pdf")
        // Its bubble is filled with another colour than the name's.
        val name = chatbox.findViewById<TextView>(R.id.k3)
        // current resolves the background to the drawable for the view's present state. Its solid
        // fill's default colour must differ from the text colour. The cast and !! fail the test
        // unless that drawable is a GradientDrawable with a colour set.
        assertNotEquals(name.currentTextColor, (name.background.current as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun operatorsCardShowsItsTitleTextAndActionAndComesBackWithTheHistory() {
        // The card's title, text and link action title are all awaited on screen.
        operatorAnswers("Une perceuse sans fil ?", null, "<event xmlns='http://quavitro.com/protocol/events#card_sent'>"
                + "<card xmlns='http://quavitro.com/protocol/card'><title>Perceuse 18 V</title>"
                + "<text>Deux batteries fournies</text><actions xmlns='http://quavitro.com/protocol/actions'>"
                + "<action xmlns='http://quavitro.com/protocol/action#link'><title>Voir le produit</title>"
                + "<url>https://www.torleria.com/produit/perceuse</url></action></actions></card></event>",
            "Perceuse 18 V", "Deux batteries fournies", "Voir le produit")
        // Opened again, the chatbox reads the card from the conversation's history.
        chatbox.finish()
        AppTesting.idle()
        val again = ChatTesting.openChatbox(home)
        // A new activity shows the question and the card's three texts only once it has read them
        // from the history.
        AppTesting.waitFor("the card in the history", 10_000) {
            ChatTesting.shownTexts(again).containsAll(listOf("Une perceuse sans fil ?", "Perceuse 18 V", "Deux batteries fournies", "Voir le produit"))
        }
    }

    /**
     * Only the bundle's title and the first card's title and text are awaited before the pager is
     * measured.
     */
    @Test
    fun operatorsCardBundleShowsItsTitleAndItsCardsOneAPage() {
        // Each page is as wide as a card, which the readability check sees.
        operatorAnswers("Quelles perceuses avez-vous ?", null, "<event xmlns='http://quavitro.com/protocol/events#card_bundle_sent'>"
                + "<title>Nos perceuses</title><card xmlns='http://quavitro.com/protocol/card'><title>Perceuse 18 V</title>"
                + "<text>Deux batteries</text></card><card xmlns='http://quavitro.com/protocol/card'><title>Perceuse 12 V</title>"
                + "<text>Une batterie</text></card></event>", "Nos perceuses", "Perceuse 18 V", "Deux batteries")
        // The pager is as tall as its tallest card.
        val pager = chatbox.findViewById<ViewPager>(R.id.J2)
        // childCount covers the pages the pager has created, each cast to a ViewGroup whose first
        // child is measured as the card. The pager must equal the largest of those heights.
        assertEquals((0 until pager.childCount).maxOf { (pager.getChildAt(it) as ViewGroup).getChildAt(0).height }, pager.height)
    }

    /** On a phone wide enough for the text to fit one line of the row, but not of the preview. */
    @Test
    @Config(qualifiers = "+w411dp-h891dp-420dpi")
    fun operatorsLinkShowsThePagesPreview() {
        // The awaited texts are not in the body, so they can only come from the page at the stub
        // URL the body links to.
        operatorAnswers("Vous avez un lien ?", "La voici : ${stub.baseUrl()}pages/perceuse-18v", null,
            "Perceuse sans fil 18 V", "Deux batteries, chargeur et coffret.")
        // The text above the preview shows whole, its address included.
        val text = chatbox.findViewById<TextView>(R.id.message_text)
        // The laid-out text's height plus its top and bottom padding is what the whole text needs.
        // A TextView shorter than that would cut its last lines, the address among them.
        assertTrue(text.layout.height + text.totalPaddingTop + text.totalPaddingBottom <= text.height)
    }

    @Test
    fun operatorsProductOfferShowsItsNameAndPrices() {
        // Only the offer price is awaited; the ordinary price is not checked.
        operatorAnswers("Une offre sur les perceuses ?", null, "<event xmlns='http://quavitro.com/protocol/events#product_offer_sent'>"
                + "<product-offer xmlns='http://quavitro.com/protocol/product_offer'><name>Perceuse 18 V</name>"
                + "<price>129,90 €</price><offer-price>99,90 €</offer-price><availability status='available'/>"
                + "<description>Deux batteries fournies</description></product-offer></event>", "Perceuse 18 V", "99,90 €")
    }

    @Test
    fun operatorsProductOfferWithAnUnknownStatusShowsUnavailable() {
        // The "unavailable" label is read from the chatbox's resources, so it matches the locale
        // the test runs in.
        operatorAnswers("Et la ponceuse ?", null, "<event xmlns='http://quavitro.com/protocol/events#product_offer_sent'>"
                + "<product-offer xmlns='http://quavitro.com/protocol/product_offer'><name>Ponceuse</name>"
                + "<price>59,90 €</price><availability status='preorder'/></product-offer></event>",
            "Ponceuse", chatbox.getString(R.string.quavitro_product_unavailable))
    }
}
