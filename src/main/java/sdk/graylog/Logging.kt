/*
 * Lets any object log through Logger, using its runtime class's simple name as the tag; log just
 * forwards to logWithSource.
 */
package sdk.graylog

import com.quavitro.conversation.sdk.feature.logger.Logger

fun Any.log(level: Logger.Level, message: String, e: Throwable? = null) = logWithSource(level, message, e)

fun Any.logWithSource(level: Logger.Level, message: String, e: Throwable? = null) = Logger.log(level, this::class.java.simpleName, message, e)
