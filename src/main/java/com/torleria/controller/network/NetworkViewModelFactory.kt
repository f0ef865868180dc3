/*
 * Builds NetworkViewModel instances for ViewModelProvider, giving each one a new
 * CallbackNetworkMonitor on the application context.
 */
package com.torleria.controller.network

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torleria.data.source.network.NetworkMonitor.CallbackNetworkMonitor

class NetworkViewModelFactory(private val app : Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) : T {
        if (modelClass.isAssignableFrom(NetworkViewModel::class.java)) {
            return NetworkViewModel(app, CallbackNetworkMonitor(app.applicationContext)) as T
        } else {
            // Any other requested class is rejected with an IllegalArgumentException that carries
            // no message.
            throw IllegalArgumentException()
        }
    }
}
