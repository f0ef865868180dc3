/*
 * Turns typed text into place predictions, and a picked prediction into a place, through a
 * presenter made on first use. Each non-blank edit records the text in the adapter and asks the
 * presenter for predictions, which come back through showPredictions. A tap on a row asks for that
 * place, which comes back through showPlace. There it is handed to whichever parent type hosts the
 * search, and then this fragment removes itself.
 */
package com.torleria.view.store.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import app.databinding.SearchStoreBinding
import app.store.view.PlaceSearchView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.torleria.presenter.store.PlaceSearchPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.login.FirstLoginStorePickerBottomSheetFragment

/**
 * The search of a place to sort the stores from: the places that the typed text matches, and the
 * one picked handed back to the store picker that opened the search, which closes it.
 */
class StoreSearchFragment : BaseFragment(), PlaceSearchView {

    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    private val presenter by lazy { PlaceSearchPresenter(requireContext()) }
    /**
     * Lazy and bound to the presenter, so a tap on a row goes straight to fetchPlace with that
     * prediction.
     */
    private val adapter by lazy { PlaceAutocompleteAdapter(requireContext()) { presenter.fetchPlace(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SearchStoreBinding.inflate(inflater, container, false)
        binding.searchStoreResult.adapter = adapter
        binding.searchStoreEditText.doAfterTextChanged { text ->
            val query = text?.toString().orEmpty()
            // Blank input is ignored, so the list keeps its last predictions rather than clearing.
            if (query.isNotBlank()) {
                adapter.searchText = query
                presenter.autocomplete(query)
            }
        }
        // Attached after the text listener is set, but before any text can be typed.
        presenter.attach(this)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun showPredictions(predictions: List<AutocompletePrediction>) {
        // The adapter's last row is the "powered by Google" footer.
        adapter.submitList(predictions + predictions.takeLast(1))
    }

    /**
     * Both casts are tried and only the one matching the actual parent gets the place; with
     * neither, the place is dropped but the search still closes.
     */
    override fun showPlace(place: Place) {
        (parentFragment as? FirstLoginStorePickerBottomSheetFragment)?.selectPlace(place)
        (parentFragment as? com.torleria.view.store.StoreFragment)?.selectPlace(place)
        // Removes itself from the manager that holds it, which ends its view and detaches the
        // presenter through onDestroyView.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun showPlaceError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showText(text: String) {}

    override fun hideProgress() {}

    override fun setEnabled(isEnabled: Boolean) {}

    companion object {
        fun newInstance() = StoreSearchFragment()
    }
}
