/*
 * A MaterialButton whose constructors always build it on a context wrapped with the
 * PDBButton_PrimaryButtonWithIcon style, so instances declared in XML take that look without
 * setting a style themselves.
 */
package com.torleria.view.scan

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import com.google.android.material.button.MaterialButton
import com.torleria.R

class PrimaryIconButton : MaterialButton {

    /**
     * The style is layered over the caller's theme before MaterialButton resolves attributes, and
     * attrs and defStyleAttr are still passed through.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        ContextThemeWrapper(
            context,
            R.style.PDBButton_PrimaryButtonWithIcon
        ), attrs, defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet) : super(
        ContextThemeWrapper(
            context,
            R.style.PDBButton_PrimaryButtonWithIcon
        ), attrs
    )

    private fun setupIcon() {
    }
}
