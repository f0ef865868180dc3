/*
 * Holds one process-wide ChuckerInterceptor, which stays null until init runs. Calling init again
 * replaces it.
 */
package com.torleria.data

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor

object ChuckerHolder {
    private var chuckerInterceptor: ChuckerInterceptor? = null

    fun getChuckerInterceptor(): ChuckerInterceptor? {
        return chuckerInterceptor
    }

    fun init(application: Context) {
        chuckerInterceptor = ChuckerInterceptor.Builder(application)
            .collector(ChuckerCollector(application))
            .maxContentLength(250000L)
            .redactHeaders(setOf())
            .alwaysReadResponseBody(false)
            .build()
    }
}
