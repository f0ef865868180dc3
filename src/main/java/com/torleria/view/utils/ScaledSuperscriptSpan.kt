/*
 * Applies the same shift and shrink whether text is measured or drawn, so the space laid out
 * matches what is painted.
 */
package com.torleria.view.utils

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Superscript for the cents of a price: the text is raised by the given part of its size and
 * shrunk by the same part.
 */
class ScaledSuperscriptSpan(private val ratio: Float) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) = apply(textPaint)

    override fun updateMeasureState(textPaint: TextPaint) = apply(textPaint)

    private fun apply(textPaint: TextPaint) {
        // With size 40 and ratio 0.3, the baseline rises 12 pixels and the size becomes 28. The
        // shift is taken from the size before it shrinks.
        textPaint.baselineShift -= (textPaint.textSize * ratio).toInt()
        textPaint.textSize = textPaint.textSize * (1 - ratio)
    }
}
