package com.torleria.view.utils

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The string resource, formatted with the arguments, read as HTML. */
fun Context.getHtmlString(resId: Int, vararg args: Any): Spanned =
    HtmlCompat.fromHtml(getString(resId, *args), HtmlCompat.FROM_HTML_MODE_LEGACY)
