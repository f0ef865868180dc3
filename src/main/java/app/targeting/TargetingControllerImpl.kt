/*
 * Manages one targeting rule at a time and polls the GraphQL API for whether it may be shown.
 * Activation runs on the SDK UI scope. It refuses while a conversation is ongoing, stores the
 * rule, and starts polling only if the SDK is activated. The polling job collects a repeating
 * flow, and an AvailabilityCollector turns each result into a boolean for updateAvailability. That
 * method tracks transitions in analytics, notifies listeners and ends polling once the rule is
 * unavailable. Navigation renews the session id and clears, keeps or replaces the rule; reset and
 * the exception handler also drive availability to false.
 */
package app.targeting

import app.conversation.ConversationControllerImpl
import app.graphql2.ApiResult
import app.graphql2.GraphQLApi
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.targeting.LanguageOption
import com.quavitro.conversation.sdk.feature.targeting.NavigationOption
import com.quavitro.conversation.sdk.feature.targeting.TargetingController
import com.quavitro.conversation.sdk.feature.targeting.TargetingListener
import com.quavitro.conversation.sdk.feature.targeting.TargetingRule
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import sdk.graylog.log
import sdk.graylog.logWithSource
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker
import java.util.ArrayList
import java.util.UUID

class TargetingControllerImpl(
    private val graphQLApi: GraphQLApi
) : TargetingController {

    /**
     * Each assignment is also pushed to the GraphQL client, so the API side receives every
     * language change as it happens.
     */
    override var language: LanguageOption = LanguageOption.Default
        set(value) {
            field = value
            graphQLApi.setLanguage(value)
        }

    override var listeners: MutableList<TargetingListener> = ArrayList()

    /**
     * Must be set before activation. While it is null, activateTargetingRule returns right after
     * stopping polling, and startPolling returns without launching anything.
     */
    var conversation: ConversationControllerImpl? = null

    override fun activateTargetingRule(targetingRule: TargetingRule) {
        QuaviTroSDK.uiSdkScope {
            // Any previous polling job is cancelled first, even when the new rule is then refused
            // because of an ongoing conversation.
            stopPolling()
            val conversation = conversation ?: return@uiSdkScope
            if (conversation.ongoingConversation() != null) {
                log(
                    Logger.Level.WARNING,
                    "Cannot activate the targeting rule, there is an ongoing conversation."
                )
                return@uiSdkScope
            }

            log(Logger.Level.VERBOSE, "Saving targeting rule.")
            activeRule = targetingRule
            // The rule is stored whatever the activation status, so a later startPolling call
            // still polls for it through availabilityFlow.
            if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
                startPolling()
            } else {
                QuaviTroSDK.log(
                    Logger.Level.WARNING,
                    "activateTargetingRule: SDK is not activated. Please call QuaviTroSDK.activate() and retry."
                )
            }
        }
    }

    override fun activeTargetingRule(): TargetingRule? = activeRule

    private var activeRule: TargetingRule? = null
    private var ruleAvailable: Boolean = false
    private var pollingJob: Job? = null

    /**
     * Each collection restarts this loop. The first request is made immediately, then one every 30
     * 000 ms. While activeRule is null a cycle emits nothing and only waits. The loop has no exit
     * of its own and ends only when the collecting job is cancelled.
     */
    private val availabilityFlow = flow {
        while (true) {
            activeRule?.let {
                val result = graphQLApi.triggerTargetingRule(sessionId, it)
                emit(result)
            }
            // Wait for next poll
            delay(30 * 1000)
        }
    }

    private val exceptionHandler = PollingExceptionHandler()

    /**
     * Sent with every availability request; registerUserNavigation replaces it with a fresh random
     * value on each navigation.
     */
    internal var sessionId: UUID = UUID.randomUUID()

    internal fun reset() {
        logWithSource(Logger.Level.VERBOSE, "clear", null)
        // Reporting unavailability before clearing the rule lets listeners and analytics see the
        // change from true to false. It is skipped when already false, which avoids a repeated
        // notification.
        if (ruleAvailable) {
            updateAvailability(false)
        }
        activeRule = null
        stopPolling()
    }

    internal fun updateAvailability(ruleAvailable: Boolean) {
        log(
            Logger.Level.VERBOSE,
            "updateTargetingRuleAvailability to $ruleAvailable"
        )
        // Analytics are tracked only on a change: false to true counts as RuleExecuted, true to
        // false as RuleDisplayMissed. Listeners are notified on every call, even when the value is
        // unchanged.
        if (this.ruleAvailable != ruleAvailable) {
            if (ruleAvailable) {
                AnalyticsTracker.track(AnalyticsEvent.TargetingRuleEvent.RuleExecuted.INSTANCE)
            } else {
                AnalyticsTracker.track(AnalyticsEvent.TargetingRuleEvent.RuleDisplayMissed.INSTANCE)
            }
        }
        this.ruleAvailable = ruleAvailable
        QuaviTroSDK.uiSdkScope {
            listeners.forEach { it.onActiveTargetingRuleAvailabilityUpdated(isRuleAvailable) }
        }
        // A false value ends polling while true keeps it running. Polling therefore continues
        // until the rule becomes unavailable, an error occurs or polling is stopped directly.
        if (!isRuleAvailable) {
            stopPolling()
        }
    }

    override val isActiveTargetingRuleAvailable
        get() = isRuleAvailable

    internal val isRuleAvailable
        get() = ruleAvailable

    internal fun startPolling() {
        // Cancelling first leaves at most one polling job from this method. No polling starts
        // while a conversation is ongoing.
        stopPolling()

        val conversation = conversation ?: return
        if (conversation.ongoingConversation() != null) {
            return
        }

        log(
            Logger.Level.VERBOSE,
            "Start targeting rule availability polling."
        )
        // Collection runs on the main dispatcher. Uncaught failures reach exceptionHandler, which
        // stops polling and marks the rule unavailable.
        pollingJob = QuaviTroSDK.sdkScope.launch(Dispatchers.Main + exceptionHandler) {
            availabilityFlow.collect(AvailabilityCollector(this, this@TargetingControllerImpl))
        }
    }

    internal fun stopPolling() {
        // Cancelling the job also ends the availabilityFlow loop, at the latest at its delay.
        pollingJob?.let {
            log(
                Logger.Level.VERBOSE,
                "Stop targeting rule availability polling."
            )
            it.cancel()
        }
    }

    override fun registerUserNavigation(navigationOption: NavigationOption) {
        QuaviTroSDK.uiSdkScope {
            // Each navigation starts a new session id before the rule is handled, so the requests
            // that follow carry it.
            sessionId = UUID.randomUUID()
            if (conversation?.currentConversation != null) {
                AnalyticsTracker.track(AnalyticsEvent.ConversationEvent.ConversationRestored.INSTANCE)
            }

            when (navigationOption) {
                is NavigationOption.ClearActiveRule -> {
                    stopPolling()
                    updateAvailability(false)
                    activeRule = null
                }
                is NavigationOption.KeepActiveRule -> {
                    // Re-activation runs the conversation and SDK checks again and restarts
                    // polling with an immediate request.
                    val activeRule = activeRule
                    if (activeRule != null) {
                        activateTargetingRule(activeRule)
                    }
                }
                is NavigationOption.ActivateNewRule -> {
                    activateTargetingRule(navigationOption.targetingRule)
                }
            }
        }
    }

    private class AvailabilityCollector(
        private val scope: CoroutineScope,
        private val controller: TargetingControllerImpl
    ) : FlowCollector<ApiResult<Boolean>> {

        override suspend fun emit(value: ApiResult<Boolean>) {
            handleAvailability(value)
        }

        private fun handleAvailability(apiResult: ApiResult<Boolean>) {
            // Any non-Success result counts as unavailable. For example, a failed request while
            // the rule was available yields false, tracks RuleDisplayMissed and stops polling.
            val ruleAvailable = (apiResult as? ApiResult.Success)?.value ?: false
            scope.log(Logger.Level.VERBOSE, "Polled the targeting rule availability: $ruleAvailable")
            controller.updateAvailability(ruleAvailable)
        }
    }

    private inner class PollingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Polling errors are logged, then polling is stopped and the rule marked unavailable, just
         * as for a false poll result.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            this@TargetingControllerImpl.logWithSource(
                Logger.Level.ERROR,
                "Error polling the targeting rule availability",
                exception
            )
            stopPolling()
            updateAvailability(false)
        }
    }
}
