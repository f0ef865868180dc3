/*
 * Custom view that shows one service. It inflates its item layout into itself when constructed,
 * and setService copies a ServiceViewModel's name, description and logo into it, loading the logo
 * URL through Glide.
 */
package com.torleria.view.store.detail

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.torleria.view.utils.GlideHelper
import com.torleria.viewmodel.store.ServiceViewModel
import app.databinding.ServiceItemBinding

class ServiceItemView(context: Context) : ConstraintLayout(context) {
    private var binding: ServiceItemBinding? = null

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // attachToRoot true makes the inflated layout a child of this ConstraintLayout.
        binding = ServiceItemBinding.inflate(inflater, this, true)

    }

    fun setService(service: ServiceViewModel) {
        binding?.serviceItemName?.text = service.name
        binding?.serviceItemDescription?.text = service.description
        // A later call on the same ImageView replaces Glide's earlier request for it.
        binding?.serviceItemLogo?.let { GlideHelper.getRequestManager(context).load(service.logoUrl).into(it) }
    }
}
