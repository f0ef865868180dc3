/*
 * Reads notifications from a repository into a state flow and passes deeplink replays out through
 * LiveData. Creating the view model loads the list right away. Each delete event removes one entry
 * and then reloads the whole list. Deeplink events only set the LiveData value and leave the list
 * state unchanged.
 */
package com.torleria.view.notification

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.torleria.data.source.push.NotificationWorker
import com.torleria.domain.interactor.push.impl.PushNotificationInteractor
import com.torleria.view.cart.pickup.viewmodel.RxViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.data.sample.toModel
import repository.NotificationRepository

class NotificationViewModel(private val notification: NotificationRepository) : RxViewModel() {

    private val uiState = MutableStateFlow(
        UiState(isLoading = false)
    )
    val uiStateFlow = uiState.asStateFlow()

    private val deeplink = MutableLiveData<String>()
    val deeplinks: LiveData<String> = deeplink

    init {
        loadNotifications()
    }

    private fun deleteNotification(notificationId: String) {
        notification.deleteNotification(notificationId)

        // Reloading makes the state match the repository instead of removing the item from the
        // current list.
        loadNotifications()
    }

    private fun loadNotifications() {
        // Shown before the fetch. The repository call returns its result directly, so a success or
        // error state replaces this one before the method returns.
        uiState.value = UiState(isLoading = true)

        val response = notification.getNotifications()

        if (response.isSuccess) {

            val notifications = response.getOrThrow().map { it.toModel() }.toList()

            uiState.value = UiState(isLoading = false, data = notifications)
        }

        // This check is separate from the success branch. On failure, data stays empty and error
        // holds the message, or the text "null" when the exception has no message.
        response.exceptionOrNull()?.also {
            uiState.value = UiState(isLoading = false, error = it.message.toString())
        }
    }

    private fun emitDeeplink(link: String) {
        // Assigning value this way must happen on the main thread.
        deeplink.value = link
    }

    fun onEvent(event: NotificationEvent) {
        if (event is NotificationEvent.DeleteNotification) {
            deleteNotification(event.id)

        } else if (event is NotificationEvent.ReplayNotificationDeeplink) {
            emitDeeplink(event.deeplink)
        }
    }

    companion object {

        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

                // Throws IllegalStateException when the creation extras carry no application.
                val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])

                val context = (application as Application).applicationContext

                val repos = NotificationWorker(context)
                val notificationRepository = PushNotificationInteractor(repos)

                // This is an unchecked cast: a NotificationViewModel is returned whatever
                // modelClass is requested.
                return NotificationViewModel(notificationRepository) as T
            }
        }
    }
}
