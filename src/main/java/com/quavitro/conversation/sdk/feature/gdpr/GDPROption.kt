/*
 * Top-level GDPR switch: Disabled, or Enabled wrapping exactly one GDPREnabledOption.
 */
package com.quavitro.conversation.sdk.feature.gdpr

import androidx.annotation.Keep

@Keep
sealed class GDPROption {

    @Keep
    object Disabled : GDPROption()

    @Keep
    class Enabled(val option: GDPREnabledOption) : GDPROption()
}
