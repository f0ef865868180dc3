package app.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.chatbox.ObjectLookup
import app.chatbox.ui.EventBus
import app.chatbox.ui.postEvent
import app.chatbox.ui.cancelScopeJobs
import app.connection.events.ConnectionStateChange
import app.connection.events.ConnectionStateEvent
import com.quavitro.conversation.sdk.QuaviTroSDK
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Merges device network state and XMPP connection state into one ConnectionState posted on the
 * event bus.
 */
object ConnectionStatusObserver {

    /**
     * Set by initiate; a network check before that throws.
     */
    private lateinit var connectivityManager: ConnectivityManager

    private var networkAvailable: Boolean = false
    private var xmppConnected: Boolean = false


    enum class ConnectionState {
        DISCONNECTED, CONNECTING, CONNECTED,
    }

    /**
     * Must run before hasNetworkConnection or hasWifi. Each call starts another pair of
     * collectors.
     */
    fun initiate(context: Context) {
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Seeds the flag now, since the collector only updates it on later change events. Nothing
        // is published here.
        setNetworkAvailable(hasNetworkConnection())

        // Listen for network changes and register the job under this caller.
        val networkCaller = ConnectionStatusObserver::class.java.name
        val networkJob = QuaviTroSDK.eventBusScope {
            NetworkStateCollector.NetworkStateFlow(EventBus.getPublicEvents())
                .collect(NetworkStateCollector.NetworkStateSink)
        }
        if (EventBus.handlers[networkCaller] == null) {
            EventBus.handlers[networkCaller] = mutableListOf(networkJob)
        } else {
            (ObjectLookup.lookup(networkCaller) as MutableList<Job>).add(networkJob)
        }

        // Listen for XMPP connection changes and register the job under this caller.
        val xmppCaller = ConnectionStatusObserver::class.java.name
        val xmppJob = QuaviTroSDK.eventBusScope {
            XmppStateCollector.XmppStateFlow(EventBus.getPublicEvents())
                .collect(XmppStateCollector.XmppStateSink)
        }
        // Same caller name as the network job, so the xmpp job joins the list already registered
        // above.
        if (EventBus.handlers[xmppCaller] == null) {
            EventBus.handlers[xmppCaller] = mutableListOf(xmppJob)
        } else {
            (ObjectLookup.lookup(xmppCaller) as MutableList<Job>).add(xmppJob)
        }
    }

    /**
     * This class subscribes to network state bus EventBus to listen when there is a change
     */
    private object NetworkStateCollector {

        /**
         * Passes on only NetworkChangeEvent items from the public bus and drops everything else.
         */
        class NetworkStateFlow(private val source: Flow<Any>) : Flow<NetworkChangeEvent> {
            override suspend fun collect(collector: FlowCollector<NetworkChangeEvent>) {
                source.collect {
                    if (it is NetworkChangeEvent) {
                        collector.emit(it)
                    }
                }
            }
        }

        object NetworkStateSink : FlowCollector<NetworkChangeEvent> {
            override suspend fun emit(value: NetworkChangeEvent) {
                // The event's contents are ignored; availability is re-read from the system on
                // each event.
                setNetworkAvailable(hasNetworkConnection())
                publishState()
            }
        }
    }

    /**
     * This class subscribes to the EventBus to listen when the XMPP connection state changes
     */
    private object XmppStateCollector {

        class XmppStateFlow(private val source: Flow<Any>) : Flow<ConnectionStateChange> {
            override suspend fun collect(collector: FlowCollector<ConnectionStateChange>) {
                source.collect {
                    if (it is ConnectionStateChange) {
                        collector.emit(it)
                    }
                }
            }
        }

        object XmppStateSink : FlowCollector<ConnectionStateChange> {
            override suspend fun emit(value: ConnectionStateChange) {
                // The flag is updated even for silent changes; only the publish is skipped.
                setXmppConnected(value.isConnected())
                if (!value.isSilent()) {
                    publishState()
                }
            }
        }
    }

    fun setNetworkAvailable(networkAvailable: Boolean) {
        this.networkAvailable = networkAvailable
    }

    /**
     * Check if the device has a working network connection, with one of the following:
     * - Wifi - Type for networks using Wi-Fi.
     * - Cellular - Type for networks using cellular data.
     * - Ethernet - Type for networks using Ethernet.
     * - Bluetooth - Type for networks using Bluetooth.
     * @return `true` if device has a working network connection, otherwise `false`.
     */
    fun hasNetworkConnection(): Boolean {
        return hasTransport(wifiOnly = false)
    }

    fun setXmppConnected(xmppConnected: Boolean) {
        this.xmppConnected = xmppConnected
    }

    fun isNetworkAvailable(): Boolean {
        return networkAvailable
    }

    /**
     * Check if the device has a working network connection, and it's the specific transport
     * @param wifiOnly When true, changes the behaviour of this function to only check if it's a wifi
     * connection.
     */
    private fun hasTransport(wifiOnly: Boolean): Boolean {
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // Null capabilities, as when no network is active, count as no connection.
        return networkCapabilities?.let {
            if (wifiOnly) {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            } else {
                return@let listOf(
                    NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR,
                    NetworkCapabilities.TRANSPORT_ETHERNET, NetworkCapabilities.TRANSPORT_BLUETOOTH
                ).any { networkCapabilities.hasTransport(it) }
            }
        } ?: false
    }

    /**
     * Check if it's a wifi connection regardless if it's connected to xmpp server
     */
    fun hasWifi(): Boolean {
        // Relies on the cached flag, so this stays false on Wi-Fi until initiate or a network
        // event has set it.
        return networkAvailable && hasTransport(wifiOnly = true)
    }

    /**
     * A live XMPP connection wins; network without XMPP gives CONNECTING.
     */
    fun publishState() {
        ConnectionStatusObserver.postEvent(
            ConnectionStateEvent(
                when {
                    xmppConnected -> ConnectionState.CONNECTED
                    networkAvailable -> ConnectionState.CONNECTING
                    else -> ConnectionState.DISCONNECTED
                }
            )
        )
    }
}
