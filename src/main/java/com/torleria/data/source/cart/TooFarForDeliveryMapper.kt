/*
 * Acts as the error handler in CartForDeliveryRequest. It re-emits every error as a failed Single,
 * and replaces only an HTTP 500 with TooFarForDeliveryException.
 */
package com.torleria.data.source.cart

import app.model.Cart
import com.torleria.domain.exception.TooFarForDeliveryException
import io.reactivex.Single
import io.reactivex.SingleSource
import retrofit2.HttpException

internal object TooFarForDeliveryMapper : Function1<Throwable, SingleSource<out Cart>> {

    override fun invoke(throwable: Throwable): SingleSource<out Cart> {
        return when (throwable) {
            is HttpException -> {
                // Any other status, such as 404, keeps its original HttpException, as do non-HTTP
                // errors such as a network failure.
                when (throwable.code()) {
                    // A server error is reported as the address being too far for delivery
                    500 -> Single.error(TooFarForDeliveryException())
                    else -> Single.error(throwable)
                }
            }
            else -> Single.error(throwable)
        }
    }
}
