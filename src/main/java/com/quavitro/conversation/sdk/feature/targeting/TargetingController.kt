/*
 * Contract for targeting: a language, listeners, a rule that callers activate and read back, and
 * navigation events reported through registerUserNavigation.
 */
package com.quavitro.conversation.sdk.feature.targeting

import androidx.annotation.Keep

@Keep
interface TargetingController {
    var language: LanguageOption
    var listeners: MutableList<TargetingListener>
    val isActiveTargetingRuleAvailable: Boolean
    fun activateTargetingRule(targetingRule: TargetingRule)
    fun activeTargetingRule(): TargetingRule?
    fun registerUserNavigation(navigationOption: NavigationOption)
}
