/*
 * One read that returns a String as a Single, through getProfileName.
 */
package interactor

import io.reactivex.Single

/** The company phone number shown on the address form. */
interface GetCompanyPhoneNumber {
    fun getProfileName(): Single<String>
}
