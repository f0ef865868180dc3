/*
 * A singleton that builds the SDK's controllers lazily around one shared GraphQL client and wires
 * them to each other on initiate. It runs work on a supervised main-thread scope, with IO and
 * event-bus variants. Calls must come in order: initiate sets up storage and wiring, and activate
 * then stores the project and authentication choice and authenticates in the background. logout
 * clears the session and stored identity and returns the status to INITIALIZED. Apps reach the
 * controllers only through their interfaces.
 */
package com.quavitro.conversation.sdk

import android.app.Application
import androidx.annotation.Keep
import app.chatbox.ChatboxControllerImpl
import app.connection.ConnectionStatusObserver
import app.chatbox.ui.EventBus
import app.chatbox.ui.SecurityProviderUpdater
import app.conversation.ConversationControllerImpl
import app.conversation.SystemMessageFactory
import app.graphql2.GraphQLApi
import app.targeting.TargetingControllerImpl
import app.transaction.TransactionControllerImpl
import com.quavitro.conversation.sdk.feature.transaction.TransactionController
import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxController
import com.quavitro.conversation.sdk.feature.conversation.ConversationController
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.DefaultFloatingButtonController
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.notification.NotificationController
import com.quavitro.conversation.sdk.feature.targeting.TargetingController
import com.quavitro.conversation.sdk.feature.visitor.VisitorController
import floatingbutton.FloatingButtonControllerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import notification.NotificationControllerImpl
import satisfaction.SatisfactionApi
import sdk.graylog.GelfLogger
import sdk.graylog.log
import sdk.storage.ConsentType
import sdk.storage.EncryptedPreferenceStore
import visitor.CustomDataController

/**
 * The SDK's entry point: owns its controllers and scopes, activates the visitor and logs out.
 */
@Keep
object QuaviTroSDK {

    /**
     * initiate and logoutSDK both set INITIALIZED; TransactionControllerImpl.register sends at
     * once only when it reads ACTIVATED.
     */
    enum class ActivationStatus { INITIALIZED, ACTIVATED }

    @Keep
    interface Callback {
        fun onSuccess()
        fun onFailure(t: Throwable)
    }

    /**
     * Every SDK error derives from Error, so one catch covers them all; the conversation-specific
     * ones share ConversationError.
     */
    open class Error(message: String? = null) : Exception(message)
    open class ConversationError(message: String? = null) : Error(message)
    class InvalidJwtException : ConversationError("Invalid visitor JWT")
    class InvalidConversationException(message: String? = null) : ConversationError(message)
    class UserAuthenticationException : Error("Visitor authentication failed")
    class NotActivatedException : Error("SDK is not activated")
    class InvalidValueException : Error("Invalid value")

    /**
     * SupervisorJob keeps one failing child from cancelling the scope or its siblings. Main is
     * only the default, as the helpers below pick the dispatcher.
     */
    val sdkScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun uiSdkScope(block: suspend CoroutineScope.() -> Unit): Job = sdkScope.launch(Dispatchers.Main, block = block)

    fun ioSdkScope(block: suspend CoroutineScope.() -> Unit): Job = sdkScope.launch(Dispatchers.IO, block = block)

    /**
     * Runs under the event bus's own scope, not sdkScope.
     */
    fun eventBusScope(block: suspend CoroutineScope.() -> Unit): Job = EventBus.getBus().launch(block = block)

    var activationStatus: ActivationStatus = ActivationStatus.INITIALIZED
    /**
     * Written only through setLogLevel; stays WARNING until changed.
     */
    var logLevel: Logger.Level = Logger.Level.WARNING
        private set
    var jweProvider: AuthenticationOption.JWEProvider? = null

    /**
     * Read by the lazy satisfactionApi and conversationControllerImpl at their first access, so
     * they keep the endpoint they saw then.
     */
    var environment: SdkEndpoint = SdkEndpoint()
        private set
    /**
     * Created eagerly and shared by every controller that takes it, so they all use one client.
     */
    internal val graphQLApi = GraphQLApi()
    internal val satisfactionApi by lazy { SatisfactionApi(environment) }

    /**
     * Each controller is built on first access; initiate reads several of them, which forces their
     * creation before the wiring.
     */
    internal val targetingControllerImpl by lazy { TargetingControllerImpl(graphQLApi) }
    internal val conversationControllerImpl by lazy { ConversationControllerImpl(graphQLApi, satisfactionApi, environment) }
    internal val chatboxControllerImpl by lazy { ChatboxControllerImpl() }
    internal val notificationControllerImpl by lazy { NotificationControllerImpl(graphQLApi) }
    internal val defaultFloatingButtonControllerImpl by lazy { FloatingButtonControllerImpl() }
    internal val customDataController by lazy { CustomDataController(graphQLApi) }
    internal val transactionControllerImpl by lazy { TransactionControllerImpl(graphQLApi) }

