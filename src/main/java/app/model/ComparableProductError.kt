/*
 * Wraps one product id; instances are equal when their ids match.
 */
package app.model

data class ComparableProductError(val productId: String){

    override fun toString(): String {
        return "ComparableProductError(productId=$productId)"
    }


}
