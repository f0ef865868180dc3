/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
 * serves: only the members that the app calls. The values published on the remote side are held in
 * [FirebaseRemoteConfig.published] (set by the one who runs the app or a test); fetchAndActivate
 * copies them over the defaults, as the real service does once a fetch succeeds.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()
    private val active = HashMap<String, Any>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void> {
        synchronized(this) { defaults.putAll(values) }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Takes the published values; the task's result says whether any active value changed. */
    fun fetchAndActivate(): Task<Boolean> {
        // The settings' minimum fetch interval is never read here, so each call takes the
        // published values. The real service keeps serving cached values until that interval
        // passes.
        val changed = synchronized(this) {
            val fetched = HashMap(published)
            (fetched != active).also { active.clear(); active.putAll(fetched) }
        }
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = value(key)?.toString() ?: ""

    /**
     * The real service also reads "t" and "y" as true.
     */
    fun getBoolean(key: String): Boolean = when (val v = value(key)) {
        is Boolean -> v
        null -> false
        else -> v.toString().lowercase() in setOf("true", "1", "yes", "on")
    }

    @Synchronized
    private fun value(key: String): Any? = active[key] ?: defaults[key]

    companion object {
        /** The values published on the remote side. */
        @JvmField
        val published: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 3600L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchIntervalInSeconds = seconds }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
