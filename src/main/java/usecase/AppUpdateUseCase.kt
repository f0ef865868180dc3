/*
 * An interface together with its nested implementation over ConfigApi.
 */
package usecase

import app.api.ConfigApi
import app.model.AppUpdateContent
import io.reactivex.Single

/**
 * Asks whether a newer version of the app is out, and whether installing it is mandatory.
 */
interface AppUpdateUseCase {
    fun checkAppUpdate(): Single<AppUpdateContent>

    class Impl(private val config: ConfigApi) : AppUpdateUseCase {
        // Returns the config call's Single as it is, so the result is whatever the config endpoint
        // sends.
        override fun checkAppUpdate(): Single<AppUpdateContent> = config.getConfig()
    }
}
