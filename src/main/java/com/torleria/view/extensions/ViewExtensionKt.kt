/*
 * Small view helpers for visibility, the soft keyboard, buttons, sliders, fragments and text
 * binding. The keyboard helpers all go through InputMethodManager with a window token, and
 * bindTextView chains the color, drawable and show helpers from the other extension files.
 */
package com.torleria.view.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.RangeSlider
import com.torleria.R
import java.util.Calendar
import java.util.Locale

/**
 * SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline the request.
 */
fun AppCompatEditText.showSoftKeyboard() {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * values is set after the bounds so both thumbs land on the new ends; for example (0, 500) gives a
 * range of 0 to 500 with thumbs at 0 and 500.
 */
fun RangeSlider.setRangeBounds(sliderFrom: Float, sliderTo: Float) {
    valueFrom = sliderFrom
    valueTo = sliderTo
    values = listOf(sliderFrom, sliderTo)
}

/**
 * Animates alpha to 1 for VISIBLE and to 0 for anything else over 300 ms, and sets visibility only
 * when the animation ends.
 */
fun View.fadeToVisibility(visibility: Int) {
    val destinationAlpha = if (visibility == View.VISIBLE) 1f else 0f
    this.animate().alpha(destinationAlpha)
        .setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                this@fadeToVisibility.visibility = visibility
            }
        })
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * "12.50" gives "12"; a string without a dot comes back whole.
 */
val String.integerPartInString: String
    get() = this.substringBefore(".")


/**
 * Goes through the float's string form, so 12.5f gives "12.5" and then 12, and -3.7f gives -3; the
 * part before the dot must parse as an Int or toInt throws.
 */
fun Float.parseIntegerPart(): Int {
    val string = this.toString()
    return string.substringBefore(".").toInt()
}

fun AppCompatTextView.bindTextView(
    @StringRes string: Int,
    @ColorRes colorRes: Int,
    @DrawableRes drawableRes: Int,
    context: Context,
    intParam: Int? = null
) {
    // With intParam the string resource is formatted with it as its argument, otherwise the
    // resource text is set as is.
    intParam?.let { text = context.getString(string, it) } ?: setText(string)
    setTextColor(
        context.getColorCompat(
            colorRes
        )
    )
    setStartDrawable(
        context.getDrawableCompat(
            drawableRes
        )
    )
    show()
}

/**
 * Both animate to an absolute rotation, so repeated calls stay at -90 or 0 degrees rather than
 * adding up.
 */
fun AppCompatImageButton.rotateDown() {
    animate().rotation(-90f).start()
}

fun AppCompatImageButton.rotateUp() {
    animate().rotation(0f).start()
}

/**
 * Names come from the French locale in short form whatever the device language; returns null when
 * the field has no display name.
 */
fun Calendar.getMonthDisplayName(field: Int): String? {
    val baseLocale = Locale.FRANCE
    return getDisplayName(field, Calendar.SHORT, baseLocale)
}

fun Context.getBackArrowDrawable(): Drawable {
    // The arrow is recolored white with SRC_ATOP, which keeps its shape and replaces its color.
    val upArrow: Drawable = resources.getDrawable(R.drawable.abc_ic_ab_back_material, null)
    upArrow.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
    return upArrow
}

fun View.hide() {
    this.visibility = View.GONE
}

/**
 * Does nothing when no fragment has the tag; commit is asynchronous, so the fragment can still be
 * found until the transaction runs.
 */
fun FragmentManager.removeFragment(fragmentTag: String) {
    val fragment = findFragmentByTag(fragmentTag)
    fragment?.apply {
        beginTransaction().run {
            remove(this@apply).commit()
        }
    }
}

/**
 * Unlike removeFragment, throws a NullPointerException when no fragment has the tag.
 */
fun removeFragmentByTag(fragmentTag: String, fragmentManager: FragmentManager) {
    val frag = fragmentManager.findFragmentByTag(fragmentTag)
    fragmentManager.beginTransaction().run {
        remove(frag!!)
        commit()
    }
}

fun View.setFocusHideKeyboardListener() =
    this.setOnFocusChangeListener { view, isFocused ->
        if (!isFocused) {
            view.hideKeyboard()
        }
    }

/**
 * Uses the view's own window token, and flags 0 puts no extra condition on hiding.
 */
fun View.hideKeyboard() =
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
@SuppressLint("ClickableViewAccessibility")
fun View.setHideKeyboardOnTouch() = setOnTouchListener { view, _ ->
    view?.hideKeyboard()
    // Returning false leaves the touch unconsumed, so the view still handles it after the keyboard
    // is hidden.
    false
}

/**
 * Prefers the window token of the activity's focused view and falls back to this view's token when
 * nothing has focus.
 */
fun View.hideKeyboardFromActivity(activity: Activity) =
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(
            activity.currentFocus?.windowToken
                ?: this.windowToken, 0
        )


/**
 * Always returns true after running the action, for callers that need a handled flag.
 */
fun invokeMenuAction(menuAction: () -> Unit): Boolean {
    menuAction()
    return true
}

fun <T> mergeLists(first: List<T>, second: List<T>): List<T> {
    return first + second
}

fun AppCompatButton.styleAsOutlinePrimary() {
    setTextColor(context.getColorCompat(R.color.colorPrimary))
    setBackgroundResource(R.drawable.btn_outline_primary_clear)
}

fun AppCompatButton.disableButton() {

    isEnabled = false
}

fun MaterialButton.disableMaterialButton() {

    isEnabled = false
    // Unlike disableButton, this also sets alpha to 1, so this call leaves the disabled button
    // fully opaque.
    alpha = 1f
}

fun AppCompatButton.enableButton() {

    isEnabled = true
    alpha = 1f
}

fun MaterialButton.enableMaterialButton() {

    isEnabled = true
    alpha = 1f
}
fun View.invisible() {
    this.visibility = View.INVISIBLE
}

val View.isVisible: Boolean
    get() = this.visibility == View.VISIBLE
