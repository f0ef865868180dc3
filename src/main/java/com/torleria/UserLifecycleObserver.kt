/*
 * Marks the user as logged in on every start of the lifecycle it observes, which is the whole
 * process where the application registers it.
 */
package com.torleria

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torleria.domain.interactor.user.LoginStatusStore

class UserLifecycleObserver(private val iPDBLifecycleSource: LoginStatusStore) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        iPDBLifecycleSource.setLoggedIn(true)
    }
}
