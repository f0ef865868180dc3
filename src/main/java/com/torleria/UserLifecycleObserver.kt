package com.torleria

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torleria.domain.interactor.user.LoginStatusStore

class UserLifecycleObserver(private val iPDBLifecycleSource: LoginStatusStore) : DefaultLifecycleObserver {
    override fun v(owner: LifecycleOwner) {
        super.v(owner)
        // This sets the user as logged in each time it runs. It never sets logged out.
        iPDBLifecycleSource.setLoggedIn(true)
    }
}
