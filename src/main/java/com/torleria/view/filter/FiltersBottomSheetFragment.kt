/*
 * Lets the user pick one sort choice from a list in a bottom sheet. The choices and the checked
 * position arrive as arguments from newInstance. The adapter draws each choice as a single-choice
 * row and reports the clicked position, which the fragment posts as a fragment result before
 * dismissing itself. The host must listen under REQUEST_KEY on the fragment manager that showed
 * the sheet.
 */
package com.torleria.view.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentAccountFittersBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sort choices of a filter screen in a bottom sheet. A choice is sent back under
 * [REQUEST_KEY] as its position, [RESULT_POSITION], and closes the sheet.
 */
class FiltersBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        const val REQUEST_KEY = "FiltersBottomSheetRequestKey"
        const val RESULT_POSITION = "onSortClickItem"
        private const val ARG_CHOICES = "choices"
        private const val ARG_SELECTED = "selected"

        fun newInstance(choices: ArrayList<String>, selected: Int) = FiltersBottomSheetFragment().apply {
            arguments = bundleOf(ARG_CHOICES to choices, ARG_SELECTED to selected)
        }
    }

    private var binding: FragmentAccountFittersBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentAccountFittersBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing choices give an empty list and no rows; a missing selection reads as 0, which
        // checks the first row.
        val choices = requireArguments().getStringArrayList(ARG_CHOICES).orEmpty()
        val selected = requireArguments().getInt(ARG_SELECTED)
        binding?.sortRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ChoiceAdapter(choices, selected) { position ->
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_POSITION to position))
                dismiss()
            }
        }
    }

    /**
     * The checked row is fixed when the sheet opens; a click closes the sheet rather than moving
     * the check.
     */
    private class ChoiceAdapter(
        private val choices: List<String>,
        private val selected: Int,
        private val onChoice: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = choices.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as CheckedTextView).apply {
                text = choices[position]
                // Only the row at the given selected position is checked; a selection out of range
                // checks none.
                isChecked = position == selected
                // The position is read from the holder at click time rather than taken from the
                // bound position, so it stays correct if the holder is reused.
                setOnClickListener { onChoice(holder.bindingAdapterPosition) }
            }
        }
    }
}
