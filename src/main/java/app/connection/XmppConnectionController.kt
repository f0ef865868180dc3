/*
 * Manages a single Smack XMPP-over-TCP connection for a JID and a JWT password, and forwards
 * Smack's connection and reconnection callbacks to a Listener. connect() builds the connection on
 * the SDK IO scope, connects, logs in, and only then enables automatic reconnection. disconnect()
 * turns reconnection off before closing. The nullable connection field is the shared state: it is
 * set while a connection exists or is being set up, and cleared on a failed connect or a
 * disconnect. The reconnecting flag links reconnectingIn to the next authenticated callback.
 */
package app.connection

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.SdkEndpoint
import com.quavitro.conversation.sdk.feature.logger.Logger
import kotlinx.coroutines.Job
import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.sasl.SASLErrorException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smack.xml.SmackXmlParser
import org.jivesoftware.smack.xml.xpp3.Xpp3XmlPullParserFactory
import org.jivesoftware.smackx.ping.PingManager
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager
import sdk.graylog.log
import sdk.graylog.logWithSource
import org.jxmpp.jid.Jid
import java.net.InetAddress
import java.security.SecureRandom
import javax.net.ssl.SSLContext

class XmppConnectionController(
    private val listener: Listener,
    private val environment: SdkEndpoint
) : ConnectionListener, ReconnectionListener {
    interface Listener {
        fun onAuthenticated(connection: XMPPTCPConnection)
        fun onConnectFailed(exception: Throwable)
        fun onConnected(connection: XMPPTCPConnection)
        fun onReconnected(connection: XMPPTCPConnection)
        fun onReconnecting()
        fun onReconnectionFailed(it: Throwable)
        fun onDisconnected(e: Throwable?)
    }

    private var connectJob: Job? = null
    private var connection: XMPPTCPConnection? = null
    /**
     * Set by reconnectingIn and cleared by authenticated, so onReconnecting and onReconnected each
     * fire once per reconnection cycle.
     */
    private var reconnecting: Boolean = false

    private fun createConnection(jid: Jid, jwt: String): XMPPTCPConnection {
        // The parser factory is set on Smack's static parser setting, so it applies to the whole
        // process and not only to this connection.
        SmackXmlParser.setXmlPullParserFactory(Xpp3XmlPullParserFactory())

        val stdSSLContext = SSLContext.getInstance("TLSv1.2")
        // Passing null key and trust managers makes the TLS 1.2 context use the platform's default
        // ones.
        stdSSLContext.init(null, null, SecureRandom())

        // Configure XMPP
        val xmppConfig = XMPPTCPConnectionConfiguration.builder()
            .setXmppDomain(jid.domain.toString())
            .setHostAddress(InetAddress.getByName(environment.xmppHost))
            .setUsernameAndPassword(jid.localpartOrThrow.toString(), jwt)
            .setPort(environment.xmppPort)
            .setHostnameVerifier(BrowserCompatHostnameVerifier())
            .setSslContextFactory { stdSSLContext }
            .setSendPresence(true)
            .build()
        return XMPPTCPConnection(xmppConfig).apply {
            addConnectionListener(this@XmppConnectionController)
            // Smack's PingManager pings the server on this 60-second interval to detect a dead
            // link.
            PingManager.getInstanceFor(this).pingInterval = 60 // Set pingInterval in seconds
            DeliveryReceiptManager.getInstanceFor(this)
                .autoReceiptMode = DeliveryReceiptManager.AutoReceiptMode.always
            // accept_all makes the roster approve every incoming presence subscription request
            // automatically.
            Roster.getInstanceFor(this).subscriptionMode = Roster.SubscriptionMode.accept_all
        }
    }

    fun disconnect() {
        // Cancels a connect still in progress, so it does not go on after the close below.
        connectJob?.cancel()
        QuaviTroSDK.ioSdkScope {
            try {
                connection?.let { connection ->
                    disableReconnection(connection)
                    connection.disconnect()
                    connection.removeConnectionListener(this@XmppConnectionController)
                } ?: log(Logger.Level.VERBOSE, "Already disconnected from XMPP")
            } catch (e: Exception) {
                logWithSource(Logger.Level.ERROR, "Error during XMPP disconnection", e)
            }
            // Cleared even when closing threw, so that a later connect() can start over.
            connection = null
        }
    }

    fun connect(jid: Jid, jwt: String) {
        // Any stored connection blocks a new attempt, even one that has dropped. Only disconnect()
        // or a failed connect clears it.
        if (connection != null) {
            log(Logger.Level.VERBOSE, "Already connected to XMPP")
            return
        }
        connectJob = QuaviTroSDK.ioSdkScope {
            try {
                createConnection(jid, jwt).let { newConnection ->
                    connection = newConnection
                    newConnection.connect()
                    newConnection.login()
                    // Enabled only after login succeeds, so a failed first login starts no
                    // automatic retries.
                    enableReconnection(newConnection)
                }
            } catch (e: Exception) {
                // The failed connection is dropped, so that a later connect() builds a fresh one.
                connection?.let { failed ->
                    failed.removeConnectionListener(this@XmppConnectionController)
                    failed.disconnect()
                }
                connection = null
                QuaviTroSDK.uiSdkScope { listener.onConnectFailed(e) }
            }
        }
    }

    /**
     * Connects again at once a connection that dropped, rather than on the reconnection manager's
     * timer; an authentication failure goes where the reconnection manager's would.
     */
    fun reconnect() {
        // Does nothing unless a connection exists and is currently not connected.
        val dropped = connection?.takeIf { !it.isConnected } ?: return
        QuaviTroSDK.ioSdkScope {
            try {
                // A SASL error means the server rejected the credentials. Other errors are only
                // logged, which leaves any automatic retries in place.
                dropped.connect().login()
            } catch (e: SASLErrorException) {
                listener.onReconnectionFailed(e)
            } catch (e: Exception) {
                log(Logger.Level.VERBOSE, "XMPP reconnection failed: ${e.message}")
            }
        }
    }

    /**
     * Returns false when there is no connection.
     */
    fun isAuthenticated(): Boolean = connection?.isAuthenticated ?: false
    fun isJobActive() = connectJob?.isActive == true

    private fun disableReconnection(connection: XMPPTCPConnection) {
        ReconnectionManager.getInstanceFor(connection).apply {
            disableAutomaticReconnection()
            removeReconnectionListener(this@XmppConnectionController)
        }
    }

    override fun authenticated(conn: XMPPConnection, resumed: Boolean) {
        // Inform manual connections that connection is established
        if (reconnecting) {
            reconnecting = false
            // Passes the stored connection, not the conn argument.
            connection?.let(listener::onReconnected)
        }
        listener
            .onAuthenticated(conn as XMPPTCPConnection)
    }

    override fun connected(conn: XMPPConnection) {
        listener
            .onConnected(conn as XMPPTCPConnection)
    }

    override fun connectionClosed() {
        listener
            .onDisconnected(null)
    }

    override fun connectionClosedOnError(e: Exception) {
        listener
            .onDisconnected(e)
    }

    /// Reconnection ///

    private fun enableReconnection(connection: XMPPTCPConnection) {
        ReconnectionManager.getInstanceFor(connection).apply {
            enableAutomaticReconnection()
            // The delay between automatic retries is random and grows with each failed attempt.
            setReconnectionPolicy(ReconnectionManager.ReconnectionPolicy.RANDOM_INCREASING_DELAY)
            addReconnectionListener(this@XmppConnectionController)
        }
    }

    override fun reconnectingIn(seconds: Int) {
        // Example: reconnectingIn(10) and then reconnectingIn(9) produce only one onReconnecting
        // call, because the flag is already set on the second call.
        if (reconnecting.not())
            listener.onReconnecting()

        reconnecting = true
    }

    override fun reconnectionFailed(e: Exception) {
        listener.onReconnectionFailed(e)
    }
}
