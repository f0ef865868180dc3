/*
 * Robolectric tests drive the visitor's side of a video call from start to end, building each
 * screen from the intent the previous screen started: chatboxWithProposal leads to
 * lobbyFromProposal, which leads to callFromLobby. XmppStub delivers the operator's proposal and
 * records what the app sends back, while VideoOperator joins the same conversation's room from the
 * other side. conversationId is set by chatboxWithProposal and must be set before
 * VideoOperator.join or ConversationVideoState.parse read it. Every activity and service built
 * here is registered in opened and destroyed after the test. Most checks poll through
 * AppTesting.waitFor because the call's events arrive asynchronously.
 */
package com.torleria.view.chat

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.conversation.CorrelatedDefaultTextMessage
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.feature.video.ThumbnailVideoService
import com.quavitro.conversation.sdk.feature.video.VideoActivity
import com.quavitro.conversation.sdk.feature.video.VideoLobbyActivity
import com.quavitro.conversation.sdk.feature.video.VideoService
import com.torleria.R
import com.torleria.stubs.VideoOperator
import com.torleria.stubs.XmppStub
import com.torleria.testing.AppTesting
import com.twilio.video.VideoTextureView
import com.twilio.video.VideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.util.UUID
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
 * The video call from the chat: the operator proposes a video call in the conversation, the visitor
 * accepts it in the chatbox and the lobby opens; the call is asked for there and joins the
 * conversation's room of the video service's stand-in, where the operator's side (VideoOperator)
 * joins and leaves.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {
    /**
     * A getter, so each read returns the application of the test that is running.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Set only by chatboxWithProposal; a test that reads it without going through that helper gets
     * an UninitializedPropertyAccessException.
     */
    private lateinit var conversationId: String
    /** The proposal's correlation id, new for each test: the XMPP stand-in keeps what it heard for the whole run. */
    private val escalation = "video-proposal-" + UUID.randomUUID()
    /** What the tests opened, closed at their end as the system would, so that no call outlives its test. */
    private val opened = mutableListOf<() -> Unit>()

    /**
     * JUnit runs this after every test, including one whose assertion failed, so screens and
     * services built before the failure are still destroyed.
     */
    @After
    fun closeOpened() {
        // The last thing built is destroyed first: with a lobby, a session service and a call
        // opened in that order, the call goes first, then the service, then the lobby.
        opened.asReversed().forEach { it() }
    }

    /**
     * Robolectric's setup takes the activity through create, start, resume and visible; its
     * destroy is added to opened before the instance is returned.
     */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(cls, intent).setup().also { opened.add { it.destroy() } }.get()

    /**
     * Runs before each test, so every test starts on this device unless it changes the permissions
     * itself, as the permission test does.
     */
    @Before
    fun device() {
        // A phone with a front and a back camera, whose user grants the camera and microphone.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // Robolectric's application-level grants are what checkSelfPermission reports for every
        // context, so the lobby sees both as granted; the permission test revokes them with
        // denyPermissions after this has run.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /** Logs in, starts a conversation in the chatbox, and the operator proposes a video call there. */
    private fun chatboxWithProposal(): ChatboxActivity {
        // Only the home activity is needed; the first value of the returned pair is dropped.
        val (_, home) = ChatTesting.homeAfterLogin()
        val chatbox = ChatTesting.openChatbox(home)
        // The returned id is kept in conversationId for the operator's join and the state checks
        // that come later.
        conversationId = ChatTesting.startConversation(chatbox, "Can I see this drill on video? ($escalation)")
        // The event carries the escalation id as its correlationId; roomHeardEnd and the first
        // test's message-store check look for that same id.
        XmppStub.running().operatorSends(conversationId, null,
            "<event xmlns='http://quavitro.com/protocol/events#escalation_invitation_sent' type='video' correlationId='$escalation'/>")
        return chatbox
    }

    /** The visitor accepts the operator's proposal in the chat: the room confirms it and the lobby opens. */
    private fun lobbyFromProposal(): VideoLobbyActivity {
        val chatbox = chatboxWithProposal()
        // The event from XmppStub is handled asynchronously, so the test polls the chatbox's shown
        // texts until the p1 string appears.
        AppTesting.waitFor("the proposal") { chatbox.getString(R.string.p1) in ChatTesting.shownTexts(chatbox) }
        AppTesting.assertReadable(chatbox.window.decorView)
        // The tap is on the view that shows that text; lobbyFrom then waits for the chatbox to
        // start an activity.
        ChatTesting.tap(chatbox, chatbox.getString(R.string.p1))
        return lobbyFrom(chatbox)
    }

    private fun lobbyFrom(chatbox: ChatboxActivity): VideoLobbyActivity {
        // Polls with a limit of 10_000 instead of the one-argument default, and matches the
        // started activity by class name only.
        AppTesting.waitFor("the lobby", 10_000) { AppTesting.startedActivity(chatbox)?.component?.className == VideoLobbyActivity::class.java.name }
        // nextStartedActivity also removes that intent from the shadow's queue, so it is not read
        // again later.
        return open(VideoLobbyActivity::class.java, shadowOf(chatbox).nextStartedActivity)
    }

    /** Whether the visitor's side told the room that the proposal ended, for that reason. */
    private fun roomHeardEnd(reason: String) = XmppStub.running().received.any {
        "escalation_ended" in it && escalation in it && reason in it
    }

    /** Asks for the call in the lobby and opens the call screen and its session as the lobby starts them. */
    private fun callFromLobby(lobby: VideoLobbyActivity): Pair<VideoActivity, VideoService> {
        lobby.findViewById<View>(R.id.Q4).performClick()
        // The lobby finishing is the signal to read the started service and activity; both are
        // then taken from the shadows' queues in the order below.
        AppTesting.waitFor("the call to start") { lobby.isFinishing }
        // The session is the next service started on the application; create followed by
        // startCommand(0, 1) plays the system's first start, with flags 0 and start id 1, and its
        // destroy joins opened.
        val service = Robolectric.buildService(VideoService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            .also { opened.add { it.destroy() } }.get()
        // Idles once so that what the service's start posted has run before the call screen is
        // built.
        AppTesting.idle()
        // The call screen was started from the lobby, so its intent is read from the lobby's
        // shadow rather than the application's.
        val call = open(VideoActivity::class.java, shadowOf(lobby).nextStartedActivity)
        // In the room, the call waits for the operator.
        AppTesting.waitFor("the wait for the operator") { call.overlayText() == call.getString(R.string.quavitro_operator_will_join) }
        return call to service
    }

    /** The message of the call's info overlay, or null while it is hidden. */
    private fun Activity.overlayText(): String? =
        if (findViewById<View>(R.id.J4).visibility == View.VISIBLE) findViewById<TextView>(R.id.L4).text.toString() else null

    /** The screen can be read (AppTesting.assertReadable), and its video views, which draw no text or image, have a size. */
    private fun assertShows(root: View, vararg videos: Int) {
        // Every id given must exist in root: a missing one makes findViewById return null, and
        // reading its width then throws.
        AppTesting.assertReadable(root)
        videos.forEach { val video = root.findViewById<View>(it); assertTrue(video.width > 0 && video.height > 0) }
    }

    /**
     * Clicks and then idles, so the listener's effects, such as track changes, are in place before
     * the next assertion.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        AppTesting.idle()
    }

    @Test
    fun theOperatorsProposalAcceptedInTheChatOpensTheLobbyAndLeavingItDeclinesTheProposal() {
        val lobby = lobbyFromProposal()
        assertShows(lobby.window.decorView, R.id.P4)
        // The room heard the visitor accept.
        assertTrue(XmppStub.running().received.any { "escalation_accepted" in it && escalation in it })
        // Camera and microphone granted: no permission footer, the call can be asked for, the preview shows.
        assertEquals(View.GONE, lobby.findViewById<View>(R.id.W4).visibility)
        assertTrue(lobby.findViewById<View>(R.id.Q4).isEnabled)
        // The !! throws if the lobby has no video track, and P4 must be among that track's sinks.
        assertTrue(lobby.videoTrack!!.sinks.contains(lobby.findViewById(R.id.P4)))
        // Turning the camera off in the lobby turns its track off, and its button shows it.
        val cameraOn = AppTesting.drawn(lobby.findViewById(R.id.O4))
        lobby.click(R.id.O4)
        assertFalse(lobby.videoTrack!!.isEnabled)
        assertTrue("the camera's button looks the same off", cameraOn != AppTesting.drawn(lobby.findViewById(R.id.O4)))

        // After the S4 click, the lobby must be finishing with its video track set to null.
        lobby.click(R.id.S4)
        assertTrue(lobby.isFinishing)
        assertNull(lobby.videoTrack)
        // The room hears the end asynchronously; "declined" is the reason roomHeardEnd looks for
        // next to the escalation id.
        AppTesting.waitFor("the declined proposal in the room") { roomHeardEnd("declined") }
        // The proposal's message stays in the conversation's store and is found by its correlation
        // id.
        assertTrue(QuaviTroSDK.conversationControllerImpl.messageStore.all().any { it is CorrelatedDefaultTextMessage && it.correlationId == escalation })
        // No service may have been started, since this test never asked for the call.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun withoutCameraAndMicrophoneTheLobbyAsksForThemBeforeTheCallCanBeRequested() {
        // Denied after the @Before grant, so this test sees a device that has no camera or
        // microphone access.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val lobby = lobbyFromProposal()
        assertEquals(View.VISIBLE, lobby.findViewById<View>(R.id.W4).visibility)
        AppTesting.assertReadable(lobby.window.decorView)
        assertFalse(lobby.findViewById<View>(R.id.Q4).isEnabled)
        assertNull(lobby.videoTrack)

        // The prompt asks for both; once the user grants them, the lobby is ready.
        lobby.click(R.id.V4)
        // The request that the V4 click made through the activity; it must list the camera before
        // the microphone.
        val request = shadowOf(lobby).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // The grant is applied to the application before the result is delivered, so any later
        // permission check inside the lobby agrees with that result.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Robolectric does not answer permission requests itself, so the result is delivered by
        // hand with the same request code and PERMISSION_GRANTED for each of the two permissions.
        lobby.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        AppTesting.idle()
        assertEquals(View.GONE, lobby.findViewById<View>(R.id.W4).visibility)
        assertTrue(lobby.findViewById<View>(R.id.Q4).isEnabled)
        assertTrue(lobby.videoTrack!!.isEnabled)
    }

    @Test
    fun askingAgainForGrantedPermissionsReleasesTheLobbysFormerTracks() {
        val lobby = lobbyFromProposal()
        // Both tracks are captured before the V4 click so that the ones made after it can be
        // compared by identity.
        val formerAudio = lobby.audioTrack!!
        val formerVideo = lobby.videoTrack!!
        lobby.click(R.id.V4)
        // The preview shows the new camera track alone; the former tracks are released.
        val preview: VideoView = lobby.findViewById(R.id.P4)
        // !== compares references: a new track passes this check, while the same track returned
        // again would fail it.
        assertTrue(lobby.videoTrack !== formerVideo && lobby.videoTrack!!.sinks.contains(preview))
        assertFalse(formerVideo.sinks.contains(preview))
        // Both former tracks must read as disabled, including the audio track, which has no sink
        // to check.
        assertFalse(formerVideo.isEnabled)
        assertFalse(formerAudio.isEnabled)
    }

    @Test
    fun theCallJoinsTheRoomWithTheOperatorAndItsControlsReachTheOperator() {
        // The microphone turned off in the lobby stays off in the call.
        val lobby = lobbyFromProposal()
        // U4 is clicked in the lobby before the call starts; the later check that the operator
        // hears nothing depends on this click.
        lobby.click(R.id.U4)
        val (call, _) = callFromLobby(lobby)
        // z4 and G4 must already have a size while the call waits for the operator.
        assertShows(call.window.decorView, R.id.z4, R.id.G4)

        // The operator joins the room keyed by the same conversationId.
        val operator = VideoOperator.join(app, conversationId)
        // The call hiding A4 is what this test takes as the sign that the operator has arrived.
        AppTesting.waitFor("the operator") { call.findViewById<View>(R.id.A4).visibility == View.GONE }
        // A tap on the call shows its microphone and camera buttons beside the others.
        call.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        // isShown is true only when the view and every ancestor are visible, so this waits for the
        // whole group to appear.
        AppTesting.waitFor("the microphone button") { call.findViewById<View>(R.id.l4).isShown }
        AppTesting.assertReadable(call.window.decorView)
        assertTrue(operator.isConnected)
        assertNull(call.overlayText())
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.z4).visibility)
        // ConversationVideoState is parsed again on every poll, so the wait sees the stored state
        // as it changes.
        AppTesting.waitFor("the operator's joining kept") { ConversationVideoState.parse(conversationId).agentJoined }
        AppTesting.waitFor("the visitor's camera") { operator.seesVisitorCamera() }
        assertFalse(operator.hearsVisitor())
        // l4 is selected while the microphone is off; it must become unselected once the next
        // click turns the microphone on.
        assertTrue(call.findViewById<View>(R.id.l4).isSelected)
        // l4 is drawn while selected, to be compared with the other buttons' drawings below.
        val microphoneOff = AppTesting.drawn(call.findViewById(R.id.l4))

        call.click(R.id.l4)
        AppTesting.waitFor("the microphone on") { operator.hearsVisitor() }
        assertFalse(call.findViewById<View>(R.id.l4).isSelected)
        // The microphone, camera, camera switch and hang-up buttons, and the microphone on and off, can be told apart.
        val drawings = listOf(R.id.l4, R.id.y4, R.id.B4, R.id.x4).map { AppTesting.drawn(call.findViewById(it)) } + listOf(microphoneOff)
        assertEquals(drawings.size, drawings.distinct().size)
        call.click(R.id.l4)
        AppTesting.waitFor("the microphone muted") { !operator.hearsVisitor() }

        // Each pair of clicks turns the camera off and back on, and each step waits for the
        // operator's view of the track.
        call.click(R.id.y4)
        AppTesting.waitFor("the camera off") { !operator.seesVisitorCamera() }
        call.click(R.id.y4)
        AppTesting.waitFor("the camera back") { operator.seesVisitorCamera() }

        // The front camera's image is mirrored in the thumbnail, the back camera's is not.
        val thumbnail = call.findViewById<VideoTextureView>(R.id.G4)
        // mirror is true for the front camera, which the call starts on.
        assertTrue(thumbnail.mirror)
        call.click(R.id.B4)
        AppTesting.waitFor("the back camera") { !thumbnail.mirror }
        call.click(R.id.B4)
        AppTesting.waitFor("the front camera") { thumbnail.mirror }
        // The operator leaves at the end because opened does not hold it, so nothing else would
        // close its connection.
        operator.leave()
    }

    @Test
    fun theOperatorLeavingShowsTheCallDisconnectedAndHangingUpAfterConfirmingEndsIt() {
        val (call, service) = callFromLobby(lobbyFromProposal())
        val operator = VideoOperator.join(app, conversationId)
        // Waits for both sides: the operator seeing the visitor and the call hiding A4.
        AppTesting.waitFor("the operator") { operator.seesVisitor() && call.findViewById<View>(R.id.A4).visibility == View.GONE }
        // Both sides have taken the other's tracks, and the call's events about them have landed.
        AppTesting.waitFor("the tracks") { operator.hearsVisitor() && operator.seesVisitorCamera() }
        AppTesting.idle(10)

        operator.leave()
        // INVISIBLE rather than GONE, so the view keeps its place in the layout.
        AppTesting.waitFor("the operator's video to go") { call.findViewById<View>(R.id.z4).visibility == View.INVISIBLE }
        // The disconnected state is read from l4 becoming disabled, with a limit of 5000.
        AppTesting.waitFor("the disconnected call", 5000) { !call.findViewById<View>(R.id.l4).isEnabled }
        assertEquals(call.getString(R.string.quavitro_participant_disconnected), call.overlayText())
        AppTesting.assertReadable(call.window.decorView)

        call.click(R.id.x4)
        // The x4 click opens a confirmation, taken here as the latest AlertDialog shown.
        val confirm = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // The positive button confirms the hang-up; the call is then expected to finish.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTesting.waitFor("the call to end") { call.isFinishing }
        // visitorHungUp is read from the state stored for this conversation.
        assertTrue(ConversationVideoState.parse(conversationId).visitorHungUp)
        // The chat tells the room that the proposal's call ended.
        AppTesting.waitFor("the end of the call in the room") { roomHeardEnd("hungUp") }
        // isStoppedBySelf becomes true once the service has called stopSelf.
        AppTesting.waitFor("the session to stop") { shadowOf(service).isStoppedBySelf }
    }

    @Test
    fun reducingTheCallShowsTheFloatingThumbnailWhoseTapReopensTheChatAndTheCall() {
        val (call, _) = callFromLobby(lobbyFromProposal())
        val operator = VideoOperator.join(app, conversationId)
        AppTesting.waitFor("the operator") { operator.seesVisitor() && call.findViewById<View>(R.id.A4).visibility == View.GONE }
        // From here on, Settings.canDrawOverlays reports true; this is set before the I4 click.
        ShadowSettings.setCanDrawOverlays(true)

        call.click(R.id.I4)
        assertTrue(call.isFinishing)
        // The thumbnail service is the next service started on the application, and it is built
        // and started the same way as the call's session.
        val thumbnailService = Robolectric.buildService(ThumbnailVideoService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).also { opened.add { it.destroy() } }.get()
        AppTesting.idle()
        val windowManager = thumbnailService.getSystemService(android.view.WindowManager::class.java)
        // The thumbnail is found among the views added to the service's WindowManager; single()
        // fails if there is none or more than one.
        val thumbnail = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.filterIsInstance<DraggableVideoThumbnail>().single()
        assertShows(thumbnail, R.id.D4, R.id.E4)
        // It starts whole in the screen's bottom end corner.
        val place = thumbnail.layoutParams as android.view.WindowManager.LayoutParams
        val screen = thumbnail.resources.displayMetrics
        // With a 1080-pixel-wide screen, x must be above 540, and x plus the thumbnail's width
        // must be at most 1080, so the thumbnail is whole on the right half.
        assertTrue(place.x > screen.widthPixels / 2 && place.x + thumbnail.width <= screen.widthPixels)
        assertTrue(place.y > screen.heightPixels / 2 && place.y + thumbnail.height <= screen.heightPixels)

        thumbnail.performClick()
        // The call opens over the chat (the most recent start comes first).
        val reopened = shadowOf(app).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, reopened.component!!.className)
        assertEquals(ChatboxActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Once tapped, the thumbnail service must have stopped itself.
        assertTrue(shadowOf(thumbnailService).isStoppedBySelf)
        // The session service built earlier is still open at this point; only the call activity is
        // built again.
        val again = open(VideoActivity::class.java, reopened)
        // The session kept the room: the reopened call shows the operator at once.
        AppTesting.waitFor("the operator again") { again.findViewById<View>(R.id.A4).visibility == View.GONE }
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.z4).visibility)
        operator.leave()
    }
}
