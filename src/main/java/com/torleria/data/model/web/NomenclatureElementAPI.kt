/*
 * Gson model of one nomenclature entry with its depth, label, uri, image path and autocomplete
 * label; only bandeauCode is nullable.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "image" is read into imageEndUrl.
 */
data class NomenclatureElementAPI(
    @SerializedName("id")
    val id: Int,
    @SerializedName("depth")
    val depth: Int,
    @SerializedName("uid")
    val uid: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("image")
    val imageEndUrl: String,
    @SerializedName("autocomplete_label")
    val autoCompleteLabel: String,
    @SerializedName("bandeau_code")
    val bandeauCode: String? = null
)
