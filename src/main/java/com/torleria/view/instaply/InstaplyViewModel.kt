package com.torleria.view.instaply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Whether the screen on show offers the chat (its InstaplyCapabilities say so); the home screen
 * shows its chat button from it.
 */
class InstaplyViewModel : ViewModel() {

    private val active = MutableLiveData(false)

    fun isActive(): LiveData<Boolean> = active

    fun setActive(active: Boolean) {
        this.active.value = active
    }
}
