/*
 * Lets the user pick a date and then an hour slot for a pickup or a delivery, with Compose content
 * hosted inside a fragment. The fragment picks a view model by delivery mode, collects its uiState
 * into DateAndHourSelectionScreen, and turns each tap into a PickupSelection event sent through
 * onEvent. DisplayDatesRow draws a row of date cards and, below it, either tabbed pickup hours or
 * one flat list of delivery hours. Both hour views show a spinner while loading, a message when
 * there is nothing to show, and HourContent otherwise. Which date, tab and hour are highlighted is
 * kept in remembered Compose state, apart from the view model, while the chosen slot reaches the
 * caller as a fragment result.
 */
package com.torleria.view.cart.pickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentCartDateHoursBinding
import cart.pickup.selection.PickupSelection
import com.torleria.view.BaseFragment
import com.torleria.view.cart.pickup.viewmodel.CartDateHourPLViewModel
import com.torleria.view.cart.pickup.viewmodel.CartDateHourVLViewModel
import com.torleria.view.cart.pickup.viewmodel.CartDateHoursViewModel
import com.torleria.view.cart.pickup.viewmodel.DateHourSelected
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torleria.domain.interactor.cart.impl.SelectableHour
import com.torleria.view.cart.pickup.viewmodel.SelectableDate
import com.torleria.view.extensions.getMonthDisplayName
import com.torleria.R
import app.pickup.state.DateState
import app.pickup.state.HourState
import app.pickup.state.UiState
import app.cart.mapping.DeliveryMode
import java.util.Calendar
import java.util.Date

