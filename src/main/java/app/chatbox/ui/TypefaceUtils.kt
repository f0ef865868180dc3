package app.chatbox.ui

import android.content.res.AssetManager
import android.graphics.Typeface
import android.widget.TextView
import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.logWithSource

/**
 * Load a [android.graphics.Typeface] into a [TextView] found at [path] in [asset]
 */
fun TextView.setFontFromAsset(asset: AssetManager, path: String) {
    // createFromAsset throws for a missing or unreadable asset; the current typeface is then kept.
    try {
        typeface = Typeface.createFromAsset(asset, path)
    } catch (e: RuntimeException) {
        logWithSource(
            Logger.Level.INFO,
            "Font asset not found: $path",
            e
        )
        // Nothing to do against that
    }
}
