/*
 * Fetches the second calendar from the given PDBService. Its reply type matches the input of
 * Calendar2AvailableDateMapper, so the two chain directly.
 */
package com.torleria.data.source.cart

import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.AvailableDateAPI
import io.reactivex.SingleSource

internal object Calendar2Request :
    Function1<PDBService, SingleSource<out ApiResponse<AvailableDateAPI>>> {

    override fun invoke(pdbService: PDBService): SingleSource<out ApiResponse<AvailableDateAPI>> {
        return pdbService.getCalendar2()
    }
}
