/*
 * Provides helpers for attachments picked through content URIs: size and display-name lookups via
 * OpenableColumns, MIME-type checks, byte reading and in-place JPEG recompression. Compression
 * relies on getRealPath, which maps a URI to a filesystem path. It dispatches on the URI's
 * authority and scheme to getPathFromUri and queryDataColumn, falling back to uri.path where no
 * provider-specific route matches. The re-encoded image then overwrites the file at that path.
 */
package app.chatbox.ui

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.quavitro.conversation.sdk.feature.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

internal fun isSizeWithinLimit(size: Long): Boolean {
    // The limit is decimal: 10,000,000 bytes passes, 10,000,001 does not.
    return size <= 10_000_000 // size of 10MB
}

/**
 * Get the file size for a given [Uri]
 */
internal fun getFileSize(context: Context, uri: Uri): Long {
    // Reads the first row's OpenableColumns.SIZE value; when the provider returns no cursor, the
    // size reported is 0.
    val cursor = context.contentResolver.query(uri, null, null, null, null)
    val size = if (cursor != null) {
        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
        cursor.moveToFirst()
        cursor.getLong(sizeIndex)
    } else 0L
    cursor?.close()
    return size
}

/**
 * Replace the non-standard "image/jpg" MIME type with "image/jpeg"
 */
internal fun fixMimeType(mimeType: String): String {
    // The comparison is exact and case-sensitive, so "IMAGE/JPG" is returned unchanged.
    return if ("image/jpg".contentEquals(mimeType)) "image/jpeg" else mimeType
}

@Suppress("MagicNumber")
internal fun compressImage(context: Context, uri: Uri, mimeType: String) {
    // Nothing happens when no path can be resolved, because the result is written back to that
    // path rather than to the URI.
    getRealPath(context, uri)?.let { filePath ->
        // decode bitmap with inSampleSize set
        val compressedFile = File(filePath)

        // Substring checks are used, so "application/pdf" and "image/gif" both skip recompression.
        val fileIsPdfOrGif = if (mimeType.isNotEmpty()) {
            isPdfMimeType(mimeType) || isGifMimeType(mimeType)
        } else false

        if (!fileIsPdfOrGif && mimeType.contains("image/")) {
            try {
                // A null bitmap (undecodable image) leaves the original file untouched; once the
                // output stream below opens, the file is truncated.
                val bitmap = loadOrientedBitmap(context, uri) ?: return@let

                val fileOutputStream = FileOutputStream(compressedFile)

                // Quality 60 JPEG is written regardless of the incoming image type, so a PNG path
                // ends up holding JPEG bytes.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream)

                fileOutputStream.close()
            } catch (e: IOException) {
                Logger.log(
                    Logger.Level.WARNING,
                    "FileUtils",
                    "Caught IOException while resizing bitmap",
                    e
                )
            }
        }
    }
}

/**
 * Reads [Uri] as byte array, returns null if unavailable (opening [uri] is unresolved)
 */
@Throws(IOException::class)
internal fun readBytes(context: Context, uri: Uri): ByteArray? =
    context.contentResolver.openInputStream(uri)?.let { inputStream ->
        inputStream.buffered().use { it.readBytes() }
    }

/**
 * Get the URL-encoded display name for a given [Uri]
 */
