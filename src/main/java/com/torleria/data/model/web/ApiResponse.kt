/*
 * Gson-mapped generic response envelope pairing a typed data payload with a message, an error list
 * and a status code.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

open class ApiResponse<D>(
    @SerializedName("data") var data: D,
    @SerializedName("message") var message: String,
    @SerializedName("errors") var errors: List<Any>,
    @SerializedName("status") var status: Int
)
