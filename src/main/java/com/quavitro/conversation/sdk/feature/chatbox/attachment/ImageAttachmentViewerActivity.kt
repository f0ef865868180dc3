/*
 * Full-screen viewer for one image attachment: Launcher.start puts a MessageAttachment.Image in
 * the intent, and onCreate styles the toolbar from the SDK configuration and places an
 * ImagePreviewFragment for that image in the detail container. onCreate also collects SDK
 * event-bus events and finishes this activity without animation when a ChatboxActivity.CloseEvent
 * arrives. It stores that collection job in EventBus.handlers under this class name, and onDestroy
 * calls cancelScopeJobs. The up button and the close event close the screen the same way.
 */
package com.quavitro.conversation.sdk.feature.chatbox.attachment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.attachment.ImagePreviewFragment
import app.chatbox.ui.EventBus
import app.chatbox.ui.postEvent
import app.chatbox.ui.cancelScopeJobs
import app.chatbox.ui.applyFontPath
import app.chatbox.ui.applyToolbarMainColor
import app.ui.binding.ToolbarLayoutBinding
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.torleria.R
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.ui.models.MessageAttachment
import kotlinx.coroutines.flow.filter
import sdk.graylog.log
import sdk.graylog.logWithSource

/**
 * Displays given attachment (image)
 */
class ImageAttachmentViewerActivity : AppCompatActivity() {

    private lateinit var binding: ToolbarLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log(Logger.Level.VERBOSE, "onCreate")

        binding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        // Customization
        val configuration = QuaviTroSDK.chatboxControllerImpl.configuration

        setSupportActionBar(binding.quavitroSdkAttachmentToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The empty title leaves only the up arrow visible on the toolbar.
        supportActionBar?.title = ""
        binding.quavitroSdkAttachmentToolbar.applyFontPath(configuration.fontPath)
        binding.quavitroSdkAttachmentToolbar.applyToolbarMainColor(Color.WHITE)

        // Attachment fragment
        val extras = intent.extras
        // With no extras, no fragment is added, and the screen shows only the toolbar.
        if (extras != null) {
            // The nullable cast lets a missing attachment extra reach the factory as null instead
            // of failing here.
            val fragment = ImagePreviewFragment.Factory.create(
                extras.getParcelable(ATTACHMENT_EXTRA_KEY) as MessageAttachment.Image?
            )
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.detail_fragment, fragment)
                .commit()
        }

        // Finish activity without transition if chatbox is closed
        val caller = ImageAttachmentViewerActivity::class.java.name
        // The collector holds a reference to this activity, so this job stays active until it is
        // cancelled.
        val job = QuaviTroSDK.eventBusScope {
            EventBus.events
                .filter { it is ChatboxActivity.CloseEvent }
                .collect { closeActivity(this@ImageAttachmentViewerActivity) }
        }
        // Jobs are grouped by class name, so every instance of this activity shares one list. The
        // first instance creates the list, later ones append, and each onCreate adds one more job.
        if (EventBus.handlers[caller] == null) {
            EventBus.handlers[caller] = mutableListOf(job)
        } else {
            EventBus.handlers[caller]?.add(job)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        log(Logger.Level.VERBOSE, "onDestroy")

        cancelScopeJobs()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            android.R.id.home -> {
                logWithSource(Logger.Level.VERBOSE, "close", null)
                finish()
                // Passing 0 for both animations disables the exit transition.
                overridePendingTransition(NO_TRANSITION, NO_TRANSITION)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    object Launcher {
        fun start(activity: Activity, attachment: MessageAttachment.Image) {
            val intent = Intent(activity, ImageAttachmentViewerActivity::class.java).apply {
                putExtra(ATTACHMENT_EXTRA_KEY, attachment)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(NO_TRANSITION, NO_TRANSITION)
        }
    }

    companion object {

        private const val NO_TRANSITION = 0

        /**
         * The key becomes "ImageAttachmentViewerActivity.ATTACHMENT_EXTRA" and is shared by
         * Launcher.start and onCreate.
         */
        private val ATTACHMENT_EXTRA_KEY = "${ImageAttachmentViewerActivity::class.java.simpleName}.ATTACHMENT_EXTRA"

        /**
         * This runs the same steps as the up button, so a close event and a tap on the up arrow
         * end the screen the same way.
         */
        private fun closeActivity(activity: ImageAttachmentViewerActivity) {
            activity.logWithSource(Logger.Level.VERBOSE, "close", null)
            activity.finish()
            activity.overridePendingTransition(NO_TRANSITION, NO_TRANSITION)
        }
    }

}
