/*
 * Shows the customer's lists and acts on them through ListsListPresenter, which calls back into
 * the view methods below. A tap, the new-list dialog and the filter result each go to the
 * presenter, and the results come back as showItems, showItemsWithHeader and the repurposed
 * callbacks. The optional products argument switches the fragment between two modes: opening
 * lists, or filling them with those products. The presenter is attached and loads the lists in
 * onViewCreated, and it is detached in onDestroyView, so its callbacks only reach a live view.
 */
package com.torleria.view.lists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListListBinding
import app.model.Screen
import app.model.Screen2
import app.view.contract.ItemListView
import app.viewmodel3.ListItemViewModel
import com.torleria.R
import com.torleria.data.source.lists.CustomerListSourceAPI
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.lists.list.ItemViewHolder
import com.torleria.presenter.lists.list.ListsAdapter
import com.torleria.presenter.lists.list.ListsListPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.utils.SwipeDeleteCallback
import com.torleria.view.utils.addFragment
import com.torleria.viewmodel.lists.ListListFilterViewModel
import usecase.CustomerListUseCase
import com.torleria.view.utils.closeOnBack

/**
 * The user's customer lists: a filter by name and order, a new list, a swipe to delete one and a
 * tap to open it. Opened with products (the cart turned into a list), a tap or a new list takes
 * those products instead.
 */
class ListsListFragment : BaseFragment(), ItemListView {

