/*
 * Builds the chat's scripted system messages from string resources and recognizes messages that
 * match them. initialize must run first, because it stores the context's Resources behind a weak
 * reference. While that reference is unset or cleared, every create method logs a warning and
 * returns null. Each reply check rebuilds the expected prompt and compares kind, text, choice list
 * and RECEIVED state, so every check returns false when resources are unavailable.
 */
package app.conversation

import android.content.Context
import android.content.res.Resources
import app.chatbox.ui.orDefault
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.torleria.R
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import sdk.graylog.log
import satisfaction.SatisfactionRating
import java.lang.ref.WeakReference

// Object responsible for properly creating system messages
object SystemMessageFactory {

    /**
     * Held weakly so this singleton does not keep Resources alive; once they are collected, every
     * builder falls back to null.
     */
    private var resourcesRef: WeakReference<Resources>? = null

    /**
     * Calling this again replaces the stored reference, so the last context's resources are the
     * ones used.
     */
    fun initialize(context: Context) {
        this.resourcesRef = WeakReference(context.resources)
    }

    /**
     * True only for a quick-reply kind whose text equals the given text, whose choices equal the
     * given ones element by element and in order, and whose state is RECEIVED. contentEquals
     * compares arrays by content, since == on arrays compares identity.
     */
    private fun MessageKind.matchesQuickReply(
        state: MessageState,
        content: String,
        choices: Array<String>
    ): Boolean {
        return this is MessageKind.QuickReplyMessage &&
                this.message == content &&
                this.choices.contentEquals(choices) &&
                state == MessageState.RECEIVED
    }

    /**
     * The bundled string E0 is fetched on every call, before orDefault chooses between it and the
     * configured automatic text.
     */
    fun createAutomaticMessage(): AutomaticMessage? {
        resourcesRef?.get()?.let { resources ->
            val autoMessage =
                QuaviTroSDK.chatboxControllerImpl.configuration.automaticMessage
            val defaultMessage = resources.getString(
                R.string.E0
            )
            return AutomaticMessage(autoMessage.orDefault(defaultMessage))
        }

        log(Logger.Level.WARNING, "Resources are not initialized")
        return null
    }

    ////////// GDPR

    fun createGdprMessage(): OperatorQuickReplyMessage? {
        // A configured GDPR text replaces the bundled F0 only when it is non-null. The three
        // choices always come from resources in a fixed order, and isGdprReply compares against
        // that order.
        resourcesRef?.get()?.let { resources ->
            val content =
                QuaviTroSDK.chatboxControllerImpl.configuration.gdprMessage
                    ?: resources.getString(
                    R.string.F0
                )
            val choices = arrayOf(
                resources.getString(R.string.D0),
                resources.getString(R.string.B0),
                resources.getString(R.string.A0)
            )
            return OperatorQuickReplyMessage(content, choices)
        }

        log(Logger.Level.WARNING, "Resources are not initialized")
        return null
    }

    /**
     * True when the message has the same quick-reply text and choices as a freshly built GDPR
     * prompt and is RECEIVED. The result therefore follows the current configuration, and it is
     * false without resources.
     */
    fun isGdprReply(
        messageToCheck: Message
    ): Boolean {
        val gdpr = createGdprMessage() ?: return false

        return messageToCheck.messageKind.matchesQuickReply(
            messageToCheck.messageState,
            gdpr.content,
            gdpr.choices
        )
    }


    ///////// Operator not found

    fun createOperatorNotFoundMessage(): OperatorTextMessage? {
        resourcesRef?.get()?.let { resources ->
            val content = resources.getString(R.string.K0)
            return OperatorTextMessage(content)
        }

        log(Logger.Level.WARNING, "Resources are not initialized")
        return null
    }

    ////////// CSAT

    fun createCsatMessage(): OperatorQuickReplyMessage2? {
        // Choices follow SatisfactionRating's declaration order, one localized description per
        // rating. Reordering the enum reorders the choices and changes what isCsatReply matches.
        resourcesRef?.get()?.let { resources ->
            val content = resources.getString(R.string.s0)
            val choices = SatisfactionRating.values().map { it.getDescription(resources) }
                .toTypedArray()
            return OperatorQuickReplyMessage2(content, choices)
        }

        log(Logger.Level.WARNING, "Resources are not initialized")
        return null
    }

    /**
     * Uses the same comparison as isGdprReply, against a newly built CSAT prompt.
     */
    fun isCsatReply(
        messageToCheck: Message
    ): Boolean {
        val csat = createCsatMessage() ?: return false

        return messageToCheck.messageKind.matchesQuickReply(
            messageToCheck.messageState,
            csat.content,
            csat.choices
        )
    }

    ////////// NPS

