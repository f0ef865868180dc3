/*
 * Loads the store's inserts through a presenter and draws each one as a labelled horizontal list
 * of cards inside one linear layout. The presenter is attached in onViewCreated, and the batch it
 * sends to onStoreInsertedBatch rebuilds every row. A tap on a card goes through open, which
 * checks the inactive flag at tap time and routes by card type. Offer screens are built by class
 * name, web pages open in WebViewFragment, and deeplinks and categories go as intents to
 * HomeActivity.
 */
package com.torleria.view.storeinsert.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentStoreInsertBinding
import app.databinding.ItemStoreInsertCardBinding
import app.databinding.StoreInsertCardsBinding
import app.model.StoreInsertType
import app.store.StoreInsertBatchListener
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.storeinserts.list.StoreInsertsPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.store.HomeActivity
import com.torleria.view.store.ProductFragment
import com.torleria.view.store.news.WebViewFragment
import com.torleria.view.utils.GlideHelper
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.offer.StoreInsertCardViewModel
import com.torleria.viewmodel.offer.StoreInsertViewModel

/**
 * The store's inserts on the home and products tabs: one row of cards per insert, each card
 * leading to its offer, category, web page or deeplink. Inactive, the cards show but lead nowhere.
 */
class StoreInsertListFragment : BaseFragment(), StoreInsertBatchListener {

    private var binding: FragmentStoreInsertBinding? = null
    /**
     * Read when a card is tapped, not when it is drawn, so a change applies to cards already on
     * screen.
     */
    private var inactive = false

    private val presenter by lazy {
        // Lazy because requireContext() only works once the fragment is attached; the source gets
        // the application context rather than the activity.
        StoreInsertsPresenter(SchedulerProvider.factory.create(), StoreSourceAPI(requireContext().applicationContext))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentStoreInsertBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        // The flag tells the presenter which tab hosts the list: true under ProductFragment, false
        // under any other parent.
        presenter.loadStoreInserts(parentFragment is ProductFragment)
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    fun setInsertListVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden list takes no space.
        binding?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setInactiveMode(inactive: Boolean) {
        this.inactive = inactive
    }

    override fun onStoreInsertedBatch(viewModels: List<StoreInsertViewModel>) {
        // Returns without drawing if the view was destroyed before the batch arrived.
        val layout = binding?.fragmentStoreInsertLayout ?: return
        // Old rows are removed first, so a new batch replaces the list rather than adding to it;
        // an empty batch leaves the layout empty.
        layout.removeAllViews()
        viewModels.forEach { insert ->
            val row = StoreInsertCardsBinding.inflate(layoutInflater, layout, true)
            // inflate with true has already attached the row to the layout, so rows appear in
            // batch order.
            row.storeInsertLabel.text = insert.title
            row.storeInsertCardsRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // Each row gets its own adapter over that insert's cards.
            row.storeInsertCardsRecycler.adapter = CardAdapter(insert.cards)
        }
    }

    override fun showText(localizedMessage: String) = Unit

    override fun setEnabled(loading: Boolean) = Unit

    private fun open(card: StoreInsertCardViewModel) {
        // In inactive mode every tap is ignored.
        if (inactive) return
        when (card.type) {
            // The offer id travels as a string under offerCatID; for example, content 42 becomes
            // "42".
            StoreInsertType.OFFER -> openByName("com.torleria.view.offer.OfferCategoryFragment",
                bundleOf("offerCatID" to card.content.toString()), "OfferCategoryFragment")
            // The slug is used as the URL, and a missing slug gives an empty one; true makes the
            // page's toolbar close on back.
            StoreInsertType.WEBVIEW -> addFragmentToStoreMainFromFragment(
                WebViewFragment.newInstance(card.slugIdentifier.orEmpty(), card.title, true), "WebViewFragment")
            // A card without a value opens nothing; otherwise HomeActivity starts with the parsed
            // URI in the DEEPLINK extra.
            StoreInsertType.DEEPLINK -> card.value?.let {
                startActivity(Intent(requireContext(), HomeActivity::class.java).putExtra("DEEPLINK", Uri.parse(it)))
            }
            // A category is routed by its id, as a suggested category is.
            StoreInsertType.CATEGORIES -> card.category?.let {
                // The category id becomes the intent's data URI under a search action, which
                // HomeActivity then handles.
                startActivity(Intent(Intent.ACTION_SEARCH, Uri.parse(it.toString()), requireContext(), HomeActivity::class.java))
            }
            else -> Unit
        }
    }

    /** The offer screens are opened by name; one that is not in the build yet opens nothing. */
    private fun openByName(className: String, args: Bundle, tag: String) {
        // The fragment factory builds the class by name and throws InstantiationException for a
        // class it cannot find or build.
        val screen = try {
            parentFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, className)
        } catch (e: Fragment.InstantiationException) {
            return
        }
        // Arguments are set after the factory builds the fragment, since it builds without them.
        screen.arguments = args
        addFragmentToStoreMainFromFragment(screen, tag)
    }

    /**
     * Inner, so a click can reach open and its inactive check.
     */
    private inner class CardAdapter(private val cards: List<StoreInsertCardViewModel>) :
        RecyclerView.Adapter<CardAdapter.Holder>() {

        inner class Holder(val card: ItemStoreInsertCardBinding) : RecyclerView.ViewHolder(card.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemStoreInsertCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val card = cards[position]
            holder.card.storeTitle.text = card.title
            GlideHelper.getRequestManager(holder.card.root).load(card.image).into(holder.card.storeImage)
            /**
             * The listener captures the card at this position, so a recycled holder gets a new
             * listener on each bind.
             */
            holder.card.root.setOnClickListener { open(card) }
        }

        override fun getItemCount() = cards.size
    }
}
