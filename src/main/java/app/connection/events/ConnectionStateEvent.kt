package app.connection.events

import app.connection.ConnectionStatusObserver

/**
 * The SDK's connection state, from the network and the XMPP connection together.
 */
data class ConnectionStateEvent(val state: ConnectionStatusObserver.ConnectionState)
