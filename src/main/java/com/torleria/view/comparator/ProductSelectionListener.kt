package com.torleria.view.comparator

/** The screen that hosts the add-by-reference sheet, told of the product that the sheet found. */
interface ProductSelectionListener {
    fun onSearchProductSelected(productId: String)
}
