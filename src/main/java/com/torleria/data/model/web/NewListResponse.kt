/*
 * Gson fills listId from list_id, and getListIdValue returns that same value.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * The data of the list creation answer: the new list's id.
 */
data class NewListResponse(
    @SerializedName("list_id")
    val listId: Int
) {
    fun getListIdValue(): Int = listId
}
