/*
 * Finds links in message text and makes them clickable. http and https addresses come from a
 * regex; e-mail addresses and scheme-less web addresses come from Android's Patterns. Each finder
 * exists as an extension and a plain function, and JvmName keeps their Java signatures apart.
 * setClickableLinks wraps every occurrence of the given strings in a ClickableSpan.
 */
package app.chat.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes

/**
 * A match stops only at whitespace, angle brackets or a double quote, so a trailing period or
 * bracket is kept in it.
 */
private val HTTP_URL = Regex("""https?://[^\s<>"]+""", RegexOption.IGNORE_CASE)

private fun matches(text: String, pattern: java.util.regex.Pattern): List<String> {
    val matcher = pattern.matcher(text)
    val found = ArrayList<String>()
    while (matcher.find()) found.add(matcher.group())
    return found
}

/** http and https addresses in the text. */
@JvmName("extractHttpUrlsOf")
fun String.extractHttpUrls(): List<String> = HTTP_URL.findAll(this).map { it.value }.toList()

fun extractHttpUrls(text: String): List<String> = text.extractHttpUrls()

/** e-mail addresses in the text. */
@JvmName("extractEmailsOf")
fun String.extractEmails(): List<String> = matches(this, Patterns.EMAIL_ADDRESS)

fun extractEmails(text: String): List<String> = text.extractEmails()

/** Web addresses written without a scheme, such as www.example.org. */
@JvmName("extractUrlsOf")
fun String.extractUrls(): List<String> =
    matches(this, Patterns.WEB_URL).filter { !it.startsWith("http", ignoreCase = true) && !it.contains('@') && !HTTP_URL.containsMatchIn(it) }

fun extractUrls(text: String): List<String> = text.extractUrls()

fun hasUrl(text: String): Boolean = HTTP_URL.containsMatchIn(text) || Patterns.WEB_URL.matcher(text).find()

/**
 * Makes each link in the text clickable; a click hands the link to onClick.
 */
fun TextView.setClickableLinks(links: List<String>, onClick: (String) -> Unit) {
    val spannable = SpannableString(text)
    val plain = spannable.toString()
    links.distinct().forEach { link ->
        var start = plain.indexOf(link)
        while (start >= 0) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(link)
            }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = plain.indexOf(link, start + link.length)
        }
    }
    text = spannable
    // Without LinkMovementMethod the spans are drawn but never receive clicks.
    movementMethod = LinkMovementMethod.getInstance()
}

fun dimensionToPx(@DimenRes id: Int, context: Context): Int = context.resources.getDimensionPixelSize(id)
