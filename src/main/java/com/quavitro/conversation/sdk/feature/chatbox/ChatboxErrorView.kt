/*
 * Shows an error state with a title, a subtitle and a retry button, styled from the SDK
 * configuration's font and main color when inflated. A click on retry hides the whole view and
 * then passes the click to the listener given to setRetryClickListener. If no listener is set,
 * clicks do nothing and the view stays visible.
 */
package com.quavitro.conversation.sdk.feature.chatbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.chatbox.ui.setFontFromAsset
import app.ui.binding.ThreeTextBinding
import com.quavitro.conversation.sdk.QuaviTroSDK

/**
 * Error view with a title, a subtitle and a retry button.
 */
class ChatboxErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ThreeTextBinding

    private var retryClickListener: OnClickListener? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        // Passing this as the parent attaches the inflated views directly to this LinearLayout,
        // and setSubtitle relies on binding being assigned here.
        binding = ThreeTextBinding.inflate(LayoutInflater.from(context), this)

        // Customization
        val configuration = QuaviTroSDK.chatboxControllerImpl.configuration
        val fontPath = configuration.fontPath
        // With no font path, all three texts keep their default typeface.
        if (fontPath != null) {
            binding.iadivzeChatboxErrorViewTitle.setFontFromAsset(context.assets, fontPath)
            binding.iadivzeChatboxErrorViewSubtitle.setFontFromAsset(context.assets, fontPath)
            binding.iadivzeChatboxErrorViewRetry.setFontFromAsset(context.assets, fontPath)
        }

        // SRC_ATOP keeps the background drawable's shape but paints it in the main color; if the
        // button has no background, ?. skips the tint.
        binding.iadivzeChatboxErrorViewRetry.background?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(configuration.mainColor, BlendModeCompat.SRC_ATOP)

        // Event binding
        binding.iadivzeChatboxErrorViewRetry.setOnClickListener { view -> handleRetryClick(view) }
    }

    fun setSubtitle(text: String) {
        binding.iadivzeChatboxErrorViewSubtitle.text = text
    }

    fun setRetryClickListener(retryClickListener: OnClickListener?) {
        this.retryClickListener = retryClickListener
    }

    private fun handleRetryClick(view: View) {
        // The view is hidden before the listener runs, so a listener that makes it visible again
        // wins.
        retryClickListener?.let {
            visibility = View.GONE
            it.onClick(view)
        }
    }
}
