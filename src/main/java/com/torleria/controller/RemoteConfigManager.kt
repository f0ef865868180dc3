/*
 * Exposes remote configuration flags as a process-wide singleton that sets up Firebase Remote
 * Config on first access. Setup registers defaults and fetch settings, then starts an asynchronous
 * fetch-and-activate whose result is only logged.
 */
package com.torleria.controller

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

object RemoteConfigManager {

    private val REMOTE_DEFAULT_CONFIG = hashMapOf<String, Any>("isMaintenance" to false)

    private lateinit var remoteConfig: FirebaseRemoteConfig

    init {
        remoteConfig = initRemoteConfig()
    }

    private fun initRemoteConfig(): FirebaseRemoteConfig {
        val config = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // Fetched values are reused for an hour before a new network fetch.
            minimumFetchIntervalInSeconds = 3600
        }

        config.setDefaultsAsync(REMOTE_DEFAULT_CONFIG)
        config.setConfigSettingsAsync(configSettings)

        config.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful){
                    Log.i("Remote Config", "fetch And Activate")
                } else {
                    Log.i("Remote Config", "Failed")
                }
            }
        return config
    }

    /**
     * Getters read the currently active values at each access, so before the first activation
     * finishes they see only the defaults.
     */
    val maintenancePage: String
        get() = remoteConfig.getString("maintenancePage")

    /**
     * Falls back to false from the registered defaults.
     */
    val isMaintenance: Boolean
        get() = remoteConfig.getBoolean("isMaintenance")
}
