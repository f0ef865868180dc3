/*
 * Loads the card image and then the barcode image in a coroutine tied to the view, and hands each
 * result to the presenter. The two listener callbacks keep the card and barcode bytes in fields.
 * showSide draws whichever side the toggle selects, once that side's bytes have arrived. The
 * binding, and with it any drawing, exists only between onCreateView and onDestroyView.
 */
package com.torleria.view.store

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.binary.BinaryListener
import app.databinding.DialogUserCardBinding
import com.torleria.R
import com.torleria.data.source.user.GetUserCardSourceCoroutine
import com.torleria.domain.interactor.info.impl.GetUserCardCoroutine
import com.torleria.presenter.home.CardScanPresenter
import kotlinx.coroutines.launch

/**
 * The customer's loyalty card, to be scanned at the till: the card first, its barcode after a tap on it, and
 * back. The home screen opens it as its primary action, for a logged-in customer.
 */
class UserCardDialogFragment : DialogFragment(), BinaryListener {

    private var binding: DialogUserCardBinding? = null
    private val presenter = CardScanPresenter()
    private var card: ByteArray? = null
    private var barcode: ByteArray? = null
    /**
     * true shows the card image and false the barcode; a tap on the image flips it.
     */
    private var showsCard = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        DialogUserCardBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.closeButton.setOnClickListener { dismiss() }
        b.userProfileImage.setOnClickListener { showsCard = !showsCard; showSide() }
        // Attached before the load starts, so results have a view to reach.
        presenter.attach(this)
        val cards = GetUserCardCoroutine(GetUserCardSourceCoroutine(requireContext().applicationContext))
        // Tied to the view's lifecycle, so the load is cancelled when the view is destroyed. The
        // barcode is requested only after the card call has finished, whether or not it succeeded,
        // and a barcode failure shows nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            cards.getCard().onSuccess { presenter.sendCard(it) }.onFailure { showText(it.localizedMessage.orEmpty()) }
            cards.getBarcodeCard().onSuccess { presenter.sendBarcode(it) }
        }
    }

    /** The card as wide as the screen. */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        // Detached before the binding is dropped; showSide also returns early once the binding is
        // null.
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun onBytesSent(data: ByteArray) {
        card = data
        showSide()
    }

    override fun onBytesReceived(data: ByteArray) {
        barcode = data
        showSide()
    }

    private fun showSide() {
        // Returns without drawing if the view is gone or the selected side has not arrived yet.
        // For example, a tap before the barcode loads leaves the card on screen with showsCard
        // false, and the barcode appears when its bytes come in.
        val image = binding?.userProfileImage ?: return
        val bytes = (if (showsCard) card else barcode) ?: return
        image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        // The description names what a tap will do: show the barcode while the card is up, and the
        // card while the barcode is up.
        image.contentDescription = getString(if (showsCard) R.string.userCardShowBarcode else R.string.userCardShowCard)
    }

    override fun showText(text: String) {
        Toast.makeText(requireContext(), R.string.error_message, Toast.LENGTH_SHORT).show()
    }

    override fun showEmptyState() = Unit
    override fun hideProgress() = Unit
    override fun setEnabled(isEnabled: Boolean) = Unit

    companion object {
        const val TAG = "UserCardDialogFragment"
        fun newInstance() = UserCardDialogFragment()
    }
}
