/*
 * Builds chat bubble backgrounds and clip outlines whose corners tighten where a bubble touches
 * its neighbours. bubbleRadii works out the eight-value radius array from the sender side and the
 * bubble's vertical position, plus an optional horizontal position in a carousel. bubbleDrawable
 * turns those radii into a filled GradientDrawable with an optional border. The View extensions
 * set it as a plain background, a pressed-state list or a rounded outline. Small helpers give
 * carousel positions, format timestamps and detect text spans that need the full width.
 */
package app.chat.bubble

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Spanned
import android.text.format.DateUtils
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import java.util.Date

/**
 * These sizes are in dp and are multiplied by the display density before use.
 */
private const val RADIUS_DP = 16f
private const val JOINED_RADIUS_DP = 4f
private const val BORDER_DP = 1f

/**
 * Corner radii (top-left, top-right, bottom-right, bottom-left, two values each) of a bubble:
 * rounded, except where it joins the bubble above or below it on the sender's side.
 */
internal fun bubbleRadii(context: Context, side: BubbleSide, verticalPosition: BubblePosition, horizontalPosition: BubblePosition? = null): FloatArray {
    val density = context.resources.displayMetrics.density
    val round = RADIUS_DP * density
    val joined = JOINED_RADIUS_DP * density
    // A MIDDLE bubble joins both neighbours, START only the one below, END only the one above;
    // ALONE joins neither.
    val joinsAbove = verticalPosition == BubblePosition.MIDDLE || verticalPosition == BubblePosition.END
    val joinsBelow = verticalPosition == BubblePosition.MIDDLE || verticalPosition == BubblePosition.START
    val left = side == BubbleSide.LEFT
    // Only corners on the sender's side get the small radius. A LEFT bubble in the MIDDLE at
    // density 2 gets 8 px top-left and bottom-left corners and 32 px right corners.
    var topLeft = if (left && joinsAbove) joined else round
    var topRight = if (!left && joinsAbove) joined else round
    var bottomRight = if (!left && joinsBelow) joined else round
    var bottomLeft = if (left && joinsBelow) joined else round
    // In a horizontal carousel the inner edges of the cards are joined too.
    if (horizontalPosition == BubblePosition.MIDDLE || horizontalPosition == BubblePosition.END) { topLeft = joined; bottomLeft = joined }
    // These two checks overwrite the vertical result whatever the side; a null or ALONE horizontal
    // position leaves it unchanged.
    if (horizontalPosition == BubblePosition.MIDDLE || horizontalPosition == BubblePosition.START) { topRight = joined; bottomRight = joined }
    // GradientDrawable takes an x and a y radius for each corner in this order, so each value
    // appears twice.
    return floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}

private fun bubbleDrawable(context: Context, fillColor: Int, borderColor: Int?, radii: FloatArray) = GradientDrawable().apply {
    cornerRadii = radii
    setColor(fillColor)
    // The stroke width is truncated to whole pixels but never drops below 1 px; at density 0.75,
    // for example, 0.75 would become 0 and is raised to 1.
    borderColor?.let { setStroke((BORDER_DP * context.resources.displayMetrics.density).toInt().coerceAtLeast(1), it) }
}

fun View.setBubbleBackground(
    color: Int,
    borderColor: Int? = null,
    side: BubbleSide,
    verticalPosition: BubblePosition,
    cornerOverrides: FloatArray? = null,
    isStateful: Boolean = false,
) {
    // Overrides replace the computed radii entirely, whatever the side and position.
    val radii = cornerOverrides ?: bubbleRadii(context, side, verticalPosition)
    background = if (isStateful) {
        StateListDrawable().apply {
            // The pressed copy falls back to a border in the fill colour and is drawn at alpha 180
            // of 255. A StateListDrawable uses the first state that matches, so the empty default
            // state must be added last.
            addState(intArrayOf(android.R.attr.state_pressed), bubbleDrawable(context, color, borderColor ?: color, radii).apply { alpha = 180 })
            addState(intArrayOf(), bubbleDrawable(context, color, borderColor, radii))
        }
    } else {
        bubbleDrawable(context, color, borderColor, radii)
    }
}

fun View.setBubbleBackground(
    cornerOverrides: FloatArray?,
    fillColor: Int,
    side: BubbleSide,
    verticalPosition: BubblePosition,
    horizontalPosition: BubblePosition?,
) {
    // This variant never draws a border and honours the horizontal carousel position.
    background = bubbleDrawable(context, fillColor, null, cornerOverrides ?: bubbleRadii(context, side, verticalPosition, horizontalPosition))
}

/**
 * A bubble of the normal colour, and of the animating colour while pressed, edged with the fill colour.
 */
fun View.setStatefulBubbleBackground(normalColor: Int, animatingColor: Int, fillColor: Int, side: BubbleSide, position: BubblePosition) {
    val radii = bubbleRadii(context, side, position)
    background = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), bubbleDrawable(context, animatingColor, fillColor, radii))
        addState(intArrayOf(), bubbleDrawable(context, normalColor, fillColor, radii))
    }
}

/**
 * Gives the view a bubble: the given drawable tinted with the colour, or a plain bubble of that colour.
 */
fun View.applyBubbleBackground(mainDrawable: Drawable?, mainColor: Int, alignment: BubbleSide, positionVertical: BubblePosition, positionHorizontal: BubblePosition? = null) {
    // mutate keeps the tint from reaching other drawables that share the same constant state. When
    // a drawable is given, the position arguments are not used.
    background = mainDrawable?.mutate()?.apply { setTintList(ColorStateList.valueOf(mainColor)) }
        ?: bubbleDrawable(context, mainColor, null, bubbleRadii(context, alignment, positionVertical, positionHorizontal))
}

/**
 * Clips the view to the bubble's rounded outline.
 */
fun applyBubbleCorners(view: View, side: BubbleSide, verticalPosition: BubblePosition) {
    view.applyBubbleCornersWithOverrides(side, verticalPosition, null, true)
}

/**
 * Clips the view to the rounded outline of its bubble; an image takes only the top corners when
 * text follows it.
 */
fun View.applyBubbleCornersWithOverrides(side: BubbleSide, verticalPosition: BubblePosition, horizontalPosition: BubblePosition? = null, isImage: Boolean = false) {
    val radii = bubbleRadii(context, side, verticalPosition, horizontalPosition)
    // An outline has one radius for every corner. Images take the larger of the top-left and
    // top-right radii; other views take the smallest of all eight values, so no joined corner is
    // over-rounded.
    val radius = if (isImage) maxOf(radii[0], radii[2]) else radii.minOrNull() ?: 0f
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The view's size is read each time the outline is requested, so later resizes are
            // followed.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/**
 * Position of the item at index among count items laid side by side.
 */
fun getPosition(index: Int, count: Int): BubblePosition = when {
    // Zero or one item counts as ALONE, whatever the index.
    count <= 1 -> BubblePosition.ALONE
    index == 0 -> BubblePosition.START
    index == count - 1 -> BubblePosition.END
    else -> BubblePosition.MIDDLE
}

/**
 * Day and time of a message, as the system formats them.
 */
fun formatTimestamp(context: Context, date: Date): String =
    DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)

/**
 * True when the text holds spans (tables, code blocks, images) that need the full width.
 */
fun TextView.hasCustomSpans(): Boolean {
    val spanned = text as? Spanned ?: return false
    // Any span other than a URL or a bold/italic style counts; text that is not Spanned returns
    // false.
    return spanned.getSpans(0, spanned.length, Any::class.java).any { it !is android.text.style.URLSpan && it !is android.text.style.StyleSpan }
}
