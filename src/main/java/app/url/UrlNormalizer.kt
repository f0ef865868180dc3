package app.url

import android.net.Uri
import com.torleria.data.utils.EnvironmentConfig
import java.net.URI

object UrlNormalizer {

    fun normalize(fileAccessUrl: String?): String {
        // Null input gives an empty string, not the base URL.
        if (fileAccessUrl == null) return ""
        val baseUrl = EnvironmentConfig.getBaseUrl()
        return if (fileAccessUrl.contains(baseUrl)) {
            fileAccessUrl
        } else {
            // Resolve the path against the scheme and authority of the base URL.
            val baseUri = URI.create(baseUrl)
            // Only the base scheme and authority are kept, as written (a port's colon unencoded); any
            // base path is dropped.
            return Uri
                .Builder()
                .scheme(baseUri.scheme)
                .encodedAuthority(baseUri.rawAuthority)
                .appendEncodedPath(fileAccessUrl.removePrefix("/"))
                .build()
                .toString()
        }
    }
}
