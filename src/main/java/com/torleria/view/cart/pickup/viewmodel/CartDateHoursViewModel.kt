/*
 * Loads pickup dates and hours through the abstract fetchDates and fetchHours that subclasses
 * supply, and exposes them as one combined UiState flow. getDatesAndHours must run first, because
 * it stores the delivery mode and transport id that later date changes reuse. Loading dates starts
 * an hour load for the first date, which groups the hours into labelled periods and preselects the
 * first available hour. UI events from onEvent then edit one shared DateHourSelected object, keep
 * isValid in step with it, and publish it on request.
 */
package com.torleria.view.cart.pickup.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.interactor.cart.impl.SelectableHour
import app.calendar.PickupCalendar
import app.cart.mapping.DeliveryMode
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import cart.pickup.selection.PickupSelection
import repository.PickupInformationRepository
import app.pickup.state.DateState
import app.pickup.state.HourState
import app.pickup.state.UiState

abstract class CartDateHoursViewModel(val getPickupInformation: PickupInformationRepository) : RxViewModel() {

    val dateFormatter = PickupCalendar()
    private var deliveryTransportId: Int? = null
    /**
     * lateinit and set only by getDatesAndHours, so a DateSelected event that arrives before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var deliveryMode: DeliveryMode

    private val _datesState = MutableStateFlow(DateState())
    private val _hourState = MutableStateFlow(HourState())
    private val _selected = MutableLiveData<DateHourSelected>()
    val dateHourSelected: LiveData<DateHourSelected> = _selected
    private val _isValid = MutableLiveData<Boolean>()
    val isValid: LiveData<Boolean> = _isValid

    /**
     * Replaced with a fresh object on each date change and mutated in place by hour and tab
     * selections.
     */
    private var selected = DateHourSelected()
    /**
     * Kept so a new date request can cancel the previous hour load, which stops a slower, older
     * response from overwriting the hours of the newer date.
     */
    private var hoursJob: Job? = null
    /**
     * Keys are period labels, and LinkedHashMap keeps their insertion order, Morning, Afternoon,
     * Evening, for display and for the preselection scan.
     */
    private var hoursMapMutable = LinkedHashMap<String, List<SelectableHour>>()

    /**
     * Eager sharing starts the combine at once, so uiState holds UiState() and then each
     * dates/hours pair without waiting for a collector.
     */
    val uiState: StateFlow<UiState> = combine(_datesState, _hourState) { dates, hours ->
        UiState(dates, hours)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = UiState(),
    )

    init {
        // Gives isValid a value from the initial selection before any load runs.
        updateIsValid()
    }

    abstract suspend fun fetchDates(
        deliveryMode: DeliveryMode,
        transportModeId: Int?
    ): Result<ArrayList<Date>>

    /**
     * May return null; then neither callback below runs, the hour state stays at isLoading = true,
     * and only updateIsValid runs.
     */
    abstract suspend fun fetchHours(
        deliveryMode: DeliveryMode,
        transportModeId: Int?,
        date: SelectableDate
    ): Result<List<SelectableHour>>?

