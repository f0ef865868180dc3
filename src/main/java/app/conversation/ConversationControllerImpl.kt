/*
 * Drives a visitor's chat conversation across an XMPP connection, a GraphQL backend and the chat
 * UI. Connection callbacks from XmppConnectionController and room callbacks from VisitorMucChat
 * update a shared MessageStore, and each change is pushed to the UI listeners in fragmentQueue on
 * the UI scope. Outgoing messages are added to the store first and then sent, or held in
 * pendingMessages until the visitor is subscribed to a room, which also starts a connection if
 * none is running. A satisfactionStep state machine adds the survey questions after a conversation
 * closes and switches text input over to the comment step. Video escalation and network events
 * arrive through EventBus collectors started in init.
 */
package app.conversation

import android.content.Context
import app.attachment.AttachmentFileUploader
import app.attachment.UploadFile
import app.chatbox.ChatboxControllerImpl
import app.chatbox.ConversationListener2
import app.chatbox.IntroStateEvent
import app.chatbox.ObjectLookup
import app.chatbox.ui.containsEmoji
import app.chatbox.ui.EventBus
import app.chatbox.ui.isPreviewableMimeType
import app.chatbox.ui.compressImage
import app.chatbox.ui.isSizeWithinLimit
import app.chatbox.ui.isPdfMimeType
import app.chatbox.ui.readBytes
import app.chatbox.ui.postEvent
import app.connection.XmppConnectionController
import app.conversation.protocol.EscalationAcceptedEvent
import app.conversation.protocol.EscalationEndedEvent
import app.conversation.protocol.HungUpEvent
import app.conversation.protocol.PickedUpEvent
import floatingbutton.FloatingButtonControllerImpl
import app.graphql2.ApiResult
import app.graphql2.GraphQLApi
import app.muc.VisitorMucChat
import app.targeting.TargetingControllerImpl
import auth.jwt.JwtToken
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.SdkEndpoint
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.conversation.ConversationController
import com.quavitro.conversation.sdk.feature.conversation.ConversationListener
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionGrade
import com.quavitro.conversation.sdk.feature.video.VideoCredentials
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import app.connection.ConnectionStatusObserver
import app.connection.events.ConnectionStateChange
import app.connection.events.ConnectionStateEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.runBlocking
import org.jivesoftware.smack.sasl.SASLErrorException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException
import satisfaction.ChatStep
import satisfaction.SatisfactionApi
import satisfaction.SatisfactionRating
import sdk.graylog.log
import sdk.graylog.logWithSource
import sdk.storage.ConsentType
import sdk.storage.EncryptedPreferenceStore
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker
import video.CorrelationId
import video.LobbyEvent
import video.RequestCall
import video.CredentialsEvent
import video.VideoCallEvent
import video.VideoCredentialsEvent
import java.util.Date

