package app.sync

import io.reactivex.k0_2

import app.api.PingApi

import app.feature.FeatureFlagSource

class DatabaseUpdateChecker(
    private val updateDatabaseSource : PingApi
) : FeatureFlagSource {
    /**
     * The flag is on exactly when the ping endpoint reports online.
     */
    override fun isEnabled(): k0_2<Boolean> {
        return updateDatabaseSource.isOnline()
    }
}
