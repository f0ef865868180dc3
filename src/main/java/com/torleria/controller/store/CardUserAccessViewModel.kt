/*
 * Shows the user's card images, fetching them through the use case while the network is up and
 * falling back to a JSON cache file when it is down. The connectivity callbacks drive it:
 * onAvailable fetches both sides in parallel, rewrites the cache and publishes the images, and
 * onLost reads the cache back into state. The networkStream flag holds the latest connectivity
 * state, and init checks it to decide whether to load the cache at startup. Every update replaces
 * the whole CardUiState exposed through state.
 */
package com.torleria.controller.store

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.torleria.data.source.network.NetworkMonitor
import com.torleria.data.source.user.GetUserCardSourceCoroutine
import com.torleria.domain.interactor.info.GetUserCardUseCase
import com.torleria.domain.interactor.info.impl.GetUserCardCoroutine
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.FileWriter
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CardUserAccessViewModel(
    application: Application,
    private val getUserCardCoroutine: GetUserCardUseCase,
    private val networkManager: NetworkMonitor
) : AndroidViewModel(application), NetworkMonitor.ConnectivityListener {

    /**
     * Assigned inside a coroutine in listenNetwork. It starts true, then takes the monitor's
     * current connectivity, and onLost and onAvailable flip it after that.
     */
    private lateinit var networkStream: MutableStateFlow<Boolean>

    private val mutableState = MutableStateFlow(CardUiState())

    val state = mutableState.asStateFlow()

    /**
     * The subclass keeps the generic map type at runtime, so Gson can build a HashMap of String to
     * ByteArray.
     */
    private class CardCacheTypeToken : TypeToken<HashMap<String, ByteArray>>()

    private val cacheFile = File(application.applicationContext.cacheDir, CACHE_FILE_NAME)

    init {
        // The file is created up front so the reader in readCacheFile can open it. An empty file
        // parses to an empty map.
        if (!cacheFile.exists()) cacheFile.createNewFile()
        listenNetwork()
        // The cache is loaded only when offline at startup. When online, state stays as it is
        // until a connectivity callback runs.
        viewModelScope.launch { if (!networkStream.value) readCacheFile() }
    }


    private fun listenNetwork(): MutableStateFlow<Boolean> {
        // Once the flag exists, later calls only return it.
        if (!this::networkStream.isInitialized) {
            viewModelScope.launch {
                networkStream = MutableStateFlow(true)
                networkManager.startListening(this@CardUserAccessViewModel)
                networkStream.value = networkManager.isConnected()
            }
        }
        return networkStream
    }


    private fun getUserCards() {
        viewModelScope.launch {
            mutableState.value = (CardUiState(isLoading = true))
            // awaitAll keeps list order, so index 0 is the front image and index 1 is the back
            // image.
            val results = listOf(
                async { getUserCardCoroutine.getCard() },
                async { getUserCardCoroutine.getBarcodeCard() }
            ).awaitAll()
            val result = HashMap<String, ByteArray>()
            // A failure only sets a message. For example, if the front fails and the back
            // succeeds, the map holds only the verso image, and the success state below overwrites
            // the error.
            results[0].onSuccess { result["pdb_card_recto"] = it }
                .onFailure { mutableState.value = CardUiState(isLoading = false, message = it.localizedMessage) }
            results[1].onSuccess { result["pdb_card_verso"] = it }
                .onFailure { mutableState.value = CardUiState(isLoading = false, data = result, message = it.localizedMessage) }

            // Writing process
            if (result.isNotEmpty()) {
                // The cache is written before the state is published, so a later offline read sees
                // this same map.
                writeCacheFile(result)
                mutableState.value = CardUiState(isLoading = false, data = result)
            }
        }
    }

    private fun readCacheFile() {
        mutableState.value = CardUiState(isLoading = true)
        val fieldType = CardCacheTypeToken().type
        val gson = Gson()
        // An empty cache file yields null
        val result: HashMap<String, ByteArray> = gson.fromJson<HashMap<String, ByteArray>>(
            try { BufferedReader(FileReader(cacheFile)) } catch (e: FileNotFoundException) { mutableState.value = (CardUiState(isLoading = false, message = e.localizedMessage)); throw e },
            fieldType
        ) ?: HashMap()
        // Even an empty map is published, with loading cleared.
        mutableState.value = (CardUiState(isLoading = false, data = result))
    }

    private fun writeCacheFile(result: HashMap<String, ByteArray>) {
        val gson = GsonBuilder().create()
        // Passing false truncates the file, so the cache holds only the most recent successful
        // fetch.
        val fw = FileWriter(cacheFile, false)
        gson.toJson(result, fw)
        fw.flush()
        fw.close()
    }

    /**
     * Going offline switches the display to the cached images.
     */
    override fun onLost() { networkStream.value = false; readCacheFile() }

    /**
     * Reconnecting triggers a fresh fetch of both sides.
     */
    override fun onAvailable() { networkStream.value = true; getUserCards() }

    override fun onCleared() {
        super.onCleared()
        // Unregisters this view model from the monitor so no callbacks reach it after it is
        // cleared.
        networkManager.stopListening()
    }

    companion object {
        private const val CACHE_FILE_NAME = "pdb_card_cache.json"

        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // The creation extras must carry the Application, otherwise checkNotNull throws
                // IllegalStateException.
                val app = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                return CardUserAccessViewModel(
                    app,
                    GetUserCardCoroutine(GetUserCardSourceCoroutine(app.applicationContext)),
                    NetworkMonitor.CallbackNetworkMonitor(app.applicationContext)
                ) as T
            }
        }
    }
}
