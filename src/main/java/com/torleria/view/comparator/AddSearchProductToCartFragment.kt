/*
 * Bottom sheet that looks up a product by the reference typed into its text field and hands the
 * found id to its parent fragment. A button click sends the text to the presenter, which answers
 * through the ComparatorView callbacks. setEnabled swaps the progress view and the button,
 * showProductNotFound shows a toast, and onProductSelected notifies the parent and closes the
 * sheet. The presenter is attached in onViewCreated and detached in onDestroyView, where the
 * binding is also cleared.
 */
package com.torleria.view.comparator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import app.comparator.ComparatorView
import app.databinding.AddProductToComparatorBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torleria.R
import com.torleria.data.source.product.ProductSourceAPI
import com.torleria.domain.interactor.product.impl.ProductRepositoryImpl
import com.torleria.presenter.comparator.AddProductToComparatorPresenter
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show

class AddSearchProductToCartFragment : BottomSheetDialogFragment(), ComparatorView {

    private var binding: AddProductToComparatorBinding? = null
    /**
     * Created on first access, which is the attach call in onViewCreated. requireContext needs the
     * fragment to be attached at that point.
     */
    private val presenter: AddProductToComparatorPresenter by lazy {
        val productSource = ProductSourceAPI(requireContext())
        AddProductToComparatorPresenter(ProductRepositoryImpl(productSource))
    }

    private fun onSearchClick(view: View) {
        // An empty field is still sent to the presenter. Only a missing binding or missing text
        // skips the call.
        binding?.addToComparatorRefEditText?.text?.toString()?.let { ref -> presenter.checkProductExists(ref) }
    }

    override fun showError(localizedMessage: String) {
    }

    override fun showProductNotFound() {
        Toast.makeText(requireContext(), R.string.productNotFound, Toast.LENGTH_SHORT).show()
    }

    override fun onProductSelected(productId: String) {
        (parentFragment as? ProductSelectionListener)?.onSearchProductSelected(productId)
        dismiss()
    }

    override fun onSubmitSuccess() {
        // No-op
    }

    override fun setEnabled(loading: Boolean) {
        if (loading) {
            binding?.run {
                addToComparatorLoading.show()
                addToComparatorButton.hide()
            }
        } else {
            binding?.run {
                addToComparatorLoading.hide()
                addToComparatorButton.show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddProductToComparatorBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared so that later presenter callbacks touch no destroyed views. Every use of the
        // binding goes through a safe call.
        binding = null
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the keyboard from opening on its own when the sheet is shown.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        presenter.attach(this)
        binding?.run {
            addToComparatorButton.setOnClickListener(::onSearchClick)
        }
    }

    companion object {
        const val TAG = "AddSearchProductToCartFragment"

        fun newInstance(): AddSearchProductToCartFragment {
            return AddSearchProductToCartFragment()
        }
    }

    override fun onCloseRequested() {
    }

    override fun showEmptyState() = Unit

    override fun showText(text: String) = showError(text)

    override fun hideProgress() = Unit
}
