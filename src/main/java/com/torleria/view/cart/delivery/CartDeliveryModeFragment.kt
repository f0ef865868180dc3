/*
 * Lets the customer pick a delivery transport for an address and then a slot. A view model scoped
 * to this fragment loads the transports for the zip code once. It holds the chosen pair of mode
 * and transport id in a LiveData, which also enables the validate button. Validating adds the
 * slots screen for that mode and transport. Its answer comes back as a fragment result, which this
 * fragment turns into the delivery information screen carrying the weight, address, slot and
 * transport id. The result listener spans onCreate to onDestroy, while the binding and the Compose
 * list follow the view.
 */
package com.torleria.view.cart.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.cart.mapping.DeliveryMode
import app.databinding.CartDeliveryModeBinding
import app.model.DeliveryTransportWithFirstRange
import com.torleria.R
import com.torleria.view.BaseFragment
import com.torleria.view.cart.delivery.viewmodel.CartDeliveryModeEvent
import com.torleria.view.cart.delivery.viewmodel.CartDeliveryModeViewModel
import com.torleria.view.cart.pickup.CartDateHoursFragment
import com.torleria.view.cart.pickup.viewmodel.DateHourSelected
import com.torleria.view.os.formatEuroPriceFloat
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.address.AddressViewModel

/**
 * The delivery modes of the chosen address, sorted by price; the chosen mode and transport lead
 * to that transport's delivery slots, whose validated slot leads to the delivery's contact.
 */
class CartDeliveryModeFragment : BaseFragment() {

    private var binding: CartDeliveryModeBinding? = null

    private val viewModel: CartDeliveryModeViewModel by viewModels { CartDeliveryModeViewModel.factory }

    private val cartWeight by floatArguments(CART_WEIGHT)

    /**
     * Forced non-null, so the fragment must be created through newInstance.
     */
    private val address: AddressViewModel by lazy { requireArguments().getParcelable<AddressViewModel>(ADDRESS)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CartDeliveryModeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.title = getString(R.string.cartDeliveryModeTitle)
        binding?.toolbar?.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding?.composeView?.setContent {
            val state by viewModel.state.collectAsState()
            // Seeded from the view model's current transport id, so a recreated view shows the
            // earlier choice. After that, the click updates it together with the view model.
            val selected = remember { mutableStateOf(viewModel.deliveryMode.value?.second) }
            // While the list is loading, only the spinner shows.
            if (state.isLoading) CircularProgressIndicator()
            else DeliveryModeList(state.data, selected.value) {
                selected.value = it.id
                // The event carries the transport's mode together with its id; the validate button
                // reads the pair back.
                viewModel.onEvent(CartDeliveryModeEvent.DeliveryModeSelected(it.deliveryMode to it.id))
            }
        }
        // The button is enabled only when the pair has a mode; a pair with a null mode keeps it
        // disabled.
        viewModel.deliveryMode.observe(viewLifecycleOwner) { binding?.validateSelection?.isEnabled = it.first != null }
        binding?.validateSelection?.setOnClickListener {
            val (mode, transportId) = viewModel.deliveryMode.value ?: return@setOnClickListener
            // With no pair chosen yet, the click does nothing. mode!! relies on the observer
            // above, which enables the button only when the mode is non-null.
            addFragmentToStoreMainFromFragment(
                CartDateHoursFragment.newInstance(DeliveryMode.fromId(mode!!), transportId), CartDateHoursFragment::class.java.simpleName)
        }
        // The transports are loaded only on a fresh start; after recreation the view model already
        // holds them.
        if (savedInstanceState == null) viewModel.loadDeliveryTransport(address.zipCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The slots open over this screen, so their answer is taken while the activity runs.
        parentFragmentManager.setFragmentResultListener(CartDateHoursFragment.RESULT_KEY, requireActivity()) { _, result ->
            val slot = result.getParcelable<DateHourSelected>(CartDateHoursFragment.RESULT_KEY)!!
            // The transport id is read from the view model when the result arrives, so it is the
            // one chosen before validating.
            addFragmentToStoreMainFromFragment(
                CartDeliveryInformationFragment.newInstance(cartWeight, address, slot, viewModel.deliveryMode.value?.second),
                CartDeliveryInformationFragment.TAG)
        }
    }

    override fun onDestroy() {
        // Cleared in onDestroy to match its registration in onCreate, so a listener tied to the
        // activity's lifecycle does not outlive this fragment.
        parentFragmentManager.clearFragmentResultListener(CartDateHoursFragment.RESULT_KEY)
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "CartDeliveryModeFragment"
        private const val CART_WEIGHT = "cartWeight"
        private const val ADDRESS = "address"

        fun newInstance(cartWeight: Float, address: AddressViewModel) = CartDeliveryModeFragment().apply {
            arguments = bundleOf(CART_WEIGHT to cartWeight, ADDRESS to address)
        }
    }
}

/** One selectable card a transport: its name, price, first slot, description and warning. */
@Composable
private fun DeliveryModeList(
    transports: List<DeliveryTransportWithFirstRange>,
    selectedTransportId: Int?,
    onSelected: (app.model.DeliveryTransport) -> Unit
) {
    // The whole row is selectable and its radio button calls the same handler, so a tap anywhere
    // on the row selects the transport; the selected row is the one whose id matches.
    LazyColumn(modifier = Modifier.padding(12.dp)) {
        items(transports) { item ->
            val transport = item.deliveryTransport
            Row(modifier = Modifier.fillMaxWidth()
                .selectable(selected = transport.id == selectedTransportId, role = Role.RadioButton) { onSelected(transport) }
                .padding(vertical = 8.dp)) {
                RadioButton(selected = transport.id == selectedTransportId, onClick = { onSelected(transport) })
                Column {
                    Text(transport.label, fontWeight = FontWeight.Bold)
                    // The price is shown formatted as euros; the description and the warning
                    // appear only when they are present.
                    Text(formatEuroPriceFloat(transport.price))
                    transport.description?.let { Text(it) }
                    transport.warningMessage?.let { Text(it) }
                }
            }
        }
    }
}
