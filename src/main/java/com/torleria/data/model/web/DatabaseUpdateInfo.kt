/*
 * Gson model holding a database URL and an integer type.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class DatabaseUpdateInfo(
    @SerializedName("database_url") val databaseUrl: String,
    @SerializedName("type") val type: Int
)
