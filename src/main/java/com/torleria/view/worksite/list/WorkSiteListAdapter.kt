package com.torleria.view.worksite.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemWorkSiteBinding
import com.torleria.viewmodel.worksite.WorkSiteViewModel

/**
 * Simple RecyclerView adapter to display a list of WorkSite
 */
internal class WorkSiteListAdapter(
        private val onWorkSiteClicked: (WorkSiteViewModel) -> Unit
) : ListAdapter<WorkSiteViewModel, WorkSiteViewHolder>(WorkSiteListHelpers.diffCallback) {

    /**
     * The view argument is ignored and only the bound model reaches the callback.
     */
    private fun handleItemClick(model: WorkSiteViewModel, @Suppress("UNUSED_PARAMETER") view: View) {
        onWorkSiteClicked.invoke(model)
    }

//Se vincula cada elemento del listado (item) con su holder y...
// ...cuando se haga click en ese item se avisa con onWorkSiteClicked
    override fun onBindViewHolder(holder: WorkSiteViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Set on every bind, replacing the old listener, so a recycled row reports the item it now
        // shows.
        holder.itemView.setOnClickListener {
            handleItemClick(item, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, @Suppress("UNUSED_PARAMETER") viewType: Int): WorkSiteViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // applies its layout params.
        val binding = ItemWorkSiteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WorkSiteViewHolder(binding)
    }
}
