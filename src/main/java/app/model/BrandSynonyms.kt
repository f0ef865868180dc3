/*
 * Pairs a term with a name. Being Serializable, instances can pass through Java serialization.
 */
package app.model

import java.io.Serializable

data class BrandSynonyms(
    val term: String,
    val name: String,
) : Serializable