@Composable
fun DateAndHourSelectionScreen(uiState: UiState,
                               deliveryMode: DeliveryMode,
                               dateSelected: (selectableDate:SelectableDate) -> Unit,
                               hourSelected:(selectableHour: SelectableHour) -> Unit,
                               indexSelected:(hourTabKey: String) -> Unit) {
    // Only splits uiState into its date part and its hour part; every callback is passed through
    // unchanged.
    DisplayDatesRow(deliveryMode = deliveryMode,
        dates = uiState.dateState , hourState = uiState.hourState , dateSelected, hourSelected, indexSelected)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DateItemCard(date : Date, onClickOnDate : () -> Unit , isSelected : Boolean){
    // A Calendar in the default time zone is set to the card's date so that the weekday, day
    // number and month can be read from it.
    val calendar = Calendar.getInstance()
    calendar.time = date
   Box(modifier = Modifier.padding(10.dp)){
       Card(
           onClick = onClickOnDate,
           modifier = Modifier
               .clip(RectangleShape)
               .size(77.dp),
           border = BorderStroke(1.dp,
               if (isSelected) colorResource(id = R.color.colorPrimary) else Color.Black)
       ) {
           Column(modifier = Modifier
               .padding(6.dp),
               verticalArrangement = Arrangement.Center,
               horizontalAlignment = Alignment.CenterHorizontally
           ) {
               // getMonthDisplayName is used for the weekday as well as for the month, and a null
               // result leaves that line out of the card.
               calendar.getMonthDisplayName(Calendar.DAY_OF_WEEK)?.let {
                   Text(it,
                       color = if (isSelected) colorResource(id = R.color.colorPrimary) else Color.Unspecified,
                       fontWeight = FontWeight.Bold)
               }
               // The day of the month is shown as a plain number, for example "5" for the fifth.
               Text( calendar.get(Calendar.DAY_OF_MONTH).toString(),
                   color = if (isSelected) colorResource(id = R.color.colorPrimary) else Color.Unspecified)
               calendar.getMonthDisplayName(Calendar.MONTH)?.let {
                   Text(it,
                       color = if (isSelected) colorResource(id = R.color.colorPrimary) else Color.Unspecified)
               }
           }
       }
   }
}

@Composable
fun DeliveryHoursScreen(hourState: HourState,
                        hourSelected: (selectableHour:SelectableHour) -> Unit) {

    // data maps a group key to a list of hours; the delivery view ignores the keys and flattens
    // every group into one list, so groups of 3 and 2 hours give 5 rows in map order.
    val hourList = hourState.data?.values?.toList()?.flatten()
    // Loading is checked first, so the spinner replaces any hours already held while a load is
    // running.
    if(hourState.isLoading){
       IndeterminateCircularIndicator()
    }else if(hourList == null || hourList.isEmpty()){
        DisplayUnavailableHourMessageContent()
    }else{
       HourContent(hourList , hourSelected)
    }
}

@Composable
fun DisplayDatesRow(deliveryMode: DeliveryMode,
                    dates :DateState ,
                    hourState: HourState?,
                    dateSelected: (selectableDate: SelectableDate) -> Unit,
                    hourSelected:(selectableHour: SelectableHour) -> Unit,
                    indexSelected:(hourTabKey: String) -> Unit) {
    // Holds the position, not the date, of the highlighted card. It starts at 0, so the first card
    // looks selected before any tap, and dateSelected is not called for it. It is not keyed, so a
    // new date list keeps the highlight on the same position.
    val dateCurrent: MutableState<Int> = remember { mutableStateOf(0) }
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The hours warning is shown for every mode except pickup.
        if(deliveryMode != DeliveryMode.PICK_UP_MODE){
            Box(
                modifier = Modifier
                    .padding(10.dp)
            ){
                Text(stringResource(id = R.string.warning_message_hours_range_can_change),
                    color = Color.Red)
            }
        }
        // An empty date list draws an empty row.
        LazyRow(modifier = Modifier.background(Color.White)) {
            val dateList =  dates.data
            // Items are keyed by date, and LazyRow requires keys to be unique, so two entries with
            // the same date would make it throw. The index used for the highlight is looked up
            // with indexOf for each item.
            items(dateList, key = { it.date }) { selectableDate ->
                val index = dateList.indexOf(selectableDate)
                DateItemCard(
                    date = selectableDate.date,
                    onClickOnDate = {
                        dateCurrent.value = index
                        dateSelected(selectableDate)
                    },
                    isSelected = dateCurrent.value == index
                )
            }
        }
    // The hour section is emitted inside the date Column, below the dates. A null hourState or any
    // other mode shows no hours at all.
    when(deliveryMode){
        // Pickup hours are grouped into tabs, one tab per key of the hour map.
        DeliveryMode.PICK_UP_MODE ->{
            hourState?.let {
                PickupHoursTabScreen(
                    state = it,
                    hourSelected = hourSelected,
                    indexSelected = indexSelected
                )
            }
        }
        // Both delivery modes show every hour in one list with no tabs.
        DeliveryMode.DELIVERY_MODE_VL,DeliveryMode.DELIVERY_MODE_PL ->{
            hourState?.let {
                DeliveryHoursScreen(hourState = it ,
                    hourSelected = hourSelected
                )
            }
        }
        else ->{}
    }
    }
}

@Composable
fun DisplayUnavailableHourMessageContent() {
    Row(
        modifier = Modifier
            .padding(10.dp)
    ) {
        Text(
            text = stringResource(id = R.string.unavailable_hours_range),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = colorResource(R.color.colorAccent),
            fontSize = 16.sp
        )
    }
}


