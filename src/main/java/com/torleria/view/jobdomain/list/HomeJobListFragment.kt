/*
 * Shows job domains as one horizontally scrolling row by filling the BaseJobDomainListFragment
 * hooks with the home layout's binding and its recycler view, set up with a horizontal
 * LinearLayoutManager and left spacing.
 */
package com.torleria.view.jobdomain.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.JobDomainHomeBinding
import com.torleria.R
import com.torleria.view.utils.LeftSpacingDecoration

class HomeJobListFragment : BaseJobDomainListFragment<JobDomainHomeBinding>() {
    override fun createRecyclerView(): RecyclerView = binding.jobDomainRecycler.also {
        it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // getDimension returns pixels as a float; toInt truncates it, so 16.5 px becomes 16.
        it.addItemDecoration(LeftSpacingDecoration(it.resources.getDimension(R.dimen.marginAll8dp).toInt()))
    }

    override fun createBinding(): JobDomainHomeBinding = JobDomainHomeBinding.inflate(layoutInflater)
}
