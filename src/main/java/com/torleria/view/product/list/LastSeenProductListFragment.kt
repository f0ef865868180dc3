/*
 * Shows the products the user last viewed. It plugs into AbstractProductListFragment by supplying
 * a ProductListAllInput as the request and building a ProductLoadPagedDataSource backed by a
 * LastSeenProductInteractor over ProductSourceApi. The fragment also serves as its own
 * MessageView. Once the base view is created, it makes the toolbar the action bar with up
 * navigation and a title, and hides the brand detail layout.
 */
package com.torleria.view.product.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torleria.R
import com.torleria.data.source.product.ProductSourceApi
import com.torleria.domain.interactor.product.impl.LastSeenProductInteractor
import com.torleria.view.extensions.hide
import com.torleria.view.os.MainThreadExecutor
import app.message.view.MessageView
import app.model.Screen
import app.model.Screen2
import app.product2.ProductListAllInput
import app.product2.ProductListInput

internal class LastSeenProductListFragment :
    AbstractProductListFragment<ProductLoadPagedDataSource, MessageView>(), MessageView {
    companion object {
        fun create() = LastSeenProductListFragment()

        const val TAG = "LastSeenProductListFragment"
    }

    override val screenTag: Screen? = Screen(Screen2.SEARCH_LAST_SEEN)

    override val shouldDisplaySearchButton: Boolean
        get() = false

    override fun provideRequestVM(): ProductListInput = ProductListAllInput()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.lastSeenProductTitle)
        setToolbarTitle(title)
        binding?.brandDetailLayout?.hide()
    }

    /**
     * Each call builds a new API, interactor and main-thread executor. requireContext throws if
     * the fragment is not attached to a context.
     */
    override fun createViewModel(searchInput: ProductListInput): ProductLoadPagedDataSource {
        val uiThreadExecutor = MainThreadExecutor()
        val productApi = ProductSourceApi(requireContext())
        val interactor = LastSeenProductInteractor(productApi)
        return ProductLoadPagedDataSource(searchInput, uiThreadExecutor, interactor)
    }

    override fun createListView(): MessageView = this

    override fun showMessage(url: String?) {
    }

    /**
     * Both casts throw ClassCastException unless the host activity is an AppCompatActivity.
     * Because binding is nullable, a missing binding leaves the toolbar and title unset rather
     * than failing.
     */
    private fun setToolbarTitle(label: String) {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding?.productListToolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.productListTitle?.text = label
    }
}
