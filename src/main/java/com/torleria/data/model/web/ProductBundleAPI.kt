package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * Either list is null, not empty, when its JSON key is absent.
 */
data class ProductBundleAPI(

    // ---- Propriétés API ----

    @SerializedName("super_bundles")  val superBundles: List<SuperBundle>?,
    @SerializedName("bundles")        val bundles:      List<BundleAPI>?,
)
