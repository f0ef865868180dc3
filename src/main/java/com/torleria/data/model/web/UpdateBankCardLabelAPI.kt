package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * Modèle API pour la mise à jour du label d'une carte bancaire.
 */
data class UpdateBankCardLabelAPI(

    // --- PROPRIÉTÉS API ---

    /** Nouveau libellé d'affichage de la carte bancaire. Clé JSON : "label" */
    @SerializedName("label") val newLabel: String,
)