class ConversationControllerImpl(
    internal val graphQLApi: GraphQLApi,
    internal val satisfactionApi: SatisfactionApi,
    env: SdkEndpoint
) : ConversationController,
    XmppConnectionController.Listener, VisitorMucChat.VisitorMucChatListener {

    /**
     * Setting the endpoint swaps in a new XmppConnectionController bound to it, so later connects
     * go to the new endpoint.
     */
    var env: SdkEndpoint = env
        set(value) {
            field = value
            log(Logger.Level.VERBOSE, "Resetting XMPP controller")
            xmppSession = XmppConnectionController(this, field)
        }

    /**
     * Holds every message shown in the chat. Incoming, local, proactive and visitor messages are
     * all added here before any UI listener is notified.
     */
    val messageStore = MessageStore()
    /**
     * Visitor messages that were sent while there was no subscribed room. onSubscribed sends them
     * and then empties the list.
     */
    private val pendingMessages = ArrayList<Message2>()
    private var xmppSession: XmppConnectionController = XmppConnectionController(this, env)
    internal val eventBuffer = AttachmentFileUploader()
    /**
     * UI listeners that receive every conversation update through notifyFragment. clear() empties
     * this list, so a caller that still has to report an error copies it first.
     */
    val fragmentQueue = ArrayList<ConversationListener2>()

    /**
     * Changing the GDPR setting tells the UI right away whether input is enabled, based on stored
     * consent and the survey step.
     */
    var gdprOption: GDPROption = GDPROption.Disabled
        set(value) {
            field = value
            notifyFragment { it.onConversationEnabledChanged(hasGdprConsent(), isSatisfactionIdle()) }
        }

    /**
     * Current satisfaction survey step. Only moveToStep changes it, and isSatisfactionIdle reads
     * it to decide whether normal chat input is on.
     */
    private var satisfactionStep: ChatStep = ChatStep.UNDEFINED
    /**
     * Room name of the conversation that onAcknowledged last closed. The CSAT and NPS grades are
     * submitted against this id.
     */
    internal var conversationId: String = ""
    override val listeners: MutableList<ConversationListener> = ArrayList()

    var targetingProvider: TargetingControllerImpl? = null
    var proactiveController: FloatingButtonControllerImpl? = null
    var chatboxHolder: ChatboxControllerImpl? = null

    /**
     * Pagination info of the visitor's conversation, taken from the last history or message fetch.
     * retrievePastMessages passes its id back to the server.
     */
    var visitorSession: PaginationInfo? = null
        private set

    var currentConversation: OngoingConversation? = null
        set(value) {
            // Listeners are notified only when the new value differs by equality. Setting null
            // twice in a row, as clear() and the close callbacks can do, reports nothing the
            // second time.
            val changed = field != value
            field = value
            if (changed) {
                QuaviTroSDK.uiSdkScope {
                    listeners.forEach { conversationListener ->
                        conversationListener.onOngoingConversationUpdated(value)
                    }
                }
            }
        }

    /**
     * Created only in onAuthenticated, and only when a JWT has been stored. Until then, every send
     * through it is skipped by the safe calls.
     */
    private var xmppClient: VisitorMucChat? = null
    /**
     * Set by connectWithJwt before connecting. onAuthenticated needs it to build the room chat.
     */
    private var jwt: JwtToken? = null
    /**
     * Updated by the IntroStateEvent collector started in init. onAcknowledged reads it to decide
     * whether to open the survey intro.
     */
    internal var introAllowed: Boolean = false

    init {
        log(Logger.Level.VERBOSE, "init")

        // Every collector is registered under this class's name. The first registration creates
        // the job list, and later ones are appended to the list that ObjectLookup returns for that
        // name.
        val pickUpCaller = ConversationControllerImpl::class.java.name
        // Each video pick-up event carries the call credentials, which are forwarded through
        // notifyPickUp.
        val pickUpJob = QuaviTroSDK.eventBusScope {
            EventBus.events
                .filterIsInstance<VideoCallEvent.PickedUp>()
                .collect { notifyPickUp(it.credentials) }
        }
        if (EventBus.handlers[pickUpCaller] == null) {
            EventBus.handlers[pickUpCaller] = mutableListOf(pickUpJob)
        } else {
            (ObjectLookup.lookup(pickUpCaller) as MutableList<Job>).add(pickUpJob)
        }

        val hungUpCaller = ConversationControllerImpl::class.java.name
        // A hang-up event passes its correlation id and status on, so an escalated call is ended
        // in the room.
        val hungUpJob = QuaviTroSDK.eventBusScope {
            EventBus.events
                .filterIsInstance<VideoCallEvent.HungUp>()
                .collect { notifyHungUp(it.correlationId, it.status) }
        }
        if (EventBus.handlers[hungUpCaller] == null) {
            EventBus.handlers[hungUpCaller] = mutableListOf(hungUpJob)
        } else {
            (ObjectLookup.lookup(hungUpCaller) as MutableList<Job>).add(hungUpJob)
        }

        val introCaller = ConversationControllerImpl::class.java.name
        val introJob = QuaviTroSDK.eventBusScope {
            EventBus.events
                .filterIsInstance<IntroStateEvent>()
                .collect { introAllowed = it.allowed }
        }
        if (EventBus.handlers[introCaller] == null) {
            EventBus.handlers[introCaller] = mutableListOf(introJob)
        } else {
            (ObjectLookup.lookup(introCaller) as MutableList<Job>).add(introJob)
        }

        // The lobby asks for a call, or leaves an operator's escalation: both are answered here.
        val requestCallJob = QuaviTroSDK.eventBusScope {
            // A call request from the lobby either fetches video credentials or, with no
            // conversation yet, starts one.
            EventBus.events.filterIsInstance<RequestCall>().collect { requestVideoCall(it.correlationId) }
        }
        (ObjectLookup.lookup(introCaller) as MutableList<Job>).add(requestCallJob)
        val declineJob = QuaviTroSDK.eventBusScope {
            // A bare CorrelationId event is the lobby declining an escalation.
            // handleEscalationAnswer posts it on refusal, and it is reported to the room with the
            // status "declined".
            EventBus.events.filterIsInstance<CorrelationId>().collect { notifyHungUp(it.correlationId, "declined") }
        }
        (ObjectLookup.lookup(introCaller) as MutableList<Job>).add(declineJob)
        // A network that is there while XMPP is not (a network change, a dropped connection)
        // reconnects the conversation at once.
        val networkJob = QuaviTroSDK.eventBusScope {
            // Only the CONNECTING state triggers a reconnect. Every other network state is ignored
            // here.
            EventBus.events.filterIsInstance<ConnectionStateEvent>()
                .collect { if (it.state == ConnectionStatusObserver.ConnectionState.CONNECTING) xmppSession.reconnect() }
        }
        (ObjectLookup.lookup(introCaller) as MutableList<Job>).add(networkJob)
    }

    // region [ XMPP ]

    override fun onAuthenticated(connection: XMPPTCPConnection) {
        log(Logger.Level.VERBOSE, "XMPP Connection authenticated")
        // Tells observers the connection is up. The second flag is false here, as it is for every
        // connect failure.
        postEvent(ConnectionStateChange(true, false))

        // Without a stored JWT, nothing further happens: no room chat is created and no
        // conversation is started.
        jwt?.let { token ->
            this.xmppClient = VisitorMucChat(
                connection, token, this
            )
            // An ongoing conversation only needs its room subscriptions renewed. Otherwise a new
            // conversation is requested with the active targeting rule's channel and id.
            if (this.currentConversation != null) {
                this.xmppClient?.requestVisitorSubscriptions()
            } else {
                val rule = targetingProvider?.activeTargetingRule()
                // With no targeting rule, the conversation defaults to CHAT with an empty rule id.
                val channel = rule?.conversationChannel ?: ConversationChannel.CHAT
                val ruleId = rule?.id ?: ""

                QuaviTroSDK.ioSdkScope {
                    val result = graphQLApi.startConversation(ruleId, channel)
                    // A chat conversation that the server refuses to create is reported to the chatbox.
                    if (channel == ConversationChannel.CHAT && result is ApiResult.Failure) notifyFragment { it.onError(result.error) }
                }

                // Tracked as soon as the request is launched, before the server has answered.
                AnalyticsTracker.track(AnalyticsEvent.ConversationEvent.ConversationStarted.INSTANCE)
            }
        }
    }

    override fun onConnectFailed(e: Throwable) {
        logWithSource(Logger.Level.ERROR, "Error during XMPP connection", e)

        // Stops the room chat's callbacks so that a half-built session reports nothing more.
        xmppClient?.detachListeners()

        postEvent(ConnectionStateChange(false, false))
        notifyFragment { it.onError(e) }
    }

    override fun onDisconnected(e: Throwable?) {
        // A clean close logs no suffix. A close caused by an error appends ": " and the error
        // message.
        val errorType = if (e == null) "" else e.message?.let { ": $it" }
        log(Logger.Level.VERBOSE, "XMPP Connection closed $errorType")

        xmppClient?.detachListeners()
        // The second flag is true only when the connection closed without an error.
        postEvent(ConnectionStateChange(false, e == null))
    }

    override fun onConnected(connection: XMPPTCPConnection) {
        log(Logger.Level.VERBOSE, "XMPP Connection established")
    }

    override fun onSubscribed() {
        log(Logger.Level.VERBOSE, "onVisitorSubscribed")
        // The first subscription creates the ongoing conversation, named after the room, with the
        // targeting rule's channel or CHAT by default.
        if (currentConversation == null) {
            val channel =
                targetingProvider?.activeTargetingRule()?.conversationChannel
                    ?: ConversationChannel.CHAT
            val roomName = xmppClient?.getRoomName() ?: ""
            this.currentConversation = OngoingConversation(channel, roomName)
        }
        // Runs after currentConversation is set, so each held message goes through sendMessage's
        // send path rather than being queued again, provided the session is authenticated.
        if (pendingMessages.isNotEmpty()) {
            pendingMessages.forEach { message ->
                sendMessage(message)
            }
        }
        pendingMessages.clear()
    }

    override fun onUnsubscribed() {
        logWithSource(Logger.Level.VERBOSE, "onVisitorUnsubscribed", null)
        // Only acted on while authenticated. An unsubscribe that comes from a disconnect the
        // controller started leaves the store untouched.
        if (xmppSession.isAuthenticated()) {
            clear()
            currentConversation = null
        }
    }

    override fun onRoomInvited(correlationId: String) {
        log(Logger.Level.VERBOSE, "onEscalationStarted")
        // An operator's room invitation is shown as a video escalation request carrying its
        // correlation id.
        notifyFragment { it.onVideoEscalationRequested(correlationId) }
    }

    override fun onRoomStatusChanged(correlationId: String) {
        log(Logger.Level.VERBOSE, "onEscalationEnded")
        // Posting credentials for this correlation id tells the video side that the escalation has
        // ended.
        postEvent(VideoCredentialsEvent(correlationId))
    }

    override fun onMessageReceived(message: Message2) {
        log(Logger.Level.VERBOSE, "onXmppMessageReceived")
        // A message whose id is already stored is taken as delivered: only its state changes to
        // RECEIVED, and it is not added again.
        val existingMessage = messageStore.find(message.id)
        existingMessage?.let { stored ->
            stored.state = MessageState.RECEIVED
            notifyFragment { it.onMessageUpdated(stored) }
        } ?: run {
            // An incoming typing indicator replaces the one already shown, so at most one is kept.
            if (message.kind is MessageKind.TypingIndicatorMessage) {
                messageStore.removeTypingIndicator()
                notifyFragment { it.onLoadingFinished(false) }
            }
            messageStore.add(message)
            notifyFragment { it.onMessageReceived(message) }
            // App-level listeners get only the message's fallback text, and only when it has one.
            message.fallbackText()?.let { text ->
                QuaviTroSDK.uiSdkScope {
                    listeners.forEach { conversationListener ->
                        conversationListener.onNewMessageReceived(text)
                    }
                }
            }
        }
        // Every received message, new or already known, is reported as activity to the proactive
        // controller.
        QuaviTroSDK.uiSdkScope {
            proactiveController?.onActivityChanged()
        }
    }

    override fun onAcknowledged() {
        val level = Logger.Level.VERBOSE
        log(level, "onXmppConversationClosed")
        if (xmppSession.isAuthenticated()) {
            // The room name is saved before disconnecting, because the survey grades submitted
            // later are keyed on it.
            conversationId = xmppClient?.getRoomName() ?: ""
            logWithSource(level, "clearXmpp", null)
            xmppClient?.detachListeners()
            xmppSession.disconnect()
            currentConversation = null

            // The survey starts only when a room name was known and the intro is allowed.
            // moveToStep then adds the welcome message and moves straight on to CSAT.
            if (conversationId.isNotBlank() && introAllowed) {
                moveToStep(ChatStep.INTRO)
            }
        }
    }

    override fun onConversationClosed() {
        val level = Logger.Level.VERBOSE
        logWithSource(level, "onVisitorBlocked", null)
        // The visitor id is added to the stored set of blocked ids. The set is written back even
        // when the id was already in it.
        val prefVuid =
            EncryptedPreferenceStore.readItem(ConsentType.VISITOR_VUID, "", false) as String
        val blockedVuids = EncryptedPreferenceStore.readItem(
            ConsentType.BLOCKED_VUIDS, LinkedHashSet<String>(), true
        ) as MutableSet<String>
        if (!blockedVuids.contains(prefVuid)) {
            blockedVuids.add(prefVuid)
        }
        EncryptedPreferenceStore.writeStringSet(ConsentType.BLOCKED_VUIDS, blockedVuids)
        if (xmppSession.isAuthenticated()) {
            logWithSource(level, "clearXmpp", null)
            xmppClient?.detachListeners()
            xmppSession.disconnect()
        }
        // The conversation is dropped and the UI told of the block even when the session was no
        // longer authenticated.
        currentConversation = null
        notifyFragment { it.onVisitorBlocked() }
    }

    override fun onChatStateChanged(chatState: ChatState) {
        log(Logger.Level.VERBOSE, "onXmppChatStateUpdated ${chatState.name}")
        val containsTypingIndicator =
            messageStore.containsInstance(TypingIndicatorMessage::class.java)
        // A typing indicator is added only for "composing" when none is shown yet. Every other
        // case removes the indicator.
        if (chatState == ChatState.composing && !containsTypingIndicator) {
            messageStore.add(TypingIndicatorMessage())
        } else {
            messageStore.removeTypingIndicator()
        }
        notifyFragment { it.onLoadingFinished(false) }
    }

    override fun onReconnecting() {
        logWithSource(Logger.Level.VERBOSE, "Trying to reconnect to XMPP", null)
    }

    override fun onReconnected(connection: XMPPTCPConnection) {
        log(Logger.Level.VERBOSE, "Reconnected to XMPP")
        // Runs on the IO scope because resetConversationFromHistory suspends on network calls.
        QuaviTroSDK.ioSdkScope {
            // Rejoin visitor rooms after a reconnection
            xmppClient?.requestVisitorSubscriptions()

            // With no conversation in progress, the UI is rebuilt from server history, including
            // the GDPR question and the automatic message.
            if (currentConversation == null) {
                resetConversationFromHistory()
            }
        }
    }

    override fun onReconnectionFailed(e: Throwable) {
        logWithSource(Logger.Level.ERROR, "Error during XMPP re-connection", e)

        // An authentication failure gets one manual retry with a refreshed token
        if (e is SASLErrorException) {
            // Blocks the calling thread until the token refresh and the new connect attempt have
            // been made.
            runBlocking {
                xmppSession.disconnect()
                // Three outcomes: a failed refresh and a blank token both end as a connect
                // failure, and only a non-blank token leads to a new connection with that token.
                when (val result = graphQLApi.getRefreshedToken()) {
                    is ApiResult.Failure -> {
                        result.log(Logger.Level.VERBOSE, "Error refreshing token")
                        onConnectFailed(e)
                    }
                    is ApiResult.Success<*> -> {
                        val token = result.value as JwtToken

                        if (token.rawToken.isBlank()) {
                            result.log(Logger.Level.VERBOSE, "Refresh token empty")
                            onConnectFailed(e)
                        } else {
                            result.log(Logger.Level.VERBOSE, "Reconnecting manually")
                            connectWithJwt(token.rawToken)
                        }
                    }
                    else -> {
                        result.log(Logger.Level.VERBOSE, "Unknown error refreshing token")
                        onConnectFailed(e)
                    }
                }
            }
        } else {
            onConnectFailed(e)
        }
    }

    override fun onError(throwable: QuaviTroSDK.Error) {
        log(Logger.Level.VERBOSE, "onXmppError ${throwable.message}")
        // Copied first because clear() empties fragmentQueue. Without the copy, no listener would
        // ever receive the error.
        val fragments = fragmentQueue.toList()
        clear()
        QuaviTroSDK.uiSdkScope { fragments.forEach { it.onError(throwable) } }
    }

    override fun onNoRoutingOperatorFound() {
        // Shown with no delay, and the refusal is tracked for analytics.
        addLocalMessage(SystemMessageFactory.createOperatorNotFoundMessage(), 0L)
        AnalyticsTracker.track(AnalyticsEvent.ConversationEvent.ConversationRefused.INSTANCE)
    }

    // endregion [ XMPP ]

    // region [ GraphQL ]

    private fun connectWithJwt(rawToken: String?) {
        log(Logger.Level.VERBOSE, "connectToXmpp")
        // A null token does nothing: no connection is made and no failure is reported.
        if (rawToken != null) {
            try {
                // The parsed token is kept in jwt first, because onAuthenticated reads it to
                // create the room chat.
                JwtToken(rawToken).also { jwt = it }.let { token ->
                    val visitorJid = JidCreate.from(token.payload.jid)
                    xmppSession.connect(visitorJid, token.rawToken)
                } ?: onConnectFailed(QuaviTroSDK.InvalidJwtException())
            } catch (e: Exception) {
                // Token parse errors and malformed JIDs are both reported as InvalidJwtException.
                // Any other exception is passed on unchanged.
                onConnectFailed(
                    if (e is QuaviTroSDK.InvalidJwtException || e is XmppStringprepException) {
                        QuaviTroSDK.InvalidJwtException()
                    } else {
                        e
                    }
                )
            }
        }
    }

    internal suspend fun retrievePastMessages() {
        log(Logger.Level.VERBOSE, "retrievePastMessages")
        val ruleId = targetingProvider?.activeTargetingRule()?.id
        // The visitor session id requests the page after the one already loaded. With no session,
        // null is sent.
        val response = graphQLApi.retrieveMessages(ruleId, visitorSession?.id)
        // Any failed response is treated as having no conversation, and that clears
        // visitorSession.
        val conversation =
            if (response is ApiResult.Success<*>) {
                (response.value as Map<*, *>)["VISITOR_CONVERSATION"] as MessagesPage?
            } else {
                null
            }
        this.visitorSession = conversation?.paginationInfo
        // When a page has messages, they replace the store's content. A page without messages
        // leaves the store as it is.
        conversation?.let { page ->
            page.messages?.let { messages ->
                messageStore.replace(messages)
            }
        }
    }

    internal suspend fun resetConversationFromHistory(
        addAutoMessage: Boolean = true,
        withGDPRResponse: Boolean = false
    ) {
        log(Logger.Level.VERBOSE, "resetConversationFromHistory")
        // Resets the survey so that the history, not survey questions, decides what is shown.
        moveToStep(ChatStep.UNDEFINED)
        // Must finish before the consent checks below, because it may fetch and store the consent.
        ensureGDPRConsent()
        notifyFragment { it.onConversationEnabledChanged(hasGdprConsent(), isSatisfactionIdle()) }

        val ruleId = targetingProvider?.activeTargetingRule()?.id
        val result = graphQLApi.retrieveHistory(ruleId)
        val isSuccess = result is ApiResult.Success<*>
        val visitorConversation =
            if (isSuccess) {
                ((result as ApiResult.Success<*>).value as Map<*, *>)["VISITOR_CONVERSATION"] as MessagesPage?
            } else {
                null
            }
        // Proactive messages are read from the same response. A failure or a missing page gives an
        // empty list.
        val proactiveMessages: List<Message2> =
            (if (isSuccess) {
                (((result as ApiResult.Success<*>).value as Map<*, *>)["PROACTIVE_CONVERSATION"] as MessagesPage?)?.messages
            } else {
                null
            }) ?: emptyList()

        visitorSession = visitorConversation?.paginationInfo
        // After a GDPR answer, the acknowledgement is shown only when no proactive scenario is
        // going to follow.
        if (withGDPRResponse && proactiveMessages.isEmpty()) {
            addLocalMessage(SystemMessageFactory.createAnswerAckMessage(), 0L)
        }

        // Without GDPR consent, only the GDPR question is shown instead of the history
        val messages: List<Message2>? =
            if (hasGdprConsent() && isSatisfactionIdle()) {
                visitorConversation?.messages
            } else {
                SystemMessageFactory.createGdprMessage()?.let { listOf(it) } ?: emptyList()
            }

        // Nothing to show: the automatic message is added unless the call follows a GDPR answer or
        // the caller turned it off.
        if (proactiveMessages.isEmpty() && messages.isNullOrEmpty()) {
            if (!withGDPRResponse && addAutoMessage) {
                addAutomaticMessage()
            }
            return
        }

        // messages is null only when consent is given but the history lacks a visitor page, while
        // proactive messages exist. That case is handled as an error in the else branch.
        if (messages != null) {
            // When proactive messages exist and the history is empty, the store is left alone so
            // the proactive scenario can fill it.
            if (proactiveMessages.isEmpty() || messages.isNotEmpty()) {
                messageStore.load(messages)
                val gdprMessage = SystemMessageFactory.createGdprMessage()
                // Membership is checked by equality against a newly created GDPR message.
                if (gdprMessage != null && messages.contains(gdprMessage)) {
                    AnalyticsTracker.track(AnalyticsEvent.ConversationEvent.GdprDisplayed.INSTANCE)
                }
                // Example: consent given, survey idle, 3 history messages, no proactive messages
                // and no ongoing conversation gives the 3 messages plus the automatic message.
                if (currentConversation == null) {
                    if (hasGdprConsent() && isSatisfactionIdle() && addAutoMessage && proactiveMessages.isEmpty()) {
                        addAutomaticMessage()
                    }
                }
            }
        } else {
            log(Logger.Level.ERROR, "An error occurred while retrieving the conversation")
            // Copied before clear() empties fragmentQueue, so the UI listeners still receive the
            // error.
            val fragments = fragmentQueue.toList()
            clear()
            QuaviTroSDK.uiSdkScope { fragments.forEach { it.onError(QuaviTroSDK.Error()) } }
        }

        // The proactive scenario runs only with consent and an idle survey. It runs on the UI
        // scope because it inserts delays between messages.
        if (hasGdprConsent() && isSatisfactionIdle() && proactiveMessages.isNotEmpty()) {
            QuaviTroSDK.uiSdkScope {
                runProactiveScenario(proactiveMessages)
            }
        }
    }

    private suspend fun ensureGDPRConsent() {
        val gdprEnabled = gdprOption is GDPROption.Enabled
        var gdprConsent =
            EncryptedPreferenceStore.readItemDefault(ConsentType.GDPR_CONSENT, false) as Boolean
        // The server is asked only when GDPR is enabled and no consent is stored yet.
        if (!gdprEnabled || gdprConsent) {
            return
        }
        val result = graphQLApi.fetchGdprConsent()
        // A failed fetch is stored as refused consent.
        gdprConsent = if (result is ApiResult.Success<*>) result.value as Boolean else false
        EncryptedPreferenceStore.writeItem(ConsentType.GDPR_CONSENT, gdprConsent)
    }

    internal suspend fun runProactiveScenario(messages: List<Message2>) {
        log(Logger.Level.VERBOSE, "runProactiveScenario")
        val lastMessage = messageStore.lastMessage()
        // When the chat already ends with proactive content or a typing indicator, the old
        // proactive messages are replaced at once, with no animation.
        val isProactive = lastMessage?.isProactive == true
        if (isProactive || lastMessage is TypingIndicatorMessage) {
            messageStore.removeProactiveMessages()
            for (message in messages) {
                message.sentDate = Date()
                message.isProactive = true
                messageStore.add(message)
                notifyFragment { it.onLoadingFinished(false) }
            }
            return
        }

        // Messages are revealed one by one, with a typing indicator in between
        messages.forEachIndexed { index, message ->
            messageStore.removeTypingIndicator()
            message.sentDate = Date()
            message.isProactive = true
            messageStore.add(message)
            if (index + 1 < messages.size) {
                messageStore.add(TypingIndicatorMessage())
                notifyFragment { it.onLoadingFinished(false) }
                delay(1500L)
            } else {
                notifyFragment { it.onLoadingFinished(false) }
            }
        }
    }

    private suspend fun uploadAttachment(message: VisitorAttachmentMessage, bytes: ByteArray?) {
        // The bytes are kept on the message so that retryMessage can upload them again without
        // reading the file.
        message.fileBytes = bytes
        // coroutineScope keeps this function suspended until the upload coroutine and its children
        // are done.
        coroutineScope { UploadAttachmentCoroutine(this@ConversationControllerImpl, message, bytes)(this) }
    }

    internal fun uploadAttachmentFailed(message: Message2) {
        log(Logger.Level.VERBOSE, "uploadAttachmentFailed")
        // Marks the stored copy as failed, which lets the user retry it. An unknown id is only
        // logged.
        messageStore.find(message.id)?.let { stored ->
            stored.state = MessageState.FAILURE
            notifyFragment { it.onMessageUpdated(stored) }
        } ?: log(Logger.Level.WARNING, "uploadAttachmentFailed: can't find message in conversation.")
    }

    /**
     * True when GDPR is disabled or when consent is stored. Until consent is given, the history is
     * replaced by the GDPR question.
     */
    internal fun hasGdprConsent(): Boolean {
        val gdprEnabled = gdprOption is GDPROption.Enabled
        val gdprConsent =
            EncryptedPreferenceStore.readItemDefault(ConsentType.GDPR_CONSENT, false) as Boolean
        return !gdprEnabled || gdprConsent
    }

    /**
     * Normal input is on only outside the survey or during its comment step, where typed text
     * becomes the comment.
     */
    internal fun isSatisfactionIdle(): Boolean {
        val step = satisfactionStep
        return step == ChatStep.UNDEFINED || step == ChatStep.COMMENT
    }

    internal fun moveToStep(stepChat: ChatStep) {
        // Setting the same step again does nothing, which stops repeated calls from adding
        // duplicate survey messages.
        val changed = satisfactionStep != stepChat
        satisfactionStep = stepChat
        if (changed) {
            refreshSatisfactionFlow()
            notifyFragment { it.onConversationEnabledChanged(hasGdprConsent(), isSatisfactionIdle()) }
        }
    }

    private fun refreshSatisfactionFlow() {
        log(Logger.Level.VERBOSE, "refreshSatisfactionFlow $satisfactionStep")
        // The case is chosen by the step's ordinal. Each case adds its question only when the last
        // message is not already of that type, so a step entered again does not repeat it.
        when (satisfactionStep.ordinal) {
            1 -> {
                if (messageStore.lastMessage() !is SatisfactionWelcomeMessage) {
                    addLocalMessage(SystemMessageFactory.createSatisfactionWelcome(), 0L)
                }
                // The welcome step moves straight on to CSAT. This recursive moveToStep adds the
                // CSAT question in the same call.
                moveToStep(ChatStep.CSAT)
            }
            2 -> {
                if (messageStore.lastMessage() !is OperatorQuickReplyMessage2) {
                    addLocalMessage(SystemMessageFactory.createCsatMessage(), 0L)
                }
            }
            3 -> {
                if (messageStore.lastMessage() !is NpsQuestionMessage) {
                    addLocalMessage(SystemMessageFactory.createNpsMessage(), 0L)
                }
            }
            4 -> {
                if (messageStore.lastMessage() !is OperatorMarkdownMessage) {
                    addLocalMessage(SystemMessageFactory.createCommentMessage(), 0L)
                }
            }
            5 -> {
                if (messageStore.lastMessage() !is SatisfactionEndMessage) {
                    addLocalMessage(SystemMessageFactory.createSatisfactionEnd(), 0L)
                }
                // The closing step moves back to UNDEFINED right away. That makes the survey idle
                // again and re-enables normal input.
                moveToStep(ChatStep.UNDEFINED)
            }
        }
    }

    /**
     * Every UI callback goes through here. The returned Job lets a caller wait for or cancel the
     * dispatch.
     */
    internal fun notifyFragment(block: (ConversationListener2) -> Unit): Job {
        return QuaviTroSDK.uiSdkScope {
            fragmentQueue.forEach { listener -> block(listener) }
        }
    }

    private fun addLocalMessage(
        message: Message2?,
        timeShift: Long
    ) {
        log(
            Logger.Level.VERBOSE,
            "addLocalMessage ${message?.javaClass?.simpleName} ${message?.id}"
        )
        // A null message, such as a factory that returned nothing, is ignored. Otherwise sentDate
        // is set now and the message is added only after timeShift ms on the UI scope.
        if (message != null) {
            message.sentDate = Date()
            QuaviTroSDK.uiSdkScope {
                delay(timeShift)
                messageStore.add(message)
                notifyFragment { it.onMessageReceived(message) }
            }
        }
    }

    private fun addAutomaticMessage() {
        logWithSource(Logger.Level.VERBOSE, "addAutomaticMessage", null)
        // Added only when the chatbox is configured with a non-empty message and the chat contains
        // neither an automatic message nor an operator text message. The UI is not notified here.
        chatboxHolder?.configuration?.automaticMessage?.let { automaticMessage ->
            val hasAutomaticMessage = messageStore.containsInstance(AutomaticMessage::class.java)
            val hasOperatorMessage = messageStore.containsInstance(OperatorTextMessage::class.java)
            if (automaticMessage.isNotEmpty() && !hasAutomaticMessage && !hasOperatorMessage) {
                messageStore.add(AutomaticMessage(automaticMessage))
            }
        }
    }

    fun handleCSATAnswer(text: String) {
        log(Logger.Level.VERBOSE, "handleCSATAnswer")
        val step = this.satisfactionStep
        if (step == ChatStep.CSAT) {
            // The emoji shown is the text before the first space, for example "X Great" shows "X".
            // The full text is what gets scored.
            val emoji = text.substring(0, text.indexOfFirst { it == ' ' })
            addLocalMessage(VisitorMessage(emoji, MessageState.RECEIVED), 0L)

            QuaviTroSDK.ioSdkScope {
                val error = satisfactionApi.submitGrade(
                    conversationId,
                    SatisfactionGrade.CSAT,
                    SatisfactionRating.scoreFromEmoji(text)
                )
                // An API error is reported to the UI and the step stays at CSAT. Success moves on
                // to NPS.
                error?.let { notifyFragment { listener -> listener.onError(it) } }
                    ?: moveToStep(ChatStep.NPS)
            }
            return
        }
        log(Logger.Level.WARNING, "handleCSATAnswer: Wrong step ($step) > skip")
    }

    fun handleNPSAnswer(text: String) {
        val level = Logger.Level.VERBOSE
        log(level, "handleNPSAnswer")
        val step = this.satisfactionStep
        if (step == ChatStep.NPS) {
            var emoji = text
            // Answers with a space keep only the first word, for example "9 points" is sent as 9.
            // Answers without a space are used as they are.
            if (emoji.contains(' ')) {
                emoji = emoji.substring(0, emoji.indexOfFirst { it == ' ' })
            }
            addLocalMessage(VisitorMessage(emoji, MessageState.RECEIVED), 0L)

            QuaviTroSDK.ioSdkScope {
                val error = satisfactionApi.submitGrade(
                    conversationId,
                    SatisfactionGrade.NPS,
                    emoji.toInt()
                )
                // Success opens the comment step, where the next text the user types is taken as
                // the survey comment.
                error?.let { notifyFragment { listener -> listener.onError(it) } }
                    ?: moveToStep(ChatStep.COMMENT)
            }
        } else {
            log(level, "handleNPSAnswer: Wrong step ($step) > skip")
        }
    }

    fun handleEscalationAnswer(
        messageId: String,
        accepted: Boolean
    ) {
        val level = Logger.Level.VERBOSE
        log(level, "handleEscalationAnswer")

        val original = messageStore.find(messageId)

        if (original == null || original !is CorrelatedQuickReplyMessage) {
            log(level, "handleEscalationAnswer: No original message > skip")
            return
        }

        val correlationId = original.correlationId
        // Collects the correlation ids of every correlated message in the chat, including the
        // original question.
        val answeredCorrelationIds = messageStore.all().mapNotNull { message ->
            when (message) {
                is CorrelatedQuickReplyMessage -> message.correlationId
                is OperatorCorrelatedTextMessage -> message.correlationId
                is CorrelatedTextMessage -> message.correlationId
                is CorrelatedDefaultTextMessage -> message.correlationId
                else -> null
            }
        }

        // The original question counts once, so a second message with the same id means the
        // escalation was already answered. Example: the question and an accepted reply both with
        // id c1 give a count of 2, and the call is skipped.
        if (answeredCorrelationIds.count {
                it == correlationId
            } > 1) {
            log(Logger.Level.VERBOSE, "handleEscalationAnswer: Already answered > skip")
            return
        }

        if (accepted) {
            val answer = SystemMessageFactory.createEscalationAccepted(correlationId)
            answer?.let {
                messageStore.add(it)

                // The acceptance is always shown locally. It is sent to the room only while a
                // conversation is active and authenticated.
                if (currentConversation != null && xmppSession.isAuthenticated()) {
                    xmppClient?.sendEmptyMessageWithExtensions(
                        listOf(
                            EscalationAcceptedEvent(
                                MessageAttachment.Escalation.EscalationType.VIDEO,
                                correlationId
                            )
                        )
                    )
                }
            }
        } else {
            // A refusal is posted as a bare CorrelationId. The init collector then reports it to
            // the room as "declined".
            postEvent(CorrelationId(correlationId))
        }
    }

    internal fun notifyPickUp(credentials: VideoCredentials) {
        log(Logger.Level.VERBOSE, "notifyPickUp")
        postEvent(CredentialsEvent(credentials))
        // With no extra token, the operator is told over XMPP that the visitor picked up. When an
        // extra token is present, nothing is sent.
        if (credentials.extraToken.isNullOrBlank()) {
            xmppClient?.sendEmptyMessageWithExtensions(
                listOf(PickedUpEvent(ConversationChannel.VIDEO))
            )
        }
    }

    /**
     * Asks for the video token of the ongoing conversation, whose id names the call's room; with
     * no conversation yet, one is started instead.
     */
    private fun requestVideoCall(correlationId: String?) {
        QuaviTroSDK.ioSdkScope {
            val conversation = currentConversation
            if (conversation == null) {
                initiateConversation()
                return@ioSdkScope
            }
            // The credentials use the conversation id as the room. Any failed request sends the
            // visitor back to the lobby.
            when (val result = graphQLApi.getVideoConversationCredentials()) {
                is ApiResult.Success -> notifyPickUp(VideoCredentials(result.value, conversation.conversationId, correlationId))
                else -> postEvent(LobbyEvent())
            }
        }
    }

    internal fun notifyHungUp(
        correlationId: String?,
        status: String?
    ) {
        log(Logger.Level.VERBOSE, "notifyHungUp")
        // A blank correlation id ends a plain video call. A non-blank one ends an escalation, and
        // that also needs an escalation-ended message from the factory.
        if (correlationId.isNullOrBlank()) {
            xmppClient?.sendEmptyMessageWithExtensions(
                listOf(
                    HungUpEvent(ConversationChannel.VIDEO)
                )
            )
        } else {
            val message = SystemMessageFactory.createEscalationEnded(correlationId)
            message?.let {
                // Only a declined escalation adds a local message. Other statuses are sent to the
                // room only.
                if (status == "declined") {
                    addLocalMessage(message, 0L)
                }
                xmppClient?.sendEmptyMessageWithExtensions(
                    listOf(
                        EscalationEndedEvent(
                            MessageAttachment.Escalation.EscalationType.VIDEO,
                            correlationId,
                            status!!
                        )
                    )
                )
            }
        }
    }

    fun sendChatState(state: ChatState) {
        log(Logger.Level.VERBOSE, "sendChatState")
        // Chat states are dropped when there is no authenticated conversation. They are never
        // queued.
        if (currentConversation != null && xmppSession.isAuthenticated()) {
            xmppClient?.sendEmptyMessageWithExtensions(
                listOf(
                    ChatStateExtension(
                        state
                    )
                )
            )
        }
    }

    fun handleGDPRAnswer(
        message: String,
        accepted: Boolean
    ) {
        val level = Logger.Level.VERBOSE
        log(level, "handleGDPRAnswer")

        addLocalMessage(VisitorMessage(message, MessageState.RECEIVED), 0L)

        // A refusal is acknowledged 2 s after the visitor's answer appears, so the two are shown
        // in order.
        if (accepted.not()) {
            log(level, "handleGDPRAnswer: GDPR refused")
            addLocalMessage(SystemMessageFactory.createAnswerAckMessage(), 2000L)
        }

        // The suspending overload with the same name handles the answer on the IO scope.
        QuaviTroSDK.ioSdkScope {
            handleGDPRAnswer(accepted)
        }
    }

    fun sendTextMessage(message: String) {
        val level = Logger.Level.VERBOSE
        log(level, "sendTextMessage")
        // During the comment step, the text is shown and handled as the survey comment and is
        // never sent over XMPP.
        if (satisfactionStep == ChatStep.COMMENT) {
            log(level, "handleComment")
            addLocalMessage(VisitorMessage(message, MessageState.RECEIVED), 0L)
            QuaviTroSDK.ioSdkScope {
                handleComment(message)
            }
        } else {
            // The message is stored as SENDING before sendMessage, because sendMessage only sends
            // what it can find in the store.
            val msg = VisitorMessage(message, MessageState.SENDING)
            messageStore.add(msg)
            sendMessage(msg)

            val containsEmoji = message.containsEmoji()
            if (containsEmoji) {
                AnalyticsTracker.track(AnalyticsEvent.ConversationEvent.EmojiSent.INSTANCE)
            }
        }
    }

    fun sendAttachmentMessage(context: Context, uploadFile: UploadFile) {
        val level = Logger.Level.VERBOSE
        log(level, "sendAttachmentMessage")
        val mimeType = uploadFile.mimeType
        // Only previewable types are handled. For any other type, nothing is added and the UI is
        // not called.
        if (isPreviewableMimeType(mimeType)) {
            compressImage(context, uploadFile.uri, mimeType)
            if (isSizeWithinLimit(uploadFile.size)) {
                // PDFs become file attachments and every other previewable type becomes an image
                // attachment, both pointing at the file's URI.
                val attachment: MessageAttachment = if (isPdfMimeType(mimeType)) {
                    MessageAttachment.File(uploadFile.fileName, mimeType, uploadFile.uri.toString())
                } else {
                    MessageAttachment.Image(uploadFile.fileName, mimeType, uploadFile.uri.toString())
                }
                val message = VisitorAttachmentMessage(attachment)
                messageStore.add(message)
                // The bytes are read on the calling thread, and only the upload runs on the IO
                // scope.
                val bytes = readBytes(context, uploadFile.uri)
                QuaviTroSDK.ioSdkScope {
                    uploadAttachment(message, bytes)
                }
            } else {
                log(level, "File size is over limit (10Mo).")
                notifyFragment { it.onFileTooLarge() }
            }
        }
    }

    fun retryMessage(message: Message) {
        log(Logger.Level.VERBOSE, "Retrying to send message.")
        // The stored copy goes back to SENDING. Attachments are uploaded again from their kept
        // bytes, and text is sent again through sendMessage.
        messageStore.find(message.id)?.let { stored ->
            stored.state = MessageState.SENDING
            notifyFragment { it.onMessageUpdated(stored) }
            if (stored is VisitorAttachmentMessage) {
                val bytes = stored.fileBytes
                QuaviTroSDK.ioSdkScope {
                    uploadAttachment(stored, bytes)
                }
            } else {
                sendMessage(stored)
            }
        } ?: log(Logger.Level.WARNING, "retryMessage: can't find message in conversation.")
    }

    internal fun sendMessage(message: Message2) {
        log(Logger.Level.VERBOSE, "sendXmppMessage")
        // Works on the stored instance, so any state changes are the ones the UI already shows.
        val storedMessage = messageStore.find(message.id)
        if (storedMessage != null) {
            if (currentConversation != null && xmppSession.isAuthenticated()) {
                // The first attachment's extension decides the path. A message with an attachment
                // is sent as a file, and any other message as text.
                val fileExtension = storedMessage.kind.attachmentsOf()
                    .map { it.toFileExtension() }
                    .firstOrNull()
                fileExtension?.let { xmppClient?.sendFile(storedMessage.id, it) }
                    ?: xmppClient?.sendText(storedMessage.id, storedMessage.textContentOf())
                notifyFragment { it.onMessageUpdated(storedMessage) }
            } else {
                // Kept until the visitor is subscribed to the room
                storedMessage.sentDate = Date()
                // sentDate is reset so the message carries the time it was queued. It is sent from
                // onSubscribed.
                pendingMessages.add(storedMessage)
                // A connection is started only when none is running or authenticated, so several
                // queued messages do not open parallel connections.
                if (!xmppSession.isJobActive() && !xmppSession.isAuthenticated()) {
                    QuaviTroSDK.ioSdkScope {
                        initiateConversation()
                    }
                }
            }
        } else {
            log(Logger.Level.WARNING, "sendXmppMessage: can't find message in conversation.")
        }
    }

    fun initiateConversation() {
        log(Logger.Level.VERBOSE, "initiateConversation")
        // The visitor JWT comes from encrypted storage. A blank token means the session has
        // expired and no connection is tried.
        val token = EncryptedPreferenceStore.readItemDefault(ConsentType.VISITOR_JWT_TOKEN, "") as String
        if (token.isNotBlank()) {
            connectWithJwt(token)
            // Targeting polling stops once a conversation is being connected.
            targetingProvider?.stopPolling()
        } else {
            notifyFragment { it.onSessionExpired() }
        }
    }

    fun saveLastMessageId() {
        // An empty store writes nothing, so the previously saved id stays.
        messageStore.lastMessage()?.let {
            EncryptedPreferenceStore.writeItem(ConsentType.LAST_MESSAGE_ID, it.id)
        }
    }

    override fun ongoingConversation(): OngoingConversation? {
        return currentConversation
    }

    /**
     * Fetches the visitor's ongoing conversation and rejoins it.
     */
    fun loadConversations() {
        // The fetch and rejoin are done by fetchOngoingConversation on the IO scope.
        QuaviTroSDK.ioSdkScope { fetchOngoingConversation(this@ConversationControllerImpl) }
    }

    /**
     * Reads whether the project runs the satisfaction survey.
     */
    fun loadConversationTags() {
        // The check is done by checkSatisfactionStatus on the IO scope.
        QuaviTroSDK.ioSdkScope { checkSatisfactionStatus(this@ConversationControllerImpl) }
    }

    fun startSession() {
        QuaviTroSDK.ioSdkScope {
            // A fresh session rebuilds the chat from server history, with the automatic message
            // allowed.
            resetConversationFromHistory()
        }
    }

    fun reconnectSession() {
        QuaviTroSDK.ioSdkScope {
            // The store is emptied before the fetch, so the page from retrievePastMessages is all
            // that is shown, and then the room subscriptions are renewed.
            messageStore.clear()
            retrievePastMessages()
            xmppClient?.requestVisitorSubscriptions()
        }
    }

    fun clear() {
        val level = Logger.Level.VERBOSE
        logWithSource(level, "clear", null)
        // Posting null credentials tells the video side that no call is active.
        postEvent(VideoCredentialsEvent(null))
        messageStore.clear()
        // The UI listeners are dropped as well, so callers that still need to notify the UI copy
        // fragmentQueue before calling this.
        fragmentQueue.clear()
        moveToStep(ChatStep.UNDEFINED)
        logWithSource(level, "clearXmpp", null)
        xmppClient?.detachListeners()
        xmppSession.disconnect()
        // Set last so the ongoing-conversation listeners hear of the end only after the session is
        // disconnected.
        currentConversation = null
    }

    // endregion [ GraphQL ]
}
