/*
 * Exposes device connectivity as LiveData. The first getNetworkStream call creates the stream,
 * registers this view model with the NetworkMonitor and seeds it from isConnected. Monitor
 * callbacks then flip it, and onCleared stops listening.
 */
package com.torleria.controller.network

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torleria.data.source.network.NetworkMonitor

class NetworkViewModel(app : Application, private val networkManager : NetworkMonitor) : AndroidViewModel(app), NetworkMonitor.ConnectivityListener {
    private lateinit var networkStream : MutableLiveData<Boolean>

    override fun onLost() {
        // Only a change from true to false is written, so repeated loss callbacks emit nothing; a
        // null value (not yet seeded) is left alone.
        if (networkStream.value == true) {
            networkStream.value = false
        }
    }

    override fun onAvailable() {
        if (networkStream.value == false) {
            networkStream.value = true
        }
    }

    fun getNetworkStream() : LiveData<Boolean> {
        if (!::networkStream.isInitialized) {
            networkStream = MutableLiveData()
            networkManager.startListening(this)
            networkStream.value = networkManager.isConnected()
        }
        return networkStream
    }

    override fun onCleared() {
        super.onCleared()
        networkManager.stopListening()
    }
}
