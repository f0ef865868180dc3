/*
 * Copies a file into the shared Downloads collection on API 29 and above. It creates a MediaStore
 * entry with a name, a PDF MIME type and a relative folder, then streams the source content into
 * it through the content resolver.
 */
package com.torleria.view.os

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore.Downloads
import android.provider.MediaStore.MediaColumns
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import java.io.OutputStream

const val PDF_EXTENSION = "pdf"
const val PATH_SEPARATOR = "/"

@RequiresApi(Build.VERSION_CODES.Q)
fun copyToDownloads(sourceUri: Uri?, contentResolver: ContentResolver, destinationFolder: String) {
    // The display name is the last path segment, so "/cache/docs/invoice.pdf" becomes
    // "invoice.pdf".
    val fileName = sourceUri?.path?.split(PATH_SEPARATOR)?.last().toString()
    val contentDetails = ContentValues().apply {
        put(MediaColumns.DISPLAY_NAME, fileName)
        // The MIME type is always PDF, whatever the source file holds.
        put(MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(PDF_EXTENSION))
        // The folder is relative to shared storage, for example "Download/Orders".
        put(MediaColumns.RELATIVE_PATH, destinationFolder)
    }

    // Creates the Downloads entry that the output stream writes to. The !! throws if the insert
    // returns null.
    val uri = contentResolver.insert(Downloads.EXTERNAL_CONTENT_URI, contentDetails)!!
    val outputStream: OutputStream? = contentResolver.openOutputStream(uri)
    contentResolver.openInputStream(sourceUri!!).use { inputStream ->
        outputStream.use { output ->
            inputStream?.copyTo(output!!)
        }
    }
    outputStream?.flush()
    outputStream?.close()
}
