/*
 * A listener-based monitor of the device's default network, with a callback implementation that
 * also acts as a ReactiveChecker. startListening registers one system callback that forwards
 * availability and loss to the listener until stopListening unregisters it. isConnected and check
 * read the current state on demand and need no registration.
 */
package com.torleria.data.source.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.reactive.ReactiveChecker
import io.reactivex.Single

/** Tells a listener when the device's network comes and goes. */
interface NetworkMonitor {

    fun startListening(listener: ConnectivityListener)

    fun stopListening()

    fun isConnected(): Boolean

    interface ConnectivityListener {
        fun onAvailable()
        fun onLost()
    }

    /**
     * Follows the default network through the system's connectivity callbacks; its check tells whether the app
     * runs offline, on what it keeps locally.
     */
    class CallbackNetworkMonitor(context: Context) : NetworkMonitor, ReactiveChecker {

        private val connectivity = context.getSystemService(ConnectivityManager::class.java)
        private var callback: ConnectivityManager.NetworkCallback? = null

        override fun startListening(listener: ConnectivityListener) {
            // Unregistering first keeps at most one callback registered, so a second call replaces
            // the listener instead of adding another.
            stopListening()
            callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = listener.onAvailable()
                override fun onLost(network: Network) = listener.onLost()
            }.also { connectivity.registerDefaultNetworkCallback(it) }
        }

        override fun stopListening() {
            callback?.let { connectivity.unregisterNetworkCallback(it) }
            callback = null
        }

        /**
         * Any active network counts, whether or not it actually reaches the internet.
         */
        override fun isConnected(): Boolean = connectivity.activeNetwork != null

        /**
         * Inverted: emits true when no network is active.
         */
        override fun check(): Single<Boolean> = Single.fromCallable { !isConnected() }
    }
}
