package com.torleria.view.cart.pickup.viewmodel

import java.util.Date

/**
 * A data class, so two instances with equal dates are equal and hash alike.
 */
data class SelectableDate(val date: Date)
