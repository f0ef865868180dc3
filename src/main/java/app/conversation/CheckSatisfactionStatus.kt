/*
 * Asks the GraphQL API whether satisfaction is enabled, stores the answer on the controller's
 * introAllowed flag, and logs it.
 */
package app.conversation

import app.graphql2.ApiResult
import com.quavitro.conversation.sdk.feature.logger.Logger
import kotlinx.coroutines.CoroutineScope
import sdk.graylog.log

suspend fun CoroutineScope.checkSatisfactionStatus(thiz: ConversationControllerImpl) {
    // Check for satisfaction activation
    val result = thiz.graphQLApi.isSatisfactionEnabled()
    // Any non-success result counts as disabled, so introAllowed becomes false on failure.
    thiz.introAllowed = if (result is ApiResult.Success) result.value else false
    log(Logger.Level.VERBOSE, "Satisfaction is ${(if(thiz.introAllowed) "en" else "dis")}abled for this project")
}
