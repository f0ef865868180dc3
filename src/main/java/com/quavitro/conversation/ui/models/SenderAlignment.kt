/*
 * Bubble side; LEFT makes Message.isLeftAlignment true.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

@Keep
enum class SenderAlignment { LEFT, RIGHT }