@Composable
fun HourContent(hours: List<SelectableHour>?, hourSelected: (selectableHour: SelectableHour) -> Unit) {
    // Starts on the first available hour, or nothing when none is available
    val isSelected: MutableState<Int?> = remember(hours) {
        // indexOfFirst gives -1 when no hour is available, and the null-safe call gives null when
        // hours is null. Both cases leave nothing selected. remember is keyed on hours, so this
        // first choice is made again when a new list arrives, as when a pickup tab changes.
        val firstAvailable = hours?.indexOfFirst { it.isAvailable }
        mutableStateOf(if (firstAvailable == -1) null else firstAvailable)
    }

    // Null when hours is null or empty. It starts on the first hour even if that hour is
    // unavailable.
    var onOptionSelected: SelectableHour? by remember(hours) { mutableStateOf(hours?.firstOrNull()) }

    // The heading and the cards sit in a scrollable column, so a long list of hours scrolls inside
    // this screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(colorResource(id = R.color.appBackgroundColor)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
       // The heading is a literal string rather than a string resource, so it does not change with
       // the app's language.
       Text(text = "Créneaux" ,
           modifier = Modifier
               .align(Alignment.Start)
               .padding(start = 12.dp, top = 6.dp, bottom = 6.dp),
           color= colorResource(id = R.color.colorAccent))
        // One card is drawn per hour; when hours is null only the heading is shown.
        hours?.forEachIndexed { index, value ->
            Card(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .background(Color.White)
            ) {
                Column {
                    // The row is disabled for an unavailable hour, so only available hours can be
                    // picked. A click stores the hour, moves the highlight to this index and
                    // reports the hour to hourSelected.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .selectable(
                                selected = isSelected.value == index,
                                enabled = value.isAvailable,
                                role = Role.RadioButton,
                                onClick = {
                                    onOptionSelected = value
                                    isSelected.value = index
                                    hourSelected(value)
                                }
                            )
                            .background(
                                if (value.isAvailable) colorResource(id = R.color.white)
                                else colorResource(id = R.color.greyBasic).copy(alpha = 0.5f)
                            )
                            .padding(vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Tapping the radio button itself moves the highlight and reports the hour
                        // in the same way, but does not set onOptionSelected.
                        RadioButton(
                            selected = isSelected.value == index,
                            onClick = {
                                isSelected.value = index
                                hourSelected(value)
                            },
                            modifier = Modifier.padding(start = 4.dp),
                            enabled = value.isAvailable,
                            colors = RadioButtonDefaults.colors(
                                selectedColor = colorResource(id = R.color.colorPrimary),
                                unselectedColor = colorResource(id = R.color.colorPrimary),
                                disabledColor = colorResource(id = R.color.greyBasic)
                            )
                        )
                        Column(
                            modifier = Modifier.padding(start = 4.dp)
                        ) {
                            // Unavailable hours are drawn in dark grey; available ones keep the
                            // default text color.
                            Text(text = value.hour,
                                color = if (!value.isAvailable) Color.DarkGray else Color.Unspecified,
                                fontWeight = FontWeight.Bold)
                            // The warning line appears only for hours whose showWarningMessage
                            // flag is set.
                            if(value.showWarningMessage){
                                Text(text = LocalContext.current.getString(R.string.warningOSWE),
                                    color = Color.Red)
                            }
                        }
                    }
                }
            }
        }
    }

}



@Composable
fun IndeterminateCircularIndicator() {
    // Takes up all the space it is given and centers a 64dp spinner in it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.width(64.dp) ,
            color = colorResource(id = R.color.colorPrimary)
        )
    }
}

@Composable
fun PickupHoursTabScreen(state: HourState,
                         hourSelected:(selectableHour: SelectableHour) -> Unit ,
                         indexSelected:(hourTabKey: String) -> Unit) {


    // As in the delivery view, loading comes first, and a null or empty hour map shows the
    // unavailable message instead of tabs.
    if(state.isLoading)  IndeterminateCircularIndicator() else
    if(state.data==null || state.data.isEmpty()){
        DisplayUnavailableHourMessageContent()
    }else{
        // The chosen tab starts on the first key, and indexSelected is not called for it until the
        // user taps a tab.
        val currentIndex = remember {
            mutableStateOf(0)
        }
        TabRow(
            selectedTabIndex = currentIndex.value,
            backgroundColor = colorResource(id = R.color.appBackgroundColor),
            contentColor = colorResource(id = R.color.colorPrimary)
        ) {
            // Tabs follow the order in which the map yields its keys, so tab i stands for the i-th
            // key; the same order is used to find the shown list below.
            state.data.keys.forEachIndexed { index, s ->
                Tab(selected = currentIndex.value == index, onClick = {
                    currentIndex.value = index
                    indexSelected(s)
                }, text = {
                    Text(text = s)
                }, selectedContentColor = if (currentIndex.value == index)
                    colorResource(id = R.color.colorPrimary) else Color.Black)
            }
        }
        // The key is found by position: with keys A and B and the second tab chosen, currentIndex
        // is 1, so the list under B is shown.
        val key = state.data.keys.toList()[currentIndex.value]
        // HourContent keys its remembered state on the list it gets, so switching tabs moves the
        // highlight to the first available hour of the new tab.
        HourContent(state.data[key], hourSelected)
    }
}

