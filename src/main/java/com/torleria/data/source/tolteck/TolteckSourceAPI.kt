/*
 * Posts a Tolteck import as JSON and returns the URL that the server's answer carries. The call
 * blocks inside Single.fromCallable, so it runs on whatever scheduler subscribes. A new Gson and
 * OkHttpClient are made on every call.
 */
package com.torleria.data.source.tolteck

import app.api.TolteckLabelApi
import app.product.MATERIAL_IMPORT_URL
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torleria.domain.model.Tolteck
import io.reactivex.Single
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Tolteck's material import: the import goes as JSON to the import address, ended by the account
 * page that it comes from, and Tolteck answers the page of the imported materials. The setting
 * "tolteck.baseUrl" points it at another Tolteck server than the public one.
 */
class TolteckSourceAPI(private val page: String) : TolteckLabelApi {

    override fun getTolteckLabel(tolteck: Tolteck): Single<String> = Single.fromCallable {
        // The first occurrence of the public base is swapped for the system property when it is
        // set. When it is unset, the base replaces itself and the address stays unchanged. The
        // page is always appended last.
        val url = MATERIAL_IMPORT_URL.replaceFirst(TOLTECK_URL, System.getProperty("tolteck.baseUrl") ?: TOLTECK_URL) + page
        val request = Request.Builder()
            .url(url)
            .post(Gson().toJson(tolteck).toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Tolteck import refused: HTTP ${response.code}")
            // The body must be a JSON object with a string "url" field; otherwise parsing throws
            // and the Single fails.
            JsonParser.parseString(response.body!!.string()).asJsonObject.get("url").asString
        }
    }

    private companion object {
        const val TOLTECK_URL = "https://tolteck.app/"
    }
}
