/*
 * Holds message display settings: a sender id, plus a typeface and background color that are
 * optional and null by default.
 */
package com.quavitro.conversation.ui.models

import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.Keep

@Keep
class MessagesConfiguration(
        val mySenderId: String,
        val typeface: Typeface? = null,
        @ColorInt val rightMessageBackgroundColor: Int? = null)
