/*
 * Carries whether XMPP is connected and whether the close was clean, read back through two
 * getters.
 */
package app.connection.events

/**
 * The XMPP connection went up or down; a clean close changes no visible state.
 */
class ConnectionStateChange(private val xmppConnected: Boolean, private val closedCleanly: Boolean) {
    fun isConnected(): Boolean = xmppConnected

    fun isSilent(): Boolean = closedCleanly
}
