/*
 * Builds a prefixed log message with optional error details, prints it to Android's log when its
 * level meets QuaviTroSDK.logLevel, and sends every warning and error to GelfLogger along with an
 * originating SDK stack frame. Both steps use the same truncated message. They compare Level
 * ordinals, so the order of the enum entries decides which calls pass.
 */
package com.quavitro.conversation.sdk.feature.logger

import android.util.Log
import androidx.annotation.Keep
import com.quavitro.conversation.sdk.QuaviTroSDK
import sdk.graylog.GelfLogger

@Keep
object Logger {
    private const val MAX_LOG_LENGTH = 4_000
    private const val TAG_SIZE = 23
    private const val PREFIX = "[quaviTro SDK]"

    internal fun log(level: Level = Level.VERBOSE, tag: String = "", message: String = "", error: Throwable? = null) {
        // Long tags keep only their first 23 characters, e.g. a 30-character tag loses its last 7.
        val truncatedLogTag = tag.take(TAG_SIZE)
        // The prefix, message, error text and stack trace are cut together to 4,000 characters, so
        // a long stack trace loses its tail and the prefix always survives.
        val truncatedLogMessage = buildString {
            append("$PREFIX $message")
            if (error != null) {
                append(": ${error.message}. Caused by ${error.cause}\n")
                append(error.stackTraceToString())
            }
        }
            .take(MAX_LOG_LENGTH)
        val builtLevel = level.ordinal
        // With logLevel WARNING (ordinal 2), INFO (1) calls print nothing, while WARNING and ERROR
        // print.
        val minimumLogLevel = QuaviTroSDK.logLevel.ordinal
        // Send logs with level >= minimumLogLevel
        if (builtLevel >= minimumLogLevel) {
            when (level) {
                Level.INFO -> {
                    Log.i(truncatedLogTag, truncatedLogMessage)
                }
                Level.WARNING -> {
                    Log.w(truncatedLogTag, truncatedLogMessage)
                }
                Level.ERROR -> {
                    Log.e(truncatedLogTag, truncatedLogMessage)
                }
                Level.VERBOSE -> {
                    // no-op
                }
            }
        }
        // Report warning and error logs together with the first SDK frame outside the logger package
        if (builtLevel >= Level.WARNING.ordinal) {
            // This step ignores logLevel, so a WARNING still reaches GelfLogger when the minimum
            // is ERROR. Frames from this object's package are dropped, and all frames are kept if
            // the package is null.
            val stackTrace = Thread.currentThread().stackTrace.filter {
                val packageName = this::class.java.`package`?.name
                packageName?.let { p -> !it.className.startsWith(p) } ?: true
            }
            val origin = stackTrace.firstOrNull { it.className.startsWith("com.quavitro.conversation.sdk") }
            GelfLogger.log(level, truncatedLogMessage, origin)
        }
    }

    @Keep
    enum class Level {
        @Keep VERBOSE,
        @Keep INFO,
        @Keep WARNING,
        @Keep ERROR
    }
}
