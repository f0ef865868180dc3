package com.torleria.data.source.user

import android.content.Context
import app.api.SessionApi2
import com.torleria.data.WebService
import com.torleria.data.model.web.UserInformationApi
import io.reactivex.Single
import app.model.UserProfile
import network.ApiServiceProvider

class UserShareRepository(private val context: Context): SessionApi2 {

    override fun getToken(): Single<String> {
        return UserDatabase.getInstance(this.context)
                .user
                .flatMap { u ->
                    UserDatabase.getInstance(this.context)
                            .pendingCount
                            .flatMap { i ->
                                WebService.Factory.createWithCredentials(u.login, u.password, apiServiceProvider = ApiServiceProvider.getInstance(this.context))
                                        .flatMap { s -> s.getCustomer(i) }
                                        .map { response ->
                                            val user = response.getData()
                                            user.getPhone() ?: user.getCellPhone()!!
                                        }
                            }
                }
    }

    override fun isLoggedIn(): Single<Boolean> {

        return UserDatabase.getInstance(this.context)
                .let { db ->
                    db.pendingCount
                            .flatMap { i ->
                                db
                                        .user.flatMap { u ->
                                            WebService.Factory.createWithCredentials(u.login, u.password, apiServiceProvider = ApiServiceProvider.getInstance(this.context))
                                        }
                                        .flatMap { s -> s.getCustomer(i) }
                            }
                }
                .map { customer ->
                    customer.getData().isEmployee ?: false
                }
    }

    override fun getSession(): Single<UserProfile> {
        return UserDatabase.getInstance(this.context)
                .let { db ->
                    db.pendingCount
                            .flatMap { i ->
                                db
                                        .user.flatMap { u ->
                                            WebService.Factory.createWithCredentials(u.login, u.password, apiServiceProvider = ApiServiceProvider.getInstance(this.context))
                                        }
                                        .flatMap { s -> s.getCustomer(i) }
                            }
                }
                .map { customer ->
                    val u = customer.getData()
                    UserProfile(
                            id = u.getUid(),
                            email = u.getEmailAddress() ?: "",
                            landPhone = u.getPhone() ?: "",
                            mobilePhone = u.getCellPhone() ?: "",
                            name = if(u.getFirstName() != null && u.getLastName() != null) u.getFirstName() + " " + u.getLastName() else "",
                            address = this.buildShareText(u)
                    )
                }

    }

    private fun buildShareText(u: UserInformationApi): String{
        val complement = u.readAddressComplement()

        if(complement != null && !complement.isBlank()){
            return "${u.getAddress()}\n${complement}\n${u.getZipCode()} ${u.getCity()}"
        }

        return "${u.getAddress()}\n${u.getZipCode()} ${u.getCity()}"

    }

}
