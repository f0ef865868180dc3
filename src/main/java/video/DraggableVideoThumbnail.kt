/*
 * Shows a small video thumbnail in its own overlay window that the user can drag and tap. The
 * constructor inflates the video binding, places the window near the bottom-right of the default
 * display and adds it to the WindowManager, so release must later remove it. startVideo posts a
 * VideoLayout event carrying the remote and local video views with the given settings. Touch
 * handling moves the window with the finger, and a press that never strays far from its start is
 * delivered as a click to clickListener.
 */
package video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.chatbox.ui.postEvent
import app.ui.binding.VideoBinding
import com.torleria.R
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.video.VideoSettings
import sdk.graylog.log
import sdk.graylog.logWithSource
import kotlin.math.abs

internal class DraggableVideoThumbnail(
    context: Context,
    private val clickListener: View.OnClickListener? = null
) : ConstraintLayout(context) {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * The same params object is placed in init and then changed on every drag step before
     * updateViewLayout is called with it.
     */
    private val layoutParams: WindowManager.LayoutParams
    private val binding: VideoBinding

    /**
     * Raw screen position of the finger and window position captured at ACTION_DOWN; each drag
     * step is measured from these, not from the previous step.
     */
    private var startRawX = 0f
    private var startRawY = 0f
    private var startParamX = 0
    private var startParamY = 0
    /**
     * Stays ACTION_DOWN only while the current gesture still counts as a tap, which decides
     * whether ACTION_UP fires the click.
     */
    private var lastAction = 0

    init {
        // An application overlay window is drawn above other apps and needs the overlay
        // permission; FLAG_NOT_FOCUSABLE leaves key input with the windows behind it.
        val LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            LAYOUT_FLAG,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        // Initial position
        val display = DisplayMetrics().apply {
            windowManager.defaultDisplay.getMetrics(this)
        }
        // With TOP|START gravity, x and y are offsets from the top-left corner, so raw finger
        // deltas can be added to them directly while dragging.
        layoutParams.gravity = Gravity.TOP or Gravity.START
        layoutParams.x = display.widthPixels - resources.getDimensionPixelSize(R.dimen.I2) - resources.getDimensionPixelSize(R.dimen.c2)
        layoutParams.y = display.heightPixels - resources.getDimensionPixelSize(R.dimen.G2) - resources.getDimensionPixelSize(R.dimen.G2) - resources.getDimensionPixelSize(R.dimen.H2) - resources.getDimensionPixelSize(R.dimen.i2)

        binding = VideoBinding.inflate(LayoutInflater.from(context), this)
        log(Logger.Level.VERBOSE, "init")
        // From here the view is attached to the window manager until release removes it.
        windowManager.addView(this, layoutParams)

        binding.quavitroSdkThumbnailVideoLocal.apply {
            // Clips the local video to the outline of its background shape.
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
        }
    }

    fun release() {
        logWithSource(Logger.Level.VERBOSE, "release", null)
        windowManager.removeView(this)
    }

    fun startVideo(settings: VideoSettings) {
        log(Logger.Level.VERBOSE, "startVideo")
        postEvent(VideoLayout(binding.quavitroSdkThumbnailVideoRemote, binding.quavitroSdkThumbnailVideoLocal, settings))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startParamX = layoutParams.x
                startParamY = layoutParams.y
                startRawX = event.rawX
                startRawY = event.rawY
                lastAction = event.action
                true
            }
            MotionEvent.ACTION_UP -> {
                // Fires the click only if no move since ACTION_DOWN went beyond the threshold.
                if (lastAction == MotionEvent.ACTION_DOWN) {
                    clickListener?.onClick(this)
                }
                lastAction = event.action
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: finger down at rawX 500 with window x 300, now at rawX 540, gives x
                // 340.
                val newParamX = startParamX + (event.rawX - startRawX).toInt()
                val newParamY = startParamY + (event.rawY - startRawY).toInt()

                layoutParams.apply {
                    x = newParamX
                    y = newParamY
                }
                windowManager.updateViewLayout(this, layoutParams)

                // A move within 10 pixels still counts as a click
                val shouldPerformClick = abs((event.rawX - startRawX).toInt()) <= 10 && abs((event.rawY - startRawY).toInt()) <= 10

                // Once any move leaves the 10-pixel range, lastAction becomes ACTION_MOVE and
                // stays so, so drifting back near the start does not restore the click.
                lastAction = if (lastAction == MotionEvent.ACTION_DOWN && shouldPerformClick) {
                    MotionEvent.ACTION_DOWN
                } else {
                    event.action
                }
                true
            }
            else -> {
                // Other actions such as ACTION_CANCEL get default handling and leave lastAction
                // unchanged.
                super.onTouchEvent(event)
            }
        }
    }

    /**
     * Routes programmatic and accessibility clicks to the same listener as a tap.
     */
    override fun performClick(): Boolean {
        return if (clickListener != null) {
            clickListener.onClick(this)
            true
        } else {
            super.performClick()
        }
    }
}
