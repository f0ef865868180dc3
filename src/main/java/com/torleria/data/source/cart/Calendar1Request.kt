/*
 * Fetches the first calendar. As a function of PDBService it fits flatMap on a service Single, and
 * its reply is the input type of Calendar1AvailableDateMapper.
 */
package com.torleria.data.source.cart

import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.AvailableDateAPI
import io.reactivex.SingleSource

internal object Calendar1Request :
    Function1<PDBService, SingleSource<out ApiResponse<AvailableDateAPI>>> {

    override fun invoke(pdbService: PDBService): SingleSource<out ApiResponse<AvailableDateAPI>> {
        return pdbService.getCalendar1()
    }
}
