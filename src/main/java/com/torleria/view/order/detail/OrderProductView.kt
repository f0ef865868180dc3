/*
 * Renders one ordered product line inside a constraint layout, filling name, quantity, unit price,
 * total and reference text and loading the product image through Glide. There are two entry
 * points, one for each product view model type, and both fill the same bound views. Only
 * setOrderProduct can show the color block; the other always hides it. Both return early if the
 * binding is absent.
 */
package com.torleria.view.order.detail

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ViewOrderProductBinding
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.os.formatEuroPrice
import com.torleria.view.utils.GlideHelper
import taldevia.TaldeViaDetailsProductViewModel
import taldevia.OrderProductViewModel

/**
 * Custom View to display an order product
 */
class OrderProductView(context: Context) :
    ConstraintLayout(context) {

    /**
     * Inflating with this as parent attaches the layout's views to this layout at construction.
     */
    private var binding: ViewOrderProductBinding? = ViewOrderProductBinding.inflate(LayoutInflater.from(context), this)

    fun setTaldeViaProduct(product: TaldeViaDetailsProductViewModel) {
        val binding = this.binding ?: return
        binding.name.text = product.label
        binding.quantity.text = context.getString(
            com.torleria.R.string.orderProductQuantity,
            product.quantity
        )
        // A null unitPrice skips formatting and passes null into the format string. The unit
        // label is fixed here, while setOrderProduct takes it from the product.
        binding.unitPrice.text = context.getString(
            com.torleria.R.string.orderProductUnitPrice,
            product.unitPrice?.let(::formatEuroPrice),
            "unité"
        )
        binding.totalPrice.text =
            product.unitPrice?.let(::formatEuroPrice)
        binding.reference.text = context.getString(
            com.torleria.R.string.orderProductRefLabel,
            product.productId
        )
        // The ic_product drawable shows while the image loads.
        GlideHelper.getRequestManager(this.context).load(product.productImage).placeholder(com.torleria.R.drawable.ic_product).into(binding.image)
        // This product type carries no color data, so the color block stays hidden.
        binding.orderProductColor.root.hide()
    }

    fun setOrderProduct(product: OrderProductViewModel) {
        val binding = this.binding ?: return
        binding.name.text = product.label
        binding.quantity.text = context.getString(
            com.torleria.R.string.orderProductQuantity,
            product.quantity
        )
        binding.unitPrice.text = context.getString(
            com.torleria.R.string.orderProductUnitPrice,
            formatEuroPrice(product.unitPrice),
            product.unitLabel
        )
        binding.totalPrice.text =
            formatEuroPrice(product.unitPrice)
        binding.reference.text = context.getString(
            com.torleria.R.string.orderProductRefLabel,
            product.productId
        )
        GlideHelper.getRequestManager(this.context).load(product.imageUrl).placeholder(com.torleria.R.drawable.ic_product).into(binding.image)
        // A hex code shows the color block with its swatch and a label of the form name (code);
        // without one the block is hidden. Color.parseColor throws IllegalArgumentException on a
        // string it cannot parse.
        product.codeHexa?.let {
            binding.orderProductColor.root.show()
            binding.orderProductColor.colorSelectedImage.setCardBackgroundColor(Color.parseColor(it))
            binding.orderProductColor.colorName.text = product.colorName + " (" + product.codeColor + ")"
        } ?: run { binding.orderProductColor.root.hide() }
    }
}
