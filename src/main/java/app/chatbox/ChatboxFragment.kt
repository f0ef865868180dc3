/*
 * Shows a chat conversation screen made of a message list, a compose bar, a loader and an error
 * view, and keeps it in step with the SDK's conversation controller. While its view exists, the
 * fragment sits in the controller's fragment queue and receives conversation events through its
 * listener methods. Most of those end in refreshAdapter, which rebuilds the list from the
 * controller's message store. Taps in the compose view and on message cells become controller
 * calls (text, attachments, retries, survey, consent and escalation answers) or opened links. The
 * conversationEnabled and inputEnabled flags are set only by onConversationEnabledChanged and gate
 * the attachment buttons, the send button and the typing state. Draft text is saved to encrypted
 * preferences when the view is destroyed and restored by refreshViews.
 */
package app.chatbox

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachment.AttachmentActivity
import app.attachment.UploadFile
import app.chatbox.ui.postEvent
import app.chatbox.ui.cancelScopeJobs
import app.chatbox.ui.hideKeyboard
import app.chatbox.ui.getScreenWidth
import app.conversation.Message2
import app.conversation.OperatorQuickReplyMessage
import app.conversation.SystemMessageFactory
import app.conversation.attachmentsOf
import app.conversation.message
import app.ui.binding.ChatboxBinding
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.torleria.R
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.gdpr.GDPREnabledOption
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.video.VideoLobbyActivity
import com.quavitro.conversation.sdk.feature.video.VideoService
import com.quavitro.conversation.ui.adapters.MessageRecyclerViewAdapter
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.viewholders.MessageListeners
import com.quavitro.conversation.ui.views.ComposeView
import kotlin.math.max
import kotlinx.coroutines.delay
import sdk.graylog.log
import sdk.graylog.logWithSource
import org.jivesoftware.smackx.chatstates.ChatState
import sdk.storage.ConsentType
import sdk.storage.EncryptedPreferenceStore
import tracking.AnalyticsEvent.ConversationEvent
import tracking.AnalyticsTracker
import video.ConversationVideoState

/**
 * One instance handles controller events and message-cell clicks. It is also the compose view's
 * listener for send, text, focus, image and file events, which onViewCreated wires up.
 */
