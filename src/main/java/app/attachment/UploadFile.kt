package app.attachment

import android.net.Uri

/**
 * Bundles a file's Uri, path, MIME type, name and byte size, with path kept private.
 */
data class UploadFile(
    val uri: Uri,
    private val path: String,
    val mimeType: String,
    val fileName: String,
    val size: Long
)
