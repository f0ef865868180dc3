/*
 * Lets a tab's screen ask the home screen that hosts it to move to the products.
 */
package com.torleria.view.store.view

/**
 * The home screen as its tabs' screens see it.
 */
interface HomeContainerView {
    fun navigateToProducts()
}
