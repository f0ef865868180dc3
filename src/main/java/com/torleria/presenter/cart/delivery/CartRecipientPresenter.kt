/*
 * Forwards a recipient's name and phone number unchanged to the ContactView, if one is attached.
 */
package com.torleria.presenter.cart.delivery

import app.cart.view.ContactView
import com.torleria.presenter.BasePresenter

class CartRecipientPresenter() : BasePresenter<ContactView>() {

    fun showRecipient(name: String, phoneNumber: String) {
        view?.showContact(name, phoneNumber)
    }
}
