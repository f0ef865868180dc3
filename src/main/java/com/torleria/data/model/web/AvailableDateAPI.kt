package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * [AvailableDateAPI] A data class representing the range of available dates.
 *
 * @property format String The format of the dates
 * @property disabledDateList List<String>? A list of dates that are disabled for selection
 * @property startDate String The start date for the range of available dates
 * @property endDate String The end date for the range of available dates
 */
data class AvailableDateAPI(
    @SerializedName("format") val format: String,
    @SerializedName("datesDisabled") val disabledDateList: List<String>?,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String
) {

    /**
     * A missing disabledDateList prints "null" while an empty one prints "[]". This matches the
     * generated data-class format, so keep it in step with the constructor.
     */
    override fun toString(): String {
        return "AvailableDateAPI(" +
                "format=$format, " +
                "disabledDateList=$disabledDateList, " +
                "startDate=$startDate, " +
                "endDate=$endDate" +
                ")"
    }
}
