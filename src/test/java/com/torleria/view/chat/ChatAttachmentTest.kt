/*
 * Sends images through the chatbox and checks where they end up. A file is written to the app's
 * cache and registered with GalleryStandIn, which provides the content URI handed back as the
 * picker's result. The upload then lands in the stub's chat.uploads JSON, and XmppStub records the
 * file_sent event the app sends to the conversation's room. Each test first logs in, opens the
 * chatbox and starts a conversation, since a room exists only once a conversation has started.
 */
package com.torleria.view.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.quavitro.conversation.sdk.feature.chatbox.attachment.ImageAttachmentViewerActivity
import com.torleria.R
import com.torleria.stubs.GalleryStandIn
import com.torleria.stubs.XmppStub
import com.torleria.testing.AppTesting
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.util.Base64

/** An image picked in the chatbox is uploaded, then sent to the conversation's room with its address. */
@RunWith(RobolectricTestRunner::class)
class ChatAttachmentTest {

    @Test
    fun pickedImageIsUploadedAndSentToTheRoom() {
        val (stub, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)
        // Starting the conversation with a first message creates the room the image is sent to.
        ChatTesting.startConversation(chatbox, "Voici la photo du colis abîmé")

        // The picker hands back an image of the device's gallery.
        val context = ApplicationProvider.getApplicationContext<Context>()
        val file = File(context.cacheDir, "colis.png")
        // A 40 × 30 PNG filled with red, written to the cache so its bytes can be compared with
        // the upload's.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The provider is registered under GalleryStandIn.AUTHORITY before add, so the URI it
        // returns resolves.
        Robolectric.setupContentProvider(GalleryStandIn::class.java, GalleryStandIn.AUTHORITY)
        val image = GalleryStandIn.add(file)
        chatbox.findViewById<View>(R.id.T2).performClick()
        // Clicking T2 starts an activity for a result. Its intent must be ACTION_GET_CONTENT, and
        // the result is delivered to that same intent.
        val pick = shadowOf(chatbox).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(chatbox).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))

        val xmpp = XmppStub.running()
        // The event names the picked file, so matching on colis.png picks out this upload's event
        // from any other.
        AppTesting.waitFor("the image in the room", 15_000) { xmpp.received.any { "events#file_sent" in it && "colis.png" in it } }
        val sent = xmpp.received.first { "events#file_sent" in it && "colis.png" in it }
        // The URL is cut out of the event's text at the first <, quote or apostrophe, and must end
        // in uploads/ and an id.
        val url = Regex("https?://[^<'\"]+uploads/[\\w-]+").find(sent)!!.value
        // The room's message points at the stored upload, whose bytes are the picked image's.
        val uploads = stub.data.getAsJsonObject("chat").getAsJsonObject("uploads")
        assertEquals(1, uploads.size())
        // The stub keeps each upload's body in Base64, so decoding it must give back the file's
        // exact bytes.
        assertArrayEquals(file.readBytes(), Base64.getDecoder().decode(uploads.entrySet().first().value.asJsonObject.get("body").asString))
        // Fetching the URL from the room's message gives the same bytes, so that address leads to
        // the stored upload.
        assertArrayEquals(file.readBytes(), URL(url).readBytes())
    }

    @Test
    fun imageThatTheStorageRefusesIsShownFailedAndNotSent() {
        val (stub, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)
        ChatTesting.startConversation(chatbox, "Voici la photo du colis abîmé")
        // The upload storage answers with a server error.
        stub.data.getAsJsonObject("chat").addProperty("uploads", "indisponible")
        // The file_sent events are counted before the pick, so a failed upload can be shown to add
        // none.
        val filesSent = XmppStub.running().received.count { "events#file_sent" in it }

        val context = ApplicationProvider.getApplicationContext<Context>()
        val file = File(context.cacheDir, "colis.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Robolectric.setupContentProvider(GalleryStandIn::class.java, GalleryStandIn.AUTHORITY)
        chatbox.findViewById<View>(R.id.T2).performClick()
        shadowOf(chatbox).receiveResult(shadowOf(chatbox).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(GalleryStandIn.add(file)))

        // The wait lasts until the text of O0 is among the chatbox's shown texts.
        AppTesting.waitFor("the failed image", 15_000) { chatbox.getString(R.string.O0) in ChatTesting.shownTexts(chatbox) }
        // The room received no new file_sent event.
        assertEquals(filesSent, XmppStub.running().received.count { "events#file_sent" in it })
    }

    @Test
    fun pickedDrawingThatCantBeDecodedIsKeptAndSentWhole() {
        val (stub, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)
        ChatTesting.startConversation(chatbox, "Voici le plan de la terrasse")

        // A drawing of the gallery, which the device doesn't decode as a picture.
        val file = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "plan.svg")
        // An SVG is plain text, so the file's content is known exactly.
        file.writeText("<svg xmlns='http://www.w3.org/2000/svg' width='40' height='30'><rect width='40' height='30' fill='red'/></svg>")
        // The bytes are taken before the pick, to show that neither the gallery file nor the
        // upload is altered.
        val picked = file.readBytes()
        Robolectric.setupContentProvider(GalleryStandIn::class.java, GalleryStandIn.AUTHORITY)
        val image = GalleryStandIn.add(file)
        chatbox.findViewById<View>(R.id.T2).performClick()
        shadowOf(chatbox).receiveResult(shadowOf(chatbox).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(image))

        // The drawing reaches the room under its own file name.
        AppTesting.waitFor("the drawing in the room", 15_000) { XmppStub.running().received.any { "events#file_sent" in it && "plan.svg" in it } }
        // The gallery's file is left as it was, and its bytes are the upload's.
        assertArrayEquals(picked, file.readBytes())
        val uploads = stub.data.getAsJsonObject("chat").getAsJsonObject("uploads")
        // The upload is the file byte for byte, so the file was sent as it was rather than
        // re-encoded.
        assertArrayEquals(picked, Base64.getDecoder().decode(uploads.entrySet().first().value.asJsonObject.get("body").asString))
    }

    @Test
    fun operatorsImageOpensInTheViewer() {
        val (stub, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)
        // The conversation's id addresses the operator's message to the right room.
        val conversationId = ChatTesting.startConversation(chatbox, "Pouvez-vous me montrer le modèle ?")

        // The operator's image, stored where the operator's side uploaded it.
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The upload has the same shape the stub gives uploads in the other tests: a content type
        // and a Base64 body.
        val upload = com.google.gson.JsonObject().apply {
            addProperty("contentType", "image/png")
            addProperty("body", Base64.getEncoder().encodeToString(png.toByteArray()))
        }
        // Replacing the uploads with this single entry under the key modele makes the URL below
        // resolve to it.
        stub.data.getAsJsonObject("chat").add("uploads", com.google.gson.JsonObject().apply { add("modele", upload) })
        // The message has no text, only the file_sent event, whose url points at the stub's
        // uploads/modele.
        XmppStub.running().operatorSends(conversationId, null, "<event xmlns='http://quavitro.com/protocol/events#file_sent'>"
                + "<file xmlns='http://quavitro.com/protocol/file'><filename>modele.png</filename>"
                + "<mime-type>image/png</mime-type><url>${stub.baseUrl()}uploads/modele</url></file></event>")

        // Once loaded, the image opens in the viewer.
        lateinit var image: View
        AppTesting.waitFor("the loaded image", 10_000) {
            // shownTexts is called on every poll before the lookup, and its result is not used.
            ChatTesting.shownTexts(chatbox)
            // The wait stays false until l3 exists within q4.
            image = chatbox.findViewById<View>(R.id.q4).let { list -> (list as android.view.ViewGroup).findViewById<View>(R.id.l3) } ?: return@waitFor false
            // Click listeners on the image are what the test waits for, taken as the image being
            // loaded.
            image.hasOnClickListeners()
        }
        AppTesting.assertReadable(chatbox.window.decorView)
        image.performClick()
        // The click starts ImageAttachmentViewerActivity. The intent it was given is built into a
        // real activity below, so the viewer is checked on its own screen.
        val viewer = shadowOf(chatbox).nextStartedActivity
        assertEquals(ImageAttachmentViewerActivity::class.java.name, viewer.component!!.className)
        val screen = Robolectric.buildActivity(ImageAttachmentViewerActivity::class.java, viewer).setup().get()
        AppTesting.idle()
        // The viewer shows its content in detail_fragment.
        assertNotNull(screen.supportFragmentManager.findFragmentById(R.id.detail_fragment))
        AppTesting.assertReadable(screen.window.decorView)
    }
}
