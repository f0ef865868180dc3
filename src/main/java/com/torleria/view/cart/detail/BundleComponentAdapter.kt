/*
 * Displays a fixed list of bundle components in a RecyclerView, one inflated product-package row
 * each, showing the name, a formatted reference, the quantity and a Glide-loaded image. The
 * adapter builds holders that share the optional click callback, and each bind fills the row from
 * the item at that position.
 */
package com.torleria.view.cart.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductPackageBinding
import com.torleria.R
import com.torleria.view.extensions.show
import com.torleria.view.utils.GlideHelper
import com.torleria.viewmodel.cart.BundleComponentViewModel

class BundleComponentAdapter(
    private val cartProductList: List<BundleComponentViewModel>,
    private val onItemClick: ((BundleComponentViewModel) -> Unit)? = null
) : RecyclerView.Adapter<BundleComponentAdapter.BundleComponentViewHolder>() {

    /**
     * The list is read as given at construction; nothing here notifies the view of later changes.
     */
    override fun getItemCount(): Int = cartProductList.size

    override fun onBindViewHolder(holder: BundleComponentViewHolder, position: Int) {
        holder.bind(cartProductList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleComponentViewHolder {
        val binding = ProductPackageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return BundleComponentViewHolder(binding, onItemClick)
    }

    class BundleComponentViewHolder(
        private val binding: ProductPackageBinding,
        private val onItemClick: ((BundleComponentViewModel) -> Unit)?
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(bundleComponent: BundleComponentViewModel) {
            binding.run {
                productPackageName.text = bundleComponent.name
                // The reference is converted with toString and inserted into the string resource's
                // format.
                productPackageRef.text = root.context.getString(
                    R.string.homeProductRefTitle,
                    bundleComponent.reference.toString()
                )
                productPackageQuantity.text =
                    root.context.getString(
                        R.string.bundle_component_product_quantity,
                        bundleComponent.quantity
                    )
                productPackageImage.show()

                // The placeholder drawable fills the view until the URL loads, and the loaded
                // image is then center-cropped into it.
                GlideHelper.getRequestManager(itemView.context)
                    .load(bundleComponent.imageUrl)
                    .centerCrop()
                    .placeholder(R.drawable.product_placeholder)
                    .into(productPackageImage)

                // The listener is replaced on each bind, so a recycled row reports the item it
                // currently shows; with no callback, taps do nothing.
                root.setOnClickListener {
                    onItemClick?.invoke(bundleComponent)
                }
            }
        }
    }
}
