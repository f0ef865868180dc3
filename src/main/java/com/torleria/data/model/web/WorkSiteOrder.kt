/*
 * Wraps a work site order identifier, decoded by Gson from key uid.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class WorkSiteOrder (
    @SerializedName("uid")
    val id : String
){
    override fun toString(): String {
        return "WorkSiteOrderAPI(id=$id)"
    }
}
