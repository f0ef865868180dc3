/*
 * Links one visitor's XMPP connection to one multi-user chat room. It receives the room's events
 * and messages and turns them into callbacks on VisitorMucChatListener. It also sends text, file
 * and extension-only messages to the room as groupchat stanzas. The shared state is
 * currentRoomJid: subscribe events and subscription results set it, an unsubscribe event clears
 * it, and each send method reports onError while it is null. requestVisitorSubscriptions learns
 * the room after construction, and detachListeners reverses everything init registers.
 */
package app.muc

import app.conversation.Message2
import app.conversation.toChatMessage
import auth.jwt.JwtToken
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.log
import sdk.graylog.logWithSource
import obdevio.SubscriptionsProvider
import obdevio.SubscriptionsRequest
import obdevio.SubscriptionsResult
import obdevio.SubscriptionsResultListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.filter.MessageTypeFilter
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension
import org.jivesoftware.smackx.pubsub.filter.EventItemsExtensionFilter
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.EntityBareJid
import xmpp.message.ChatStateListener
import xmpp.message.ObdeVioMessageExtension
import xmpp.message.ObdeVioMessageProvider
import xmpp.message.PubSubEventListener
import xmpp.message.RoutingErrorListener
import app.conversation.protocol.ActionLinkProvider
import app.conversation.protocol.ActionsProvider
import app.conversation.protocol.ArchivedProvider
import app.conversation.protocol.AutomaticMessageSentProvider
import app.conversation.protocol.CardBundleEventProvider
import app.conversation.protocol.CardImageProvider
import app.conversation.protocol.CardProvider
import app.conversation.protocol.CardSentProvider
import app.conversation.protocol.ConversationClosedEvent
import app.conversation.protocol.ConversationClosedProvider
import app.conversation.protocol.EscalationAcceptedEvent
import app.conversation.protocol.EscalationAcceptedProvider
import app.conversation.protocol.EscalationEndedEvent
import app.conversation.protocol.EscalationEndedProvider
import app.conversation.protocol.EscalationInvitationSentEvent
import app.conversation.protocol.FileBundleSentProvider
import app.conversation.protocol.FileEventProvider
import app.conversation.protocol.FileSentEvent
import app.conversation.protocol.FileSentProvider
import app.conversation.protocol.HungUpProvider
import app.conversation.protocol.VisitorBlockedElement
import app.conversation.protocol.LinkProvider
import app.conversation.protocol.LinkSentProvider
import app.conversation.protocol.MucSubscribeExtension
import app.conversation.protocol.MucSubscribeProvider
import app.conversation.protocol.ObdeVioUnsubscribe
import app.conversation.protocol.ObdeVioUnsubscribeProvider
import app.conversation.protocol.OfferProvider
import app.conversation.protocol.OfferSentProvider
import app.conversation.protocol.PickedUpEventProvider
import app.conversation.protocol.ProductOfferBundleSentProvider
import app.conversation.protocol.ProductOfferProvider
import app.conversation.protocol.ProductOfferSentProvider
import app.conversation.protocol.EscalationInvitationSentProvider
import app.conversation.protocol.QuickRepliesSentProvider
import app.conversation.protocol.SelectActionProvider
import app.conversation.protocol.VisitorBlockedProvider
import java.util.UUID

/**
 * The visitor's identity comes from the token: its jid is the sender address of outgoing stanzas
 * and the key for recognising the visitor's own subscribe events, while its resource tells the
 * visitor's own messages apart from others'.
 */
