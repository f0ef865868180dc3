/*
 * Shows the products of one customer list, grouped under section headers by domain, and lets the
 * user open, swipe-delete, re-quantify and add those products to the cart. newInstance stores the
 * list id and title in the arguments, which onCreate reads back; onViewCreated then sets up the
 * toolbar and recycler, attaches the presenter and asks it to load the list. The presenter answers
 * through the view-interface methods: showItems redraws the rows and the cart button, showProgress
 * and navigateBack reload the list, and the toast methods report cart and reference results.
 * Adapter, swipe and menu callbacks pass user actions to the presenter together with listId. The
 * binding exists only between onCreateView and onDestroyView, so every view access goes through it
 * with ?.
 */
package com.torleria.view.lists

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentListDetailBinding
import app.model.Screen
import app.model.Screen2
import app.view.contract.TolteckDetailView
import app.viewmodel3.ListProductViewModel
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.data.model.local.TolteckURI
import com.torleria.data.source.cart.CartSourceAPI
import com.torleria.data.source.lists.CustomerListSourceAPI
import com.torleria.data.source.product.ProductSourceApi
import com.torleria.domain.interactor.cart.impl.CartRepository
import com.torleria.domain.interactor.product.impl.ProductRepositoryImpl
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.lists.detail.ListDetailPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.cart.articlecount.CartArticleCountViewModel
import com.torleria.view.cart.articlecount.CartArticleCountViewModelFactory
import com.torleria.view.extensions.getDrawableCompat
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.setStartDrawable
import com.torleria.view.extensions.show
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.view.order.detail.TolteckViewModel
import com.torleria.view.order.detail.TolteckWebViewFragment
import com.torleria.view.os.StartMarginDividerItemDecoration
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.search.showCartToast
import com.torleria.view.utils.SectionHeaderDecoration
import com.torleria.view.utils.addFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import usecase.CustomerListUseCase

class ListDetailFragment : BaseFragment(), TolteckDetailView, InstaplyCapabilities {

    /**
     * Built lazily on first use, in onViewCreated, because each data source needs
     * requireContext(), which only works once the fragment is attached.
     */
    private val presenter: ListDetailPresenter by lazy {
        ListDetailPresenter(
            SchedulerProvider.factory.create(),
            CustomerListUseCase.Impl(CustomerListSourceAPI(requireContext())),
            CartRepository(CartSourceAPI(requireContext())),
            ProductRepositoryImpl(ProductSourceApi(requireContext()))
        )
    }


