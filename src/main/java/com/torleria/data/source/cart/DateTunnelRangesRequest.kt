/*
 * Fetches the tunnel ranges for one date. The formatted date string is passed to getTunnelRanges
 * as given, and the reply is the input type of AvailableHoursMapper.
 */
package com.torleria.data.source.cart

import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.AvailableHoursAPI
import io.reactivex.SingleSource

internal class DateTunnelRangesRequest(private val dateFormatted: String) :
    Function1<PDBService, SingleSource<out ApiResponse<AvailableHoursAPI>>> {

    override fun invoke(pdbService: PDBService): SingleSource<out ApiResponse<AvailableHoursAPI>> {
        return pdbService.getTunnelRanges(dateFormatted)
    }
}
