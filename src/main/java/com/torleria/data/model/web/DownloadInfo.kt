/*
 * Constructor arguments only seed the mutable properties, which Gson reads and writes under
 * database_url, type and is_required.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

class DownloadInfo(
    downloadURL: String,
    type: Int,
    required: Boolean,
) {
    @SerializedName("database_url")
    var databaseUrl: String = downloadURL

    @SerializedName("type")
    var type: Int = type

    @SerializedName("is_required")
    var required: Boolean = required
}