internal class ChatboxFragment : Fragment(),
        ConversationListener2, MessageListeners,
        ComposeView.SendButtonClickListener,
        ComposeView.TextChangedListener,
        ComposeView.TextFocusChangedListener,
        ComposeView.ImageButtonClickListener,
        ComposeView.FileButtonClickListener {

    /**
     * Assigned in onCreateView before the fragment joins the controller's queue, so event
     * callbacks find it set. It is not cleared in onDestroyView.
     */
    private lateinit var binding: ChatboxBinding
    /**
     * Holds the host activity captured in onAttach when it is an AttachmentActivity, and is
     * cleared in onDetach. The attach buttons do nothing while it is null.
     */
    private var attachmentActivity: AttachmentActivity? = null

    /**
     * Created in onViewCreated with an empty list. refreshAdapter replaces its contents with the
     * controller's messages.
     */
    private lateinit var adapter: MessageRecyclerViewAdapter
    /**
     * Both flags start false, so composing stays off until the controller reports otherwise.
     * isComposeAllowed needs both to be true.
     */
    private var conversationEnabled: Boolean = false
    private var inputEnabled: Boolean = false

    /**
     * The previous enabled flag is compared before it is overwritten, so only a false-to-true
     * change counts. A repeated call with true updates the compose state again but never reopens
     * the lobby.
     */
    override fun onConversationEnabledChanged(conversationEnabled: Boolean, inputEnabled: Boolean) {
        log(Logger.Level.INFO, "conversationEnabledChanged $conversationEnabled, $inputEnabled")
        val conversationEnabledChanged = conversationEnabled != this.conversationEnabled
        this.conversationEnabled = conversationEnabled
        this.inputEnabled = inputEnabled
        updateComposeState()
        val sdk = QuaviTroSDK
        val currentConversation = sdk.conversationControllerImpl.currentConversation
        // The lobby opens only when the conversation goes from disabled to enabled on the video
        // channel, `VideoService.isServiceRunning()` is false, and the current conversation's parsed video state
        // shows no visitor hang-up. A missing conversation or id counts as none.
        val shouldStartVideoLobby = conversationEnabledChanged && conversationEnabled && currentConversation?.conversationChannel == ConversationChannel.VIDEO &&
                (!VideoService.isServiceRunning() && currentConversation?.conversationId?.let { ConversationVideoState.parse(it).visitorHungUp } != true)

        if (shouldStartVideoLobby) {
            log(Logger.Level.VERBOSE, "Presenting video lobby.")
            VideoLobbyActivity.start(requireContext())
        }
    }

    override fun onVideoEscalationClicked(message: Message, correlationId: String, isAccepted: Boolean) {
        // Do nothing
    }

    /**
     * Opens the lobby at once with the escalation's correlation id. It skips the channel,
     * running-service and hang-up checks that onConversationEnabledChanged applies.
     */
    override fun onVideoEscalationRequested(correlationId: String) {
        log(Logger.Level.VERBOSE, "Presenting video lobby from escalation.")
        VideoLobbyActivity.startWithCorrelationId(requireContext(), correlationId)
    }

    /**
     * Sent, failed, received and updated messages all lead to the same full reload and scroll to
     * the newest item. The passed message itself is not read.
     */
    override fun onMessageSent(message: Message2) {
        refreshAdapter(true)
    }

    override fun onMessageFailed(message: Message2) {
        refreshAdapter(true)
    }

    override fun onMessageReceived(message: Message2) {
        refreshAdapter(true)
    }

    override fun onMessageUpdated(message: Message2) {
        refreshAdapter(true)
    }

    /**
     * Replaces the list and compose bar with the error view. Its retry button calls
     * retrieveConversation, which can bring the normal views back.
     */
    override fun onError(throwable: Throwable) {
        val error = resources.getString(R.string.conversation_error_subtitle)
        showErrorScreen(error)
    }

    override fun onSdkError(error: QuaviTroSDK.ConversationError) {
        showErrorScreen(error = "")
    }

    override fun onConsentError(error: Throwable) {
        val error = resources.getString(R.string.error_consent_subtitle)
        showErrorScreen(error)
    }

    /**
     * Only informs the user. Dismissing the dialog changes neither the fragment's views nor the
     * conversation.
     */
    override fun onSessionExpired() {
        AlertDialog.Builder(activity)
                .setTitle(getString(R.string.session_expired_title))
                .setMessage(getString(R.string.session_expired_message))
                .setPositiveButton(getString(android.R.string.ok)) { dialog, _ ->
                    dialog.cancel()
                }
                .show()
    }

    /**
     * The error view is shown in both cases. With an activated SDK, a CloseEvent is posted and the
     * method returns; otherwise nothing closes and only a warning is logged.
     */
    override fun onVisitorBlocked() {
        showErrorScreen("")
        val sdk = QuaviTroSDK
        if (sdk.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
            this@ChatboxFragment.postEvent(ChatboxActivity.CloseEvent())
            return
        }

        val advice = ": SDK is not activated. Please call QuaviTroSDK.activate() and retry."
        sdk.log(Logger.Level.WARNING, "visitorBlocked$advice")
    }

    /**
     * Only the first load hides the loader here; the other loads hide it in retrieveConversation,
     * onLoadPastConversationClicked or showErrorScreen. When the error view is showing, a finished
     * load brings the normal views back before the list is refreshed.
     */
    override fun onLoadingFinished(isFirstLoading: Boolean) {
        if (isFirstLoading) binding.quavitroSdkChatboxLoader.visibility = View.GONE
        if (binding.quavitroSdkChatboxErrorView.visibility == View.VISIBLE) refreshViews()
        refreshAdapter(true)
    }

    override fun onFileTooLarge() {
        Toast.makeText(requireContext(), R.string.chatbox_file_too_large, Toast.LENGTH_LONG).show()
    }

    /**
     * Called from outside the fragment rather than by a listener. When the fragment has no
     * context, the attachment is neither sent nor shown.
     */
    fun sendAttachment(uploadFile: UploadFile) {
        log(Logger.Level.VERBOSE, "sendAttachment")
        context?.let {
            QuaviTroSDK.conversationControllerImpl.sendAttachmentMessage(it, uploadFile)
            refreshAdapter(scrollMessageList = true)
        }
    }

    /**
     * A host that is not an AttachmentActivity leaves the field null. This turns the file and
     * image buttons into no-ops without throwing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        log(Logger.Level.VERBOSE, "onAttach")
        (activity as? AttachmentActivity)?.let {
            attachmentActivity = it
        }
    }

    /**
     * A SELECT action sends the card as visitor text in the form "title - text", for example "Plan
     * A - Monthly", but only for card bundles; SELECT on any other kind does nothing. LINK actions
     * go through openUrl, so listeners get the first chance to handle them.
     */
    override fun onCardActionClicked(view: View, message: Message, card: MessageKind.Card, action: MessageAttachment.Action) {
        when (action.type) {
            MessageAttachment.ActionType.SELECT -> {
                if (message.messageKind is MessageKind.CardBundle) {
                    sendMessage("${card.title} - ${card.text}")
                }
            }
            MessageAttachment.ActionType.LINK -> {
                val uri = Uri.parse((action as MessageAttachment.LinkAction).url)
                openUrl(uri)
            }
            else -> { }
        }
    }

    /**
     * The binding has to exist before the fragment joins fragmentQueue, because queued events
     * touch its views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        log(Logger.Level.VERBOSE, "onCreateView")
        binding = ChatboxBinding.inflate(layoutInflater)
        // Register to the conversation controller's fragment listeners once the views exist. It is
        // undone in onDestroyView, and done again for each new view.
        QuaviTroSDK.conversationControllerImpl.fragmentQueue.add(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        log(Logger.Level.VERBOSE, "onDestroyView")

        val text = binding.quavitroSdkChatboxComposeview.getText()
        // Empty text is not written. refreshViews later reads CURRENT_TEXT back and removes it.
        if (text.isNotEmpty()) EncryptedPreferenceStore.writeItem(ConsentType.CURRENT_TEXT, text)

        val sdk = QuaviTroSDK
        val conversationController = sdk.conversationControllerImpl
        conversationController.saveLastMessageId()
        // Unregisters from the controller's listener queue that onCreateView joined, so no further
        // conversation events reach this fragment.
        conversationController.fragmentQueue.remove(this)
        sdk.defaultFloatingButtonControllerImpl.updateChatButton()
        // Mirrors the onChatboxOpened call at the end of onViewCreated. It runs after the fragment
        // has left the queue.
        sdk.chatboxController.listeners.forEach { it.onChatboxClosed() }
    }

    override fun onDetach() {
        super.onDetach()
        log(Logger.Level.VERBOSE, "onDetach")
        attachmentActivity = null
    }

    /**
     * Both attach buttons check isComposeAllowed again, even though updateComposeState hides them
     * when composing is not allowed. They track the same analytics event and differ only in
     * isDocument.
     */
    override fun onFileButtonClicked() {
        if (isComposeAllowed()) {
            attachmentActivity?.requestUpload(isDocument = true)
            AnalyticsTracker.track(ConversationEvent.AttachFileClicked.INSTANCE)
        }
    }

    override fun onImageButtonClicked() {
        if (isComposeAllowed()) {
            attachmentActivity?.requestUpload(isDocument = false)
            AnalyticsTracker.track(ConversationEvent.AttachFileClicked.INSTANCE)
        }
    }

    /**
     * Shows the loader and fetches older messages on the SDK's IO scope. Back on the UI scope, it
     * rebuilds the list without scrolling to the newest message and then hides the loader.
     */
    override fun onLoadPastConversationClicked(message: Message) {
        binding.quavitroSdkChatboxLoader.visibility = View.VISIBLE
        QuaviTroSDK.ioSdkScope {
            QuaviTroSDK.conversationControllerImpl.retrievePastMessages()
            QuaviTroSDK.uiSdkScope {
                refreshAdapter(false)
                binding.quavitroSdkChatboxLoader.visibility = View.GONE
            }
        }
    }

    override fun onMessageAvatarClicked(view: View, message: Message) {
        // no-op
    }

    /**
     * A tap on a received message opens its first attachment, if it has one. A tap on a failed
     * message asks the controller to resend it, and taps in other states are ignored.
     */
    override fun onMessageClicked(view: View, message: Message) {
        when (message.messageState) {
            MessageState.RECEIVED -> { // Opening document
                message.messageKind.attachmentsOf().firstOrNull()?.let {
                    (activity as AttachmentActivity).openAttachment(message.messageKind.attachmentsOf().first())
                }
            }
            MessageState.FAILURE -> {
                QuaviTroSDK.conversationControllerImpl.retryMessage(message)
            }
            else -> {
                // no-op
            }
        }
    }

    override fun onMessageLongClicked(view: View, message: Message) {
        // no-op
    }

    /**
     * Link taps in message text and in link previews both go through openUrl.
     */
    override fun onMessageLinkClicked(message: Message, uri: Uri) {
        openUrl(uri)
    }

    override fun onMessagePreviewLinkClicked(view: View, message: Message, url: String) {
        val uri = Uri.parse(url)
        openUrl(uri)
    }

    /**
     * System quick replies are matched in order: GDPR, CSAT, NPS, then invitation acceptance. A
     * message matching none of them is an ordinary quick reply, and the choice is sent as visitor
     * text. GDPR answers refresh the list inside handleGdprAnswer, and only when they are acted
     * on.
     */
    override fun onMessageQuickReplyChoiceClicked(message: Message, choice: String) {
        when {
            SystemMessageFactory.isGdprReply(message) -> {
                handleGdprAnswer(choice)
            }

            SystemMessageFactory.isCsatReply(message) -> {
                QuaviTroSDK.conversationControllerImpl.handleCSATAnswer(choice)
                refreshAdapter(true)
            }

            SystemMessageFactory.isNpsReply(message) -> {
                QuaviTroSDK.conversationControllerImpl.handleNPSAnswer(choice)
                refreshAdapter(true)
            }

            SystemMessageFactory.isInvitationAcceptedReply(message) -> {
                // The message id serves as the escalation's correlation id.
                val correlationId = message.id
                // Acceptance is decided by comparing the choice with the invitation's accept label.
                // Without a context the answer counts as declined.
                val accepted = choice == context?.resources?.getString(R.string.p1)
                QuaviTroSDK.conversationControllerImpl.handleEscalationAnswer(correlationId, accepted)
                refreshAdapter(true)
            }

            else -> {
                sendMessage(choice)
            }
        }
    }

    /**
     * Only LINK actions on product offers do anything; other action types are ignored.
     */
    override fun onProductOfferActionClicked(view: View, message: Message, productOffer: MessageKind.ProductOffer, action: MessageAttachment.Action) {
        if (action.type == MessageAttachment.ActionType.LINK) {
            val uri = Uri.parse((action as MessageAttachment.LinkAction).url)
            openUrl(uri)
        }
    }

    /**
     * Reads the text from the compose view through the binding. sendMessage then clears the field.
     */
    override fun onSendButtonClicked(text: String) {
        sendMessage(binding.quavitroSdkChatboxComposeview.getText())
    }

    /**
     * Hides the keyboard each time the fragment stops, using the compose view as the anchor.
     */
    override fun onStop() {
        super.onStop()
        log(Logger.Level.VERBOSE, "onStop")
        hideKeyboard(binding.quavitroSdkChatboxComposeview)
    }

    /**
     * Text and focus changes both re-evaluate the compose state, which also resends composing or
     * paused to the controller.
     */
    override fun onTextChanged(text: String) {
        updateComposeState()
    }

    override fun onTextFocusChanged(hasFocus: Boolean) {
        updateComposeState()
    }

    /**
     * Builds the list and compose bar from the chatbox configuration's main colour and optional
     * font asset, then starts loading the conversation. A font that fails to load is logged and
     * replaced by null instead of throwing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        log(Logger.Level.VERBOSE, "onViewCreated")

        val configuration = QuaviTroSDK.chatboxControllerImpl.configuration
        val color = configuration.mainColor
        val fontPath = configuration.fontPath

        val typeface = fontPath?.let {
            try {
                Typeface.createFromAsset(context?.assets, fontPath)
            } catch (exception: Exception) {
                fontPath.logWithSource(Logger.Level.INFO, "Font asset not found: $fontPath", exception)
                null
            }
        }

        // Initialize RecyclerView
        val visitorVuid = EncryptedPreferenceStore.readItemDefault(ConsentType.VISITOR_VUID, "") as String
        // Starts empty. The refresh that follows retrieveConversation fills it.
        val messages = mutableListOf<Message>()

        val screenWidth = requireActivity().getScreenWidth()
        val configurationMessages = MessagesConfiguration(visitorVuid, typeface, color)
        adapter = MessageRecyclerViewAdapter(messages, screenWidth, this@ChatboxFragment, configurationMessages)

        val linearLayoutManager = LinearLayoutManager(activity)
        // stackFromEnd fills the list from the bottom, so a short conversation sits next to the
        // compose bar.
        linearLayoutManager.stackFromEnd = true
        binding.quavitroSdkChatboxRecyclerView.setHasFixedSize(true)
        binding.quavitroSdkChatboxRecyclerView.setLayoutManager(linearLayoutManager)
        // Without an item animator, the full list replacements from refreshAdapter appear without
        // change animations.
        binding.quavitroSdkChatboxRecyclerView.setItemAnimator(null)
        binding.quavitroSdkChatboxRecyclerView.setAdapter(adapter)

        // Initialize ComposeView
        binding.quavitroSdkChatboxComposeview.setTranslationActivated(false)
        // The flags are as onConversationEnabledChanged last left them, which is false on a fresh
        // instance. So the buttons start hidden and the send button disabled.
        binding.quavitroSdkChatboxComposeview.setImageButtonVisible(isComposeAllowed())
        binding.quavitroSdkChatboxComposeview.setFileButtonVisible(isComposeAllowed())
        binding.quavitroSdkChatboxComposeview.setSendButtonEnabled(isComposeAllowed())

        binding.quavitroSdkChatboxComposeview.setSendButtonClickListener(this@ChatboxFragment)
        binding.quavitroSdkChatboxComposeview.setTextChangedListener(this@ChatboxFragment)
        binding.quavitroSdkChatboxComposeview.setTextFocusChangedListener(this@ChatboxFragment)
        binding.quavitroSdkChatboxComposeview.setImageButtonClickListener(this@ChatboxFragment)
        binding.quavitroSdkChatboxComposeview.setFileButtonClickListener(this@ChatboxFragment)
        binding.quavitroSdkChatboxComposeview.setTypeFace(typeface)
        binding.quavitroSdkChatboxComposeview.setSendButtonColor(color)

        // Initialize error view
        binding.quavitroSdkChatboxErrorView.setRetryClickListener {
            retrieveConversation()
        }

        // Initialize progress bar
        binding.quavitroSdkChatboxLoader.indeterminateDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))

        // Initialize conversation and display messages
        retrieveConversation()

        // Listeners hear that the chatbox opened as soon as the load has started, not when it
        // finishes, because retrieveConversation returns at once.
        QuaviTroSDK.chatboxController.listeners.forEach { it.onChatboxOpened() }
    }

    // Lets the conversation listeners handle the URL first, otherwise opens it
    private fun openUrl(uri: Uri) {
        // find stops at the first listener whose handleClickedUrl returns true, so later listeners
        // are not asked. If none returns true, or there are no listeners, the system opens the
        // link.
        QuaviTroSDK.conversationControllerImpl.listeners.find { it.handleClickedUrl(uri) } ?: openLink(uri)
    }

    /**
     * Any exception from startActivity, such as no app being able to view the URI, is logged and
     * swallowed.
     */
    private fun openLink(uri: Uri) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (exception: Exception) {
            logWithSource(Logger.Level.WARNING, "No application found to handle this link: [$uri]", exception)
        }
    }

    /**
     * The answer is compared with the localised accept, decline and more-information labels.
     * Accept and decline take effect only when the last stored message is an operator quick reply,
     * so taps on older prompts are skipped. Declining also finishes the host activity five seconds
     * later if it still exists. Without a context, all three labels are null and every answer
     * falls to the unknown-choice branch.
     */
    private fun handleGdprAnswer(answer: String) {
        val accept = context?.resources?.getString(R.string.gdpr_accept)
        val decline = context?.resources?.getString(R.string.gdpr_decline)
        val settings = context?.resources?.getString(R.string.gdpr_more_information)
        val sdk = QuaviTroSDK
        val isLast = sdk.conversationControllerImpl.messageStore.lastMessage() is OperatorQuickReplyMessage

        when (answer) {
            accept -> {
                if (isLast) {
                    sdk.conversationControllerImpl.handleGDPRAnswer(answer, true)
                    refreshAdapter(true)
                    AnalyticsTracker.track(ConversationEvent.GdprAccepted.INSTANCE)
                } else {
                    log(Logger.Level.VERBOSE, "handleGDPRAnswer: Not last > skip")
                }
            }
            decline -> {
                if (isLast) {
                    sdk.conversationControllerImpl.handleGDPRAnswer(answer, false)
                    refreshAdapter(true)
                    sdk.uiSdkScope {
                        delay(5000)
                        activity?.finish()
                    }
                } else {
                    log(Logger.Level.VERBOSE, "handleGDPRAnswer: Not last > skip")
                }
            }
            // More information needs no last-message check. Depending on how GDPR was enabled, it
            // calls the listener or opens the legal URL; other options do nothing, but the click
            // is still tracked.
            settings -> {
                when (val option = sdk.conversationControllerImpl.gdprOption) {
                    is GDPROption.Enabled -> when (val gdprOption = option.option) {
                        is GDPREnabledOption.Listener -> gdprOption.listener.didTapMoreInformation()
                        is GDPREnabledOption.LegalUrl -> openLink(Uri.parse(gdprOption.legalInformationURI.toString()))
                        else -> { }
                    }
                    else -> { }
                }

                AnalyticsTracker.track(ConversationEvent.SettingsGdprClicked.INSTANCE)
            }
            else -> log(Logger.Level.WARNING, "Unknown GDPR choice: $answer")
        }
    }

    /**
     * View.post runs the update on the UI thread, so callers on other threads can use it. The
     * whole list is replaced each time, and hasMore counts as false without a visitor session. The
     * scroll target is the last index clamped at 0: 12 items give position 11, and 0 items give 0.
     */
    private fun refreshAdapter(scrollMessageList: Boolean) {
        log(Logger.Level.VERBOSE, "refreshAdapter")
        binding.quavitroSdkChatboxRecyclerView.post {
            val conversationController = QuaviTroSDK.conversationControllerImpl
            val actualMessages = conversationController.messageStore.messages().map { it.message }
            val hasMore = conversationController.visitorSession?.hasMore() == true
            adapter.setMessages(actualMessages, hasMore)
            if (scrollMessageList) {
                binding.quavitroSdkChatboxRecyclerView.scrollToPosition(max(adapter.getItemCount() - 1, 0))
            }
        }
    }

    /**
     * Used for typed text, card selections and plain quick-reply choices alike. Each of these
     * clears whatever is in the compose field.
     */
    private fun sendMessage(text: String) {
        log(Logger.Level.VERBOSE, "sendMessage")
        QuaviTroSDK.conversationControllerImpl.sendTextMessage(text)
        refreshAdapter(scrollMessageList = true)
        binding.quavitroSdkChatboxComposeview.clearText()
    }

    /**
     * Both the conversation and its input must be enabled.
     */
    private fun isComposeAllowed(): Boolean = conversationEnabled && inputEnabled

    /**
     * Sends composing only when composing is allowed and the field holds non-blank text and has
     * focus. Any other combination sends paused. A state is sent on every call, even when it has
     * not changed.
     */
    private fun updateComposeState() {
        binding.quavitroSdkChatboxComposeview.setSendButtonEnabled(isComposeAllowed())
        binding.quavitroSdkChatboxComposeview.setImageButtonVisible(isComposeAllowed())
        binding.quavitroSdkChatboxComposeview.setFileButtonVisible(isComposeAllowed())

        val isTyping = (isComposeAllowed() && !binding.quavitroSdkChatboxComposeview.getText().isBlank() && binding.quavitroSdkChatboxComposeview.hasTextFocus())
        val chatState = if (isTyping) ChatState.composing else ChatState.paused
        QuaviTroSDK.conversationControllerImpl.sendChatState(chatState)
    }

    /**
     * Hides every other view, including the loader, so an error during a load also stops the
     * spinner. The views come back through refreshViews, called from onLoadingFinished or the
     * retry path.
     */
    private fun showErrorScreen(error: String) {
        log(Logger.Level.VERBOSE, "showErrorScreen $error")
        binding.quavitroSdkChatboxRecyclerView.visibility = View.GONE
        binding.quavitroSdkChatboxComposeview.visibility = View.GONE
        binding.quavitroSdkChatboxLoader.visibility = View.GONE
        binding.quavitroSdkChatboxErrorView.visibility = View.VISIBLE
        binding.quavitroSdkChatboxErrorView.setSubtitle(error)
    }

    /**
     * Reverses showErrorScreen. The stored draft is restored only when composing is allowed, but
     * it is removed in either case, so it is restored at most once.
     */
    private fun refreshViews() {
        log(Logger.Level.VERBOSE, "refreshViews")
        binding.quavitroSdkChatboxRecyclerView.visibility = View.VISIBLE
        binding.quavitroSdkChatboxComposeview.visibility = View.VISIBLE
        binding.quavitroSdkChatboxLoader.visibility = View.GONE
        binding.quavitroSdkChatboxErrorView.visibility = View.GONE
        updateComposeState()

        val encryptedPreferenceStore = EncryptedPreferenceStore

        // Display the message at the time the fragment was destroyed (if any).
        val temporaryText = encryptedPreferenceStore.readItemDefault(ConsentType.CURRENT_TEXT, "") as String
        if (isComposeAllowed() && temporaryText.isNotEmpty()) binding.quavitroSdkChatboxComposeview.setText(temporaryText)
        encryptedPreferenceStore.removeItem(ConsentType.CURRENT_TEXT)
    }

    /**
     * In this class, only showErrorScreen hides the compose view, so its visibility tells whether
     * the error screen was up. After a retry tap, shouldRefresh is true: the loader shows, and
     * refreshViews brings the views back after the reload. On a normal open it is false, and only
     * the list is refreshed.
     */
    private fun retrieveConversation() {
        log(Logger.Level.VERBOSE, "retrieveConversation")
        val shouldRefresh = binding.quavitroSdkChatboxComposeview.visibility == View.GONE
        if (shouldRefresh) binding.quavitroSdkChatboxLoader.visibility = View.VISIBLE
        QuaviTroSDK.ioSdkScope {
            // The history reset runs on the IO scope, and the view changes are made back on the UI
            // scope.
            QuaviTroSDK.conversationControllerImpl.resetConversationFromHistory()
            QuaviTroSDK.uiSdkScope {
                if (shouldRefresh) {
                    refreshViews()
                }
                refreshAdapter(true)
            }
        }
    }
}
