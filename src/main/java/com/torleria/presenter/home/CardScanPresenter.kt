/*
 * Forwards raw barcode and card bytes to the attached view; they are dropped while no view is
 * attached.
 */
package com.torleria.presenter.home

import app.binary.BinaryListener
import com.torleria.presenter.BasePresenter

class CardScanPresenter : BasePresenter<BinaryListener>() {

    fun sendBarcode(barcode: ByteArray) {
        viewState?.onBytesReceived(barcode)
    }

    fun sendCard(card: ByteArray) {
        viewState?.onBytesSent(card)
    }

}
