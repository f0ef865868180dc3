/*
 * Turns web addresses and raw strings into Uris under the app scheme and passes each one to
 * StoreNavigator.openLink. At construction an allowed-URL map is read from an XML resource. Its
 * keys are path prefixes of one or two segments, and its values become the Uri authority in
 * openUrl. openUrl and isAllowedUrl decode, parse and build the prefix the same way, so a URL that
 * isAllowedUrl accepts finds a mapped authority in openUrl.
 */
package com.torleria.view.store

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.torleria.R
import com.torleria.data.source.user.XmlMapReader
import com.torleria.view.utils.startsWithCapital
import java.net.URL
import java.net.URLDecoder

class UriBuilder(
    private val deepLinkHelper: StoreNavigator,
    private val context: Context
) {
    companion object {
        private const val SCHEME_HTTPS = "https://"
    }

    /**
     * Starts empty and is replaced in init. Lookups go through safe calls, so a null map makes
     * isAllowedUrl return false and leaves the authority in openUrl null.
     */
    private var allowedUrls: Map<String,String>? = mapOf();

    init {
        allowedUrls = XmlMapReader.readXmlMap(context, R.xml.allowed_url_deeplink)
    }


    fun openVoid(){
        val b = Uri.Builder()
            .scheme(context.getString(R.string.appScheme))
            .authority(context.getString(R.string.hostVoid))
            .build()
        deepLinkHelper.openLink(b)
    }

    fun openDeepLink(data:String){
        deepLinkHelper.openLink(Uri.parse(data))
    }

    fun openWebLink(data:String) {
        // The https prefix is added here, so data is expected without a scheme. Only the
        // authority, path and query are carried over to the app-scheme Uri.
        val url = URL("$SCHEME_HTTPS$data")
        // For "id=42&page=2" the keys are "id" and "page", with the values "42" and "2".
        val queryParams = parseQuery(url.query)

        val b:Uri

        // An empty query map leaves the Uri with no query part. Otherwise each pair is appended in
        // HashMap iteration order.
        if(queryParams.isEmpty()) {
            b = Uri.Builder()
                .scheme(context.getString(R.string.appScheme))
                .authority(url.getAuthority())
                .path(url.getPath())
                .build()
        }else {
            b = Uri.Builder()
                .scheme(context.getString(R.string.appScheme))
                .authority(url.getAuthority())
                .path(url.getPath())
                .apply { queryParams.forEach { (key, value) -> appendQueryParameter(key, value) } }.build()
        }
        deepLinkHelper.openLink(b)
    }

    fun openUrl(urlCandidate: String) {
        val url = parseDecodedUrl(urlCandidate)
        val prefix = buildPathPrefix(url)
        // configHost is the value whose key equals the prefix, or null when no key matches.
        val configHost = allowedUrls?.keys
            ?.firstOrNull { it == prefix }
            ?.let { allowedUrls?.get(it) }

        val pathParts = splitNonEmpty(url.path, "/")
        val queryParams = parseQuery(url.query)

        val uri = Uri.Builder()
            .scheme(context.getString(R.string.appScheme))
            .authority(configHost)
            .apply {
                if (pathParts.isNotEmpty()) {
                    // Only one segment survives: scanning from the end, the first one that is all
                    // digits or passes startsWithCapital. For segments [tiles, 123] the scan meets
                    // 123 first, so it becomes the whole path. If no segment qualifies, null is
                    // passed to path.
                    val lastSegment = pathParts.reversed()
                        .find { TextUtils.isDigitsOnly(it) || it.startsWithCapital() }
                    path(lastSegment)
                }
                if (queryParams.isNotEmpty()) {
                    queryParams.forEach { (key, value) -> appendQueryParameter(key, value) }
                }
            }
            .build()

        deepLinkHelper.openLink(uri)
    }

    fun isAllowedUrl(urlCatch: String): Boolean {
        val url = parseDecodedUrl(urlCatch)
        val prefix = buildPathPrefix(url)
        return allowedUrls?.keys?.contains(prefix) ?: false
    }

    private fun parseDecodedUrl(urlCandidate: String): URL {
        // The whole string is percent-decoded before parsing, so an encoded URL is accepted. URL
        // throws MalformedURLException when the decoded text has no known protocol.
        val decodedUrl = URLDecoder.decode(urlCandidate, "UTF-8")
        return URL(decodedUrl)
    }

    private fun buildPathPrefix(url: URL): String {
        val pathParts = splitNonEmpty(url.path, "/")
        return when {
            // For the path /a/b/c the prefix is /a/b, for /a it is /a, and for an empty or
            // slash-only path it is empty.
            pathParts.size >= 2 -> "/" + pathParts.first() + "/" + pathParts[1]
            pathParts.isNotEmpty() -> "/" + pathParts.first()
            else -> ""
        }
    }

    private fun parseQuery(query: String?): Map<String, String> {
        val result: HashMap<String, String> = HashMap()
        query?.split("&")?.forEach { param ->
            val parts = param.split("=")
            // A piece without = maps to itself, and a=b=c maps a to c. A repeated key keeps its
            // last value, and a null query gives an empty map.
            result[parts.first()] = parts.last()
        }
        return result
    }

    private fun splitNonEmpty(
        input: String,
        delimiter: String
    ): List<String> =
        input.split(delimiter).filter { it.isNotEmpty() }


    private fun openFromParams(params:Triple<String,String,String>)
    {
        var queryParams :HashMap<String,String> = HashMap()
        for (param in params.toList()) {
            if(param.contains("=")) {
                val params = param.split("=")
                queryParams[params.first()] = params.last()
            }
        }

        val url = Uri.Builder()
            .scheme(context.getString(R.string.appScheme))
            .authority(context.getString(R.string.hostRoomvo))
            .path(joinQueryValues(queryParams))
            .build()
        deepLinkHelper.openLink(url)
    }

    private fun extractParams(url:URL) :  Triple<String,String,String> {
        val host = url.getQuery().split("&")
        return Triple(context.getString(R.string.hostRoomvo),host[host.size - 2],host.last())
    }

    private fun joinQueryValues(queryParams :HashMap<String,String>):String{
        return queryParams.values.toList().joinToString("/")
    }
}
