/*
 * Keeps one shared session-cookie list for OkHttp: responses add cookies named pdb_session or
 * pdb-session, and every request, to any URL, gets the whole list.
 */
package com.torleria.data.utils

import android.util.Log
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

object PDBCookieJar : CookieJar {
    private val cookies: MutableList<Cookie> = ArrayList()

    fun clearCookies() {
        cookies.clear()
    }

    fun getCookies(): List<Cookie> {
        return cookies
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Only an empty list is filled, so later responses never replace the stored session until
        // clearCookies runs.
        if (this.cookies.isEmpty()) {
            for (cookie in cookies) {
                if (cookie.name == "pdb_session") this.cookies.add(cookie)
                if (cookie.name == "pdb-session") this.cookies.add(cookie)
            }
        }
        Log.i("CookieJar", this.cookies.map { it.name }.toString())
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return cookies
    }
}
