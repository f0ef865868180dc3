/*
 * Adds products to the parent CartFragment's cart from a typed reference, a scanned barcode and a
 * quantity field, and shows links to turn the cart into a list or clear it. The plus and minus
 * buttons edit the quantity text, which is read again on each submission. Both the validate button
 * and onActivityResult pass the reference and quantity to the parent's applyFilter: a 13-character
 * value goes in the fourth argument, a numeric id in the first. The parent drives setEan,
 * updateListsButton and updateCartLink, and each of them does nothing while the view binding is
 * null.
 */
package com.torleria.view.cart.detail

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import com.google.zxing.integration.android.IntentIntegrator
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.view.BaseFragment
import com.torleria.view.cart.detail.view.ExpressAddEditText
import com.torleria.view.extensions.getDrawableFromFragment
import com.torleria.view.extensions.trimmedText
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.hideKeyboard
import com.torleria.view.extensions.setFocusHideKeyboardListener
import com.torleria.view.extensions.setStartDrawable
import com.torleria.view.extensions.show
import com.torleria.view.lists.ListsListFragment
import com.torleria.view.lists.NewListItem
import com.torleria.view.scan.ScanActivity
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import app.databinding.FragmentCartAddProductBinding

class CartAddProductFragment : BaseFragment() {

    companion object {
        const val TAG: String = "CartAddProductFragment"
    }

    /**
     * Set only between onCreateView and onDestroyView; every access goes through a safe call, so
     * code that runs while no view exists skips the view work.
     */
    private var binding: FragmentCartAddProductBinding? = null
    /**
     * Overwritten with the parsed field value on each validate press before it is used, so its
     * starting value of 1 is never read there.
     */
    private var currentQuantity: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCartAddProductBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.removeOneButton?.setOnClickListener {
            // The current value must be above 1 to decrease, so this button never takes the
            // quantity below 1. A blank field does nothing.
            binding?.articleQuantity!!.trimmedText.toIntOrNull()?.takeIf { it > 1 }?.let { newQuantity ->
                binding?.articleQuantity?.setText((newQuantity - 1).toString())
            }
        }

        binding?.addOneButton?.setOnClickListener {
            // No upper bound is applied when increasing; a blank field counts as 0.
            val newQuantity = binding?.articleQuantity?.trimmedText?.toIntOrNull() ?: 0
            binding?.articleQuantity?.setText((newQuantity + 1).toString())
        }

        binding?.validateAddReferenceButton?.setOnClickListener {
            val id = binding?.newRefEdit?.trimmedText!!
            // A blank or non-numeric quantity stops the whole submission, so the reference stays
            // in its field and nothing is logged. Example: reference "12345" with quantity "2"
            // gives applyFilter(12345, 2, null, null).
            currentQuantity = binding?.articleQuantity?.trimmedText!!.toIntOrNull() ?: return@setOnClickListener

            if (id.isNotEmpty()) {
                // 13 characters are taken as an EAN-13 code, anything else as an article id
                if (id.length == 13) {
                    (parentFragment as CartFragment).applyFilter(null, currentQuantity, null, id)
                } else {
                    // A reference that is not 13 characters must parse as Int. For example, "AB12"
                    // throws, and only the toast is shown.
                    try {
                        (parentFragment as CartFragment).applyFilter(id.toInt(), currentQuantity, null, null)
                    } catch (e: NumberFormatException) {
                        Toast.makeText(requireContext(), R.string.cartUpdateProductError, Toast.LENGTH_SHORT).show()
                    }
                }

                // This runs after either branch, including after the toast. The map key is the raw
                // typed text, so EANs and ids are logged the same way.
                AnalyticsTracker
                    .getInstance()
                    .logCartEvent("add_to_cart",
                                  mapOf(id to currentQuantity), "Produit (Express)", "Panier")

                view.hideKeyboard()
                // Clearing the field only after a submission lets a failed quantity parse keep the
                // typed reference.
                binding?.newRefEdit?.text!!.clear()
           }
        }

        binding?.newRefEdit?.setFocusHideKeyboardListener()
        binding?.newRefEdit?.setOnEditorActionListener(onEditorActionListener)
        // This listener reacts when the back key closes the keyboard.
        binding?.newRefEdit?.setKeyImeChangeListener(KeyImeListener(view))
      
        binding?.transformCartToListText?.setStartDrawable(getDrawableFromFragment(R.drawable.ic_add_product_to_list_18dp))

        binding?.launchScanButton?.setOnClickListener {
            // forSupportFragment sends the scan result back to this fragment's onActivityResult.
            // The scan is limited to product barcode formats and uses ScanActivity as the capture
            // screen.
            IntentIntegrator.forSupportFragment(this)
                .setOrientationLocked(true)
                .setPrompt(getString(R.string.scan_in_app_message))
                .setDesiredBarcodeFormats(IntentIntegrator.PRODUCT_CODE_TYPES)
                .setCaptureActivity(ScanActivity::class.java)
                .initiateScan()
        }
    }

    /**
     * Returning true consumes the Done action. Any other action returns false and falls through to
     * the default editor handling.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v.hideKeyboard()
            v.clearFocus()
            true
        } else {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult gives null for results that did not come from an IntentIntegrator
        // scan, and the elvis passes those to super.
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data)?.let {
            if (it.contents != null) {
                // Only 13-character scan results are added, using the quantity currently in the
                // field. A cancelled scan with no contents, or a blank quantity, does nothing.
                if (it.contents.length == 13) {
                    (parentFragment as CartFragment).applyFilter(null, binding?.articleQuantity?.trimmedText!!.toIntOrNull() ?: return, null, it.contents)
                }
                else {
                    // Scans whose length is not 13 are rejected with the same toast used for an
                    // unparseable typed id.
                    Toast.makeText(requireContext(), R.string.cartUpdateProductError, Toast.LENGTH_SHORT).show()
                }
            }
        } ?: super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Clears focus on the root view passed in when the back key is released. Acting only on
     * ACTION_UP keeps one key press from being handled twice.
     */
    private class KeyImeListener(private val view: View): ExpressAddEditText.OnKeyImeChangeListener {
        override fun onKeyImeChange(keyCode: Int, event: KeyEvent?) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
                if (event.action == KeyEvent.ACTION_UP) {
                    view.clearFocus()
                }
            }
        }
    }

    /**
     * Fills the reference field without submitting it, so the user still has to press validate.
     */
    fun setEan(ean: String) {
        binding?.newRefEdit?.setText(ean)
    }

    /**
     * Shows the root layout and shows the list link only when the list is non-empty. Each call
     * replaces the click handler, so it always opens the most recently passed list.
     */
    fun updateListsButton(productList: List<NewListItem>) {
        binding?.rootLayout?.show()
        binding?.transformCartToListText?.visibility = if (productList.isEmpty()) View.GONE else View.VISIBLE
        binding?.transformCartToListText?.setOnClickListener {
            addFragmentToStoreMainFromFragment(ListsListFragment.newInstance(productList), "ListsListFragment")
            AnalyticsTracker.getInstance().logEventWithValue("panier_en_liste", null, null)
        }
    }

    fun updateCartLink(productList: List<NewListItem>) {
        // An empty list hides the link; a non-empty one shows it and attaches the click handler.
        if (productList.isEmpty()) {
            binding?.clearCart?.hide()
        } else {
            binding?.clearCart?.show()
            binding?.clearCart?.setOnClickListener {
                (parentFragment as CartFragment).showClearCartDialog()
            }
        }
    }

}
