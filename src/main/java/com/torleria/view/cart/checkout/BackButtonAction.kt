/*
 * Click handler that asks the fragment's hosting activity to handle a back press.
 */
package com.torleria.view.cart.checkout

class BackButtonAction(
    private val fragment: CartCheckoutBankCardSelectionFragment
) : () -> Unit {
    fun goBack() {
        fragment.requireActivity().onBackPressed()
    }
    override fun invoke() {
        goBack()
    }
}
