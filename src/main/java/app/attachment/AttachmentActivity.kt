/*
 * Lets a chat screen pick a local file to send and open attachments it has received. requestUpload
 * launches the system content picker, filtered to PDFs or images. The result callback turns a
 * non-null URI into an UploadFile with path, corrected MIME type, display name and size, and
 * passes it to sendFile, which subclasses override. openAttachment sends images, and files typed
 * as images, to the SDK's image viewer, and anything else to an external ACTION_VIEW intent.
 */
package app.attachment

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.chatbox.ui.fixMimeType
import app.chatbox.ui.getDisplayName
import app.chatbox.ui.getFileSize
import app.chatbox.ui.getRealPath
import com.quavitro.conversation.sdk.feature.chatbox.attachment.ImageAttachmentViewerActivity
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.ui.models.MessageAttachment
import sdk.graylog.log
import sdk.graylog.logWithSource

/**
 * A screen that picks a file or an image to send, and opens the attachments of the conversation.
 */
abstract class AttachmentActivity : AppCompatActivity() {

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the activity result API requires; a cancelled pick delivers null and is ignored.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { sendFile(toUploadFile(it)) }
    }

    /**
     * Called with the picked file; the screen hands it on to the conversation.
     */
    open fun sendFile(uploadFile: UploadFile) {
        log(Logger.Level.VERBOSE, "File picked: ${uploadFile.fileName}")
    }

    fun requestUpload(isDocument: Boolean) {
        picker.launch(if (isDocument) "application/pdf" else "image/*")
    }

    fun openAttachment(attachment: MessageAttachment) {
        when (attachment) {
            is MessageAttachment.Image -> ImageAttachmentViewerActivity.Launcher.start(this, attachment)
            is MessageAttachment.File -> if (attachment.isImage()) {
                ImageAttachmentViewerActivity.Launcher.start(this, MessageAttachment.Image(attachment.fileName, attachment.mimeType, attachment.url))
            } else {
                // startActivity throws when no installed app handles the URI and type; the failure
                // is logged as a warning instead of crashing the screen.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(attachment.url), attachment.mimeType))
                } catch (e: Exception) {
                    logWithSource(Logger.Level.WARNING, "No application found to open ${attachment.fileName}", e)
                }
            }
            else -> Unit
        }
    }

    private fun toUploadFile(uri: Uri): UploadFile = UploadFile(
        uri = uri,
        path = getRealPath(this, uri).orEmpty(),
        mimeType = fixMimeType(contentResolver.getType(uri).orEmpty()),
        fileName = getDisplayName(this, uri),
        size = getFileSize(this, uri),
    )
}
