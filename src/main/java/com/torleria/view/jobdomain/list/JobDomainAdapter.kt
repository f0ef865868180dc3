/*
 * Renders a list of BaseRangeViewModel items using a single grid item layout. Each item shows a
 * Glide-loaded image and a label and reports taps to the callback given to the constructor.
 * onBindViewHolder picks a bind method by the item's runtime type, and JobDomainDiffCallbacks
 * decides which rows change when a new list is submitted.
 */
package com.torleria.view.jobdomain.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemJobDomainGridBinding
import com.torleria.view.utils.GlideHelper
import com.torleria.viewmodel.home.BaseRangeViewModel
import com.torleria.viewmodel.home.HiltiJobDomainViewModel
import com.torleria.viewmodel.home.JobDomainViewModel
import com.torleria.viewmodel.home.RenovJobDomainViewModel

class JobDomainAdapter(private val itemClick: ((BaseRangeViewModel) -> Unit)) :
    ListAdapter<BaseRangeViewModel, JobDomainAdapter.JobDomainViewHolder>(JobDomainDiffCallbacks.diffCallback) {

    class JobDomainViewHolder(
        private val binding: ItemJobDomainGridBinding,
        private val itemClick: ((BaseRangeViewModel) -> Unit)
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on every bind, so a recycled holder reports the item it
         * now shows and not the one it showed before.
         */
        fun bindJobDomain(jobDomain: JobDomainViewModel) {
            GlideHelper.getRequestManager(itemView.context)
                .load(jobDomain.image)
                .into(binding.logoImage)

            binding.domainText.text = jobDomain.label

            // itemView is binding.root, so this sets the same click target as the other two bind
            // methods.
            itemView.setOnClickListener {
                itemClick(jobDomain)
            }
        }

        fun bindHiltiJobDomain(hiltiJobDomainViewModel: HiltiJobDomainViewModel) {
            GlideHelper.getRequestManager(itemView.context)
                .load(hiltiJobDomainViewModel.imageUrl)
                .into(binding.logoImage)
            binding.domainText.text = hiltiJobDomainViewModel.label
            binding.root.setOnClickListener {
                itemClick(hiltiJobDomainViewModel)
            }
        }

        fun bindRenovJobDomain(renovJobDomainViewModel: RenovJobDomainViewModel) {
            GlideHelper.getRequestManager(itemView.context)
                .load(renovJobDomainViewModel.imageUrl)
                .into(binding.logoImage)
            binding.domainText.text = renovJobDomainViewModel.label
            binding.root.setOnClickListener {
                itemClick(renovJobDomainViewModel)
            }
        }
    }

    /**
     * viewType is ignored because every item type uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobDomainViewHolder {
        val binding =
            ItemJobDomainGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JobDomainViewHolder(binding, itemClick)
    }

    /**
     * Any item that is neither a JobDomainViewModel nor a HiltiJobDomainViewModel is cast to
     * RenovJobDomainViewModel; any other subtype throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: JobDomainViewHolder, position: Int) =
        when (val item = getItem(position)) {
            is JobDomainViewModel -> holder.bindJobDomain(item)
            is HiltiJobDomainViewModel -> holder.bindHiltiJobDomain(item)
            else -> holder.bindRenovJobDomain(item as RenovJobDomainViewModel)
        }
}
