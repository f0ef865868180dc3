/*
 * Adapts the controller's onAddressClicked into a two-argument function object, forwarding the
 * possibly null address and its position unchanged.
 */
package com.torleria.view.cart.delivery

internal class AddressClickedReference(private val receiver: com.torleria.view.cart.delivery.DeliveryAddressController) : Function2<com.torleria.viewmodel.address.AddressViewModel?, kotlin.Int, kotlin.Unit> {
    public override fun invoke(address: com.torleria.viewmodel.address.AddressViewModel?, position: kotlin.Int) {
        receiver.onAddressClicked(address, position)
    }
}
