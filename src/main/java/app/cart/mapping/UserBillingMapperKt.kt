/*
 * Builds billing view data from a user, putting name, street address, and zip code with city on
 * three lines.
 */
package app.cart.mapping

import app.model.User

fun toCartUserBillingViewModel(user: User) = CartUserBillingViewModel(
    companyName = user.companyName,
    fullAdress = "${user.name}\n${user.address}\n${user.zipCode} ${user.city}"
)
