/*
 * Maps each StatusApi query one-to-one onto a SettingsApi call, passing any keyword through and
 * returning that Single unchanged. isFavorite goes to setEnabled, and isSelected goes to
 * hasSetting.
 */
package app.search

import app.api.SettingsApi
import app.options.StatusApi
import io.reactivex.Single

/**
 * Repository implementation for [StatusApi]
 */
class SearchHistoryRepositoryImpl(private val historySource: SettingsApi) : StatusApi {

    override fun isAvailable(): Single<Boolean> =
        historySource.isEnabled()

    override fun isFavorite(keyword: String): Single<Boolean> =
        historySource.setEnabled(keyword)

    override fun getNames(): Single<List<String>> =
        historySource.getSettingKeys()

    override fun isSelected(keyword: String): Single<Boolean> =
        historySource.hasSetting(keyword)
}
