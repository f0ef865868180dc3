/*
 * Links a product identifier to its list of image URLs.
 */
package app.model

data class ProductImage (val idProduct: String, val imageUrlList: List<String>)
