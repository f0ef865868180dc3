package com.torleria.view.utils

/**
 * The analytics key of a product: "id | name | variant", or "id | name" without a variant.
 */
fun buildProductKey(id: String, name: String, variant: String?): String =
    listOfNotNull(id, name, variant).joinToString(" | ")
