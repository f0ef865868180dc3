/*
 * A bottom sheet dialog that only inflates the carbon indicator layout and has no logic of its
 * own; callers build it with newInstance and show it under TAG.
 */
package com.torleria.view.product.detail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ProductDetailTechnicalAttributesCarbonIndicatorBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The carbon indicator's explanation, opened from the sheet's carbon card. */
class StartOrBottomSheet : BottomSheetDialogFragment() {

    /**
     * The binding is not kept, since nothing updates the view after it is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProductDetailTechnicalAttributesCarbonIndicatorBinding.inflate(inflater, container, false).root

    companion object {
        const val TAG = "StartOrBottomSheet"

        fun newInstance() = StartOrBottomSheet()
    }
}
