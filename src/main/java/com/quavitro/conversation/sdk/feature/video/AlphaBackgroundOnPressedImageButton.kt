/*
 * A button whose background drawable fades to one alpha while pressed and returns to another when
 * released, with both levels read from XML attributes. The constructor reads the two levels and
 * applies the resting one at once. onTouchEvent handles down, up and cancel itself and performs
 * the click only when the finger lifts inside the view.
 */
package com.quavitro.conversation.sdk.feature.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageButton
import com.quavitro.conversation.sdk.SdkResources
import kotlin.math.roundToInt

internal class AlphaBackgroundOnPressedImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : AppCompatImageButton(context, attrs, defStyleAttr) {
    /**
     * Alpha applied when resting
     */
    private val restingAlpha: Float
    /**
     * Alpha applied when pressed
     */
    private val pressedAlpha: Float

    init {
        // When an attribute is absent, its alpha defaults to 1f, which leaves the background fully
        // opaque.
        val styleAttributes: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            SdkResources.Styleable.AlphaBackgroundStyleable,
            0,
            0
        )
        try {
            restingAlpha = styleAttributes.getFloat(
                SdkResources.Styleable.restingAlphaIndex,
                1f
            )
            pressedAlpha = styleAttributes.getFloat(
                SdkResources.Styleable.pressedAlphaIndex,
                1f
            )
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            styleAttributes.recycle()
        }
        applyAlpha(restingAlpha)
    }

    private fun applyAlpha(alpha: Float) {
        // Maps the 0..1 level to the drawable's 0..255 scale, so 0.5 gives 127.5, which rounds to
        // 128. Nothing changes when there is no background.
        background?.alpha = (alpha * 255).roundToInt()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Down, up and cancel are consumed here and never reach super.onTouchEvent, so the default
        // press and click handling does not run for them.
        return event?.let { motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    applyAlpha(pressedAlpha)
                    true
                }

                MotionEvent.ACTION_UP -> {
                    applyAlpha(restingAlpha)
                    // The release point must lie in [0, width) by [0, height). For example, with a
                    // width of 100, x = 100 counts as outside, and such a release only restores
                    // the alpha.
                    if (isEnabled && motionEvent.x >= 0f && motionEvent.x < width &&
                        motionEvent.y >= 0f && motionEvent.y < height
                    ) {
                        performClick()
                    }
                    true
                }

                // A cancel, such as a parent taking over a scroll, restores the resting alpha
                // without clicking.
                MotionEvent.ACTION_CANCEL -> {
                    applyAlpha(restingAlpha)
                    true
                }

                else -> super.onTouchEvent(motionEvent)
            }
        } ?: super.onTouchEvent(event)
    }
}
