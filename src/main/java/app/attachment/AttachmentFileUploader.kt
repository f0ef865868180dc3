/*
 * Sends a byte array to a URL with an HTTP PUT through OkHttp and reports whether the server
 * answered with a success status. ContinuationCallback turns the asynchronous OkHttp call into a
 * suspend call, and network failures are logged and returned as false.
 */
package app.attachment

import com.quavitro.conversation.sdk.feature.logger.Logger
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import sdk.graylog.log
import sdk.graylog.logWithSource
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class AttachmentFileUploader {

    /**
     * Upload a file to a server. Return true if upload was a success, false otherwhise.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    internal suspend fun uploadFile(url: String, mimeType: String, bytes: ByteArray?): Boolean {
        // Null bytes mean there is nothing to send, so the failure is logged and no request is
        // made.
        if (bytes == null) {
            log(Logger.Level.ERROR, "Error uploading file. No data to send.")
            return false
        }
        val requestBody = bytes
            .toRequestBody(mimeType.toMediaTypeOrNull())
        val request = Request.Builder()
            .url(url)
            .put(requestBody)
            .build()
        val client = OkHttpClient()

        return try {
            val call = client.newCall(request)
            // When onFailure resumes with an IOException, it is rethrown here and the catch below
            // handles it. A status such as 404 returns false through isSuccessful, and use closes
            // the response.
            suspendCancellableCoroutine<Response> { c: CancellableContinuation<Response> ->
                call.enqueue(ContinuationCallback(c))
            }.use { response -> response.isSuccessful }
        } catch (e: IOException) {
            logWithSource(Logger.Level.ERROR, "Error uploading file", e)
            return false
        }
    }
}
