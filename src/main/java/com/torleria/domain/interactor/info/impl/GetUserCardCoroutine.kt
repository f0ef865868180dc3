/*
 * Serves two card images as suspending calls, each forwarding to one SignatureApi download.
 */
package com.torleria.domain.interactor.info.impl

import com.torleria.domain.interactor.info.GetUserCardUseCase
import app.api.SignatureApi

class GetUserCardCoroutine(
    private val getUserCardSourceCoroutine: SignatureApi
) : GetUserCardUseCase {

    /**
     * The !! throws NullPointerException when the source yields null instead of a Result.
     */
    override suspend fun getCard(): Result<ByteArray> =
        getUserCardSourceCoroutine.downloadSignature()!!

    override suspend fun getBarcodeCard(): Result<ByteArray> =
        getUserCardSourceCoroutine.downloadDocument()!!
}
