/*
 * Gson model of one condition tied to a super bundle through superBundleId. The begin_at and
 * end_at values stay raw strings, so any date parsing or comparison falls to the caller.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class SuperBundleConditionAPI(
    @SerializedName("id")
    val id : Int,
    @SerializedName("super_bundle_id")
    val superBundleId : Int,
    @SerializedName("label")
    val label : String,
    @SerializedName("code")
    val code : String,
    @SerializedName("begin_at")
    val beginAt : String,
    @SerializedName("end_at")
    val endAt : String,
    @SerializedName("discount")
    val discount : Double,
    @SerializedName("trigger_type")
    val triggerType : String,
    @SerializedName("trigger_value")
    val triggerValue : Int
    )
