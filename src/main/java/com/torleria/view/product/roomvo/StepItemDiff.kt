/*
 * Gives ProductStepAdapter its DiffUtil callback for RoomStepViewModel lists.
 */
package com.torleria.view.product.roomvo

import androidx.recyclerview.widget.DiffUtil
import app.product2.RoomStepViewModel

val ITEM_CALLBACK = object : DiffUtil.ItemCallback<RoomStepViewModel>() {
    override fun areItemsTheSame(oldItem: RoomStepViewModel, newItem: RoomStepViewModel): Boolean {
        // Identity uses full equality, so any changed field makes DiffUtil replace the step
        // instead of updating it in place.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: RoomStepViewModel, newItem: RoomStepViewModel): Boolean {
        return oldItem == newItem
    }
}
