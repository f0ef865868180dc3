package interactor

import io.reactivex.Single

/** The change of the signed-in customer's contact details, as the profile's edit screen saves them. */
interface EditUserProfileUseCase {
    /** Emits true once the server has kept the new e-mail and cell phone. */
    fun updateContactInfo(email: String, cellPhone: String): Single<Boolean>
}