    fun getDatesAndHours(
        deliveryMode: DeliveryMode,
        deliveryTransportId: Int?,
    ) {
        this.deliveryMode = deliveryMode
        this.deliveryTransportId = deliveryTransportId
        viewModelScope.launch {

            _datesState.value = DateState(isLoading = true)
            val datesResult = fetchDates(deliveryMode, deliveryTransportId)

            datesResult
                .onSuccess { datesPickupDate ->
                    val dates = datesPickupDate.map { SelectableDate(it) }
                    // Launches the hour load for the first date in its own job before the date
                    // list is published; an empty date list starts no hour load.
                    dates.firstOrNull()?.let {
                        getHoursAvailableForSelectedDate(deliveryMode, it, deliveryTransportId)
                    }
                    _datesState.value = DateState(isLoading = false, data = dates)
                }
                .onFailure {
                    _datesState.value = DateState(error = it.message.toString())
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
        }
    }

    private fun getHoursAvailableForSelectedDate(
        deliveryMode: DeliveryMode,
        date: SelectableDate,
        deliveryTransportId: Int?,
    ) {

        // A new selection clears the previous hour at once; the date is filled in inside the
        // coroutine.
        selected = DateHourSelected()
        hoursJob?.cancel()
        hoursJob = viewModelScope.launch {
            _hourState.value = HourState(isLoading = true)
            selected.date = dateFormatter.formatDate(date.date)
            fetchHours(deliveryMode, deliveryTransportId, date)
                ?.onSuccess { hours ->
                    if (hours.isEmpty()) {
                        // With no hours the selection keeps its default hour, so isValid is
                        // computed from that default.
                        _hourState.value = HourState(data = LinkedHashMap())
                    } else {
                        // Mode 1 splits the hours into parts of the day
                        if (deliveryMode.id == 1)
                            hoursMapMutable = putAvailableHourToMap(hours)
                        else
                            hoursMapMutable = putDineOnHours(hours)
                        // Preselects an hour before the hours are published, so the first emitted
                        // state already matches the selection.
                        onSelectedDateChanged()
                        _hourState.value = HourState(data = hoursMapMutable)
                    }
                }
                ?.onFailure {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    _hourState.value = HourState(error = it.message.toString())
                }
            // Runs after success, failure or a null result, so isValid always follows the latest
            // hour attempt.
            updateIsValid()
        }
    }

    private fun onSelectedDateChanged() {
        // Scans the periods in order, so for Morning [9:00 unavailable] and Afternoon [14:00
        // available] it picks 14:00; if nothing is available, the hour is set to an empty string.
        hoursMapMutable.flatMap { it.value }.firstOrNull { it.isAvailable }.let {
            selected.hour = it?.hour ?: ""
            selected.showWarningMessage = it?.showWarningMessage ?: false
        }
    }

    /**
     * Updates validity but does not publish dateHourSelected; only an Unselected event does that.
     */
    private fun updateSelectedHour(selectableHour: SelectableHour) {
        selected.hour = selectableHour.hour
        selected.showWarningMessage = selectableHour.showWarningMessage
        updateIsValid()
    }

    private fun updateSelectedCategory(selectedItem: String) {
        // The tab's first available hour, as the hour list marks it; none leaves the hour blank.
        val selectableHour = hoursMapMutable[selectedItem]?.firstOrNull { it.isAvailable }
        selected.hour = selectableHour?.hour ?: ""
        selected.showWarningMessage = selectableHour?.showWarningMessage ?: false
        updateIsValid()
    }

    private fun putDineOnHours(hoursAvailable: List<SelectableHour>): LinkedHashMap<String, List<SelectableHour>> {
        val mapHours = linkedMapOf<String, List<SelectableHour>>()
        // Modes other than 1 get a single whole-day tab holding every hour.
        mapHours[PartOfDay.WHOLE_DAY.label] = hoursAvailable
        return mapHours
    }

    private fun putAvailableHourToMap(hoursAvailable: List<SelectableHour>): LinkedHashMap<String, List<SelectableHour>> {
        val dashboardInfo: LinkedHashMap<String, List<SelectableHour>> = linkedMapOf()
        val selectableHourUiModel = HourPickup(hoursAvailable)

        dashboardInfo[PartOfDay.MORNING.label] = selectableHourUiModel.getMorningSlots()
        dashboardInfo[PartOfDay.AFTERNOON.label] = selectableHourUiModel.getAfternoonSlots()
        dashboardInfo[PartOfDay.EVENING.label] = selectableHourUiModel.getEveningSlots()

        //remove empty period
        dashboardInfo.entries.removeIf { it.value.isEmpty() }

        // Empty periods are already removed, so hours that are only in the afternoon produce a map
        // with the single key Afternoon.
        return dashboardInfo
    }

    private fun updateIsValid() {
        // Valid exactly when some hour is chosen; a blank hour, as set when no slot is available,
        // is invalid.
        _isValid.value = (selected.hour.isNotBlank())
    }

    private fun updateSelected() {
        // Publishes the same instance that later selections keep mutating.
        _selected.value = selected
    }

    fun onEvent(event: PickupSelection) {
        when (event) {
            is PickupSelection.DateSelected -> getHoursAvailableForSelectedDate(deliveryMode, event.date, deliveryTransportId)
            is PickupSelection.HourSelected -> updateSelectedHour(event.hour)
            is PickupSelection.Unselected -> updateSelected()
            is PickupSelection.IndexSelected -> updateSelectedCategory(event.index)
        }
    }

}
