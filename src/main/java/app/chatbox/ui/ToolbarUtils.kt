/*
 * Styles the chatbox toolbar from its configuration, setting the background colour and a title
 * font loaded from an asset path. A null font path keeps the current font while the colour is
 * still applied. Also creates the Markwon renderer used for operator messages.
 */
package app.chatbox.ui

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxConfiguration
import io.noties.markwon.Markwon

/**
 * Sets the font at the given asset path on the toolbar's title.
 */
fun Toolbar.applyFontPath(fontPath: String?) {
    fontPath ?: return
    // Only direct TextView children are changed; views nested deeper keep their font.
    children.filterIsInstance<TextView>().forEach { it.setFontFromAsset(context.assets, fontPath) }
}

fun Toolbar.applyToolbarMainColor(color: Int) {
    setBackgroundColor(color)
}

/**
 * Styles the chatbox toolbar from the chatbox configuration.
 */
fun Toolbar.applyConfiguration(configuration: ChatboxConfiguration) {
    applyToolbarMainColor(configuration.mainColor)
    applyFontPath(configuration.fontPath)
}

/**
 * The Markdown renderer of operator messages.
 */
fun createMarkwon(context: Context): Markwon = Markwon.create(context)
