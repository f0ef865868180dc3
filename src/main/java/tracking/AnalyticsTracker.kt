/*
 * Logs each event at verbose level under its class name.
 */
package tracking

import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.log

/**
 * Records the SDK's analytics events in its log.
 */
internal object AnalyticsTracker {
    fun track(event: AnalyticsEvent) {
        // For example, a nested class a.b.Outer$Inner is logged as Outer.Inner.
        log(Logger.Level.VERBOSE, "Analytics event ${event.javaClass.name.substringAfterLast('.').replace('$', '.')}")
    }
}
