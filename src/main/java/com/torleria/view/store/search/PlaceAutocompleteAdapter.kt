/*
 * Shows place autocomplete predictions in a list, with the part that matches the typed text drawn
 * in the primary color. Rows are built as two kinds: prediction rows and a final footer row.
 * getItemViewType marks the last position as the footer, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder sends each holder its own bind call. searchText is read at bind
 * time, so it should be set before a new list is submitted. A tap on a prediction row passes that
 * prediction's place id to placeSelected.
 */
package com.torleria.view.store.search

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.StoreSearchResultFooterBinding
import app.databinding.StoreSearchResultItemBinding
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.torleria.R
import androidx.core.content.ContextCompat.getColor
import com.torleria.view.extensions.show
import java.util.Locale

/**
 * context is used only to resolve the highlight color. placeSelected receives the place id of a
 * tapped row.
 */
class PlaceAutocompleteAdapter internal constructor(
    private val context: Context,
    private val placeSelected: ((placeId: String) -> Unit)
) : ListAdapter<AutocompletePrediction, BasePredictionViewHolder>(diffCallback) {

    /**
     * Case-insensitive text to highlight in each prediction; the empty default matches at index 0
     * with zero length, so nothing shows as highlighted.
     */
    var searchText = ""

    // The last row shows the "powered by Google" footer.
    override fun getItemViewType(position: Int): Int {
        // The footer has no item of its own: it takes the last position, so a list of 5
        // predictions shows 4 prediction rows and then the footer.
        return if (itemCount - 1 == position) {
            footerViewType
        } else {
            predictionViewType
        }
    }

    override fun onBindViewHolder(holder: BasePredictionViewHolder, position: Int) {
        // The item is fetched for every position, but the footer holder never uses it.
        val item: AutocompletePrediction = getItem(position)
        // Any holder that is not a prediction holder is taken to be the footer holder;
        // onCreateViewHolder only ever makes these two kinds.
        if (holder is PredictionViewHolder) {
            holder.bindPrediction(item, searchText)
        } else (holder as PoweredByViewHolder).bindPoweredByGoogle()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePredictionViewHolder {
        // Any view type other than predictionViewType gets the footer layout.
        val holder: BasePredictionViewHolder = if (viewType == predictionViewType) {
            val binding = StoreSearchResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PredictionViewHolder(context, binding)
        } else {
            val binding = StoreSearchResultFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PoweredByViewHolder(binding)
        }
        return holder
    }

    inner class PredictionViewHolder(
        private val context: Context,
        private val binding: StoreSearchResultItemBinding
    ) :
        BasePredictionViewHolder(binding.root) {

        /**
         * Binds the label text and the click handler again on each call, because recycled holders
         * keep the listener from the previous item.
         */
        fun bindPrediction(autocompletePrediction: AutocompletePrediction, searchText: String) {
            // Both sides are lowercased with Locale.ROOT so the match ignores case and does not
            // depend on the device locale.
            val spannableIndex = autocompletePrediction.getFullText(null).toString()
                .lowercase(Locale.ROOT)
                .indexOf(searchText.lowercase(Locale.ROOT))
            // For full text "Main Street" and search "street", the index is 5 and the end is 11,
            // so "Street" is colored. When there is no match, this value is not used.
            val spannableEndIndex = spannableIndex + searchText.length
            // Only the first match is highlighted.
            if (spannableIndex != -1) {
                val spannableString =
                    SpannableString(autocompletePrediction.getFullText(null))
                spannableString.setSpan(
                    ForegroundColorSpan(getColor(context, R.color.colorPrimary)),
                    spannableIndex, spannableEndIndex,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.searchLabel.text = spannableString
            } else {
                binding.searchLabel.text = autocompletePrediction.getFullText(null)
            }
            // The lambda captures this bind's prediction, so a tap always reports the item that is
            // currently shown.
            binding.root.setOnClickListener {
                val placeId = autocompletePrediction.placeId
                placeSelected(placeId)
            }
        }
    }

    /**
     * Binds no data and only makes the attribution view visible.
     */
    inner class PoweredByViewHolder(val binding: StoreSearchResultFooterBinding) :
        BasePredictionViewHolder(binding.root) {
        fun bindPoweredByGoogle() {
            binding.placesAutocompletePoweredByGoogle.show()
        }
    }
}
