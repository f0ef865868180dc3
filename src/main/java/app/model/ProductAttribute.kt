/*
 * A product attribute given as a label-value pair, with an optional url and a flag for whether it
 * is public.
 */
package app.model

data class ProductAttribute(val label: String, val value: String, val url: String?, val isPublicInformation: Boolean)
