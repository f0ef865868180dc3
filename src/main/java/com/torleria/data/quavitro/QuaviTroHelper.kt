/*
 * Wires a chat SDK into the app. activate sets logging, language, login, chatbox look and a
 * disabled floating button; once activation succeeds it registers the stored push token and
 * activates a targeting rule chosen by the stored store id. Rules come from StoreRuleMap as UUID
 * strings and are activated on an IO thread. Conversation listeners send customer profile data,
 * fetched through PDBService, and store data as custom data when the ongoing conversation changes,
 * and they count incoming messages. init must be called before getInstance, which otherwise
 * throws.
 */
package com.torleria.data.quavitro

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxConfiguration
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.conversation.ConversationListener
import com.quavitro.conversation.sdk.feature.conversation.IncomingMessageAvatar
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.DefaultFloatingButtonOption
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.targeting.LanguageOption
import com.quavitro.conversation.sdk.feature.targeting.TargetingListener
import com.quavitro.conversation.sdk.feature.targeting.TargetingRule
import com.quavitro.conversation.sdk.feature.visitor.CustomData
import com.quavitro.conversation.sdk.type.Language
import com.torleria.data.PDBService
import com.torleria.R
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.UserInformationApi
import com.torleria.data.source.push.PushTokenStorage
import com.torleria.data.source.user.UserDatabase
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import session.UserSession

/**
 * Holds the Application used for resources, local storage and SDK setup; a single instance is kept
 * in the companion object.
 */
class QuaviTroHelper private constructor(val application: Application) {

    /**
     * Built on first use through StoreRuleMap's own shared instance, so the XML rule file is
     * parsed once per process.
     */
    private val storeRuleMap: StoreRuleMap by lazy { StoreRuleMap.getInstance(application) }

    /** The conversation listener that sends the customer's store as custom data. */
    private var storeListener: ConversationListener? = null