internal class VisitorMucChat(
    private val connection: XMPPConnection,
    private val visitorJwt: JwtToken,
    private val listener: VisitorMucChatListener
) : PubSubEventListener.PubSubEventHandler, SubscriptionsResultListener.Listener,
    RoutingErrorListener.RoutingFailureHandler {

    /**
     * Parsed once, so a token jid that is not a valid bare entity jid makes construction throw.
     */
    private val visitorJid: EntityBareJid = JidCreate.entityBareFrom(visitorJwt.payload.jid)
    /**
     * All three listener objects take this instance as their handler, so the override methods
     * below are reached only through the stanza listeners added in init.
     */
    private val obdeVioListener: PubSubEventListener = PubSubEventListener(this)
    private val iqListener = SubscriptionsResultListener(this)
    private val messageListener = RoutingErrorListener(this)
    /**
     * The target of every outgoing message; it is null until a subscription is known and again
     * after the visitor is unsubscribed.
     */
    private var currentRoomJid: String? = null

    init {
        // Pubsub event stanzas go to the event listener, and the subscriptions listener also
        // serves as its own filter. Chat-type messages go to the routing-error listener.
        connection.addAsyncStanzaListener(obdeVioListener, EventItemsExtensionFilter.INSTANCE)
        connection.addAsyncStanzaListener(iqListener, iqListener)
        connection.addAsyncStanzaListener(messageListener, MessageTypeFilter.CHAT)
        // The incoming side depends on these parser registrations: onObdeVioMessage tells events
        // apart only by the runtime class of each extension, so an unregistered element cannot
        // match any of its checks.
        SubscriptionsProvider.Registration.register()
        MucSubscribeProvider.MucSubscribeRegistrar.register()
        ObdeVioUnsubscribeProvider.ProviderRegistrar.register()
        ChatStateListener.Registration.register()
        ObdeVioMessageProvider.Registration.register()

        ActionsProvider.ProviderRegistration.register()
        ArchivedProvider.ArchivedRegistrar.register()
        CardProvider.CardRegistrar.register()
        CardImageProvider.ProviderRegistrar.register()
        FileEventProvider.ProviderRegistration.register()
        ActionLinkProvider.ActionLinkRegistrar.register()
        LinkProvider.LinkRegistrar.register()
        OfferProvider.OfferRegistrar.register()
        ProductOfferProvider.ProviderRegistrar.register()
        SelectActionProvider.SelectActionRegistrar.register()
        AutomaticMessageSentProvider.AutomaticMessageSentRegistrar.register()
        CardBundleEventProvider.CardBundleRegistrar.register()
        CardSentProvider.ProviderRegistration.register()
        ConversationClosedProvider.ConversationClosedRegistrar.register()
        EscalationAcceptedProvider.EscalationAcceptedRegistrar.register()
        EscalationEndedProvider.EscalationEndedRegistrar.register()
        EscalationInvitationSentProvider.ProviderRegistration.register()
        FileBundleSentProvider.ProviderRegistration.register()
        FileSentProvider.ProviderRegistration.register()
        HungUpProvider.HungUpRegistrar.register()
        LinkSentProvider.ProviderRegistration.register()
        OfferSentProvider.ProviderRegistration.register()
        PickedUpEventProvider.ProviderRegistrar.register()
        ProductOfferBundleSentProvider.ProviderRegistration.register()
        ProductOfferSentProvider.ProviderRegistration.register()
        QuickRepliesSentProvider.ProviderRegistration.register()
        VisitorBlockedProvider.ProviderRegistrar.register()
    }

    /**
     * The id falls back to a random UUID when null. Extensions are added in list order, and a null
     * body leaves the message without a body element. For example, passing only from and to gives
     * a bodiless groupchat stanza with a fresh id.
     */
    private fun buildMessage(
        id: String? = null,
        from: EntityBareJid,
        to: String,
        body: String? = null,
        extensions: List<ExtensionElement> = listOf()
    ): Message {
        val messageId = id ?: UUID.randomUUID().toString()
        val message =
            StanzaBuilder.buildMessage(messageId).to(to).from(from).ofType(Message.Type.groupchat)
        for (extension in extensions) {
            message.addExtension(extension)
        }
        if (body != null)
            message.setBody(body)
        return message.build()
    }

    /**
     * Subscribe events for other jids are ignored. The room is stored before onSubscribed fires,
     * so a listener may send at once from inside that callback.
     */
    override fun onSubscribe(extension: MucSubscribeExtension, roomJid: String) {
        if (extension.jid == visitorJwt.payload.jid) {
            log(Logger.Level.VERBOSE, "Visitor was subscribed to $roomJid")
            currentRoomJid = roomJid
            listener.onSubscribed()
        }
    }

    /**
     * Clearing the room first means any send made after onUnsubscribed fails with onError instead
     * of reaching the old room.
     */
    override fun onUnsubscribe(extension: ObdeVioUnsubscribe, roomJid: String) {
        if (extension.jid == visitorJwt.payload.jid) {
            log(Logger.Level.VERBOSE, "Visitor was unsubscribed from $roomJid")
            currentRoomJid = null
            listener.onUnsubscribed()
        }
    }

    /**
     * The extension checks run in a fixed order, and the first match returns, so a stanza carrying
     * several known events triggers only one callback. Only stanzas matching none of them are
     * converted into a chat message. Reordering the checks changes which callback wins.
     */
    override fun onObdeVioMessage(obdeVioMessage: ObdeVioMessageExtension) {
        // A token without a resource becomes an empty string, so messages whose resource is also
        // empty count as sent by the visitor.
        val visitorResource = visitorJwt.payload.resource ?: ""
        val fromVisitor = obdeVioMessage.resource == visitorResource
        // The first body text, or an empty string, is used only in the log lines below.
        val text = obdeVioMessage.extensions.filterIsInstance<Message.Body>()
            .firstOrNull()?.message ?: ""

        if (fromVisitor) {
            log(Logger.Level.VERBOSE, "Visitor sent [$text] ($obdeVioMessage)")
        } else {
            log(
                Logger.Level.VERBOSE,
                "Visitor received [$text] ($obdeVioMessage)"
            )
        }

        // A closed-conversation event is acknowledged whoever sent it, before any other check.
        if (obdeVioMessage.extensions.filterIsInstance<ConversationClosedEvent>().isNotEmpty()) {
            listener.onAcknowledged()
            return
        }

        // Chat states are reported only for others' messages; the visitor's own typing states fall
        // through to the later checks.
        if (!fromVisitor) {
            val stateExtensions = obdeVioMessage.extensions.filterIsInstance<ChatStateExtension>()
            if (stateExtensions.isNotEmpty()) {
                listener.onChatStateChanged(stateExtensions.first().chatState)
                return
            }
        }

        val escalationInvitationEvent =
            obdeVioMessage.extensions.filterIsInstance<EscalationInvitationSentEvent>()
        // The invitation event supplies its own message through findLocalMessage instead of the
        // generic conversion at the end.
        if (escalationInvitationEvent.isNotEmpty()) {
            listener.onMessageReceived(escalationInvitationEvent.first().findLocalMessage())
            return
        }

        val escalationEventApply =
            obdeVioMessage.extensions.filterIsInstance<EscalationAcceptedEvent>()
        // An accepted escalation is reported with its correlation id whoever sent it, whereas an
        // ended escalation below is reported only when another party sent it.
        if (escalationEventApply.isNotEmpty()) {
            listener.onRoomInvited(escalationEventApply.first().correlationId)
            return
        }
        if (!fromVisitor) {
            val escalationEndedEvent =
                obdeVioMessage.extensions.filterIsInstance<EscalationEndedEvent>()
            if (escalationEndedEvent.isNotEmpty()) {
                listener.onRoomStatusChanged(escalationEndedEvent.first().correlationId)
                return
            }
        }

        // A visitor-blocked element ends the conversation through onConversationClosed.
        val imageLink = obdeVioMessage.extensions.filterIsInstance<VisitorBlockedElement>()
        if (imageLink.isNotEmpty()) {
            listener.onConversationClosed()
            return
        }

        // Messages sent by the visitor keep the visitor resource as id, others get a random one
        val id = if (fromVisitor) visitorResource else UUID.randomUUID().toString()
        // A null result means the stanza has no convertible content; it is logged and dropped
        // without calling the listener.
        val message = obdeVioMessage.toChatMessage(id)

        when (message) {
            null -> {
                log(
                    Logger.Level.VERBOSE,
                    "Can't handle message"
                )
                return
            }
            else -> listener.onMessageReceived(message)
        }
    }

    /**
     * There are three outcomes. With no room it logs an error and calls onError. With an
     * unauthenticated connection it only logs a warning, so the caller gets no callback and the
     * file is not sent. Otherwise the file goes out as a bodiless stanza carrying a single
     * FileSentEvent.
     */
    fun sendFile(id: String?, fileExtension: FileExtension) {
        // A mutable property cannot be smart-cast, so the room is read once into a local. The null
        // check and the send then use the same value even if a listener callback changes the field
        // meanwhile.
        val localCurrentRoomJid = currentRoomJid
        if (localCurrentRoomJid != null) {
            log(
                Logger.Level.VERBOSE,
                "Sending file [" + fileExtension.getUrl() + "] to " + localCurrentRoomJid
            )
            if (connection.isAuthenticated) {
                connection.sendStanza(
                    buildMessage(
                        id,
                        visitorJid,
                        localCurrentRoomJid,
                        null,
                        listOf(FileSentEvent(fileExtension))
                    )
                )
            } else {
                log(
                    Logger.Level.WARNING,
                    "sendFile: XMPP connection is not authenticated."
                )
            }
        } else {
            log(
                Logger.Level.ERROR,
                "Can't send file, visitor has no MUC subscriptions"
            )
            listener.onError(QuaviTroSDK.Error())
        }
    }

    /**
     * A null text builds a stanza with neither body nor extensions, and it is still sent. A null
     * id gets a random UUID in buildMessage.
     */
    fun sendText(id: String?, text: String?) {
        val localCurrentRoomJid = currentRoomJid
        if (localCurrentRoomJid != null) {
            log(
                Logger.Level.VERBOSE,
                "Sending text [$text] to $localCurrentRoomJid"
            )
            if (connection.isAuthenticated) {
                connection.sendStanza(buildMessage(id, visitorJid, localCurrentRoomJid, text))
            } else {
                log(
                    Logger.Level.WARNING,
                    "sendText: XMPP connection is not authenticated."
                )
            }
        } else {
            log(
                Logger.Level.ERROR,
                "Can't send message, visitor has no MUC subscriptions"
            )
            listener.onError(QuaviTroSDK.Error())
        }
    }

    /**
     * The room becomes the first subscription that has message events. This overwrites any room
     * set by onSubscribe. For example, two subscriptions where neither has message events leave
     * the room null, yet onSubscribed still fires and later sends report onError. An empty list
     * clears the room without any callback.
     */
    override fun onResult(iq: SubscriptionsResult) {
        log(
            Logger.Level.VERBOSE,
            "Visitor has ${iq.subscriptions.size} MUC subscriptions"
        )
        currentRoomJid = iq.subscriptions.firstOrNull { it.hasMessageEvents() }?.roomJid
        if (iq.subscriptions.isNotEmpty()) {
            listener.onSubscribed()
        }
    }

    /**
     * Passed straight to the listener; the visitor's room state stays unchanged.
     */
    override fun onRoutingFailure() {
        logWithSource(Logger.Level.VERBOSE, "No routing operator found", null)
        listener.onNoRoutingOperatorFound()
    }

    /**
     * Uses a random id and no body, so the given extensions are the whole content. The same room
     * and authentication rules as sendText apply.
     */
    fun sendEmptyMessageWithExtensions(extensions: List<ExtensionElement>) {
        val localCurrentRoomJid = currentRoomJid
        if (localCurrentRoomJid != null) {
            log(Logger.Level.VERBOSE, "Sending empty message with extensions to $localCurrentRoomJid")
            if (connection.isAuthenticated) {
                connection.sendStanza(
                    buildMessage(from = visitorJid, to = localCurrentRoomJid, extensions = extensions)
                )
            } else {
                log(
                    Logger.Level.WARNING,
                    "sendEmptyMessageWithExtensions: XMPP connection is not authenticated."
                )
            }
        } else {
            log(Logger.Level.ERROR, "Can't send empty message with extensions, visitor has no MUC subscriptions")
            listener.onError(QuaviTroSDK.Error())
        }
    }

    /**
     * Returns the local part of the room jid, the text before the at sign. It returns an empty
     * string while no room is set.
     */
    fun getRoomName(): String =
        currentRoomJid?.let { JidCreate.entityBareFrom(it).localpart.toString() } ?: ""

    /**
     * Mirrors init, removing each stanza listener and unregistering each provider registered
     * there. After this the handler methods are no longer reached through these listeners.
     */
    fun detachListeners() {
        connection.removeAsyncStanzaListener(obdeVioListener)
        connection.removeAsyncStanzaListener(iqListener)
        connection.removeAsyncStanzaListener(messageListener)
        SubscriptionsProvider.Registration.unregister()
        MucSubscribeProvider.MucSubscribeRegistrar.unregister()
        ObdeVioUnsubscribeProvider.ProviderRegistrar.unregister()
        ChatStateListener.Registration.unregister()
        ObdeVioMessageProvider.Registration.unregister()
        ActionsProvider.ProviderRegistration.unregister()
        ArchivedProvider.ArchivedRegistrar.unregister()
        CardProvider.CardRegistrar.unregister()
        CardImageProvider.ProviderRegistrar.unregister()
        FileEventProvider.ProviderRegistration.unregister()
        ActionLinkProvider.ActionLinkRegistrar.unregister()
        LinkProvider.LinkRegistrar.unregister()
        OfferProvider.OfferRegistrar.unregister()
        ProductOfferProvider.ProviderRegistrar.unregister()
        SelectActionProvider.SelectActionRegistrar.unregister()
        AutomaticMessageSentProvider.AutomaticMessageSentRegistrar.unregister()
        CardSentProvider.ProviderRegistration.unregister()
        CardBundleEventProvider.CardBundleRegistrar.unregister()
        ConversationClosedProvider.ConversationClosedRegistrar.unregister()
        EscalationAcceptedProvider.EscalationAcceptedRegistrar.unregister()
        EscalationEndedProvider.EscalationEndedRegistrar.unregister()
        EscalationInvitationSentProvider.ProviderRegistration.unregister()
        FileBundleSentProvider.ProviderRegistration.unregister()
        FileSentProvider.ProviderRegistration.unregister()
        HungUpProvider.HungUpRegistrar.unregister()
        LinkSentProvider.ProviderRegistration.unregister()
        OfferSentProvider.ProviderRegistration.unregister()
        PickedUpEventProvider.ProviderRegistrar.unregister()
        ProductOfferBundleSentProvider.ProviderRegistration.unregister()
        ProductOfferSentProvider.ProviderRegistration.unregister()
        QuickRepliesSentProvider.ProviderRegistration.unregister()
        VisitorBlockedProvider.ProviderRegistrar.unregister()
    }

    /**
     * The reply is not returned here: it arrives later through the subscriptions listener as
     * onResult. When the connection is not authenticated only a warning is logged, and no callback
     * follows.
     */
    fun requestVisitorSubscriptions() {
        log(
            Logger.Level.VERBOSE,
            "Requesting visitor MUC subscriptions"
        )
        if (connection.isAuthenticated) {
            val iq = SubscriptionsRequest()
            connection.sendStanza(iq)
        } else {
            log(
                Logger.Level.WARNING,
                "requestVisitorSubscriptions: XMPP connection is not authenticated."
            )
        }
    }

    /**
     * The send methods call onError synchronously on the caller's thread; the other callbacks come
     * from the handler methods above.
     */
    interface VisitorMucChatListener {
        fun onUnsubscribed()
        fun onRoomInvited(correlationId: String)
        fun onRoomStatusChanged(correlationId: String)
        fun onConversationClosed()
        fun onMessageReceived(message: Message2)
        fun onError(error: QuaviTroSDK.Error)
        fun onSubscribed()
        fun onChatStateChanged(chatState: ChatState)
        fun onAcknowledged()
        fun onNoRoutingOperatorFound()
    }
}
