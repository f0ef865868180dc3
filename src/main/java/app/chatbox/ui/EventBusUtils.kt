package app.chatbox.ui

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.log

/**
 * Cancels and removes the event bus jobs registered under this object's class name
 */
internal fun Any.cancelScopeJobs() {
    // Jobs are keyed by the fully qualified class name, so all instances of one class share a
    // single job list.
    val contextClassName = this::class.java.name
    val jobs = EventBus.handlers[contextClassName]
    jobs?.forEach { it.cancel() }
    jobs?.clear()
    EventBus.handlers.remove(contextClassName)
}

/**
 * Send an event into the Event bus
 */
internal fun Any.postEvent(event: Any) {
    log(Logger.Level.VERBOSE, "Sending event $event from ${this::class.java.simpleName}")
    QuaviTroSDK.eventBusScope { EventBus.events.emit(event) }
}
