/*
 * Joins detail, images, stock and attributes, and prints as the detail id.
 */
package app.model

data class Product2(val detail: ProductDetail, val images: List<String>, val stock: ProductStock, val attributes: List<SimpleProductAttribute>) {
    override fun toString(): String {
        return detail.id
    }
}
