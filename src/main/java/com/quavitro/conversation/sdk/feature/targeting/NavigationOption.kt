/*
 * Three choices: clear the active rule, keep it, or activate a given TargetingRule.
 */
package com.quavitro.conversation.sdk.feature.targeting

import androidx.annotation.Keep

@Keep
sealed class NavigationOption {
    @Keep object ClearActiveRule : NavigationOption()
    @Keep object KeepActiveRule : NavigationOption()
    @Keep class ActivateNewRule(internal val targetingRule: TargetingRule) : NavigationOption()
}
