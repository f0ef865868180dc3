/*
 * Converts estimate model objects into the view models used by the estimates screens, with one
 * mapper for an estimate and one for a product line.
 */
package app.estimates

import app.model.EstimateItem
import app.model.EstimateProduct
import app.model.StockAvailability
import com.torleria.viewmodel.estimates.EstimateViewModel

/**
 * Leading arguments are positional, so their order must follow EstimateViewModel's constructor.
 */
fun EstimateItem.toViewModel() =
    EstimateViewModel(
        id,
        number,
        date,
        storeName,
        expirationDate,
        totalPrice = totalPrice
    )

/**
 * totalPrice is computed here, not copied: unitPrice 2.5 and quantity 4 give 10.0.
 */
fun EstimateProduct.toProductViewModel() =
    EstimateProductViewModel(
        id = id,
        quantity = quantity,
        label = label,
        unitPrice = unitPrice,
        totalPrice = unitPrice * quantity,
        availability = when (productEligibility) {
            StockAvailability.AVAILABLE -> ProductAvailability.AVAILABLE
            StockAvailability.NOT_AVAILABLE -> ProductAvailability.NOT_AVAILABLE
            StockAvailability.NO_STOCK -> ProductAvailability.NO_STOCK
            // STORE_ORDER becomes ONLY_STORE; any value not listed falls to else and gives a null
            // availability.
            StockAvailability.STORE_ORDER -> ProductAvailability.ONLY_STORE
            else -> null
        },
        imageUrl = imageUrl,
        saleUnit = saleUnit,
    )
