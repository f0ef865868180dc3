/*
 * Dialog that lists the pickup stores passed in its arguments and hands a tapped store's id, name
 * and availability value to a callback set by the caller. newInstance copies the list into the
 * argument bundle. onCreateView logs the screen and inflates the binding. onActivityCreated runs
 * after the view exists; it wires the adapter and submits the stored list.
 * setOtherStoreSelectedCallback must be called before any store is tapped.
 */
package com.torleria.view.cart.pickup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PickupStoreChoiceBinding2
import app.model.Screen
import app.model.Screen2
import com.torleria.analytics.AnalyticsTracker
import com.torleria.viewmodel.cart.pickup.StorePickupViewModel

class StoreChoiceDialogFragment : DialogFragment() {
    /**
     * lateinit, so reading it before setOtherStoreSelectedCallback has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var otherStoreSelected: (Int, String, Int) -> Unit
    private var binding: PickupStoreChoiceBinding2? = null

    fun setOtherStoreSelectedCallback(otherStoreSelected: (Int, String, Int) -> Unit) {
        this.otherStoreSelected = otherStoreSelected
    }

    private fun storeSelected(storeId: Int, storeName: String, cartStateAvailability: Int) {
        otherStoreSelected.invoke(storeId, storeName, cartStateAvailability)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = requireContext()
        // Passing a bound reference to storeSelected means each tap goes through whichever
        // callback this fragment holds at that moment.
        val adapter = StorePickupAdapter(context, ::storeSelected)
        binding?.storeRecycler?.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
        binding?.storeRecycler?.layoutManager = LinearLayoutManager(requireContext())
        binding?.storeRecycler?.adapter = adapter
        // If there are no arguments or the key is missing, submitList receives null and the list
        // shows empty.
        adapter.submitList(arguments?.getParcelableArrayList(STORE_AVAILABLE_LIST_KEY))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AnalyticsTracker.getInstance().logTag(Screen(Screen2.SCREEN_CART_OTHER_SHOPS))
        binding = PickupStoreChoiceBinding2.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before any content is added, so it is called on the new dialog
        // before it is returned. This removes the title bar.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    companion object {
        const val TAG = "CartPickupStoreChoiceDialogFragment"
        private const val STORE_AVAILABLE_LIST_KEY = "STORE_AVAILABLE_LIST"

        fun newInstance(storeList: List<StorePickupViewModel>): StoreChoiceDialogFragment {
            val fragment = StoreChoiceDialogFragment()
            val bundle = Bundle()
            // Copied into an ArrayList because putParcelableArrayList accepts only that type.
            bundle.putParcelableArrayList(STORE_AVAILABLE_LIST_KEY, ArrayList<StorePickupViewModel>(storeList))
            fragment.arguments = bundle
            return fragment
        }
    }
}
