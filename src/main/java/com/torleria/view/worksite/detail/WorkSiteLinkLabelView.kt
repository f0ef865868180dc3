/*
 * A clickable label row for a work site link: it inflates its own layout, shows text set through
 * setLabel, and exposes its unlink button so callers can attach their own handler.
 */
package com.torleria.view.worksite.detail

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.torleria.R
import com.torleria.view.extensions.getDrawableFromView

class WorkSiteLinkLabelView(context: Context) : FrameLayout(context) {
    private val labelView: TextView
    private val unlinkButtonView: View
    val unLinkButton: View
        get() = unlinkButtonView

    init {
        // Attaching to this FrameLayout makes the inflated children its own, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_work_site_label, this, true)

        labelView = findViewById(R.id.workSiteLinkItemLabel)

        // Theme's selectable background as foreground, for touch feedback
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        foreground = getDrawableFromView(outValue.resourceId)

        unlinkButtonView = findViewById(R.id.workSiteLinkItemUnlink)
    }

    fun setLabel(label: String) {
        labelView.text = label
    }
}
