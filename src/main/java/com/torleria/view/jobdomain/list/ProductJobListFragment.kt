/*
 * Shows job domains as a four-column grid by filling the BaseJobDomainListFragment hooks with the
 * catalog layout's binding and its recycler view, with spacing below each item.
 */
package com.torleria.view.jobdomain.list

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.JobDomainCatalogBinding
import com.torleria.R
import com.torleria.view.utils.BottomSpacingDecoration

class ProductJobListFragment : BaseJobDomainListFragment<JobDomainCatalogBinding>() {
    override fun createRecyclerView(): RecyclerView = binding.jobDomainRecycler.also {
        // With four columns, ten domains fill rows of 4, 4 and 2.
        it.layoutManager = GridLayoutManager(requireContext(), 4)
        it.addItemDecoration(BottomSpacingDecoration(it.resources.getDimension(R.dimen.marginAll8dp).toInt()))
    }

    override fun createBinding(): JobDomainCatalogBinding = JobDomainCatalogBinding.inflate(layoutInflater)
}
