/*
 * Delivers JSON log records by HTTP POST and keeps failed or early ones in encrypted preferences
 * as a string set. A single scheduled thread resends them later. initialize must run first,
 * because it sets the preferences and URL and starts the flush schedule. Before that, sendLog
 * falls back to enqueueLog, which only logs a warning while preferences are null, so the record is
 * dropped. The path is sendLog, then enqueueLog on network failure, then flushQueue every 300
 * seconds, which feeds records back into sendLog.
 */
package sdk.graylog

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.chatbox.ui.createEncryptedPreferences
import com.quavitro.conversation.sdk.QuaviTroSDK
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

object GraylogWriter {

    private val TAG = GraylogWriter::class.java.simpleName
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    private val httpClient = OkHttpClient.Builder().build()
    /**
     * It has a single thread, so flush runs never overlap one another.
     */
    private val scheduler = Executors.newScheduledThreadPool(1) as ScheduledThreadPoolExecutor

    /**
     * Both fields stay null until initialize sets them.
     */
    private var preferences: SharedPreferences? = null
    private var graylogUrl: URL? = null

    fun sendLog(attributes: JSONObject) = graylogUrl?.let {
        QuaviTroSDK.ioSdkScope {
            val request = Request.Builder()
                .url(it)
                .post(attributes.toString().toRequestBody(jsonMediaType))
                .build()
            // The call is asynchronous. An IOException puts the payload back in the queue, but any
            // HTTP response, including error statuses, counts as delivered and is only closed.
            httpClient.newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        enqueueLog(attributes)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        response.close()
                    }
                })
        }
    } ?: Log.w(TAG, "URL is not initialized. Saving log for later retry").let {
        enqueueLog(attributes)
    }

    fun initialize(context: Context, url: URL) {
        preferences = createEncryptedPreferences(context, "quavitro-graylog-logs")
        graylogUrl = url
        startFlushSchedule()
    }

    /**
     * Because the queue is a set, payloads with identical text collapse into one entry, for
     * example the same message with the same context logged within the same second.
     */
    fun enqueueLog(attributes: JSONObject): Any = preferences?.let {
        val logs = it.getStringSet("graylog.queue", mutableSetOf()) ?: return Log.w(TAG, "Preferences not initialized")
        // The pending queue is capped at 1000 entries
        if (logs.size < 1000) {
            // The set returned by getStringSet is copied before it is changed, since Android does
            // not allow editing it in place.
            val newLogs = logs.toMutableSet()
            newLogs.add(attributes.toString())
            it.edit().putStringSet("graylog.queue", newLogs).apply()
        }
    } ?: Log.w(TAG, "Preferences not initialized")

    private fun startFlushSchedule() {
        // With an initial delay of 0, the first flush runs as soon as initialize is called.
        scheduler.scheduleAtFixedRate({
            flushQueue()
        }, 0, 300, TimeUnit.SECONDS)
    }

    // Resends up to 10 queued logs per run
    private fun flushQueue() {
        preferences?.let {
            val logs = it.getStringSet("graylog.queue", mutableSetOf()) ?: run {
                Log.w(TAG, "Preferences not initialized")
                return
            }
            if (logs.isNotEmpty()) {
                // Up to 10 entries are removed from the stored set whatever the send result, and a
                // failed send re-adds its entry through onFailure. For example, 25 queued records
                // need three runs (10, 10, 5) to drain.
                val newLogs = logs.toMutableSet()
                logs.toList()
                    .take(10)
                    .forEach { log ->
                        newLogs.remove(log)
                        sendLog(JSONObject(log))
                    }
                it.edit().putStringSet("graylog.queue", newLogs).apply()
            }
        } ?: Log.w(TAG, "Preferences not initialized")
    }
}
