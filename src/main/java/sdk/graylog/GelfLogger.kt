/*
 * Builds a GELF-style JSON log record and passes it to GraylogWriter for delivery.
 * buildGelfPayload collects the device model and OS release, connectivity flags, the stored
 * project id and fixed syslog fields. It then wraps them with a UTC timestamp, an optional
 * call-site location and the message. initialize has to be called first so the writer knows its
 * endpoint, and log then just builds the payload and hands it to GraylogWriter.sendLog.
 */
package sdk.graylog

import android.content.Context
import android.os.Build
import app.chatbox.ui.capitalize
import app.connection.ConnectionStatusObserver
import com.quavitro.conversation.sdk.feature.logger.Logger
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import sdk.storage.ConsentType
import sdk.storage.EncryptedPreferenceStore

object GelfLogger {

    /**
     * The format is fixed to UTC and English so the text does not change with the device's zone or
     * locale. The Z is a quoted literal, and the resolution is whole seconds.
     */
    private val utcTimestampFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val deviceModel: String
        get() {
            val model = Build.MODEL
            val manufacturer = Build.MANUFACTURER

            // Both values are compared in upper case so a model that already starts with its
            // maker's name is not doubled. For example, model Maker X1 with manufacturer maker
            // gives only the model, while model X1 gives the manufacturer, a space and X1.
            return if (model.uppercase().startsWith(manufacturer.uppercase())) {
                model.capitalize()
            } else {
                manufacturer.capitalize() + " " + model
            }
        }

    fun buildGelfPayload(level: Logger.Level, message: String, element: StackTraceElement?): JSONObject {
        val device = JSONObject().apply {
            put("model", deviceModel)
            put("version", Build.VERSION.RELEASE)
        }

        val connectivity = JSONObject().apply {
            put("cellular", ConnectionStatusObserver.isNetworkAvailable())
            put("wifi", ConnectionStatusObserver.hasWifi())
        }

        val client = JSONObject().apply {
            // -1 is passed as the fallback value for when no project id has been stored.
            put("projectId", EncryptedPreferenceStore.readItemDefault(ConsentType.PROJECT_ID, -1))
        }

        val context = JSONObject().apply {
            put("libraryVersion", "2.8.2")
            put("device", device)
            put("connectivity", connectivity)
            put("client", client)
        }

        val syslog = JSONObject().apply {
            put("hostname", "prod-ha")
            put("appname", "mobile-android-sdk-conversation-library")
            // These are syslog severity numbers: 3 (error) for ERROR and 4 (warning) for every
            // other level.
            put("severity", if (level == Logger.Level.ERROR) 3 else 4)
            put("level", level.name.lowercase(Locale.getDefault()))
        }

        return JSONObject().apply {
            put("datetime", utcTimestampFormat.format(Date()))
            element?.let {
                // Package name, file, method and line of the logging call site
                put("location", "${it.className.substring(0, it.className.lastIndexOf("."))}:${it.fileName}:${it.methodName}:L${it.lineNumber}")
            }
            put("message", message)
            put("context", context)
            put("syslog", syslog)
        }
    }

    fun initialize(context: Context) {
        GraylogWriter.initialize(context, URL("https://public-graylog.example/gelf"))
    }

    fun log(level: Logger.Level, message: String, element: StackTraceElement?) {
        val attributes = buildGelfPayload(level, message, element)
        GraylogWriter.sendLog(attributes)
    }
}
