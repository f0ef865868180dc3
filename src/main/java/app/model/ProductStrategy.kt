package app.model

/**
 * Equality and hashCode cover all four fields, including the strategy list contents and the stock
 * count.
 */
data class ProductStrategy(val productID : String, val productStrategy : List<Int>, val deliveryStock : String, val stock : Int) {

    // returns the product id
    fun getProductIdName() : String {
        return productID
    }

    // returns the strategy list
    fun getProductStrategyList() : List<Int> {
        return productStrategy
    }

    // returns the name of the delivery stock
    fun getDeliveryStockName() : String {
        return deliveryStock
    }

    // returns the stock count
    fun getStockCount() : Int {
        return stock
    }
}
