/*
 * Fetches an EventBus handler by key; a missing key throws NullPointerException.
 */
package app.chatbox

import app.chatbox.ui.EventBus

object ObjectLookup {
    @JvmStatic
    fun lookup(key: String): Any {
        return EventBus.handlers[key]!!
    }
}
