/*
 * Shows a drill-down list of ranges in a RecyclerView, starting from either one job domain or a
 * plain list of categories passed as arguments. Arguments are read in onCreateView, then
 * onViewCreated attaches the presenter, builds the toolbar and recycler and loads the first level.
 * Tapping a range that has children swaps those children into the same adapter with a slide
 * animation, while a range with no children opens a product list. The presenter answers through
 * the view callbacks (showNodes, renderNode, setColor, close), and it stays attached only between
 * onViewCreated and onDestroyView.
 */
package com.torleria.view.jobdomain.detail

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import app.databinding.JobDomainDetailBinding
import app.model.Screen
import app.model.Screen2
import com.torleria.R
import com.torleria.presenter.jobdomain.JobDomainDetailPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.view.os.MarginDividerItemDecoration
import com.torleria.view.product.list.ProductListFragment
import com.torleria.view.search.autocompletion.SearchAutocompletion
import com.torleria.view.utils.JobDomainLinearLayoutManager
import com.torleria.view.utils.addFragmentToStackFromFragment
import com.torleria.view.utils.setupToolbar
import com.torleria.viewmodel.home.BaseRangeViewModel
import com.torleria.viewmodel.home.JobDomainViewModel
import com.torleria.viewmodel.home.RangeViewModel
import contract.JobDomainDetailView

class JobDomainDetailFragment3 : BaseFragment(), InstaplyCapabilities, JobDomainDetailView {
    /**
     * Set only while a view exists and nulled in onDestroyView, so every use goes through a safe
     * call.
     */
    private var binding: JobDomainDetailBinding? = null
    private var activityDomain: BaseRangeViewModel? = null
    private var rangeCategories: List<RangeViewModel>? = null
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var categories: List<BaseRangeViewModel>