    companion object {
        const val TAG = "ListsListFragment"
        /**
         * The detail screen is built by class name through the fragment factory, so if that class
         * cannot be instantiated, openList shows nothing.
         */
        private const val DETAIL_SCREEN = "com.torleria.view.lists.ListDetailFragment"
        private const val PRODUCTS_ARG = "PRODUCTS"

        fun newInstance() = ListsListFragment()

        /**
         * The products are stored as a parcelable ArrayList under PRODUCTS_ARG and read back
         * lazily by products. The no-argument newInstance leaves that list empty, which keeps the
         * fragment in browsing mode.
         */
        fun newInstance(productList: List<NewListItem>) = ListsListFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList(PRODUCTS_ARG, ArrayList(productList)) }
        }
    }

    override val screenTag: Screen? = Screen(Screen2.LISTS_LIST)

    /**
     * This is null between onDestroyView and the next onCreateView, which is why every later use
     * goes through binding?.
     */
    private var binding: ListListBinding? = null
    /**
     * It is handed to the filter screen as the current choice and replaced by whatever that screen
     * returns, so reopening the filters starts from the last applied ones.
     */
    private var filters = ListListFilterViewModel()
    private val products: List<NewListItem> by lazy {
        arguments?.getParcelableArrayList<NewListItem>(PRODUCTS_ARG).orEmpty()
    }
    /**
     * It is set when the dialog is confirmed and read later by showErrorRes as the title of the
     * list just made.
     */
    private var newListName = ""
    private val adapter = ListsAdapter(::onListClicked)

    /**
     * The presenter is lazy because requireContext only works once the fragment is attached. One
     * instance serves every view the fragment creates, attached and detached with each one.
     */
    private val presenter by lazy {
        ListsListPresenter(
            SchedulerProvider.factory.create(),
            CustomerListUseCase.Impl(CustomerListSourceAPI(requireContext().applicationContext))
        )
    }

    private val swipeToDelete by lazy {
        ItemTouchHelper(object : SwipeDeleteCallback(requireContext()) {
            // A swiped row that is not an ItemViewHolder, or that has no item, triggers nothing.
            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
                (viewHolder as? ItemViewHolder)?.item?.let(::confirmDelete)
            }

            // The list made by the shop itself can't be deleted.
            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
                if (viewHolder is ItemViewHolder) super.getSwipeDirs(recyclerView, viewHolder) else 0
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        ListListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        // The presenter is detached before the binding is cleared, so no callback arrives for a
        // view that is going away.
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        closeOnBack(b.listsListToolbar)
        b.listsListToolbar.inflateMenu(R.menu.menu_lists)
        b.listsListToolbar.setOnMenuItemClickListener(::onOptionsItemSelected)
        b.listsListRecycler.layoutManager = LinearLayoutManager(requireContext())
        b.listsListRecycler.adapter = adapter
        b.listsListRecycler.setEmptyView(b.listListEmptyView)
        swipeToDelete.attachToRecyclerView(b.listsListRecycler)
        // A pull-to-refresh reloads the lists, and the presenter turns the spinner off again
        // through setEnabled.
        b.listsListLoadingView.setOnRefreshListener { presenter.loadLists() }
        b.listListFilterField.setOnClickListener {
            addFragment(this, ListListFiltersFragment.newInstance(filters), ListListFiltersFragment.TAG)
        }
        // The listener is registered again on each view creation. A result with no filters under
        // CURRENT_FILTERS_KEY changes nothing.
        setFragmentResultListener(ListListFiltersFragment.RESULT_KEY) { _, bundle ->
            bundle.getParcelable<ListListFilterViewModel>(ListListFiltersFragment.CURRENT_FILTERS_KEY)?.let {
                filters = it
                presenter.filterList(it)
            }
        }

        // The presenter is attached before loadLists so the first result has a view to reach.
        presenter.attach(this)
        presenter.loadLists()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.newListMenu) return super.onOptionsItemSelected(item)
        val nameField = EditText(requireContext()).apply { setHint(R.string.newListDialogHint) }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.newListDialogTitle)
            .setView(nameField)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.newListDialogConfirmLabel) { _, _ ->
                newListName = nameField.text.toString().trim()
                // With no products this makes an empty list. With products it makes the list and
                // fills it in one call.
                if (products.isEmpty()) {
                    presenter.createList(newListName)
                } else {
                    presenter.createListAddProducts(newListName, products)
                }
            }
            .show()
        return true
    }

    private fun onListClicked(listId: Int, title: String) {
        if (products.isEmpty()) {
            openList(listId, title)
        } else {
            // In products mode the title is not used; success and failure return through
            // hideEmptyState and showProgress.
            presenter.addProducts(listId, products)
        }
    }

    private fun openList(listId: Int, title: String) {
        val detail = try {
            parentFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, DETAIL_SCREEN)
        } catch (e: androidx.fragment.app.Fragment.InstantiationException) {
            return
        }
        // The detail screen receives the list under the keys "LIST_ID" and "LIST_TITLE".
        detail.arguments = androidx.core.os.bundleOf("LIST_ID" to listId, "LIST_TITLE" to title)
        addFragment(this, detail, "ListDetailFragment")
    }

    private fun confirmDelete(list: ListItemViewModel) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.deleteListAlertTitle)
            .setMessage(list.label)
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                // Detach and re-attach to restore the swiped row
                swipeToDelete.attachToRecyclerView(null)
                // The dialog cannot be dismissed any other way, so every cancel passes through
                // this reset and the row never stays swiped off.
                swipeToDelete.attachToRecyclerView(binding?.listsListRecycler)
            }
            .setPositiveButton(android.R.string.ok) { _, _ -> presenter.deleteList(list.id) }
            .setCancelable(false)
            .show()
    }

    override fun showItems(items: List<ListItemViewModel>) {
        adapter.submitList(items)
    }

    override fun showItemsWithHeader(items: List<ListItemViewModel>, header: String?) {
        adapter.submitList(items)
        // A null or blank header falls back to the hint, so a header of "  " shows
        // listsFilterHint.
        binding?.listListFilterTextView?.text = header?.takeIf { it.isNotBlank() }
            ?: getString(R.string.listsFilterHint)
    }

    /** Handed the id of the list just made: it opens. */
    override fun showErrorRes(stringRes: Int) {
        // Here the int parameter is used as the new list's id, and the title is the name typed in
        // the dialog.
        openList(stringRes, newListName)
    }

    /** The products went into the list: back to where they came from. */
    override fun hideEmptyState() {
        Toast.makeText(requireContext(), R.string.addToListProductAdded, Toast.LENGTH_SHORT).show()
        // Popping the back stack returns to the screen that passed in the products.
        parentFragmentManager.popBackStack()
    }

    /** The products could not all go into the list. */
    override fun showProgress() {
        showErrorToast(getString(R.string.error_message))
    }

    /** A new list needs a name. */
    override fun hideProgress() {
        showErrorToast(getString(R.string.newListDialogHint))
    }

    override fun setEnabled(loading: Boolean) {
        // While loading is true the swipe-refresh spinner shows.
        binding?.listsListLoadingView?.isRefreshing = loading
    }
}
