/*
 * Fetches the app's update status by creating the service, sending the installed version name and
 * the OS release, and mapping the response data into an AppUpdateContent.
 */
package com.torleria.data.source.update

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import app.api.ConfigApi
import com.torleria.data.PDBService
import io.reactivex.Single
import app.model.AppUpdateContent

class AppUpdateChecker(private val application: Application) : ConfigApi {

    /**
     * The retry sits before flatMap, so only a failing service creation is resubscribed (up to
     * three more times); a failing update check is not retried.
     */
    override fun getConfig(): Single<AppUpdateContent> =
        PDBService.create().retry(3L)
            .flatMap { service ->
                // Falls back to a default version when the package info cannot be read
                val appVersion = try {
                    application.packageManager.getPackageInfo(
                        application.packageName,
                        0
                    ).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    "3.0"
                }

                // Sends the user-visible release string rather than the numeric SDK level.
                val operatingSystemVersion = Build.VERSION.RELEASE
                service.checkAppUpdate(appVersion, operatingSystemVersion)
            }
            .map { response ->
                with(response.data) {
                    // Only these three fields of the response data are carried over.
                    AppUpdateContent(
                        newVersionAvailable = newVersionAvailable,
                        mandatoryUpdate = mandatoryUpdate,
                        message = message
                    )
                }
            }
}
