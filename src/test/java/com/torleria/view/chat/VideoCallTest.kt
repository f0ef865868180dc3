package com.torleria.view.chat

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.hardware.Camera
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.conversation.CorrelatedDefaultTextMessage
import app.graphql2.ApiResult
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation
import com.quavitro.conversation.sdk.feature.video.ThumbnailVideoService
import com.quavitro.conversation.sdk.feature.video.VideoActivity
import com.quavitro.conversation.sdk.feature.video.VideoLobbyActivity
import com.quavitro.conversation.sdk.feature.video.VideoService
import com.torleria.R
import com.torleria.data.quavitro.QuaviTroHelper
import com.torleria.stubs.AndroidKeyStoreStandIn
import com.torleria.stubs.ChatRoutes
import com.torleria.stubs.VideoOperator
import com.torleria.testing.AppTesting
import com.torleria.view.store.HomeActivity
import com.twilio.video.VideoTextureView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import video.ConversationVideoState
import video.DraggableVideoThumbnail

/**
 * The video call from the chat: a video conversation opens the lobby from the chatbox, the call
 * is asked for there and joins the conversation's room of the video service's stand-in, where the
 * operator's side (VideoOperator) joins and leaves. The conversation's XMPP room is not joined in
 * these tests: the conversation that its subscription would hand the controller is set from the
 * GraphQL stand-in's video conversation.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private lateinit var conversationId: String
    /** What the tests opened, closed at their end as the system would, so that no call outlives its test. */
    private val opened = mutableListOf<() -> Unit>()

    @After
    fun closeOpened() {
        opened.asReversed().forEach { it() }
    }

    private fun <A : Activity> open(cls: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(cls, intent).setup().also { opened.add { it.destroy() } }.get()

    @Before
    fun device() {
        // A phone with a front and a back camera, whose user grants the camera and microphone.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /** Logs in, lets the home screen activate the chat, and opens the chatbox on a conversation of that channel. */
    private fun chatboxOn(channel: ConversationChannel): ChatboxActivity {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (!thread.name.startsWith("Firebase Background Thread")) previous?.uncaughtException(thread, error)
        }
        AndroidKeyStoreStandIn.install()
        AppTesting.startServer()
        ChatRoutes.start()
        if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
            QuaviTroHelper.getInstance().logout()
            AppTesting.waitFor("the chat SDK's reset") { QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.INITIALIZED }
        }
        AppTesting.logIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra("FROM_LOGIN", true)).setup().get()
        AppTesting.waitFor("the chat SDK's activation", 10_000) { QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED }
        AppTesting.waitFor("the store's targeting rule", 10_000) { QuaviTroSDK.targetingController.isActiveTargetingRuleAvailable }

        val controller = QuaviTroSDK.conversationControllerImpl
        val created = runBlocking { controller.graphQLApi.startConversation("", channel) } as ApiResult.Success
        conversationId = created.value.toString()
        controller.currentConversation = OngoingConversation(channel, conversationId)

        home.binding.fab.performClick()
        AppTesting.waitFor("the chatbox") { AppTesting.startedActivity(home)?.component?.className == ChatboxActivity::class.java.name }
        return open(ChatboxActivity::class.java, shadowOf(home).nextStartedActivity)
    }

    private fun lobbyFrom(chatbox: ChatboxActivity): VideoLobbyActivity {
        AppTesting.waitFor("the lobby") { AppTesting.startedActivity(chatbox)?.component?.className == VideoLobbyActivity::class.java.name }
        return open(VideoLobbyActivity::class.java, shadowOf(chatbox).nextStartedActivity)
    }

    private fun lobbyFromChat(): VideoLobbyActivity = lobbyFrom(chatboxOn(ConversationChannel.VIDEO))

    /** Asks for the call in the lobby and opens the call screen and its session as the lobby starts them. */
    private fun callFromLobby(lobby: VideoLobbyActivity): Pair<VideoActivity, VideoService> {
        lobby.findViewById<View>(R.id.Q4).performClick()
        AppTesting.waitFor("the call to start") { lobby.isFinishing }
        val service = Robolectric.buildService(VideoService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            .also { opened.add { it.destroy() } }.get()
        AppTesting.idle()
        val call = open(VideoActivity::class.java, shadowOf(lobby).nextStartedActivity)
        // In the room, the call waits for the operator.
        AppTesting.waitFor("the wait for the operator") { call.overlayText() == call.getString(R.string.quavitro_operator_will_join) }
        return call to service
    }

    /** The message of the call's info overlay, or null while it is hidden. */
    private fun Activity.overlayText(): String? =
        if (findViewById<View>(R.id.J4).visibility == View.VISIBLE) findViewById<TextView>(R.id.L4).text.toString() else null

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        AppTesting.idle()
    }

    @Test
    fun videoConversationOpensTheLobbyWithThePreviewAndLeavingStartsNoCall() {
        val lobby = lobbyFromChat()

        // Camera and microphone granted: no permission footer, the call can be asked for, the preview shows.
        assertEquals(View.GONE, lobby.findViewById<View>(R.id.W4).visibility)
        assertTrue(lobby.findViewById<View>(R.id.Q4).isEnabled)
        assertTrue(lobby.videoTrack!!.sinks.contains(lobby.findViewById(R.id.P4)))
        // Turning the camera off in the lobby turns its track off.
        lobby.click(R.id.O4)
        assertFalse(lobby.videoTrack!!.isEnabled)

        lobby.click(R.id.S4)
        assertTrue(lobby.isFinishing)
        assertNull(lobby.videoTrack)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun anOperatorsEscalationOpensTheLobbyAndLeavingItDeclinesTheEscalationInTheChat() {
        val chatbox = chatboxOn(ConversationChannel.CHAT)
        AppTesting.idle()
        assertNull(AppTesting.startedActivity(chatbox))

        // The operator asks for a video call, as the conversation's room tells the controller.
        val controller = QuaviTroSDK.conversationControllerImpl
        controller.onRoomInvited("escalation-1")
        val lobby = lobbyFrom(chatbox)

        lobby.click(R.id.S4)
        assertTrue(lobby.isFinishing)
        AppTesting.waitFor("the declined escalation in the chat") {
            controller.messageStore.all().any { it is CorrelatedDefaultTextMessage && it.correlationId == "escalation-1" }
        }
    }

    @Test
    fun theCallJoinsTheRoomWithTheOperatorAndItsControlsReachTheOperator() {
        val (call, _) = callFromLobby(lobbyFromChat())

        val operator = VideoOperator.join(app, conversationId)
        AppTesting.waitFor("the operator") { call.findViewById<View>(R.id.A4).visibility == View.GONE }
        assertTrue(operator.isConnected)
        assertNull(call.overlayText())
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.z4).visibility)
        assertTrue(ConversationVideoState.parse(conversationId).agentJoined)
        AppTesting.waitFor("the visitor's camera and microphone") { operator.hearsVisitor() && operator.seesVisitorCamera() }

        call.click(R.id.l4)
        AppTesting.waitFor("the microphone muted") { !operator.hearsVisitor() }
        assertTrue(call.findViewById<View>(R.id.l4).isSelected)
        call.click(R.id.l4)
        AppTesting.waitFor("the microphone back") { operator.hearsVisitor() }

        call.click(R.id.y4)
        AppTesting.waitFor("the camera off") { !operator.seesVisitorCamera() }
        call.click(R.id.y4)
        AppTesting.waitFor("the camera back") { operator.seesVisitorCamera() }

        // The front camera's image is mirrored in the thumbnail, the back camera's is not.
        val thumbnail = call.findViewById<VideoTextureView>(R.id.G4)
        assertTrue(thumbnail.mirror)
        call.click(R.id.B4)
        AppTesting.waitFor("the back camera") { !thumbnail.mirror }
        call.click(R.id.B4)
        AppTesting.waitFor("the front camera") { thumbnail.mirror }
        operator.leave()
    }

    @Test
    fun theOperatorLeavingShowsTheCallDisconnectedAndHangingUpAfterConfirmingEndsIt() {
        val (call, service) = callFromLobby(lobbyFromChat())
        val operator = VideoOperator.join(app, conversationId)
        AppTesting.waitFor("the operator") { operator.seesVisitor() && call.findViewById<View>(R.id.A4).visibility == View.GONE }

        operator.leave()
        AppTesting.waitFor("the operator's video to go") { call.findViewById<View>(R.id.z4).visibility == View.INVISIBLE }
        AppTesting.waitFor("the disconnected call", 5000) { !call.findViewById<View>(R.id.l4).isEnabled }
        assertEquals(call.getString(R.string.quavitro_participant_disconnected), call.overlayText())

        call.click(R.id.x4)
        val confirm = ShadowAlertDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTesting.waitFor("the call to end") { call.isFinishing }
        assertTrue(ConversationVideoState.parse(conversationId).visitorHungUp)
        AppTesting.waitFor("the session to stop") { shadowOf(service).isStoppedBySelf }
    }

    @Test
    fun reducingTheCallShowsTheFloatingThumbnailWhoseTapReopensTheChatAndTheCall() {
        val (call, _) = callFromLobby(lobbyFromChat())
        val operator = VideoOperator.join(app, conversationId)
        AppTesting.waitFor("the operator") { operator.seesVisitor() && call.findViewById<View>(R.id.A4).visibility == View.GONE }
        ShadowSettings.setCanDrawOverlays(true)

        call.click(R.id.I4)
        assertTrue(call.isFinishing)
        val thumbnailService = Robolectric.buildService(ThumbnailVideoService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).also { opened.add { it.destroy() } }.get()
        AppTesting.idle()
        val windowManager = thumbnailService.getSystemService(android.view.WindowManager::class.java)
        val thumbnail = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.filterIsInstance<DraggableVideoThumbnail>().single()

        thumbnail.performClick()
        // The call opens over the chat (the most recent start comes first).
        val reopened = shadowOf(app).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, reopened.component!!.className)
        assertEquals(ChatboxActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(shadowOf(thumbnailService).isStoppedBySelf)
        val again = open(VideoActivity::class.java, reopened)
        // The session kept the room: the reopened call shows the operator at once.
        AppTesting.waitFor("the operator again") { again.findViewById<View>(R.id.A4).visibility == View.GONE }
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.z4).visibility)
        operator.leave()
    }
}
