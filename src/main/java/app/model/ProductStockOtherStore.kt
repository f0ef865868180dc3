/*
 * Records a stock count and its unit for one productId at one storeId.
 */
package app.model

data class ProductStockOtherStore(
    val id: Int,
    val productId: Int,
    val storeId: Int,
    val unit: String,
    val stock: Int,
    val label: String
)
