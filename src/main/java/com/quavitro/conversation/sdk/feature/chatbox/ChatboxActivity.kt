/*
 * Hosts the chatbox screen: the activity shows a toolbar and puts a ChatboxFragment into its
 * container. It registers with the chatbox controller's listener handlers so that configuration
 * callbacks rebuild the toolbar. Attachments from the inherited attachment flow are passed on to
 * the fragment. The chatbox closes either from the toolbar home button or when a CloseEvent
 * arrives on the event bus, and both paths go through closeChatbox. onDestroy undoes the listener
 * registration and cancels scope jobs.
 */
package com.quavitro.conversation.sdk.feature.chatbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.attachment.AttachmentActivity
import app.attachment.UploadFile
import app.chatbox.ChatboxFragment
import app.chatbox.ChatboxListenerHandler
import app.chatbox.ObjectLookup
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.SdkResources
import com.quavitro.conversation.sdk.feature.logger.Logger
import app.ui.binding.ToolbarFrameBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import sdk.graylog.log
import sdk.graylog.logWithSource
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker
import app.chatbox.ui.EventBus
import app.chatbox.ui.postEvent
import app.chatbox.ui.cancelScopeJobs
import app.chatbox.ui.applyConfiguration

internal class ChatboxActivity : AttachmentActivity(), ChatboxListenerHandler {

    private lateinit var binding: ToolbarFrameBinding
    /**
     * The fragment is created with the activity; sendFile uses this same instance, so it must be
     * the one committed in onCreate.
     */
    private val contentFragment: ChatboxFragment = ChatboxFragment()

    override fun sendFile(uploadFile: UploadFile) {
        super.sendFile(uploadFile)
        log(Logger.Level.VERBOSE, "sendAttachment")
        contentFragment.sendAttachment(uploadFile)
    }

    /**
     * A marker type; collectors in onCreate only react to whether an event is this type.
     */
    class CloseEvent

    object Starter {

        fun start(context: Context) {
            val intent = Intent(context, ChatboxActivity::class.java)
            // This flag lets a non-activity context, such as the application context, start the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * The passed configuration is not used; setupToolbar reads the controller's current
     * configuration again.
     */
    override fun onChatboxConfigured(configuration: ChatboxConfiguration) {
        setupToolbar()
    }

    private fun setupToolbar() {
        val configuration = QuaviTroSDK.chatboxControllerImpl.configuration

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A null or empty title falls back to the default string resource.
        val title = if (configuration.toolbarTitle.isNullOrEmpty()) {
            getString(SdkResources.string.chatbox_toolbar_default_title)
        } else {
            configuration.toolbarTitle
        }
        supportActionBar?.title = title
        binding.toolbar.applyConfiguration(configuration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log(Logger.Level.VERBOSE, "onCreate")

        // binding must be assigned before setupToolbar runs, because reading an unset lateinit
        // property throws.
        binding = ToolbarFrameBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        setupToolbar()

        // This registration is paired with the remove in onDestroy.
        QuaviTroSDK.chatboxControllerImpl.listenerHandlers.add(this)
        supportFragmentManager
            .beginTransaction()
            .replace(SdkResources.ViewIds.chatbox_fragment_container, contentFragment)
            .commit()

        val name = ChatboxActivity::class.java.name
        // The collector runs in the event bus scope, not the activity lifecycle, so it keeps
        // collecting until its job is cancelled.
        val job = QuaviTroSDK.eventBusScope {
            EventBus.getPublicEvents().filter {
                it is CloseEvent
            }.collect {
                this@ChatboxActivity.closeChatbox()
            }
        }
        // Register the job under this caller so it can be cancelled on destroy
        if (EventBus.handlers[name] == null) {
            // The first instance creates the job list under its class name. Later instances add to
            // the list that ObjectLookup.lookup returns for that name.
            EventBus.handlers[name] = mutableListOf(job)
        } else {
            (ObjectLookup.lookup(name) as MutableList<Job>).add(job)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logWithSource(Logger.Level.VERBOSE, "onDestroy")
        QuaviTroSDK.chatboxControllerImpl.listenerHandlers.remove(this)

        cancelScopeJobs()
    }

    private fun closeChatbox() {
        logWithSource(Logger.Level.VERBOSE, "close")
        // This event is tracked for both the home button and a CloseEvent.
        AnalyticsTracker.track(AnalyticsEvent.ConversationEvent.ReduceButtonClicked.INSTANCE)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            closeChatbox()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
}
