package com.torleria.domain.interactor.info.impl

import interactor.GetUserCardUseCase
import app.api.SignatureApi

class GetUserCardCoroutine(
    private val getUserCardSourceCoroutine: SignatureApi
) : GetUserCardUseCase {

    /**
     * Success may still carry null bytes, so callers must handle both failure and null.
     */
    override suspend fun getCard(): Result<ByteArray?> =
        getUserCardSourceCoroutine.downloadSignature()

    /**
     * The barcode card comes from downloadDocument, not downloadSignature.
     */
    override suspend fun getBarcodeCard(): Result<ByteArray?> =
        getUserCardSourceCoroutine.downloadDocument()
}
