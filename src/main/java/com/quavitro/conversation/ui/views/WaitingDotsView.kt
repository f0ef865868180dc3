/*
 * Animates by reposting one Runnable on the view's message queue every 400 ms. Start, stop and
 * detach all remove pending posts first, so at most one chain runs.
 */
package com.quavitro.conversation.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Three dots that fill in one after the other while the operator is typing.
 */
class WaitingDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var dots = 0
    private var animating = false

    private val step = object : Runnable {
        override fun run() {
            // Cycles through 1, 2, 3 and 0 dots, so the text goes ".", "..", "..." and then empty.
            dots = (dots + 1) % 4
            text = ".".repeat(dots)
            postDelayed(this, STEP_MS)
        }
    }

    fun isAnimating(): Boolean = animating

    fun startAnimation() {
        animating = true
        removeCallbacks(step)
        post(step)
    }

    fun stopAnimation() {
        animating = false
        removeCallbacks(step)
        text = ""
    }

    /**
     * Ends the chain so that no post runs once the view leaves its window.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val STEP_MS = 400L
    }
}
