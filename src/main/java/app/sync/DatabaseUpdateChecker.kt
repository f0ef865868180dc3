/*
 * Reports the feature flag as enabled whenever the ping API says it is online.
 */
package app.sync

import io.reactivex.Single

import app.api.PingApi

import app.feature.FeatureFlagSource

class DatabaseUpdateChecker(
    private val updateDatabaseSource : PingApi
) : FeatureFlagSource {
    override fun isEnabled(): Single<Boolean> {
        return updateDatabaseSource.isOnline()
    }
}
