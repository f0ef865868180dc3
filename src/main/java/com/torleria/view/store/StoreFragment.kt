/*
 * Switches the stores screen between a map and a list, and overlays a place search on them.
 * Exactly one mode screen at a time sits in the container under MODE_TAG. The presenter decides
 * the mode and calls displayList or displayMap. A picked place goes from the search to
 * selectPlace, then to the presenter, and back through showPlace to whichever mode screen is
 * present.
 */
package com.torleria.view.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.StoreBinding
import app.store.view.StorePlaceView
import com.google.android.libraries.places.api.model.Place
import com.torleria.R
import com.torleria.presenter.store.StoreListMode
import com.torleria.presenter.store.StoreModePresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.store.map.StoreMapFragment
import com.torleria.view.store.search.StoreSearchFragment
import usermode.UserMode

/**
 * The stores: the stores tab, its map or its list, switched by the button above them, and the stores page that the
 * lost card step opens, the list alone. A place searched for sorts the list or moves the map to it.
 */
class StoreFragment : BaseFragment(), StorePlaceView {

    private var binding: StoreBinding? = null

    /**
     * Created with the fragment, so it outlives a destroyed view; it is attached and detached with
     * each view.
     */
    private val presenter = StoreModePresenter()

    /** Only a logged-in customer in the home screen has a store of their own, shown on the map. */
    private val userMode by lazy { (activity as? StoreProvider)?.store ?: UserMode.GUEST }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        StoreBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // The search takes the place of the map or the list until a place is picked.
        b.autocompleteFragment.setOnClickListener {
            // The mode screen is hidden, not removed, so it keeps its state under the search and
            // selectPlace can show it again.
            childFragmentManager.beginTransaction()
                .apply { childFragmentManager.findFragmentByTag(MODE_TAG)?.let { hide(it) } }
                .add(R.id.storeFragmentContainer, StoreSearchFragment.newInstance(), SEARCH_TAG)
                .commit()
        }
        b.storeDisplayModeSwitch.setOnClickListener { presenter.toggleMode() }
        // A guest never gets the switch, so a guest stays on the list.
        if (userMode.isGuest()) b.storeDisplayModeSwitch.hide()
        presenter.attach(this)
        // Attached before the first mode is set, so the presenter can call back at once: list for
        // a guest, map otherwise.
        presenter.setDisplayMode(if (userMode.isGuest()) StoreListMode.LIST else StoreListMode.MAP)
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    /** The place that the search picked, handed on to the map or the list on show. */
    fun selectPlace(place: Place) {
        // Brings back the mode screen that the search hid; the text field then shows the picked
        // place's name.
        childFragmentManager.findFragmentByTag(MODE_TAG)?.let { childFragmentManager.beginTransaction().show(it).commit() }
        binding?.autocompleteFragment?.text = place.displayName
        presenter.onPlaceSelected(place)
    }

    /**
     * The switch label names the other mode: with the list showing, the button offers the map.
     */
    override fun displayList() = show(StoreListFragment(), R.string.storeDisplayMap)

    override fun displayMap() = show(StoreMapFragment(), R.string.storeDisplayList)

    private fun show(screen: Fragment, switchLabel: Int) {
        binding?.storeDisplayModeSwitch?.setText(switchLabel)
        // A new fragment replaces the current one each time, so the switched-out screen's state is
        // lost; the tag lets later lookups find the current screen.
        childFragmentManager.beginTransaction().replace(R.id.storeFragmentContainer, screen, MODE_TAG).commit()
    }

    override fun showPlace(model: Place, storeListMode: StoreListMode) {
        // The list is sorted from the place; the map moves only if the place has a location; with
        // any other fragment or none, nothing happens.
        when (val screen = childFragmentManager.findFragmentByTag(MODE_TAG)) {
            is StoreListFragment -> screen.sortFrom(model)
            is StoreMapFragment -> model.location?.let { screen.moveCamera(it, null) }
        }
    }

    /** Back to all the stores, as they came. */
    override fun onPlaceCleared() {
        // Only the list goes back to its first order; the map stays where it was moved.
        binding?.autocompleteFragment?.text = null
        (childFragmentManager.findFragmentByTag(MODE_TAG) as? StoreListFragment)?.sortFrom(null)
    }

    companion object {
        private const val MODE_TAG = "StoreModeScreen"
        private const val SEARCH_TAG = "StoreSearchFragment"
        fun newInstance() = StoreFragment()
    }
}
