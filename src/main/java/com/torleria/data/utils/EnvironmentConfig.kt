package com.torleria.data.utils

import com.torleria.data.source.user.Environment2

object EnvironmentConfig {

    /**
     * Defaults to PROD until setEnvironment is called.
     */
    private var _environment: Environment2 = Environment2.PROD

    fun getEnvironment(): Environment2 = _environment
    fun setEnvironment(environment: Environment2) {
        _environment = environment
    }

    /**
     * Read on each call, so a switch affects only URLs fetched afterwards. Every URL ends with a
     * slash. The setting torleria.baseUrl (a system property), when given, points every
     * environment at that server instead.
     */
    fun getBaseUrl(): String = System.getProperty("torleria.baseUrl") ?: when(_environment) {
        Environment2.SHADOW -> "https://www-shadow.torleria.com/"
        Environment2.PREPROD -> "https://test.torleria.com/"
        Environment2.PROD -> "https://www.torleria.com/"
    }

}
