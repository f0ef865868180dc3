/*
 * Shows one image, loaded by URL, as the whole content of a dialog. The URL travels in the
 * fragment's arguments, so it survives the fragment being recreated.
 */
package com.torleria.view.order.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.torleria.view.utils.GlideHelper

/** The pickup barcode of an order, shown large for the store's scanner. */
class BarcodeDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "BarcodeDialogFragment"
        private const val ARG_URL = "url"

        fun newInstance(url: String?) = BarcodeDialogFragment().apply { arguments = bundleOf(ARG_URL to url) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(requireContext()).apply {
            adjustViewBounds = true
            // Glide loads the argument URL into this view, and adjustViewBounds lets the view
            // follow the image's aspect ratio instead of stretching it.
            GlideHelper.getRequestManager(requireContext()).load(requireArguments().getString(ARG_URL)).into(this)
        }
}