    fun createNpsMessage(): NpsQuestionMessage? {
        // Choices run from 10 down to 0, eleven entries, and only the two ends carry a label. The
        // list is "10 - " plus J0 first, then "9" through "1", and "0 - " plus H0 last.
        resourcesRef?.get()?.let { resources ->
            val content = resources.getString(R.string.I0)
            val choices = mutableListOf<String>()
            for (i in 10 downTo 0) {
                when (i) {
                    0 -> choices.add("$i - ${resources.getString(R.string.H0)}")
                    10 -> choices.add("$i - ${resources.getString(R.string.J0)}")
                    else -> choices.add("$i")
                }
            }

            return NpsQuestionMessage(content, choices.toTypedArray())
        }

        log(Logger.Level.WARNING, "Resources are not initialized")
        return null
    }

    /**
     * Compares against a fresh NPS prompt, so all eleven choices must match in the same descending
     * order.
     */
    fun isNpsReply(
        messageToCheck: Message
    ): Boolean {
        val nps = createNpsMessage() ?: return false

        return messageToCheck.messageKind.matchesQuickReply(
            messageToCheck.messageState,
            nps.content,
            nps.choices
        )
    }

    fun createSatisfactionWelcome(): SatisfactionWelcomeMessage? {
        resourcesRef?.get()?.let { resources ->
            val content = resources.getString(R.string.N0)
            return SatisfactionWelcomeMessage(content)
        }

        log(Logger.Level.WARNING, "Resources are not initialized")
        return null
    }

    fun createSatisfactionEnd(): SatisfactionEndMessage? {
        resourcesRef?.get()?.let { resources ->
            val content = resources.getString(R.string.M0)
            return SatisfactionEndMessage(content)
        }

        log(Logger.Level.WARNING, "Resources are not initialized")
        return null
    }

    fun createCommentMessage(): OperatorMarkdownMessage? {
        resourcesRef?.get()?.let {resources ->
            val content = resources.getString(R.string.p0)
            return OperatorMarkdownMessage(content)
        }

        log(Logger.Level.WARNING, "Resources are not initialized")
        return null
    }

    /////////////// escalation

    fun createEscalationInvitationEnabled(correlationId: String): CorrelatedQuickReplyMessage? {
        // Logs at verbose level before touching resources, so the call is traced even when it
        // returns null.
        log(Logger.Level.VERBOSE, "createEscalationInvitationEnabled")
        // The two choices are the same strings p1 and q1 that createEscalationAccepted and
        // createEscalationEnded use as their text.
        resourcesRef?.get()?.let { resources ->
            val text = resources.getString(R.string.s1)
            val choices = arrayOf(
                resources.getString(R.string.p1),
                resources.getString(R.string.q1)
            )
            return CorrelatedQuickReplyMessage(correlationId, text, choices)
        }

        log(Logger.Level.WARNING, "Resources are not initialized")
        return null
    }

    fun isInvitationAcceptedReply(
        messageToCheck: Message,
    ): Boolean {
        // The correlation id takes no part in the comparison, so a placeholder is enough to
        // rebuild the invitation's text and choices.
        val invitation =
            createEscalationInvitationEnabled("dummy") ?: return false

        return messageToCheck.messageKind.matchesQuickReply(
            messageToCheck.messageState,
            invitation.content,
            invitation.choices
        )
    }

    /**
     * Uses the same prompt text s1 as the enabled invitation, but as plain correlated text with no
     * choices.
     */
    fun createEscalationInvitationDisabled(correlationId: String): OperatorCorrelatedTextMessage? {
        log(Logger.Level.VERBOSE, "createEscalationInvitationDisabled")
        resourcesRef?.get()?.let { resources ->
            val text = resources.getString(R.string.s1)
            return OperatorCorrelatedTextMessage(correlationId, text)
        }

        log(Logger.Level.WARNING, "Resources are not initialized")
        return null
    }

    fun createEscalationAccepted(correlationId: String): CorrelatedTextMessage? {
        log(Logger.Level.VERBOSE, "createEscalationAccepted")
        resourcesRef?.get()?.let { resources ->
            val text = resources.getString(R.string.p1)
            return CorrelatedTextMessage(correlationId, text)
        }

        log(Logger.Level.WARNING, "Resources are not initialized")
        return null
    }

    fun createEscalationEnded(correlationId: String): CorrelatedDefaultTextMessage? {
        log(Logger.Level.VERBOSE, "createEscalationEnded")
        resourcesRef?.get()?.let { resources ->
            val text = resources.getString(R.string.q1)
            return CorrelatedDefaultTextMessage(correlationId, text)
        }

        log(Logger.Level.WARNING, "Resources are not initialized")
        return null
    }

    fun createAnswerAckMessage(): OperatorTextMessageAlt? {
        resourcesRef?.get()?.let { resources ->
            val text = resources.getString(R.string.C0)
            return OperatorTextMessageAlt(text)
        }

        log(Logger.Level.WARNING, "Resources are not initialized")
        return null
    }

}
