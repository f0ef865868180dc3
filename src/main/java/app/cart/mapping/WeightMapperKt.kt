/*
 * Turns a single weight or a cart's total weight into a formatted ProductWeight, formatting zero
 * in place of any non-positive value.
 */
package app.cart.mapping

import app.model.Cart
import com.torleria.view.os.formatWeight

fun Float.toWeightViewModel(): ProductWeight {
    return if (this > 0) {
        ProductWeight(formatWeight(this))
    } else { // Non-positive weights are shown as zero
        ProductWeight(formatWeight(0f))
    }
}

/**
 * Applies the same clamping to cart.totalWeight, e.g. -1.5 is formatted as 0f.
 */
fun toWeightViewModel(cart: Cart): ProductWeight {
    return if (cart.totalWeight > 0) {
        ProductWeight(formatWeight(cart.totalWeight))
    } else{
        ProductWeight(formatWeight(0f))
    }
}
