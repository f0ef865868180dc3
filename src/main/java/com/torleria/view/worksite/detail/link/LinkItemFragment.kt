/*
 * Base for the link screens. It inflates LinkItemBinding, and subclasses call setUpLinkItem from
 * onViewCreated with their adapter and validate action, then setEmptyTexts as results arrive. The
 * subclass's presenter is detached in onDestroyView before the binding is cleared. setEnabled
 * turns the loading view's refreshing state on or off.
 */
package com.torleria.view.worksite.detail.link

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LinkItemBinding
import com.torleria.R
import com.torleria.presenter.BasePresenter
import com.torleria.view.BaseFragment
import com.torleria.view.utils.closeOnBack

/**
 * What the work site's link screens share: the link item layout, its toolbar with the back icon
 * and the validate action, the list with its loading and empty views, and the empty view's texts.
 */
abstract class LinkItemFragment : BaseFragment() {

    protected var binding: LinkItemBinding? = null
    protected abstract val presenter: BasePresenter<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        LinkItemBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        // Detached first, so the presenter no longer reaches this view once the binding is gone.
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    /** Sets the toolbar up with [title] and [validate], and the list with [adapter]; the empty view is the list's only if [withEmptyView]. */
    protected fun setUpLinkItem(b: LinkItemBinding, title: String, adapter: RecyclerView.Adapter<*>, withEmptyView: Boolean, validate: () -> Unit) {
        b.linkItemToolbar.title = title
        closeOnBack(b.linkItemToolbar)
        // The validate item is added in code, so each call adds one more item; call setUpLinkItem
        // once per view.
        b.linkItemToolbar.menu.add(0, R.id.linkValidateMenu, 0, R.string.linkValidate)
            .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
        b.linkItemToolbar.setOnMenuItemClickListener { validate(); true }
        // Disabled so the user cannot start a refresh; the loading view only shows progress that
        // setEnabled sets.
        b.linkItemLoadingView.isEnabled = false
        b.linkItemRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.linkItemRecyclerView.adapter = adapter
        // Uses setEmptyView, as EmptyRecyclerView offers. Without withEmptyView the placeholder is
        // never tied to the list.
        if (withEmptyView) b.linkItemRecyclerView.setEmptyView(b.linkEmptyView)
    }

    /** The empty view says everything is already linked, or nothing matches, or there is nothing at all. */
    protected fun setEmptyTexts(allLinked: Boolean, noResult: Boolean) {
        // allLinked wins when both flags are true; with neither set, the no-elements texts are
        // used.
        val (title, desc) = when {
            allLinked -> R.string.linkAllLinkedTitle to R.string.linkAllLinkedDesc
            noResult -> R.string.linkNoResultTitle to R.string.linkNoResultDesc
            else -> R.string.linkNoElementsTitle to R.string.linkNoElementsDesc
        }
        binding?.emptyViewTitle?.setText(title)
        binding?.emptyViewDesc?.setText(desc)
    }

    override fun setEnabled(isEnabled: Boolean) {
        // Here isEnabled true means loading, so it turns the refresh spinner on.
        binding?.linkItemLoadingView?.isRefreshing = isEnabled
    }
}