    /**
     * Scoped to the activity, so the cart count is shared with the activity's other screens; it is
     * reloaded after every cart change reported by the presenter.
     */
    private val cartArticleCountVm: CartArticleCountViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            CartArticleCountViewModelFactory(requireActivity().application)
        ).get(CartArticleCountViewModel::class.java)
    }

    /**
     * Built once and kept across view recreations; its four callbacks route item clicks, quantity
     * edits, reference additions and cart additions back into this fragment.
     */
    private val adapter: ProductListAdapter by lazy {
        ProductListAdapter(
            requireContext(),
            this::onProductClicked,
            this::quantityUpdated,
            this::addRefToList,
            this::addToCart
        )
    }

    /**
     * The last list passed to showItems, and null until the first load; addRefToList reads a
     * product's existing quantity from it.
     */
    private var currentList: List<ListProductViewModel>? = null

    /**
     * ReferenceSwipeCallback reports the swiped product's id and color code to onSwipeToDelete.
     */
    private val swipeToDeleteHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(
            ReferenceSwipeCallback(
                requireContext(),
                this::onSwipeToDelete
            )
        )
    }

    private var binding: FragmentListDetailBinding? = null

    private var listId: Int = 0
    private var listTitle: String = ""

    private var sectionItemDecoration: SectionHeaderDecoration? = null

    /**
     * Captured in onViewCreated before any showItems call, so updateAddToCartButton can restore
     * the original tint after greying the button.
     */
    private var defaultAddToCartTint: ColorStateList? = null


    override val screenTag: Screen? = Screen(Screen2.LIST_DETAIL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was created without the arguments bundle, and the title
        // line also throws if the title key is missing.
        listId = arguments?.getInt(ARG_LIST_ID)!!
        listTitle = arguments?.getString(ARG_LIST_TITLE)!!

        // Without this, onCreateOptionsMenu is not called and the Tolteck item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_list_detail, menu)
    }

    /** The Tolteck item sends the list's products to Tolteck, whose page then opens. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.listDetailTolteckMenu) {
            presenter.loadTolteck(listTitle)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentListDetailBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle(listTitle)

        setupRecyclerView()
        defaultAddToCartTint = binding?.addProductsFromListToCart?.backgroundTintList

        // Attaching before the load means the result has a view to reach.
        presenter.attach(this)
        presenter.loadProductList(listId)
    }

    override fun showItems(productList: List<ListProductViewModel>) {

        this.currentList = productList

        // The previous decoration is removed first; otherwise every reload would stack another
        // header decoration on the recycler.
        sectionItemDecoration?.let { binding?.listDetailRecycler?.removeItemDecoration(it) }

        if (productList.isNotEmpty()) {

            updateAddToCartButton(productList)

            sectionItemDecoration = SectionHeaderDecoration(
                resources.getDimensionPixelSize(R.dimen.recycler_section_header_height), true,
                createSectionCallback(productList))

            sectionItemDecoration?.let {
                binding?.listDetailRecycler?.addItemDecoration(it)
            }
            adapter.submitList(productList)

            binding?.addProductsFromListToCart?.show()
        } else {
            binding?.addProductsFromListToCart?.hide()
            // With an empty list the rows are cleared and no headers are drawn, because the old
            // decoration was already removed above.
            adapter.submitList(listOf())
        }
    }

    private fun createSectionCallback(productList: List<ListProductViewModel>): SectionHeaderDecoration.SectionCallback {
        return object : SectionHeaderDecoration.SectionCallback {
            override fun isSectionHeader(position: Int): Boolean {
                // Example with domains [A, A, B] and size 3: position 0 is a header, position 1 is
                // not because A equals A, position 2 is because B differs from A, and position 3
                // is rejected because it equals size.
                return (position <= 0 ||
                        (productList.size > position &&
                                productList.get(position).domain != productList.get(position - 1).domain)) &&
                        position != productList.size
            }

            override fun getSectionTitle(position: Int): CharSequence {
                // Positions past the end get an empty title instead of an index error.
                return if (productList.size > position) {
                    productList.get(position).domain
                } else {
                    ""
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Turns off user interaction with the loading view; its spinner is still switched on and
        // off by setEnabled.
        binding?.listDetailLoadingView?.isEnabled = false

        binding?.listDetailRecycler?.layoutManager = LinearLayoutManager(requireContext())

        binding?.listDetailRecycler?.adapter = adapter
        swipeToDeleteHelper.attachToRecyclerView(binding?.listDetailRecycler)


        // Captured by the delayed lambda; it stays -1 when the layout manager is not linear, and
        // then no scroll happens.
        var currPosition = -1
        // After a short delay, keeps the list scrolled to its first visible item
        Handler().postDelayed({
            // If the view was destroyed within the 500 ms, the binding is null and the runnable
            // returns without touching anything.
            val layoutManager = binding?.listDetailRecycler?.layoutManager ?: return@postDelayed
            (layoutManager as? LinearLayoutManager)?.let {
                currPosition = it.findFirstVisibleItemPosition()
                Log.i("saz", "curr pos : $currPosition")
            }
            val itemCount = layoutManager.itemCount
            // An empty list yields NO_POSITION, and the itemCount check keeps the scroll target
            // inside the adapter's range.
            if (currPosition != RecyclerView.NO_POSITION) {
                if (currPosition < itemCount)
                    layoutManager.scrollToPosition(
                        currPosition
                    )
            }
        }, 500)


        val divider = resources.getDimensionPixelSize(R.dimen.storeItemDividerWidth)
        binding?.listDetailRecycler?.addItemDecoration(
            StartMarginDividerItemDecoration(
                requireContext(), R.color.greyBasic, divider,
                resources.getDimensionPixelSize(R.dimen.marginAll16dp)
            )
        )
    }

    /**
     * Instead of leaving the screen, this reloads the list so the rows reflect the latest data.
     */
    override fun navigateBack() {
        presenter.loadProductList(listId)
    }

    private fun onProductClicked(listProduct: ListProductViewModel) {
        // A product color's whiteUid, when present, takes priority over the list product's own id
        // when opening the detail page.
        if (listProduct.productColor?.whiteUid != null) {
            addFragmentToStoreMainFromFragment(
                ProductDetailFragment.newInstance(listProduct.productColor?.whiteUid.toString()),
                "SearchFilterFragment")
        } else {
            addFragmentToStoreMainFromFragment(
                ProductDetailFragment.newInstance(listProduct.id),
                "SearchFilterFragment")
        }
    }

    /**
     * Detaching and reattaching the helper clears its swipe state, so a swiped row is drawn again
     * rather than left swiped out.
     */
    private fun onSwipeToDelete(productId: String, codeColor: String?) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.deleteListProductAlertTitle)
            .setMessage(R.string.deleteListProductAlertMessage)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.removeProduct(listId, productId, codeColor)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                swipeToDeleteHelper.attachToRecyclerView(null)
                swipeToDeleteHelper.attachToRecyclerView(binding?.listDetailRecycler)
            }
            .setOnDismissListener {
                // The dismiss listener runs after either button, so the row is restored even when
                // deletion goes ahead.
                swipeToDeleteHelper.attachToRecyclerView(null)
                swipeToDeleteHelper.attachToRecyclerView(binding?.listDetailRecycler)
            }
            .show()
    }

    private fun quantityUpdated(productId: String, currentQuantity: Int, newQuantity: Int,
                                productColor: String?) {
        // Passes the row's current quantity through; addRefToList makes the same call with 0 and
        // true instead.
        presenter.changeProductQuantity(listId, productId, currentQuantity, newQuantity, false,
            productColor)
    }

    private fun setToolbarTitle(title: String) {
        (requireActivity() as AppCompatActivity).let {
            // Throws ClassCastException if the host activity is not an AppCompatActivity; the
            // fragment's own toolbar becomes the action bar each time.
            it.setSupportActionBar(binding?.listDetailToolbar)

            val supportActionBar = it.supportActionBar
            if (supportActionBar != null) {
                supportActionBar.title = title
                supportActionBar.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    private fun updateAddToCartButton(productList: List<ListProductViewModel>) {
        // Enabled only when every product is available; one unavailable item disables the whole
        // button.
        binding?.addProductsFromListToCart?.isEnabled = !productList
            .map { it.isAvailable }
            .contains(false)

        binding?.addProductsFromListToCart?.show()
        // mutate() gives this button its own drawable copy, so changes to it do not affect other
        // users of the same resource.
        binding?.addProductsFromListToCart?.setStartDrawable(
            getContext()?.getDrawableCompat(R.drawable.ic_add_to_cart_white_23x24dp)?.mutate()
        )
        // The listener captures this productList and is replaced on every update, so a click
        // always sends the latest list.
        binding?.addProductsFromListToCart?.setOnClickListener { view: View  ->
            onAddToCartClicked(productList, view)
        }

        // Greys the button whenever any item is unavailable, matching the disabled state above,
        // and restores the original tint otherwise.
        if (productList.map { it.isAvailable }.contains(false)) {
            binding?.addProductsFromListToCart?.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.greyBasic)
        } else {
            binding?.addProductsFromListToCart?.backgroundTintList = defaultAddToCartTint
        }
    }

    private fun onAddToCartClicked(productList: List<ListProductViewModel>, view: View) {
        // Each product becomes a triple of numeric id, quantity and color code; a non-numeric id
        // makes toInt() throw NumberFormatException.
        presenter.addProductsToCart(productList.map {
            Triple(it.id.toInt(), it.quantity, it.productColor?.codeColor)
        })

        // If two entries share an id, toMap keeps only the quantity of the last one.
        AnalyticsTracker.getInstance().logCartEvent(
            "add_to_cart",
            productList.map {
                it.id to it.quantity
            }.toMap(),
            "Liste", "Listes")
    }


    /**
     * This view callback reloads the list rather than showing a progress indicator.
     */
    override fun showProgress() {
        presenter.loadProductList(listId)
    }

    /**
     * The toast reports the quantity difference, and the shared cart count is then refreshed.
     */
    override fun showErrorRes(quantityDiff: Int) {
        showCartToast(requireContext(), quantityDiff)
        cartArticleCountVm.loadArticleCount()
    }

    override fun showEmptyState4() {
        showCartUpdatedToast(requireContext())
        cartArticleCountVm.loadArticleCount()
    }

    private fun showCartUpdatedToast(context: Context) {
        // Inflated without a parent, so the layout params are set by hand on the next lines.
        val toastView = LayoutInflater.from(context)
            .inflate(R.layout.toast_cart_updated, null)
        val message = toastView.findViewById<TextView>(R.id.toastCartUpdatedMessage)
        toastView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        message.setText(R.string.listCartAdded)
        with(Toast(context)) {
            setGravity(Gravity.CENTER, 0, 0)
            duration = Toast.LENGTH_SHORT
            view = toastView
            show()
        }
    }

    override fun showRetry() {
        Toast.makeText(requireContext(), R.string.listAddByRefSuccess,
            Toast.LENGTH_SHORT)
            .show()
    }

    override fun showAddByRefError() {
        Toast.makeText(requireContext(), R.string.listAddByRefError,
            Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * The message is ignored; nothing is shown.
     */
    override fun showText(localizedMessage: String) {
    }

    /**
     * Only productId, quantityDifference and codeColor reach the presenter; the name, price and
     * code name are unused.
     */
    private fun addToCart(productName: String, productPrice: Double?, productId: String,
                          quantityDifference: String, codeColor: String?, codeName: String?) {
        presenter.updateProductQuantity(productId, quantityDifference, codeColor)
    }


    override fun showTolteck(tolteckViewModel: TolteckViewModel) {
        addFragment(TolteckWebViewFragment.newInstance(
            TolteckURI.TOLTECK_URI_LIST.uri, tolteckViewModel), "TolteckWebViewFragment")
    }

    override fun setEnabled(loading: Boolean) {
        // The loading flag drives the loading view's refresh spinner.
        binding?.listDetailLoadingView?.isRefreshing = loading
    }

    private fun addRefToList(productRef: String, quantityToAdd: Int, productColorUid: String?) {
        // Example: an existing quantity of 2 plus 3 to add sends current 0 and new 5; a product
        // not yet in the list sends 0 and 3.
        val quantity = currentList?.firstOrNull { it.id == productRef }?.quantity ?: 0
        presenter.changeProductQuantity(listId, productRef, 0, quantity + quantityToAdd, true,
            productColorUid)
    }

    companion object {
        const val TAG = "ListDetailFragment"

        private const val ARG_LIST_ID = "LIST_ID"
        private const val ARG_LIST_TITLE = "LIST_TITLE"

        /**
         * Use this instead of the constructor, since onCreate requires both arguments.
         */
        fun newInstance(listId: Int, listTitle: String): ListDetailFragment {
            val detailFragment = ListDetailFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_LIST_ID, listId)
            bundle.putString(ARG_LIST_TITLE, listTitle)
            detailFragment.arguments = bundle

            return detailFragment
        }
    }
}
