/*
 * Asks Google Play services to install or update the platform security provider, then requests a
 * TLSv1.2 SSLContext. Any failure, including Play services being unavailable, is logged as an
 * error instead of thrown.
 */
package app.chatbox.ui

import android.content.Context
import com.google.android.gms.security.ProviderInstaller
import com.quavitro.conversation.sdk.feature.logger.Logger
import javax.net.ssl.SSLContext
import sdk.graylog.logWithSource

internal object SecurityProviderUpdater {

    internal fun updateSecurityProvider(context: Context) {
        try {
            ProviderInstaller.installIfNeeded(context)
            SSLContext.getInstance("TLSv1.2")
        } catch (e: Exception) {
            logWithSource(
                Logger.Level.ERROR,
                "Error while updating security provider",
                e
            )
        }
    }
}
