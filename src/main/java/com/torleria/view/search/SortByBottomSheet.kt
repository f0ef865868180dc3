/*
 * Shows a bottom sheet of sort radio buttons that starts with the option matching the value passed
 * to newInstance. The first change the user makes returns the chosen SortOrder ordinal through the
 * fragment result API under REQUEST_KEY, then closes the sheet. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.torleria.view.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torleria.R
import com.torleria.view.search.SortOrder.DEFAULT
import com.torleria.view.search.SortOrder.PRICE_ASC
import com.torleria.view.search.SortOrder.PRICE_DESC
import app.databinding.SortItemBinding2

class SortByBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read on first use; if the argument is missing, getInt gives 0.
     */
    private val selectedSort by lazy {
        requireArguments().getInt(ARG_SELECTED)
    }

    /**
     * Both parameters are ignored, and the choice is read back through checkedSort.
     */
    private fun onSortSelected(group: RadioGroup, checkId: Int) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_BUNDLE_KEY to checkedSort.ordinal))
        dismiss()
    }

    // Radio button to check for the selected sort value
    private fun Int.toRadioId(): Int = when (this) {
        // Only these two exact values select a price radio button. Any other value, including 0
        // from a missing argument, selects the default button.
        1805091623 -> R.id.asc
        1805091624 -> R.id.desc
        else -> R.id.def
    }

    /**
     * When no button is checked or the view is gone, this falls back to DEFAULT.
     */
    private val checkedSort: SortOrder
        get() = when (binding?.sortRadioGroup?.checkedRadioButtonId) {
            R.id.asc -> PRICE_ASC
            R.id.desc -> PRICE_DESC
            else -> DEFAULT
        }

    private var binding: SortItemBinding2? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SortItemBinding2.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared here so the fragment holds no view after its view is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The initial check runs before the listener is attached; otherwise checking it would send
        // a result and dismiss the sheet at once.
        binding?.sortRadioGroup?.check(selectedSort.toRadioId())
        binding?.sortRadioGroup?.setOnCheckedChangeListener(::onSortSelected)
    }

    companion object {

        const val TAG = "SortByFragment"
        const val REQUEST_KEY = "sort"
        const val RESULT_BUNDLE_KEY = "sortBundleKey"
        const val ARG_SELECTED = "selected"

        /**
         * Stores the current selection in the arguments, where selectedSort reads it later.
         */
        fun newInstance(selected: Int): SortByBottomSheet {
            val args = Bundle()
            args.putInt(ARG_SELECTED, selected)
            val fragment = SortByBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }
}
