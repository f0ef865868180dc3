package app.chatbox.ui

import android.annotation.SuppressLint
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import androidx.fragment.app.FragmentActivity

/**
 * Returns the width of the screen. On Android 11 and above, the system bars insets are excluded.
 */
@SuppressLint("DeprecatedMethod")
internal fun FragmentActivity.getScreenWidth(): Int {
    // Before Android 11 the display metrics are used as they are; from Android 11 on, the left and
    // right system-bar insets are subtracted.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels
    } else {
        val metrics = windowManager.currentWindowMetrics
        val insets =
            metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

        // Insets ignore visibility, so hidden bars still count: 1080 px bounds with insets 0 and
        // 48 gives 1032.
        metrics.bounds.width() - insets.left - insets.right
    }
}
