/*
 * A dialog that adds a product, with a chosen quantity, to one of the customer's lists or to a new
 * list it creates on the spot. When the view is created it attaches itself to a presenter and asks
 * it to load the lists, and the presenter answers through the ProductSpecsView methods. setEnabled
 * switches between the loading indicator and the lists, showSpecs fills the spinner and wires the
 * buttons, showSpecTitle writes the quantity, showText shows messages and hideSpecs confirms and
 * closes. The quantity itself is held by the presenter. On view destruction the binding is cleared
 * and the presenter detached.
 */
package com.torleria.view.product.detail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.databinding.ProductDetailAddToListBinding
import app.model.ActivationSource
import app.model.Screen
import app.model.Screen2
import app.viewmodel3.ListItemViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.data.source.lists.CustomerListSourceAPI
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.product.detail.ProductDetailAddToListPresenter
import com.torleria.view.extensions.trimmedText
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.product.detail.view.ProductSpecsView
import usecase.CustomerListUseCase

class ProductDetailAddToListFragment : DialogFragment(), ProductSpecsView {

    /**
     * Set only between onCreateView and onDestroyView, and every use goes through ?., so presenter
     * callbacks that arrive after the view is gone change nothing.
     */
    private var binding: ProductDetailAddToListBinding? = null

    /**
     * Lazy because requireContext only works once the fragment is attached; it is first touched in
     * onViewCreated.
     */
    private val productAddToListPresenter by lazy {
        ProductDetailAddToListPresenter(
            SchedulerProvider.factory.create(),
            CustomerListUseCase.Impl(CustomerListSourceAPI(requireContext()))
        )
    }

    /**
     * Read from the bundle written by newInstance; requireArguments throws if the fragment was
     * created without arguments.
     */
    private val productId by lazy {
        requireArguments().getString(ARG_PRODUCT_ID)
    }

    /**
     * May be null, since newInstance accepts a null color, and is handed to the presenter as is.
     */
    private val productColor by lazy {
        requireArguments().getString(ARG_PRODUCT_COLOR)
    }