/**
 * Hosts the date and hour slot choice of a pickup or a delivery. The validated slot is handed to
 * the screen that opened it as the fragment result [RESULT_KEY].
 */
class CartDateHoursFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold on to views
     * after its view is destroyed.
     */
    private var binding: FragmentCartDateHoursBinding? = null

    /**
     * Read from the arguments on every access; requireArguments throws when the fragment has no
     * arguments, so it has to be created through newInstance.
     */
    private val deliveryMode: DeliveryMode
        get() = DeliveryMode.fromId(requireArguments().getInt(ARG_DELIVERY_MODE))

    /**
     * Chosen once, on first use. DELIVERY_MODE_VL gets the VL model and every other mode, pickup
     * included, gets the PL model. The provider is scoped to this fragment, so the model and its
     * state survive a configuration change.
     */
    private val viewModel: CartDateHoursViewModel by lazy {
        if (deliveryMode == DeliveryMode.DELIVERY_MODE_VL)
            ViewModelProvider(this, CartDateHourVLViewModel.FACTORY)[CartDateHourVLViewModel::class.java]
        else
            ViewModelProvider(this, CartDateHourPLViewModel.FACTORY)[CartDateHourPLViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCartDateHoursBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar title comes from the delivery mode.
        binding?.cartDateHourToolbar?.title = deliveryMode.typeTitle
        binding?.composeView?.setContent {
            // collectAsState recomposes the screen each time the view model emits a new uiState.
            val uiState = viewModel.uiState.collectAsState()
            // The three callbacks wrap the tapped date, hour or tab key in the matching
            // PickupSelection event.
            DateAndHourSelectionScreen(
                uiState.value,
                deliveryMode,
                { viewModel.onEvent(PickupSelection.DateSelected(it)) },
                { viewModel.onEvent(PickupSelection.HourSelected(it)) },
                { viewModel.onEvent(PickupSelection.IndexSelected(it)) }
            )
        }
        // The validate button is enabled only while the view model reports a valid selection.
        viewModel.isValid.observe(viewLifecycleOwner) { binding?.validateSelection?.isEnabled = it }
        // Every value emitted by dateHourSelected is sent to the opener under RESULT_KEY; bundleOf
        // accepts it only if DateHourSelected is a type a Bundle can hold.
        viewModel.dateHourSelected.observe(viewLifecycleOwner) { selected: DateHourSelected ->
            setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to selected))
        }
        // Tapping validate only sends the Unselected event to the view model. The fragment result
        // is set only by the dateHourSelected observer above.
        binding?.validateSelection?.setOnClickListener { viewModel.onEvent(PickupSelection.Unselected) }
        // Loading runs only on first creation; after recreation the fragment-scoped view model
        // still holds the dates and hours.
        if (savedInstanceState == null) {
            // -1 marks "no transport" and is turned back into null: newInstance(mode, null) stores
            // -1 and reads back null, while an id of 42 passes through. A missing argument also
            // reads as -1.
            val transportId = requireArguments().getInt(ARG_TRANSPORT_ID, NO_TRANSPORT).takeIf { it != NO_TRANSPORT }
            viewModel.getDatesAndHours(deliveryMode, transportId)
        }
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView so that later callbacks see no view.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Used both as the fragment result key and as the bundle key of the chosen slot.
         */
        const val RESULT_KEY = "dateHourSelected"
        private const val ARG_DELIVERY_MODE = "deliveryMode"
        private const val ARG_TRANSPORT_ID = "deliveryTransportId"
        private const val NO_TRANSPORT = -1

        /**
         * The mode is stored by its id and the nullable transport id as -1 when absent, since the
         * arguments bundle holds them as plain ints.
         */
        fun newInstance(deliveryMode: DeliveryMode, deliveryTransportId: Int?) = CartDateHoursFragment().apply {
            arguments = bundleOf(ARG_DELIVERY_MODE to deliveryMode.id, ARG_TRANSPORT_ID to (deliveryTransportId ?: NO_TRANSPORT))
        }
    }
}
