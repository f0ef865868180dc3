/*
 * Either wraps a specific Language in Custom or selects Default with no value.
 */
package com.quavitro.conversation.sdk.feature.targeting

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.type.Language

@Keep
sealed class LanguageOption {
    @Keep class Custom(val value: Language) : LanguageOption()
    @Keep object Default : LanguageOption()
}
