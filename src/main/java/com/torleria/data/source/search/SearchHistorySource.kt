/*
 * Keeps a short history of search keywords in a private SharedPreferences file and returns each
 * operation as an RxJava Single. Entries live under the keys "0" to "4", most recent first. Each
 * write reads the list through readHistory, changes it in memory and writes it back by position.
 * isEnabled wipes the file, setEnabled removes a keyword, getSettingKeys emits the list and
 * hasSetting puts a keyword at the front. Writes use apply, so the Single succeeds before the data
 * reaches disk.
 */
package com.torleria.data.source.search

import android.content.Context
import android.content.SharedPreferences
import app.api.SettingsApi
import io.reactivex.Single
import io.reactivex.SingleEmitter

class SearchHistorySource(context: Context) : SettingsApi {

    private val preferences = context.getSharedPreferences("searchHistory", Context.MODE_PRIVATE)

    override fun isEnabled(): Single<Boolean> {
        return Single.create {
            clearPreferences(it)
        }
    }

    override fun setEnabled(keyword: String): Single<Boolean> {
        return Single.create {
            removeKeywordFromPrefs(keyword, it)
        }
    }

    override fun getSettingKeys(): Single<List<String>> {
        return Single.create {
            emitHistory(it)
        }
    }

    override fun hasSetting(keyword: String): Single<Boolean> {
        return Single.create {
            saveKeywordToPrefs(keyword, it)
        }
    }

    /**
     * Clears every key in the file, not only the history keys, and always reports true.
     */
    private fun clearPreferences(emitter: SingleEmitter<Boolean>) {
        with(preferences.edit()) {
            clear()
            apply()
        }
        emitter.onSuccess(true)
    }

    private fun removeKeywordFromPrefs(keyword: String, emitter: SingleEmitter<Boolean>) {
        // Example: history a, b, c with keyword b becomes a, c under "0" and "1", and the clear
        // below keeps the old "2" from staying.
        val currentSet = readHistory(preferences).toMutableList()
        if (currentSet.contains(keyword)) {
            currentSet.remove(keyword)
        }

        // Entries are stored under their position, so the remaining ones are written again from index 0
        with(preferences.edit()) {
            clear()
            currentSet
                    .forEachIndexed { index, s ->
                        putString(index.toString(), s)
                    }
            apply()
        }

        emitter.onSuccess(true)
    }

    private fun emitHistory(emitter: SingleEmitter<List<String>>) {
        emitter.onSuccess(readHistory(preferences))
    }

    // History entries are stored under the keys "0" until MAX_HISTORY_LENGTH, most recent first
    private fun readHistory(preferences: SharedPreferences): MutableList<String> {
        val currentSet = mutableListOf<String>()
        (0 until MAX_HISTORY_LENGTH).forEach {
            val key = it.toString()
            // Missing keys are skipped, so any gaps close up in the returned list.
            if (preferences.contains(key)) {
                currentSet.add(preferences.getString(key, null) ?: return@forEach)
            }
        }
        return currentSet
    }

    private fun saveKeywordToPrefs(keyword: String, emitter: SingleEmitter<Boolean>) {
        val currentSet = readHistory(preferences).toMutableList()
        if (currentSet.contains(keyword)) {
            currentSet.remove(keyword)
        }
        // Example: saving b into a, b, c gives b, a, c. With five entries already stored, the
        // sixth is written under "5", which readHistory never reads.
        currentSet.add(0, keyword)

        with(preferences.edit()) {
            currentSet
                    .forEachIndexed { index, s ->
                        putString(index.toString(), s)
                    }
            apply()
        }

        emitter.onSuccess(true)
    }
}

private const val MAX_HISTORY_LENGTH = 5
