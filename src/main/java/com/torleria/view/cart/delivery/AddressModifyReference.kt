/*
 * Wraps the controller's onAddressClickedToModify as a one-argument function object; the address
 * passed in must be non-null.
 */
package com.torleria.view.cart.delivery

internal class AddressModifyReference(private val receiver: com.torleria.view.cart.delivery.DeliveryAddressController) : Function1<com.torleria.viewmodel.address.AddressViewModel, kotlin.Unit> {
    public override fun invoke(address: com.torleria.viewmodel.address.AddressViewModel) {
        receiver.onAddressClickedToModify(address)
    }
}
