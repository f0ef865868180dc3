/*
 * Targets a product by object or by id string; the private constructor leaves only the two
 * factories, each setting one field and nulling the other.
 */
package app.model

class ProductTarget {

    private constructor(product: Product2?, productId: ComparableProductError?) {
        this.product = product
        this.productId = productId
    }

    val product: Product2?
    val productId: ComparableProductError?

    companion object Factory {
        fun ofProduct(product: Product2) = ProductTarget(product, null)
        fun ofProductId(productId: String) = ProductTarget(null, ComparableProductError(productId))
    }

}
