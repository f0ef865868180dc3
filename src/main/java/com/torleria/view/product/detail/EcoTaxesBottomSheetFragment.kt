/*
 * Bottom sheet that lists eco-tax entries passed in as a name-to-amount map. newInstance stores
 * the map in the argument bundle, the lazy details property reads it back on first use, and
 * onViewCreated hands it to an EcoTaxAdapter shown in a divider-separated list. The close button
 * dismisses the sheet, and the underlined more-info text dismisses it and opens a web page
 * fragment.
 */
package com.torleria.view.product.detail

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.EcoTaxesBottomSheetBinding
import androidx.recyclerview.widget.DividerItemDecoration
import com.torleria.R
import com.torleria.view.extensions.getColorFromFragment
import com.torleria.view.extensions.getDrawableFromFragment
import com.torleria.view.store.news.WebViewFragment
import com.torleria.view.utils.addFragment

class EcoTaxesBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: EcoTaxesBottomSheetBinding? = null

    companion object Factory {
        @JvmField
        val TAG: String = EcoTaxesBottomSheetFragment::class.java.simpleName
        
        private const val DETAILS_KEY = "details_key"
        
        /**
         * Serialized under DETAILS_KEY; a LinkedHashMap keeps the entries in the caller's
         * insertion order.
         */
        fun newInstance(details: LinkedHashMap<String, Float>) = EcoTaxesBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putSerializable(DETAILS_KEY, details)
            }
        }
    }

    /**
     * Read on first access, which must come after arguments are set; the cast checks only that the
     * value is a Map because generic types are erased, and a missing or non-Map value throws
     * IllegalArgumentException.
     */
    private val details by lazy {
        (requireArguments()[DETAILS_KEY] as? Map<String, Float>)?.let { LinkedHashMap(it) }
            ?: throw IllegalArgumentException("$DETAILS_KEY is missing or has the wrong type")
    }
    /**
     * Created with the fragment, so the same adapter serves every view the fragment inflates.
     */
    private val adapter = EcoTaxAdapter()

    private fun buildUnderlinedText(textToDisplay: String): Spannable {
        val spannable = SpannableString(textToDisplay)
        // Both spans cover the whole string, and EXCLUSIVE_EXCLUSIVE keeps them from growing over
        // text inserted at either end.
        spannable.setSpan(UnderlineSpan(), 0, textToDisplay.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(getColorFromFragment(R.color.productRef)),
            0, textToDisplay.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EcoTaxesBottomSheetBinding.inflate(layoutInflater, container, false)

        dialog?.apply {
            // Keeps the keyboard hidden while the sheet is shown.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        return binding?.root
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onMoreInfoClick(view: View) {
        // The sheet is dismissed before the web page fragment is added under the tag
        // WebViewFragment.
        dismiss()
        addFragment(
            WebViewFragment.WebViewRoute.newInstance(
                "https://www.store.example/cms/w/786/#ecopart",
                "Eco-participation",
                true
            ),
            "WebViewFragment"
        )
    }

    override fun onDestroyView() {
        // Cleared because the fragment can outlive its view; later accesses go through null-safe
        // calls.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.ecoTaxesRecycler?.adapter = adapter
        adapter.setEcoTaxes(details)
        binding?.ecoTaxesRecycler?.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply { setDrawable(getDrawableFromFragment(R.drawable.ic_divider_vertical)) })

        binding?.closeButton?.setOnClickListener(::onDismissClick)
        binding?.ecoTaxesMoreInfo?.run {
            text = buildUnderlinedText(getString(R.string.show_more_infos_eco_taxes))

            setOnClickListener { onMoreInfoClick(it) }
        }
    }
}
