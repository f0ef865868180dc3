/*
 * Shows a product's stock for home delivery and for in-store pickup, driven by a presenter through
 * the ProductVariantListView callbacks. The presenter is attached in onViewCreated and detached in
 * onDestroyView, and loadStock hands it a view model and then reveals the root, which starts
 * hidden. Each show* callback sets stock icons, quantities, the pickup store label and a message.
 * The two in-store callbacks also record in otherStoreAvailable whether the other-store button
 * should appear. Tapping the in-store header, card or layout toggles that section using this flag,
 * and the button opens ProductDetailStockOtherStoreFragment as a dialog for the product id.
 */
package com.torleria.view.product.detail

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.torleria.R
import com.torleria.presenter.product.detail.ProductDetailStockPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.getColorFromFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.isVisible
import com.torleria.view.extensions.rotateDown
import com.torleria.view.extensions.rotateUp
import com.torleria.view.extensions.show
import com.torleria.view.product.detail.view.ProductVariantListView
import app.databinding.ProductDetailStockBinding
import app.product2.ProductDetailStockViewModel

class ProductDetailStockFragment : BaseFragment(), ProductVariantListView {

    /**
     * Created on first use and kept by the fragment instance, so the same presenter is attached
     * again if the view is recreated.
     */
    private val productDetailStockPresenter by lazy {
        ProductDetailStockPresenter()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. or an early
     * return, so callbacks that arrive without a view change nothing.
     */
    private var binding: ProductDetailStockBinding? = null
    /**
     * Written by showBuyableInStore and showNotBuyableInStore, and read at click time by
     * updateStockVisibility; while it is still false, expanding the section keeps the other-store
     * button hidden.
     */
    private var otherStoreAvailable: Boolean = false

    /**
     * Left empty, so messages sent through this callback are not displayed.
     */
    override fun showText(localizedMessage: String) {
    }

    override fun showNotDeliverable(product: ProductDetailStockViewModel) {
        binding?.deliveryStockMark?.setImageResource(R.drawable.ic_stock_unavailable_red_24dpx24dp)
    }

    override fun showBuyableInStore(product: ProductDetailStockViewModel) {
        // Collected across both branches and copied to the field at the end, so every full run of
        // this method overwrites the previous value.
        var availableInOtherStore = false

        showStoreName(product.name)
        // The early return comes after showStoreName, which already does nothing when the binding
        // is gone.
        val binding = this.binding ?: return
        binding.stockOtherStore.setOnClickListener {
            showOtherStoreDialog(product.productId)
        }
        // The section starts collapsed; only the out-of-stock branches below open it again.
        binding.inStoreLayout.hide()

        // Example: with stockInStore = 3, the label reads "3 " followed by
        // stockCollectionUnityLabel, the mark turns green and the title is hidden. The flag is
        // also set to true here without checking gotStockOnOtherStore.
        if (product.stockInStore > 0) {
            binding.inStoreState.rotateDown()
            binding.otherStockTitle.hide()
            binding.inStoreStockMark.setImageResource(R.drawable.ic_stock_available_green_24dpx24dp)
            binding.inStoreStockQuantityAvailable.text =
                "${product.stockInStore} ${product.stockCollectionUnityLabel}"
            binding.inStoreStockQuantityAvailable.show()
            availableInOtherStore = true
        } else {
            binding.inStoreState.rotateUp()
            binding.inStoreStockMark.setImageResource(R.drawable.ic_stock_unavailable_red_24dpx24dp)


            // With no local stock the section is opened with a message, and the other-store button
            // is shown only when another store has stock.
            if (!product.gotStockOnOtherStore) {
                showMessage(R.string.no_stock_arround_me)
                binding.inStoreLayout.show()
            } else {
                showMessage(R.string.product_got_stock_on_others_stores)
                binding.inStoreLayout.show()
                binding.stockOtherStore.show()
                availableInOtherStore = true
            }
        }
        this.otherStoreAvailable = availableInOtherStore
    }

    override fun showDeliverable(product: ProductDetailStockViewModel) {
        showStoreName(product.name)
        // The quantity is written only when positive; at zero or below, only the red mark is set
        // and the quantity view keeps whatever visibility it had.
        if (product.stockDelivery > 0) {
            binding?.deliveryStockMark?.setImageResource(R.drawable.ic_stock_available_green_24dpx24dp)
            binding?.deliveryStockQuantityAvailable?.text =
                "${product.stockDelivery} ${product.stockDeliveryUnityLabel}"
            binding?.deliveryStockQuantityAvailable?.show()
        } else {
            binding?.deliveryStockMark?.setImageResource(R.drawable.ic_stock_unavailable_red_24dpx24dp)
        }
    }

    /**
     * Picks one of three cases from isOnlyBuyableInStore and gotStockOnOtherStore, and each case
     * sets otherStoreAvailable explicitly.
     */
    override fun showNotBuyableInStore(product: ProductDetailStockViewModel) {
        showStoreName(product.name)
        binding?.inStoreStockMark?.setImageResource(R.drawable.ic_stock_unavailable_red_24dpx24dp)

        //On ne peut acheter que sur le magasin + le magasin n'a pas de stock + il y a du stock ailleurs
        if (product.isOnlyBuyableInStore && product.gotStockOnOtherStore) {
            showMessage(R.string.product_got_stock_on_others_stores)
            bindOtherStoreButton(product.productId)
            this.otherStoreAvailable = true
        }
        //On ne peut acheter que sur le magasin + le magasin n'a pas de stock + il n'y a pas de stock ailleurs
        else if (product.isOnlyBuyableInStore && !product.gotStockOnOtherStore) {
            binding?.stockOtherStore?.hide()
            binding?.inStoreLayout?.show()
            binding?.inStoreState?.rotateUp()
            showMessage(R.string.no_stock_arround_me)
            this.otherStoreAvailable = false
        }
        //On ne peut pas acheter que sur le magasin + le magasin n'a pas de stock
        else {
            // When the product is not limited to in-store purchase, the button is bound whatever
            // gotStockOnOtherStore says.
            showMessage(R.string.product_available_arround_me)
            this.otherStoreAvailable = true
            bindOtherStoreButton(product.productId)
        }
    }

    private fun showMessage(@StringRes resource: Int) {
        binding?.otherStockTitle?.text = this.getText(resource)
    }

    private fun showStoreName(storeName: String) {
        binding?.inStoreStockLabel?.text = highlightStoreName(PICKUP_PREFIX + storeName)
    }

    // Colors everything after the pickup prefix with the primary color
    private fun highlightStoreName(storeName: String): SpannableString =
        SpannableString(storeName).apply {
            // The prefix has 13 characters, so for store "Lyon" the label has 17 and the span
            // covers 13 to 17, coloring only "Lyon". The inclusive flags also extend the color to
            // text inserted at either edge.
            setSpan(
                ForegroundColorSpan(
                    this@ProductDetailStockFragment.getColorFromFragment(R.color.colorPrimary)
                ),
                PICKUP_PREFIX.length,
                storeName.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

    override fun setEnabled(deactivate: Boolean) {
        // A true argument hides the whole root view, and false shows it.
        if (deactivate)
            requireView().hide()
        else
            requireView().show()
    }

    fun hideStockView() {
        // requireView throws IllegalStateException if called while the fragment has no view.
        requireView().hide()
    }

    fun loadStock(product: ProductDetailStockViewModel) {
        // The presenter renders first, and then the root, hidden since onViewCreated, is revealed.
        productDetailStockPresenter.showStock(product)
        requireView().show()
    }

    // Toggles the in-store stock section, showing the other-store button only when relevant
    private fun updateStockVisibility(otherStoreAvailable: Boolean) {
        // If the section is open, it is closed and the arrow rotated down. Otherwise the button
        // follows the flag, the section opens and the arrow rotates up.
        if (binding?.inStoreLayout?.isVisible == true) {
            binding?.inStoreState?.rotateDown()
            binding?.inStoreLayout?.hide()
        } else {
            if (otherStoreAvailable)
                binding?.stockOtherStore?.show()
            else
                binding?.stockOtherStore?.hide()
            binding?.inStoreLayout?.show()
            binding?.inStoreState?.rotateUp()

        }
    }

    private fun bindOtherStoreButton(productId: String) {
        binding?.stockOtherStore?.show()
        binding?.stockOtherStore?.setOnClickListener {
            showOtherStoreDialog(productId)
        }
    }

    private fun showOtherStoreDialog(productId: String) {
        // Any earlier dialog with the same tag is removed in a transaction that is also added to
        // the back stack. DialogFragment.show commits its own transaction for the new dialog, and
        // the outer one is committed afterwards.
        val transaction = parentFragmentManager.beginTransaction()
        val prev: Fragment? =
            parentFragmentManager.findFragmentByTag("ProductDetailStockOtherStoreFragment")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)
        ProductDetailStockOtherStoreFragment.newInstance(productId)
            .show(parentFragmentManager, "ProductDetailStockOtherStoreFragment")
        transaction.commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached to container here, because the fragment manager adds it.
        binding = ProductDetailStockBinding.inflate(
            layoutInflater,
            container, false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        // The binding is released so it does not outlive the view, and the presenter is detached
        // so it stops calling back into this view.
        binding = null
        productDetailStockPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productDetailStockPresenter.attach(this)
        // Shown once the product's stock is loaded
        view.hide()
        // All three views share one toggle, and each reads otherStoreAvailable when clicked, not
        // when the listener is registered.
        binding?.inStoreState?.setOnClickListener { updateStockVisibility(otherStoreAvailable) }
        binding?.inStoreStockCard?.setOnClickListener { updateStockVisibility(otherStoreAvailable) }
        binding?.inStoreLayout?.setOnClickListener { updateStockVisibility(otherStoreAvailable) }
    }

    companion object {
        /**
         * Its length sets where the colored span starts in highlightStoreName.
         */
        private const val PICKUP_PREFIX = "Retrait 1h à "
    }


}
