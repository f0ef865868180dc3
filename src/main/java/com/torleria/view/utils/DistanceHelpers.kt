package com.torleria.view.utils

import android.content.Context
import android.location.Location
import com.torleria.R

/** The distance in kilometres from this place to the other; none (0) without this place. */
fun Location?.distanceKm(other: Location): Float = this?.distanceTo(other)?.div(1000F) ?: 0F

/** The distance between the two places as the store lists show it, in kilometres. */
fun formatDistanceLabel(context: Context, from: Location, to: Location): String =
    context.getString(R.string.storeDistanceKm, from.distanceKm(to))

/** A place at the given coordinates, in degrees. */
fun createLocation(latitude: Double, longitude: Double): Location =
    Location("").apply { this.latitude = latitude; this.longitude = longitude }