    private val startMargin: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.marginAll16dp)
    }
    private val endMargin: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.marginAll16dp)
    }
    private val strokeWidth: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.invoiceDividerStrokeWidth)
    }
    /**
     * Lazy so that requireContext is called only after the fragment is attached; the divider is
     * inset by the two 16dp margins on each side.
     */
    private val dividerDecoration: MarginDividerItemDecoration by lazy {
        MarginDividerItemDecoration(
                requireContext(),
                R.color.orderDetailDivider,
                strokeWidth,
                startMargin,
                endMargin,
        )
    }
    /**
     * Created with the fragment, so it outlives view recreation; attach and detach follow the view
     * lifecycle.
     */
    private val presenter = JobDomainDetailPresenter()
    /**
     * The first callback receives the tapped item's children and the item itself; the second fires
     * for the show-all action.
     */
    private val jobAdapter: RangeAdapter by lazy {
        RangeAdapter(
                requireContext(),
                { options, selected -> handleRangeSelected(options, selected) },
                { onShowAll() },
        )
    }

    override val screenTag: Screen = Screen(Screen2.SEARCH_DOMAIN)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = JobDomainDetailBinding.inflate(layoutInflater, container, false)

        // On API 33 and later the typed lookup is given Any, so the cast does the real type check
        // and throws if the stored value is another non-null type.
        activityDomain =
                if ( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    requireArguments().getParcelable(ARG_ACTIVITY_DOMAIN, Any::class.java) as BaseRangeViewModel?
                } else {
                    requireArguments().getParcelable<Parcelable>(ARG_ACTIVITY_DOMAIN) as BaseRangeViewModel?
                }
        rangeCategories = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList(ARG_CATEGORIES_DOMAIN, RangeViewModel::class.java)
        } else {
            requireArguments().getParcelableArrayList(ARG_CATEGORIES_DOMAIN)
        }

        // A domain's subRanges win over the category list; if both are null, the !! throws a
        // NullPointerException. For example, newInstanceWithCategories stores no domain, so
        // categories becomes that list.
        val categoriesList = activityDomain?.subRanges ?: rangeCategories
        categories = categoriesList!!
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching before loadJobDomain lets the presenter's callbacks from selectBranch reach
        // this view.
        presenter.attach(this)
        setupToolbar(view)
        setupRecycler()
        loadJobDomain()
    }

    private fun setupToolbar(view: View) {
        val actionBar = setupToolbar(requireActivity(), view, R.id.jobDomainDetailToolbar)
        actionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            // Without a domain, null is passed, so the action bar gets no domain colour.
            it.setBackgroundDrawable(activityDomain?.let { domain -> ColorDrawable(domain.color) })
        }
        binding?.jobDomainDetailToolbar?.setNavigationOnClickListener { view -> onNavigationClick(view) }
    }

    private fun onNavigationClick(view: View) {
        presenter.goBack()
    }

    private fun handleRangeSelected(
        options: List<RangeViewModel>,
        selected: RangeViewModel,
    ) {
        // An empty child list marks a leaf. A leaf opens the product list for the selected range,
        // using its id, label and colour. Any other range stays in this fragment and shows its
        // children.
        if (options.isNotEmpty()) {
            // The presenter is told about the new node before the adapter shows its children.
            presenter.showNode(selected)
            jobAdapter.submitList(options)
            binding?.jobDomainHierarchyRecycler?.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.slide_left_to_right,
                ),
            )
        } else {
            addFragmentToStackFromFragment(
                ProductListFragment.newInstance(
                    selected.id,
                    selected.label,
                    selected.color,
                ),
                "ProductListFragment",
            )
        }
    }

    private fun onShowAll() {
        presenter.showCurrentNode()
    }

    private fun setupRecycler() {
        binding?.jobDomainHierarchyRecycler?.apply {
            layoutManager =
                JobDomainLinearLayoutManager(
                    requireContext(),
                )
            addItemDecoration(dividerDecoration)
            adapter = jobAdapter
        }

        binding?.searchButton?.setOnClickListener { view -> onSearchClick(view) }
    }

    private fun onSearchClick(view: View) {
        addFragmentToStackFromFragment(
            SearchAutocompletion.newInstance(),
            SearchAutocompletion.TAG,
        )
    }

    private fun bindJobDomain(domain: JobDomainViewModel) {
        binding?.jobDomainDetailTitle?.text = domain.label
        jobAdapter.submitList(domain.subRanges)
    }

    private fun loadJobDomain() {
        // Precondition: the stored domain must be a JobDomainViewModel or null; newInstance only
        // ever stores that type.
        val domain = activityDomain as JobDomainViewModel?
        if (domain != null) {
            bindJobDomain(domain)
            presenter.selectBranch(domain)
        } else {
            // Category mode: the first level comes straight from the argument list, with no title
            // or presenter branch.
            jobAdapter.submitList(rangeCategories)
        }
    }

    override fun setTitle(node: String) {

    }

    /**
     * Opens the product list for the given node, passing the same id, label and colour as a leaf
     * tap.
     */
    override fun renderNode(current: RangeViewModel) {
        addFragmentToStackFromFragment(
            ProductListFragment.newInstance(current.id, current.label, current.color),
            "ProductListFragment",
        )
    }

    override fun setColor(color: Int) {
        binding?.jobDomainDetailToolbar?.setBackgroundColor(color)
    }

    override fun close() {
        // Closing is handed to the activity's back handling rather than popping this fragment
        // directly.
        requireActivity().onBackPressed()
    }

    override fun showNodes(items: List<RangeViewModel>) {
        // After submitting, the first items.size rows are marked changed so they rebind. The slide
        // runs right to left, the reverse of the drill-down animation.
        jobAdapter.submitList(items)
        jobAdapter.notifyItemRangeChanged(0, items.size)
        binding?.jobDomainHierarchyRecycler?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.slide_right_to_left))

    }

    companion object {
        @JvmField
        val TAG: String = JobDomainDetailFragment3::class.java.simpleName
        /**
         * Bundle keys: one holds a single parcelable domain, the other a parcelable list of
         * categories.
         */
        private const val ARG_ACTIVITY_DOMAIN = "activity_domain_categories"
        private const val ARG_CATEGORIES_DOMAIN = "categories_domain"

        fun newInstance(activityDomain: JobDomainViewModel): JobDomainDetailFragment3 {
            val fragment = JobDomainDetailFragment3()
            val args = Bundle()
            args.putParcelable(ARG_ACTIVITY_DOMAIN, activityDomain)
            fragment.arguments = args
            return fragment
        }

        fun newInstanceWithCategories(catList: List<RangeViewModel>): JobDomainDetailFragment3 {
            val fragment = JobDomainDetailFragment3()
            val args = Bundle()
            // putParcelableArrayList requires an ArrayList, so the given list is wrapped in one.
            args.putParcelableArrayList(ARG_CATEGORIES_DOMAIN, ArrayList(catList))
            fragment.arguments = args
            return fragment
        }
    }

}
