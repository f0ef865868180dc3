package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * Représente un bucket d'agrégation.
 */
data class Bucket(

    // --- PROPRIÉTÉS API ---

    /** Clé textuelle du bucket. Clé JSON : "key" */
    @SerializedName("key")            var key: String,

    /** Nombre de produits dans ce bucket. Clé JSON : "doc_count" */
    @SerializedName("doc_count")      var productCount: Int,

    /** Valeur numérique "to" du range agrégé. Nullable. Clé JSON : "to" */
    @SerializedName("to")             var to: Int?,

    /** Version texte de to. Clé JSON : "to_as_string" */
    @SerializedName("to_as_string")   var toLabel: String?,

    /** Valeur numérique "from" du range agrégé. Nullable. Clé JSON : "from" */
    @SerializedName("from")           var from: Int?,

    /** Version texte de from. Clé JSON : "from_as_string" */
    @SerializedName("from_as_string") var fromLabel: String?,
)
