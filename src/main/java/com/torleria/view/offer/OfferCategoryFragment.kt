/*
 * Shows one offer category page. onViewCreated attaches the fragment to an OfferCategoryPresenter
 * and asks it to load the category whose id came in through newInstance's arguments; the presenter
 * then calls showOfferCategory, showBodyImage and showTitle. Blocs go into a RecyclerView through
 * OfferCategoryAdapter, the body image URL into a web view, and the title into the activity's
 * support action bar, and tapping a bloc adds a StoreOfferDetailFragment. The binding exists only
 * between onCreateView and onDestroyView, so the callbacks use binding?. and do nothing once the
 * view is gone.
 */
package com.torleria.view.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.databinding.FragmentOfferPageCategoryBinding
import com.torleria.data.source.offer.OfferCategoryRepository
import com.torleria.data.source.offer.OfferRemoteSource
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.offer.OfferCategoryPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.storeinsert.detail.StoreOfferDetailFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import offer.mapper.OfferCategoryViewModel
import contract.OfferCategoryView

class OfferCategoryFragment : BaseFragment(), OfferCategoryView {

    private var binding: FragmentOfferPageCategoryBinding? = null

    /**
     * Created on first use, in onViewCreated, because requireContext() needs the fragment to be
     * attached; the remote source is given that context.
     */
    private val presenter by lazy {
        OfferCategoryPresenter(
            schedulers = SchedulerProvider.factory.create(),
            getCategory = OfferCategoryRepository(
                remoteSource = OfferRemoteSource(context = requireContext())
            )
        )
    }

    /**
     * Lazy for the same reason; ::onClickListener becomes the (id, name) callback that every row
     * uses.
     */
    private val adapter by lazy { OfferCategoryAdapter(requireContext(), ::onClickListener) }

    /**
     * Read once from the bundle filled by newInstance; a missing or non-String value throws
     * IllegalArgumentException on first access, in onViewCreated.
     */
    private val offerCatID: String by lazy {
        requireArguments().get(ARG_OFFER_CAT_ID) as? String
            ?: throw IllegalArgumentException("$ARG_OFFER_CAT_ID is missing or has the wrong type")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOfferPageCategoryBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared here because the fragment can outlive its view and should not hold the old view
        // hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        presenter.loadCategory(categoryID = offerCatID)
    }

    override fun showOfferCategory(offerCategory: OfferCategoryViewModel) {

        // A null blocs list leaves the current list and adapter as they are.
        offerCategory.blocs?.let { itBlocs ->
            adapter.submitList(itBlocs)
            // The adapter is assigned on each call rather than once in onViewCreated.
            binding?.offerCategories?.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    override fun showBodyImage(bodyImage: String) {
        binding?.apply {
            this.bodyImage.loadUrl(bodyImage)
            // Fit the page to the screen width
            this.bodyImage.settings.useWideViewPort = true
            this.bodyImage.settings.loadWithOverviewMode = true
        }
    }

    override fun showTitle(title: String?) {
        // A null title becomes an empty string, so the toolbar is still set up.
        setupToolbar(title ?: "")
    }

    private fun onClickListener(offerID: String, offerName: String) {
        addFragmentToStoreMainFromFragment(
            currentF = this@OfferCategoryFragment,
            destination = StoreOfferDetailFragment.newInstance(offerID, offerName),
            tagTo = "StoreOfferDetailFragment"
        )
    }

    private fun setupToolbar(title: String) {
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding?.toolbar)

            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                this.title = title
            }
        }
    }

    companion object {
        const val TAG = "OfferCategoryFragment"
        private const val ARG_OFFER_CAT_ID = "offerCatID"

        fun newInstance(offerCatID: String): OfferCategoryFragment =
            OfferCategoryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_OFFER_CAT_ID, offerCatID)
                }
            }
    }
}
