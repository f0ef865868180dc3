/*
 * Creates a work site in one call that emits one Boolean.
 */
package domain

import io.reactivex.Single
import java.util.Date

/** Creates a work site for the user: its name, phone, address and dates, and a comment. */
interface WorkSiteRepository {
    /**
     * Only title and addressId are required; the address is given by id.
     */
    fun create(
        title: String,
        description: String?,
        addressId: Int,
        startDate: Date?,
        endDate: Date?,
        comment: String?
    ): Single<Boolean>
}