    companion object {
        const val TAG = "ProductDetailAddToListFragment"
        private const val ARG_PRODUCT_ID = "PRODUCT_ID"
        private const val ARG_PRODUCT_NAME = "PRODUCT_NAME"
        private const val ARG_PRODUCT_COLOR = "PRODUCT_COLOR"

        /**
         * Puts the values in the arguments bundle rather than in fields, so they survive the
         * system recreating the fragment.
         */
        fun newInstance(
            productId: String,
            productName: String,
            color: String?
        ): ProductDetailAddToListFragment {
            return ProductDetailAddToListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PRODUCT_ID, productId)
                    putString(ARG_PRODUCT_NAME, productName)
                    putString(ARG_PRODUCT_COLOR, color)
                }
            }
        }
    }

    override fun showEmptyState() {

    }

    /**
     * Run at the end of every showSpecs call, so the listeners are set again each time the lists
     * are shown.
     */
    private fun bindClickListeners() {
        // The typed quantity reaches the presenter when the field loses focus or on validate; the
        // plus and minus buttons bypass it.
        binding?.addToListQuantityEdit?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val text = binding?.addToListQuantityEdit?.trimmedText
                productAddToListPresenter.updateQuantityFromText(newQuantityToAdd = text.toString())
            }
        }

        binding?.addOneQuantity?.setOnClickListener {
            productAddToListPresenter.incrementQuantity()
        }
        binding?.removeOneQuantity?.setOnClickListener {
            productAddToListPresenter.decrementQuantity()
        }

        binding?.createAndAddToList?.setOnClickListener {
            showNewListDialog()
        }
    }

    /**
     * Builds the new-list prompt in code. On confirm, the typed name is sent untrimmed with the
     * product id and color; if productId is null the confirm does nothing.
     */
    private fun showNewListDialog() {
        val editText = TextInputEditText(requireContext()).apply {
            hint = getString(R.string.newListDialogHint)
        }

        // The one dimension pads all four sides of the field.
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.marginAll16dp)
        val container = TextInputLayout(requireContext()).apply {
            addView(editText)
            setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding)
        }

        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle(R.string.newListDialogTitle)
            .setView(container)
            .setPositiveButton(R.string.newListDialogConfirmLabel) { _, _ ->
                productId?.let { id ->
                    productAddToListPresenter.createListAddProduct(
                        listName = editText.text.toString(),
                        productId = id,
                        productColor = productColor
                    )
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showText(localizedMessage: String) {
        Toast.makeText(requireContext(), localizedMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Gets the customer's lists from the presenter, fills the spinner with those that can be
     * chosen and decides which part of the layout to show.
     */
    override fun showSpecs(listList: List<ListItemViewModel>) {
        val ctx = requireContext()

        // Only lists that are not of the AUTO type are offered in the spinner
        val selectableLists = listList.filter { it.itemType != ActivationSource.AUTO }
        ProductSpinnerAdapter(
                ctx,
                android.R.layout.simple_spinner_item,
                selectableLists
            )
                .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
            .also { binding?.listListSpinner?.adapter = it }

        // Preselects the first list, so a plain validate goes to it.
        binding?.listListSpinner?.setSelection(0)
        binding?.addToListValidate?.setOnClickListener {
            // Reads the field again here because the focus listener fires only on focus loss, and
            // validate can be tapped while the field still has focus.
            productAddToListPresenter.updateQuantityFromText(
                newQuantityToAdd = binding?.addToListQuantityEdit?.trimmedText.toString()
            )
            // Needs both a product id and a selected list; with an empty spinner selectedItem is
            // null and the tap does nothing.
            productId?.let {productId ->
                (binding?.listListSpinner?.selectedItem as? ListItemViewModel)?.let {
                    productAddToListPresenter.addProductToList(it.id, productId, productColor)
                    // Logged as soon as the request is sent, before its result is known, with a
                    // count of 1 whatever quantity was chosen.
                    AnalyticsTracker.getInstance().logWishlistEvent(
                        eventName = "ajout_a_une_liste",
                        product = mutableMapOf(productId to 1),
                        category = "Fiche produit"
                    )
                }
            }
        }

        // With no choosable lists the spinner group stays hidden and containerLayout is shown
        // instead.
        if (selectableLists.isNotEmpty()) binding?.listListGroup?.show()
        else {
            binding?.listListGroup?.hide()
            binding?.containerLayout?.show()
        }
        bindClickListeners()
    }

    /**
     * Called with the presenter's current quantity, for example after the plus or minus button.
     */
    override fun showSpecTitle(quantityToAdd: String) {
        binding?.addToListQuantityEdit?.setText(quantityToAdd)
    }

    override fun hideProgress() {
        TODO("Not yet implemented")
    }

    /**
     * Serves as the success callback: a toast says the product was added, then the dialog closes.
     */
    override fun hideSpecs() {
        Toast.makeText(
            requireContext(),
            R.string.addToListProductAdded,
            Toast.LENGTH_SHORT
        ).show()
        dismiss()
    }

    /**
     * true shows listLoading and hides loadListListGroup; false does the reverse.
     */
    override fun setEnabled(loading: Boolean) {
        if (loading) {
            binding?.listLoading?.show()
            binding?.loadListListGroup?.hide()
        } else {
            binding?.listLoading?.hide()
            binding?.loadListListGroup?.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Logs the screen each time the view is created, not once per dialog.
        AnalyticsTracker.getInstance().logTag(Screen(Screen2.SCREEN_ADD_PRODUCT_TO_LIST))

        binding = ProductDetailAddToListBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        // Detaching stops the presenter from calling back into a view whose binding is now null.
        productAddToListPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // attach must come before loadCustomerLists so the presenter has a view to answer; the
        // lists group stays hidden until showSpecs decides.
        productAddToListPresenter.attach(this)
        productAddToListPresenter.loadCustomerLists()
        binding?.listListGroup?.hide()
    }

    /** The dialog as wide as the screen, so that its quantity row and its two buttons fit side by side. */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the window gets its content, which is why the title bar
        // is removed here, before the dialog is returned.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
}
