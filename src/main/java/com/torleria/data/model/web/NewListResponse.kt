package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/** The answer to a list creation: the new list's id. */
data class NewListResponse(
    @SerializedName("list_id") private val listId: Int
) {
    fun getListIdValue(): Int = listId
}
