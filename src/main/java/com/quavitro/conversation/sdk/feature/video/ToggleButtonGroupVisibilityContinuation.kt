/*
 * Flips the button group's visibility based on the value passed in, and in portrait re-anchors the
 * bottom edge of another view to follow it. Edits are made on a ConstraintSet cloned from the
 * controls layout and take effect only when applyConstraintSet runs at the end.
 */
package com.quavitro.conversation.sdk.feature.video

import android.content.res.Configuration
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.quavitro.conversation.sdk.SdkResources
import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.log
import kotlinx.coroutines.CoroutineScope

private fun VideoActivity.toggleButtonGroupVisibility(scope: CoroutineScope, visibility: Int) {
    // Any value other than VISIBLE, including INVISIBLE, counts as hidden and becomes VISIBLE.
    val current = visibility == View.VISIBLE
    val futureVisibility = if (current) View.GONE else View.VISIBLE
    scope.log(Logger.Level.VERBOSE, "toggleButtonGroupVisibility current:$current")

    val set = ConstraintSet()
    set.clone(binding.controlsLayout)
    set.setVisibility(SdkResources.ViewIds.buttonGroup, futureVisibility)

    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        set.clear(SdkResources.ViewIds.bottomAnchoredView, ConstraintSet.BOTTOM)
        // When the group is being hidden, the view drops to the parent's bottom. When the group is
        // shown, the view sits on top of the button row.
        set.connect(
            SdkResources.ViewIds.bottomAnchoredView, ConstraintSet.BOTTOM,
            if (current) {
                ConstraintSet.PARENT_ID
            } else {
                SdkResources.ViewIds.buttonRow
            }, if (current) ConstraintSet.BOTTOM else ConstraintSet.TOP
        )
        set.setMargin(
            SdkResources.ViewIds.bottomAnchoredView,
            ConstraintSet.BOTTOM,
            resources.getDimensionPixelSize(SdkResources.Dimens.bottomAnchoredViewMargin)
        )
    }

    applyConstraintSet(set)
}
