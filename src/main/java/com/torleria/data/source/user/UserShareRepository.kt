/*
 * Supplies SessionApi2 data by loading the stored login, password and customer id from
 * UserDatabase. It then opens a PDBService with those credentials and the shared cache, and
 * fetches the customer record. Each public method repeats this chain and differs only in how it
 * maps the customer response. Nothing is kept between calls, so every call rebuilds the service
 * and requests the customer again.
 */
package com.torleria.data.source.user

import android.content.Context
import app.api.SessionApi2
import com.torleria.data.PDBService
import com.torleria.data.model.web.UserInformationApi
import io.reactivex.Single
import app.model.UserProfile
import network.ApiServiceProvider

class UserShareRepository(private val context: Context): SessionApi2 {

    /**
     * Resolves to the customer's phone, or to the cell phone when phone is null. If both are null,
     * the !! throws inside map and the Single fails.
     */
    override fun getToken(): Single<String> {
        return UserDatabase.get(this.context)
                .user
                .flatMap { u ->
                    UserDatabase.get(this.context)
                            .customerId
                            .flatMap { customerId ->
                                PDBService.Factory.createWithCredentials(u.login, u.password, cache = ApiServiceProvider.getCache(this.context))
                                        .flatMap { service -> service.getCustomer(customerId) }
                                        .map { response ->
                                            val user = response.data
                                            user.phone ?: user.cellPhone!!
                                        }
                            }
                }
    }

    /**
     * Resolves to the customer's isPdBEmployee flag and treats a null flag as false.
     */
    override fun isLoggedIn(): Single<Boolean> {

        // One database handle is used to read the customer id first and then the credentials.
        return UserDatabase.get(this.context)
                .let { db ->
                    db.customerId
                            .flatMap { customerId ->
                                db
                                        .user.flatMap { u ->
                                            PDBService.Factory.createWithCredentials(u.login, u.password, cache = ApiServiceProvider.getCache(this.context))
                                        }
                                        .flatMap { service -> service.getCustomer(customerId) }
                            }
                }
                .map { customer ->
                    customer.data.isPdBEmployee ?: false
                }
    }

    /**
     * Maps the customer into a UserProfile and replaces each null contact field with an empty
     * string.
     */
    override fun getSession(): Single<UserProfile> {
        return UserDatabase.get(this.context)
                .let { db ->
                    db.customerId
                            .flatMap { customerId ->
                                db
                                        .user.flatMap { u ->
                                            PDBService.Factory.createWithCredentials(u.login, u.password, cache = ApiServiceProvider.getCache(this.context))
                                        }
                                        .flatMap { service -> service.getCustomer(customerId) }
                            }
                }
                .map { customer ->
                    val u = customer.data
                    UserProfile(
                            id = u.uid,
                            email = u.emailAddress ?: "",
                            phoneNumber = u.phone ?: "",
                            cellPhoneNumber = u.cellPhone ?: "",
                            invoiceName = if(u.firstName != null && u.lastName != null) u.firstName + " " + u.lastName else "",
                            invoiceAddress = this.buildShareText(u)
                    )
                }

    }

    /**
     * Builds newline-separated lines: the address, an optional complement, and then the zip code
     * and city together.
     */
    private fun buildShareText(u: UserInformationApi): String{
        val complement = u.addressComplement

        // A null, empty or whitespace-only complement is left out, which gives two lines instead
        // of three.
        if(complement != null && !complement.isBlank()){
            return "${u.address}\n${complement}\n${u.zipCode} ${u.city}"
        }

        return "${u.address}\n${u.zipCode} ${u.city}"

    }

}
