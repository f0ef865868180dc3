/*
 * Inflates the composer layout into itself and forwards its events through five single-slot
 * listener interfaces; each setter replaces the earlier listener, and null silences that event.
 * The init block wires the field and buttons once and reads the listener fields when each event
 * fires, so listeners set later still receive events. The host drives everything else through
 * setters for the text, send button state and colour, button visibility and typeface.
 */
package com.quavitro.conversation.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.ComposerBinding

/**
 * The chatbox's composer: a text field, picture and file buttons, and the send button.
 */
class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface SendButtonClickListener {
        fun onSendButtonClicked(text: String)
    }

    interface TextChangedListener {
        fun onTextChanged(text: String)
    }

    interface TextFocusChangedListener {
        fun onTextFocusChanged(hasFocus: Boolean)
    }

    interface ImageButtonClickListener {
        fun onImageButtonClicked()
    }

    interface FileButtonClickListener {
        fun onFileButtonClicked()
    }

    /**
     * Inflated with this view as parent, so the composer's widgets become its children.
     */
    private val binding = ComposerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Buttons are taken by layout position: first picture, second file, third translation, fourth
     * send.
     */
    private val imageButton get() = binding.firstButton
    private val fileButton get() = binding.secondButton
    private val translationButton get() = binding.thirdButton
    private val sendButton get() = binding.fourthButton

    private var sendButtonClickListener: SendButtonClickListener? = null
    private var textChangedListener: TextChangedListener? = null
    private var textFocusChangedListener: TextFocusChangedListener? = null
    private var imageButtonClickListener: ImageButtonClickListener? = null
    private var fileButtonClickListener: FileButtonClickListener? = null

    init {
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Fires after every edit, including setText and clearText called from code, so
            // listeners also hear programmatic changes.
            override fun afterTextChanged(s: Editable?) {
                textChangedListener?.onTextChanged(s?.toString().orEmpty())
            }
        })
        binding.inputField.setOnFocusChangeListener { _, hasFocus -> textFocusChangedListener?.onTextFocusChanged(hasFocus) }
        // Reads the text at tap time and leaves the field as it is; clearing is left to clearText.
        sendButton.setOnClickListener { sendButtonClickListener?.onSendButtonClicked(getText()) }
        imageButton.setOnClickListener { imageButtonClickListener?.onImageButtonClicked() }
        fileButton.setOnClickListener { fileButtonClickListener?.onFileButtonClicked() }
    }

    fun getText(): String = binding.inputField.text?.toString().orEmpty()

    fun setText(text: String) = binding.inputField.setText(text)

    /**
     * Does nothing on a null Editable; otherwise the watcher reports an empty string.
     */
    fun clearText() = binding.inputField.text?.clear()

    fun hasTextFocus(): Boolean = binding.inputField.hasFocus()

    /**
     * Fading to 40% opacity gives the disabled look, because the tint set by setSendButtonColor is
     * one colour for every state.
     */
    fun setSendButtonEnabled(enabled: Boolean) {
        sendButton.isEnabled = enabled
        sendButton.alpha = if (enabled) 1f else 0.4f
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden button gives its space to its neighbours.
     */
    fun setImageButtonVisible(visible: Boolean) {
        imageButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFileButtonVisible(visible: Boolean) {
        fileButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only toggles the third button's visibility.
     */
    fun setTranslationActivated(activated: Boolean) {
        translationButton.visibility = if (activated) View.VISIBLE else View.GONE
    }

    fun setTypeFace(typeface: Typeface?) {
        binding.inputField.typeface = typeface
    }

    fun setSendButtonColor(color: Int) {
        sendButton.imageTintList = ColorStateList.valueOf(color)
    }

    fun setSendButtonClickListener(listener: SendButtonClickListener?) {
        sendButtonClickListener = listener
    }

    fun setTextChangedListener(listener: TextChangedListener?) {
        textChangedListener = listener
    }

    fun setTextFocusChangedListener(listener: TextFocusChangedListener?) {
        textFocusChangedListener = listener
    }

    fun setImageButtonClickListener(listener: ImageButtonClickListener?) {
        imageButtonClickListener = listener
    }

    fun setFileButtonClickListener(listener: FileButtonClickListener?) {
        fileButtonClickListener = listener
    }
}
