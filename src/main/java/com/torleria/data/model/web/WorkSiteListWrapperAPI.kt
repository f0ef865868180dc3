/*
 * Gson wrapper that unpacks a JSON object whose list key holds WorkSiteList entries.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class WorkSiteListWrapperAPI(
    @SerializedName("list")
    val listList: List<WorkSiteList>
)
