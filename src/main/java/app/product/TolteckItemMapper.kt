/*
 * Converts list, estimate and order products into TolteckItem values of type "material" in EUR,
 * passing each price through roundUpPrice first.
 */
package app.product

import app.model.EstimateProduct
import app.model.ListProduct
import app.model.OrderProduct
import com.torleria.domain.model.TolteckItem
import java.math.BigDecimal
import java.math.RoundingMode

/*
 * Map App Product to Tolteck item
 */

const val MATERIAL_IMPORT_URL = "https://tolteck.app/api/materials/import?lang=fr&region_id=fr-fr-eur&utm_medium=referral&utm_source=example-partner&utm_campaign=fr-fr---example-partner&utm_content=page-mon-compte-mes-"

/**
 * A null priceUnity becomes an empty unit string.
 */
fun fromListProduct(listProduct: ListProduct): TolteckItem {
	return TolteckItem(
		"material",
		listProduct.name,
		listProduct.priceHT.roundUpPrice(),
		"EUR",
		listProduct.quantity,
		listProduct.priceUnity ?: ""
	)
}

fun fromEstimateProduct(estimateProduct: EstimateProduct): TolteckItem {
	return TolteckItem(
		"material",
		estimateProduct.label,
		estimateProduct.unitPrice.roundUpPrice(),
		"EUR",
		estimateProduct.quantity,
		estimateProduct.saleUnit
	)
}

/**
 * Puts the numeric productId, as a string, in the position where the other mappers pass a name or
 * label.
 */
fun fromProductOrder(productOrder: OrderProduct): TolteckItem {
	return TolteckItem(
		"material",
		productOrder.productId.toString(),
		productOrder.unitPrice.roundUpPrice(),
		"EUR",
		productOrder.quantity,
		productOrder.unitLabel,
	)
}

fun Double.roundUpPrice(): Double {
	// Going through toString keeps the printed decimal, and UP rounds away from zero, so 12.341
	// becomes 12.35 and -1.231 becomes -1.24.
	return BigDecimal(this.toString()).setScale(2, RoundingMode.UP).toDouble()
}