    /**
     * Public access goes through the interfaces; reading one of these creates its controller if
     * needed.
     */
    val conversationController: ConversationController get() = conversationControllerImpl
    val chatboxController: ChatboxController get() = chatboxControllerImpl
    val targetingController: TargetingController get() = targetingControllerImpl
    val notificationController: NotificationController get() = notificationControllerImpl
    val visitorController: VisitorController get() = customDataController
    val defaultFloatingButtonController: DefaultFloatingButtonController get() = defaultFloatingButtonControllerImpl
    val transactionController: TransactionController get() = transactionControllerImpl

    /**
     * Remembered only to spot a repeated initiate with the same instance.
     */
    private var application: Application? = null

    fun setLogLevel(level: Logger.Level) {
        logLevel = level
    }

    fun log(level: Logger.Level, message: String) = Logger.log(level, "QuaviTroSDK", message)

    /**
     * Prepares storage, logging and the controllers; the floating button follows the activities.
     */
    fun initiate(application: Application) {
        // A second call with the same Application does nothing. A different instance runs
        // everything again, including another registration of the lifecycle callbacks.
        if (this.application === application) return
        this.application = application
        // The only initialisation here of the preference store that activate and logoutSDK later
        // write to, so initiate must come first.
        EncryptedPreferenceStore.init(application)
        GelfLogger.initialize(application)
        SystemMessageFactory.initialize(application)
        SecurityProviderUpdater.updateSecurityProvider(application)
        ConnectionStatusObserver.initiate(application)
        // The controllers refer to one another in both directions, so all are created first and
        // linked by property assignment afterwards.
        val conversation = conversationControllerImpl
        val targeting = targetingControllerImpl
        val chatbox = chatboxControllerImpl
        val button = defaultFloatingButtonControllerImpl
        targeting.conversation = conversation
        conversation.targetingProvider = targeting
        conversation.proactiveController = button
        conversation.chatboxHolder = chatbox
        chatbox.activityTracker = button
        chatbox.targetingProvider = targeting
        chatbox.conversationHolder = conversation
        button.targetingManager = targeting
        button.conversationManager = conversation
        button.chatboxPresenter = chatbox
        customDataController.setConversation(conversation)
        application.registerActivityLifecycleCallbacks(button.activityTracker)
        activationStatus = ActivationStatus.INITIALIZED
    }

    /**
     * Authenticates the visitor for the project, then activates the SDK; the callback hears either.
     */
    fun activate(projectId: Int, authenticationOption: AuthenticationOption, gdprOption: GDPROption, callback: Callback?) {
        // The project id, authentication option and GDPR choice are stored before the background
        // authentication starts; activate itself returns at once.
        EncryptedPreferenceStore.writeItem(ConsentType.PROJECT_ID, projectId)
        authenticationOption.saveToPref()
        conversationControllerImpl.gdprOption = gdprOption
        ioSdkScope { authenticateVisitorBody(projectId, authenticationOption, callback) }
    }

    /**
     * The activation body runs on the main dispatcher.
     */
    internal fun activateSdk(callback: Callback?) {
        uiSdkScope { activateSdkBody(callback) }
    }

    /**
     * Ends the conversation session and forgets the visitor.
     */
    fun logout(callback: Callback? = null) {
        logoutSDK(callback)
    }

    internal fun logoutSDK(callback: Callback?) {
        // The whole logout runs on the main dispatcher. Conversation, targeting and custom data
        // are cleared first. Then the stored token, visitor id, authentication option, consent and
        // last message id are removed. The project id is not among them and stays stored.
        uiSdkScope {
            log(Logger.Level.VERBOSE, "Logging out.")
            conversationControllerImpl.clear()
            targetingControllerImpl.reset()
            customDataController.clearCustomData()
            listOf(
                ConsentType.VISITOR_JWT_TOKEN, ConsentType.VISITOR_VUID, ConsentType.AUTH_OPTION_TYPE,
                ConsentType.AUTH_OPTION_VALUE, ConsentType.GDPR_CONSENT, ConsentType.LAST_MESSAGE_ID
            ).forEach { EncryptedPreferenceStore.removeItem(it) }
            // The status is reset before the chat button refreshes, so a refresh that reads it
            // sees INITIALIZED.
            activationStatus = ActivationStatus.INITIALIZED
            defaultFloatingButtonControllerImpl.updateChatButton()
            // Only success is reported here; no step of this block calls onFailure.
            callback?.onSuccess()
        }
    }
}
