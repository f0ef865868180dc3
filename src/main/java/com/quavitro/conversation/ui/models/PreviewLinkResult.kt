/*
 * Declares the sealed base type PreviewLinkResult, which has no members.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

@Keep
sealed class PreviewLinkResult
