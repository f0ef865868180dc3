/*
 * Builds an Intent that opens RoomvoActivity with the product id in its extras under the key
 * "productID".
 */
package com.torleria.view.extensions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torleria.view.product.roomvo.RoomvoActivity

fun createRoomvoIntent(context: Context, productId: String, index: Int?): Intent {
    return Intent(context, RoomvoActivity::class.java).apply {
        val bundle = Bundle().apply {
            putString("productID", productId)
        }
        putExtras(bundle)
    }
}
