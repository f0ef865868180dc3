/*
 * Two suspending calls, each returning a Result that holds the raw bytes of one card image.
 */
package com.torleria.domain.interactor.info

/** The customer's loyalty card images: the card itself and its barcode side. */
interface GetUserCardUseCase {
    suspend fun getCard(): Result<ByteArray>
    suspend fun getBarcodeCard(): Result<ByteArray>
}
