/*
 * Drives a place search view through the Google Places client. autocomplete sends the typed query
 * and passes the predictions to the view, and fetchPlace looks up one place id and returns its
 * location, address components and viewport. Both calls use the client that autocomplete creates,
 * so autocomplete must run before fetchPlace. Failures reach the view as an error message for API
 * errors and as text otherwise.
 */
package com.torleria.presenter.store

import android.content.Context
import app.store.view.PlaceSearchView
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.torleria.presenter.BasePresenter
import java.util.Locale

class PlaceSearchPresenter(private val context: Context) :
    BasePresenter<PlaceSearchView>() {

    /**
     * Created once in init and attached to every autocomplete request, so all queries from this
     * presenter share one session.
     */
    private var sessionToken: AutocompleteSessionToken
    private lateinit var placesClient: PlacesClient
    /**
     * fetchPlace requests only these fields, so the Place handed to the view has only them filled
     * in.
     */
    private val placeFields = listOf(Place.Field.LOCATION,
        Place.Field.ADDRESS_COMPONENTS,
        Place.Field.VIEWPORT)

    init {
        Places.initializeWithNewPlacesApiEnabled(context.applicationContext, "YOUR_PLACES_API_KEY")
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    fun fetchPlace(place: String) {
        val request = FetchPlaceRequest.newInstance(place, placeFields)

        placesClient.fetchPlace(request)
            .addOnSuccessListener { response ->
                view?.showPlace(response.place)
            }
            .addOnFailureListener { exception ->
                if (exception is ApiException) {
                    view?.showPlaceError("Aucun lieu trouvé : " + exception.message)
                } else {
                    view?.showText("")
                }
            }
    }

    fun autocomplete(query: String) {

        // A new client is built on every call, replacing the one that fetchPlace uses.
        placesClient = Places.createClient(context)

        val request = FindAutocompletePredictionsRequest
            .builder()
            .setCountries(Locale.FRENCH.language.uppercase())
            .setTypesFilter(listOf(PlaceTypes.GEOCODE))
            .setSessionToken(sessionToken)
            .setQuery(query)
            .build()

        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                view?.showPredictions(response.autocompletePredictions)
            }
            .addOnFailureListener { exception ->
                if (exception is ApiException) {
                    view?.showPlaceError("Aucun lieu trouvé : " + exception.message)
                } else {
                    view?.showText("")
                }
            }
    }
}
