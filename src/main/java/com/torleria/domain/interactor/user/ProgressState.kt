/*
 * Holds one boolean login flag in a StateFlow behind a process-wide instance. initialize must
 * create that instance before getInstance is called.
 */
package com.torleria.domain.interactor.user

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's login status for the life of its process. PDBApplication creates it at the start;
 * UserLifecycleObserver sets it when the app comes to the foreground, and the screens read it.
 */
class ProgressState private constructor() : LoginStatusStore {
    /**
     * Starts false, so readers see the user as logged out until setLoggedIn runs; setting the same
     * value again emits nothing new.
     */
    private val loggedIn = MutableStateFlow(false)

    override fun get(): StateFlow<Boolean> = loggedIn

    override fun setLoggedIn(isLoggedIn: Boolean) {
        loggedIn.value = isLoggedIn
    }

    companion object {
        private var instance: ProgressState? = null

        @JvmStatic
        fun initialize() {
            // Each call replaces the instance, so flows collected from the previous instance stop
            // changing.
            instance = ProgressState()
        }

        @JvmStatic
        fun getInstance(): LoginStatusStore =
            instance ?: throw IllegalStateException("ProgressState.initialize() has not run")
    }
}