internal fun getDisplayName(context: Context, uri: Uri): String {
    val cursor = context.contentResolver.query(uri, null, null, null, null)
    // Stays empty when the query yields no cursor or encoding fails; URL encoding turns "my
    // photo.jpg" into "my+photo.jpg".
    var query: String? = ""

    if (cursor != null) {
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        cursor.moveToFirst()
        val fileName = cursor.getString(nameIndex)
        query = try {
            URLEncoder.encode(fileName, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            Logger.log(
                Logger.Level.WARNING,
                "FileUtils",
                "Caught UnsupportedEncodingException fetching filename",
                e
            )
            ""
        }
    }

    cursor?.close()

    return query ?: ""
}

internal fun isPreviewableMimeType(mimeType: String): Boolean {
    // Any MIME type containing "image/" or "pdf" can be previewed.
    return mimeType.contains("image/") || isPdfMimeType(mimeType)
}

internal fun isPdfMimeType(mimeType: String): Boolean = mimeType.contains("pdf")

internal fun isGifMimeType(mimeType: String): Boolean = mimeType.contains("gif")

/**
 * get the actual path of the [android.net.Uri] according to its Scheme.
 *
 * @return absolute file path
 */
@SuppressLint("Recycle")
internal fun getRealPath(context: Context, uri: Uri): String? {
    // Document URIs are checked first because they may also use the content scheme. A non-document
    // content URI is resolved through the _data column, except for the photos authority, whose
    // last path segment is returned as the path.
    val resolvedPath = when {
        DocumentsContract.isDocumentUri(context, uri) -> {
            getPathFromUri(context, uri)
        }
        "content".equals(uri.scheme, ignoreCase = true) -> {
            if ("com.google.android.apps.photos.content" == uri.authority) {
                uri.lastPathSegment
            } else {
                queryDataColumn(context, uri, null, null)
            }
        }
        "file".equals(uri.scheme, ignoreCase = true) -> uri.path
        else -> uri.path
    }

    return resolvedPath
}

internal fun queryDataColumn(
    context: Context,
    uri: Uri?,
    selection: String?,
    selectionArgs: Array<String>?
): String? {
    var cursor: Cursor? = null
    // The legacy MediaStore file-path column; queried alone so only that value is fetched.
    val columnData = "_data"
    val projection = arrayOf(columnData)
    var resolvedDataPath: String? = null
    if (uri != null) {
        cursor = context.contentResolver.query(
            uri, projection, selection, selectionArgs, null
        )
    }
    // An empty result leaves the path null, letting callers substitute uri.path.
    if (cursor != null && cursor.moveToFirst()) {
        // Returns -1 if the provider does not expose the column.
        val columnIndex = cursor.getColumnIndex(columnData)
        if (columnIndex >= 0) resolvedDataPath = cursor.getString(columnIndex)
    }
    cursor?.close()
    return resolvedDataPath
}

@Suppress("NestedBlockDepth")
@SuppressLint("NewApi")
internal fun getPathFromUri(context: Context, uri: Uri): String? {
    var resolvedDataPath: String? = null

    // A document ID such as "primary:Pictures/a.jpg" becomes the external storage root plus
    // "/Pictures/a.jpg"; other volumes keep uri.path.
    if ("com.android.externalstorage.documents" == uri.authority) {
        val docId = DocumentsContract.getDocumentId(uri)
        val split = docId.split(":")
        resolvedDataPath = if ("primary".equals(split[0], ignoreCase = true)) {
            Environment.getExternalStorageDirectory().toString() + "/" + split[1]
        } else {
            uri.path
        }
    } else if ("com.android.providers.downloads.documents" == uri.authority) {
        val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)

        if (cursor == null) {
            val docId = DocumentsContract.getDocumentId(uri)

            if (docId.startsWith("raw:")) {
                resolvedDataPath = docId.replace(Regex("raw:"), "")
            } else {
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads"),
                    docId.toLong()
                )

                resolvedDataPath = queryDataColumn(context, contentUri, null, null)
                if (resolvedDataPath?.isBlank() == true) {
                    resolvedDataPath = uri.path
                }
            }
        } else {
            // From the initial position before the first row, moveToNext lands on the first row.
            // Its display name is assumed to sit directly in the Download folder.
            cursor.moveToNext()
            val fileName = cursor.getString(0)
            val path = Environment.getExternalStorageDirectory().toString() +
                "/Download/" + fileName

            cursor.close()

            resolvedDataPath = path
        }
    } else if ("com.android.providers.media.documents" == uri.authority) {
        val documentId = DocumentsContract.getDocumentId(uri)
        // An ID such as "image:42" selects the images collection and queries it with _id = 42.
        // Types other than image, video or audio fall back to uri.path.
        val split = documentId.split(":")
        val type = split[0]
        var contentUri: Uri? = null

        when (type) {
            "image" -> {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            "video" -> {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
            "audio" -> {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
        }

        if (contentUri != null) {
            resolvedDataPath = queryDataColumn(context, contentUri, "_id=?", arrayOf(split[1])) ?: uri.path
        } else {
            resolvedDataPath = uri.path
        }
    } else {
        resolvedDataPath = uri.path
    }

    return resolvedDataPath
}