    /**
     * Builds a service from the user's login and password, reads the local customer id, fetches
     * that customer and registers the name, email and mobile phone with the SDK. The chain
     * subscribes on an IO thread, but creating the service blocks the caller first; errors in the
     * chain end in the empty error handler.
     */
    @SuppressLint("CheckResult")
    private fun syncCustomer(user: UserSession.UserCredentials) {

        val service = PDBService.Factory.createWithCredentials(user.login, user.password).blockingGet()
        // The Int emitted by getCustomerId is passed as the customer id to getCustomer.
        UserDatabase.getInstance(
            application
        ).getCustomerId()
            .flatMap { customerId: Int -> service.getCustomer(customerId) }
            .doOnSuccess { response: ApiResponse<UserInformationApi> ->
                registerCustomerDataOnSdk(
                    response.data.firstName,
                    response.data.lastName,
                    response.data.emailAddress,
                    response.data.cellPhone
                )
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    /**
     * Null fields are sent as empty strings, so all four keys are sent each time; a failure is
     * only logged at info level.
     */
    private fun registerCustomerDataOnSdk(
        firstName: String?,
        lastName: String?,
        emailAddress: String?,
        cellPhone: String?
    ) {
        QuaviTroSDK.visitorController.registerCustomData(
            listOf(
                CustomData.fromString("prénom", firstName ?: ""),
                CustomData.fromString("Nom", lastName ?: ""),
                CustomData.fromString("Email", emailAddress ?: ""),
                CustomData.fromString("Téléphone mobile", cellPhone ?: "")
            ),
            object : QuaviTroSDK.Callback {
                override fun onFailure(throwable: Throwable) {
                    Log.i("onFailure", throwable.localizedMessage ?: "")
                }
                override fun onSuccess() {}
            }
        )
    }

    /**
     * listener receives true right after activation succeeds, then true or false each time
     * targeting availability changes; the returned listener lets the caller detach that second
     * path.
     */
    fun activate(listener: (Boolean) -> Unit): TargetingListener {
        // The read blocks the calling thread before any SDK setup begins.
        val user = UserDatabase(application).getUser().blockingGet()
        QuaviTroSDK.setLogLevel(Logger.Level.VERBOSE)
        QuaviTroSDK.targetingController.language = LanguageOption.Custom(Language.fr)

        QuaviTroSDK.initiate(application)
        QuaviTroSDK.activate(8080,
            AuthenticationOption.Simple(user.login),
            GDPROption.Disabled,
            object : QuaviTroSDK.Callback {
                // Runs in order: notify the caller, hand over the push token, then pick the
                // targeting rule; the store-id read blocks whichever thread runs this callback.
                override fun onSuccess() {
                    listener.invoke(true)
                    // The push token kept on the device goes to the SDK once it is activated, which
                    // registers it with the chat server.
                    PushTokenStorage(application).getSessionToken().subscribe({ registerPushToken2(it) }, { })
                    // The customer's store saved by now selects the rule. Unknown stores fall back
                    // to the "-1" rule.
                    activateTargetingRuleForStore(UserDatabase(application).getStoreId().blockingGet().toString())
                }

                override fun onFailure(throwable: Throwable) {
                    // listener is not called on failure, so the caller hears nothing more until
                    // the targeting listener fires.
                    Log.e("quaviTro SDK", "The SDK activation failed with:", throwable)
                }
            })

        // The drawable lookup is asserted non-null, so a missing avatar resource throws here,
        // before the chatbox is set up.
        val image = IncomingMessageAvatar.Image(
            ContextCompat.getDrawable(
                application.baseContext,
                R.drawable.chatbox_avatar
            )!!
        )
        val description = application.baseContext.getString(R.string.chatbox_description)
        val color = application.baseContext.getColor(R.color.chatbox_main_color)
        val title = application.baseContext.getString(R.string.chatbox_title)
        // Colour, toolbar title and automatic first message all come from app resources.
        val configuration = ChatboxConfiguration(
            mainColor = color,
            toolbarTitle = title,
            automaticMessage = description,
            incomingMessageAvatar = image
        )

        QuaviTroSDK.chatboxController.setupChatbox(configuration)

        // Each call to activate adds another listener, returned so that the caller can remove it.
        // Earlier ones stay registered and also fire until then.
        val targetingListener = object : TargetingListener {
            // Ignores isAvailable and recomputes from SDK state: true only when the SDK is
            // activated, the chatbox is not shown, and there is an ongoing conversation or an
            // available rule. Example: activated, chatbox hidden, no conversation, rule
            // unavailable gives false.
            override fun onActiveTargetingRuleAvailabilityUpdated(isAvailable: Boolean) {
                val isSdkActivated =
                    QuaviTroSDK.activationStatus === QuaviTroSDK.ActivationStatus.ACTIVATED
                val isChatboxPresented = QuaviTroSDK.chatboxController.isChatboxPresented
                val isTargetingAvailable =
                    QuaviTroSDK.targetingController.isActiveTargetingRuleAvailable
                val hasOngoingConversation =
                    QuaviTroSDK.conversationController.ongoingConversation() != null
                if (isSdkActivated && !isChatboxPresented && (hasOngoingConversation || isTargetingAvailable)) {
                    listener.invoke(true)
                } else {
                    listener.invoke(false)
                }
            }
        }
        QuaviTroSDK.targetingController.listeners.add(targetingListener)

        // Every ongoing-conversation update, including one to null, starts syncCustomer with the
        // user read when activate ran.
        QuaviTroSDK.conversationController.listeners.add(object : ConversationListener {
            override fun onOngoingConversationUpdated(ongoingConversation: OngoingConversation?) {
                syncCustomer(user)
            }

            override fun onNewMessageReceived(message: String) {}
            override fun handleClickedUrl(url: Uri): Boolean { return false }
        })

        // The SDK's own floating button is turned off, so the app opens the chatbox through
        // presentChatbox2.
        QuaviTroSDK.defaultFloatingButtonController.setupDefaultFloatingButton(DefaultFloatingButtonOption.Disabled)
        return targetingListener
    }

    companion object {

        /**
         * Set by init; getInstance asserts it non-null.
         */
        private var instance: QuaviTroHelper? = null

        fun init(context: Application) {
            instance = QuaviTroHelper(context)
        }

        fun getInstance(): QuaviTroHelper = instance!!
        /**
         * Lives in the companion, so it is shared by all listeners from addUnreadMessageListener;
         * each message delivered to each of them adds one.
         */
        private var unreadCount = 0
    }

    /**
     * The rule is chosen by the saved store. storeName and idDepot are only sent as custom data when a
     * conversation updates.
     */
    fun registerStore(storeName: String, idDepot: Int) {
        // The store id is read back from the database, blocking the caller, rather than taken from
        // the arguments.
        activateTargetingRuleForStore(
            UserDatabase(application).getStoreId().blockingGet().toString()
        )
        // The store's listener replaces the previous store's, whose data would be sent too.
        QuaviTroSDK.conversationController.listeners.remove(storeListener)
        storeListener = object : ConversationListener {
            override fun onNewMessageReceived(message: String) {
            }

            override fun handleClickedUrl(url: Uri): Boolean {
                return false
            }

            // Captures storeName and idDepot from this call, so the data sent is that of the store
            // registered last.
            override fun onOngoingConversationUpdated(ongoingConversation: OngoingConversation?) {
                QuaviTroSDK.visitorController.registerCustomData(
                    listOf(
                        CustomData.fromInt("Id du dépôt", idDepot),
                        CustomData.fromString("Nom du dépôt", storeName)
                    ),
                    object : QuaviTroSDK.Callback {
                        override fun onFailure(throwable: Throwable) {
                            Log.i("updateStoreInfo", throwable.localizedMessage ?: "")
                        }

                        override fun onSuccess() {}
                    }
                )
            }
        }.also { QuaviTroSDK.conversationController.listeners.add(it) }
    }

    /** Returns the listener added, for the caller to remove from the conversation's listeners. */
    fun addUnreadMessageListener(unreadMessageListener: (Int) -> Unit): ConversationListener {

        // Each new message raises the shared counter and reports the running total; nothing in
        // this listener resets it.
        return object : ConversationListener {
            override fun onNewMessageReceived(message: String) {
                unreadCount += 1
                unreadMessageListener.invoke(unreadCount)
            }

            override fun onOngoingConversationUpdated(ongoingConversation: OngoingConversation?) {
            }

            override fun handleClickedUrl(url: Uri): Boolean {
                return false
            }
        }.also { QuaviTroSDK.conversationController.listeners.add(it) }
    }

    /**
     * Delegates to the SDK to decide whether a push data map belongs to it.
     */
    fun isPushNotification(data: Map<String, String>) =
        QuaviTroSDK.notificationController.isQuaviTroPushNotification(data)


    fun logout() = QuaviTroSDK.logout()
    fun presentChatbox2(context: Context) {
        QuaviTroSDK.chatboxController.presentChatbox(context)
    }

    /**
     * Also called after activation with the token from PushTokenStorage.
     */
    fun registerPushToken2(token: String) {
        QuaviTroSDK.notificationController.registerPushToken(token)
    }

    /**
     * Activates the targeting rule mapped to the given store, or the default rule ("-1").
     */
    @SuppressLint("CheckResult")
    fun activateTargetingRuleForStore(selectedStoreId: String) {
        // The rule string is parsed as a UUID, so a non-UUID value errors the chain; that error,
        // like a missing rule, ends in the empty error handler and no rule is activated.
        storeRuleMap.getStoreRule(
            selectedStoreId,
        ).doOnSuccess {
            QuaviTroSDK.targetingController.activateTargetingRule(
                TargetingRule(
                    UUID.fromString(it),
                    ConversationChannel.CHAT
                )
            )
        }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }
}
