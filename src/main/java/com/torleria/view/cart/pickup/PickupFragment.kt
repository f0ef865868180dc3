/*
 * Shows the pickup step of the checkout for one delivery mode, which it reads from its arguments
 * by id. The view hosts a date and hour picker as a child fragment and listens on the child
 * fragment manager for that picker's result. The chosen slot opens the pickup information screen
 * in the store's main container. The picker is added only on a fresh creation, so a recreated
 * screen keeps its restored child, while the listener is registered again with each view.
 */
package com.torleria.view.cart.pickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.cart.mapping.DeliveryMode
import app.databinding.FragmentCartPickupBinding
import com.torleria.view.BaseFragment
import com.torleria.view.cart.pickup.viewmodel.DateHourSelected
import com.torleria.view.utils.addFragmentToStoreMainFromFragment

/**
 * The pickup step of the checkout: its title from the delivery mode, and the date and hour slot
 * choice of that mode, whose validated slot leads to the pickup's information, then the summary.
 */
class PickupFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: FragmentCartPickupBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCartPickupBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mode is rebuilt from the id that newInstance stored; a fragment built without
        // newInstance has no arguments, and requireArguments throws.
        val deliveryMode = DeliveryMode.fromId(requireArguments().getInt(ARG_DELIVERY_MODE))
        binding?.toolbar?.title = deliveryMode.typeTitle
        // The key must match the one under which CartDateHoursFragment posts its result and puts
        // the slot in the bundle.
        childFragmentManager.setFragmentResultListener(CartDateHoursFragment.RESULT_KEY, viewLifecycleOwner) { _, result ->
            val slot = result.getParcelable<DateHourSelected>(CartDateHoursFragment.RESULT_KEY)!!
            addFragmentToStoreMainFromFragment(CartPickupInformationFragment.newInstance(slot), CartPickupInformationFragment.TAG)
        }
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding!!.pickupFragmentContainer.id, CartDateHoursFragment.newInstance(deliveryMode, null))
                .commit()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "PickupFragment"
        private const val ARG_DELIVERY_MODE = "deliveryMode"
        private const val ARG_CART_WEIGHT = "cartWeight"

        fun newInstance(deliveryMode: DeliveryMode, cartWeight: Float) = PickupFragment().apply {
            arguments = bundleOf(ARG_DELIVERY_MODE to deliveryMode.id, ARG_CART_WEIGHT to cartWeight)
        }
    }
}
