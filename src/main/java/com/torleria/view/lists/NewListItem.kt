package com.torleria.view.lists

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A product to put into a customer list: its id, quantity and colour code.
 */
@Parcelize
data class NewListItem(
    val productId: String,
    val quantity: Int,
    val codeColor: String?
) : Parcelable
