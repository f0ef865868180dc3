/*
 * Exposes push-notification controls backed by a GraphQL API: turning pushes on or off,
 * recognising this SDK's pushes by their payload, and storing and registering the device push
 * token. Network calls run in the SDK's IO scope, and results go back to callers in the UI scope.
 * The push token is stored before the activation check, so it is kept even when registration is
 * skipped.
 */
package notification

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.QuaviTroSDK.ActivationStatus.ACTIVATED
import com.quavitro.conversation.sdk.feature.logger.Logger.Level.ERROR
import com.quavitro.conversation.sdk.feature.logger.Logger.Level.INFO
import com.quavitro.conversation.sdk.feature.logger.Logger.Level.VERBOSE
import com.quavitro.conversation.sdk.feature.logger.Logger.Level.WARNING
import com.quavitro.conversation.sdk.feature.notification.NotificationController
import app.graphql2.ApiResult
import app.graphql2.GraphQLApi
import sdk.graylog.log
import sdk.storage.ConsentType
import sdk.storage.EncryptedPreferenceStore

internal class NotificationControllerImpl(private val graphQLApi: GraphQLApi) : NotificationController {

    override fun disablePushNotifications(callback: QuaviTroSDK.Callback?) {
        log(INFO, "Disabling push notifications.", null)
        QuaviTroSDK.ioSdkScope {
            // Only an ApiResult.Failure counts as failure; any other result is reported as
            // success. The callback may be null, in which case the outcome is dropped.
            when (val result = graphQLApi.disablePushToken()) {
                is ApiResult.Failure -> QuaviTroSDK.uiSdkScope {
                    callback?.onFailure(result.error)
                }
                else -> QuaviTroSDK.uiSdkScope {
                    callback?.onSuccess()
                }
            }
        }
    }

    override fun enablePushNotifications(callback: QuaviTroSDK.Callback?) {
        log(INFO, "Enabling push notifications.", null)
        QuaviTroSDK.ioSdkScope {
            // Works like disablePushNotifications: Failure goes to onFailure, and any other result
            // to onSuccess, both in the UI scope.
            when (val result = graphQLApi.enablePushToken()) {
                is ApiResult.Failure -> QuaviTroSDK.uiSdkScope {
                    callback?.onFailure(result.error)
                }
                else -> QuaviTroSDK.uiSdkScope {
                    callback?.onSuccess()
                }
            }
        }
    }

    override fun isQuaviTroPushNotification(data: Map<String, String>): Boolean {
        log(level = VERBOSE, message = "Checking push notification origin.")

        val isQuaviTroPushNotification = if (data.isNotEmpty()) {
            // A missing "route" key becomes an empty string and gives false. For example, a route
            // of "x/quavitro-conversation-sdk/y" matches because it contains the substring.
            data["route"].orEmpty().contains("quavitro-conversation-sdk")
        } else {
            false
        }

        if (!isQuaviTroPushNotification) {
            log(level = VERBOSE, message = "This is not an quaviTro SDK notification.")
        }

        return isQuaviTroPushNotification
    }

    override fun registerPushToken(pushToken: String) {
        QuaviTroSDK.uiSdkScope {
            // A blank token is only logged as an error; nothing is stored or sent.
            if (pushToken.isNotBlank()) {
                log(level = VERBOSE, message = "Saving push token.")
                EncryptedPreferenceStore.writeItem(ConsentType.PUSH_TOKEN, pushToken)

                // When the SDK is not activated, the stored token stays but no network
                // registration happens here.
                if (QuaviTroSDK.activationStatus == ACTIVATED) {
                    QuaviTroSDK.ioSdkScope {
                        log(level = INFO, message = "Registering push token.")

                        val response = graphQLApi.registerPushToken()
                        (response as? ApiResult.Failure)?.let {
                            response.log(ERROR, "Error registering the push token", it.error)
                        } ?: response.log(VERBOSE, "Push token registered")
                    }
                } else {
                    QuaviTroSDK.log(
                        WARNING,
                        "registerPushToken: SDK is not activated. Please call QuaviTroSDK.activate() and retry."
                    )
                    log(level = INFO, message = "SDK is not activated, waiting for next activation to register the push token")
                }
            } else {
                log(level = ERROR, message = "Invalid parameter: pushToken should not be empty.")
            }
        }
    }
}
