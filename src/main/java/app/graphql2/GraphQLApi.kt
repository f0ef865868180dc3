/*
 * Runs the SDK's GraphQL queries and mutations through one cached Apollo client and turns each
 * response into an ApiResult. Every public call goes through call and execute, which build the
 * operation on the client for the current environment URL, add the stored visitor JWT as a Bearer
 * header unless told not to, and map the data to a result. Project id, visitor JWT, vuid and push
 * token are read from the encrypted preference store at call time, so a JWT must be stored
 * (getRefreshedToken writes one) before authenticated calls carry a real token; until then the
 * header holds an empty one. The language set by setLanguage goes with conversation creation,
 * rule-based message and targeting calls.
 */
package app.graphql2

import app.attachment.AttachmentUrls
import app.conversation.MessagesPage
import app.conversation.mimeTypeOf
import app.conversation.toConversation
import app.graphql.ApplicationMode
import app.graphql.VisitorConversationCustomDataInput
import auth.jwt.JwtToken
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.quavitro.conversation.sdk.AuthenticateAnonymousVisitorMutation
import com.quavitro.conversation.sdk.AuthenticateSecuredVisitorMutation
import com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation
import com.quavitro.conversation.sdk.CreateChatConversationMutation
import com.quavitro.conversation.sdk.CreateVideoConversationMutation
import com.quavitro.conversation.sdk.DisablePushTokenMutation
import com.quavitro.conversation.sdk.EnablePushTokenMutation
import com.quavitro.conversation.sdk.GetGdprConsentQuery
import com.quavitro.conversation.sdk.GetProjectSettingsQuery
import com.quavitro.conversation.sdk.GetUploadUrlsQuery
import com.quavitro.conversation.sdk.GetVideoConversationCredentialsQuery
import com.quavitro.conversation.sdk.OngoingConversationQuery
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.RegisterPushTokenMutation
import com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation
import com.quavitro.conversation.sdk.feature.transaction.Transaction
import app.graphql.SDKTransactionInput
import com.quavitro.conversation.sdk.SendGdrpConsentMutation
import com.quavitro.conversation.sdk.SendVisitorCustomDataMutation
import com.quavitro.conversation.sdk.TriggerTargetingRuleMutation
import com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery
import com.quavitro.conversation.sdk.VisitorMessagesQuery
import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation
import com.quavitro.conversation.sdk.feature.targeting.LanguageOption
import com.quavitro.conversation.sdk.feature.targeting.TargetingRule
import com.quavitro.conversation.sdk.feature.visitor.CustomData
import com.quavitro.conversation.sdk.type.Language
import com.quavitro.conversation.ui.models.MessageAttachment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.Date
import java.util.UUID
import app.graphql.DateTimeType
import app.graphql.UuidType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import sdk.storage.ConsentType
import sdk.storage.EncryptedPreferenceStore

/**
 * The SDK's GraphQL operations against the endpoint's server; each answer comes back as an
 * [ApiResult]. Calls made for the visitor carry the visitor's JWT.
 */
class GraphQLApi {
    /**
     * Bridges the JWE provider's callback to the suspended sign-in: a retrieved JWE resumes it
     * with the string and a failure resumes it by throwing, so the provider must answer exactly
     * once, as a second resume throws IllegalStateException.
     */
    class JweCallback(private val continuation: Continuation<String>): AuthenticationOption.JWECallback {
        override fun onJWEFailure(e: Exception) {
            continuation.resumeWithException(e)
        }

        override fun onJWERetrieved(jwe: String) {
            continuation.resume(jwe)
        }

    }

    /**
     * Starts as fr and changes only through setLanguage.
     */
    private var language: Language = Language.fr
    /**
     * Cached client and the URL it was built for; client() rebuilds both when the environment URL
     * changes.
     */
    private var client: ApolloClient? = null
    private var clientUrl: String? = null

    /**
     * Reuses the cached client while the environment's GraphQL URL is unchanged; otherwise builds
     * one with the UUID and DateTime scalar adapters and caches it with its URL, so switching
     * environments takes effect on the next call.
     */
    private fun client(): ApolloClient {
        val url = QuaviTroSDK.environment.graphQLUrl()
        val current = client
        if (current != null && clientUrl == url) return current
        return ApolloClient.Builder().serverUrl(url)
            .addCustomScalarAdapter(UuidType.getType(), UUID_ADAPTER)
            .addCustomScalarAdapter(DateTimeType.getType(), DATE_ADAPTER)
            .build().also {
            client = it
            clientUrl = url
        }
    }

    /**
     * Stored project id, or -1 when none has been saved.
     */
    private fun projectId(): Int = EncryptedPreferenceStore.readItemDefault(ConsentType.PROJECT_ID, -1) as Int

    /**
     * Stored visitor JWT, or an empty string before any token has been saved.
     */
    private fun visitorJwt(): String = EncryptedPreferenceStore.readItemDefault(ConsentType.VISITOR_JWT_TOKEN, "") as String

    /**
     * The query and mutation overloads differ only in how the Apollo call is built; both send the
     * JWT unless authenticated is false.
     */
    private suspend fun <D : Query.Data, T> call(operation: Query<D>, authenticated: Boolean = true, map: (D) -> T): ApiResult<T> =
        execute(operation.name(), { client().query(operation) }, authenticated, map)

    private suspend fun <D : Mutation.Data, T> call(operation: Mutation<D>, authenticated: Boolean = true, map: (D) -> T): ApiResult<T> =
        execute(operation.name(), { client().mutation(operation) }, authenticated, map)

    /**
     * Shared path of every request: builds a fresh call, adds the Bearer header when
     * authenticated, runs it and maps the data. Missing data or any GraphQL error gives a Failure
     * whose message joins the error messages, or "No data in <operation name>" when there are
     * none; an Exception thrown while building, running or mapping, including one thrown by map,
     * also becomes a Failure instead of escaping.
     */
    private suspend fun <D : Operation.Data, T> execute(name: String, newCall: () -> ApolloCall<D>, authenticated: Boolean, map: (D) -> T): ApiResult<T> =
        try {
            val apolloCall = newCall()
            // The token is read at call time, so a JWT written by getRefreshedToken is used by the
            // very next request.
            if (authenticated) apolloCall.addHttpHeader("Authorization", "Bearer ${visitorJwt()}")
            val response: ApolloResponse<D> = apolloCall.execute()
            val data = response.data
            if (data == null || response.hasErrors()) {
                ApiResult.Failure(QuaviTroSDK.Error(response.errors?.joinToString { it.message } ?: "No data in $name"))
            } else {
                ApiResult.Success(map(data))
            }
        } catch (e: Exception) {
            ApiResult.Failure(e)
        }

    fun setLanguage(option: LanguageOption) {
        // Default resets to fr; a Custom option uses its own language value.
        language = when (option) {
            is LanguageOption.Custom -> option.value
            is LanguageOption.Default -> Language.fr
        }
    }

    /**
     * Signs the visitor in by the project's chosen option and gives the visitor's JWT.
     */
    internal suspend fun authenticateVisitor(projectId: Int, option: AuthenticationOption, vuid: String): ApiResult<JwtToken> {
        // An empty vuid becomes Optional.Absent, leaving the argument out of the mutation rather
        // than sending an empty string.
        val currentVuid = if (vuid.isEmpty()) Optional.Absent else Optional.Present(vuid)
        // All three sign-in mutations run without the JWT, since they are what produce it; each
        // maps to the access token, which is null if any level of the payload is missing.
        val result: ApiResult<String?> = when (option) {
            is AuthenticationOption.Anonymous -> call(AuthenticateAnonymousVisitorMutation(projectId, currentVuid), false) {
                it.visitorAuthenticateAnonymously?.visitorSessionToken?.accessToken
            }
            is AuthenticationOption.Simple -> call(AuthenticateSimpleVisitorMutation(projectId, option.userId, currentVuid), false) {
                it.visitorAuthenticateFromCustomerUserId?.visitorSessionToken?.accessToken
            }
            is AuthenticationOption.Secured -> {
                // Suspends until the app's JWE provider answers through JweCallback; a reported
                // failure is thrown here and returned as a Failure before any request is made.
                val jwe = try {
                    suspendCoroutine<String> { option.jweProvider.onJWERequested(JweCallback(it)) }
                } catch (e: Exception) {
                    return ApiResult.Failure(e)
                }
                call(AuthenticateSecuredVisitorMutation(projectId, jwe, currentVuid), false) {
                    it.visitorAuthenticateFromCredentials?.visitorSessionToken?.accessToken
                }
            }
        }
        return toJwt(result)
    }

    /**
     * A null token gives InvalidJwtException, a JwtToken constructor that throws gives that
     * exception as a Failure, a Failure's Throwable is re-wrapped in an Exception if it is not one
     * already, and Empty stays Empty.
     */
    private fun toJwt(result: ApiResult<String?>): ApiResult<JwtToken> = when (result) {
        is ApiResult.Success -> result.value?.let {
            try {
                ApiResult.Success(JwtToken(it))
            } catch (e: Exception) {
                ApiResult.Failure(e)
            }
        } ?: ApiResult.Failure(QuaviTroSDK.InvalidJwtException())
        is ApiResult.Failure -> ApiResult.Failure(result.error as? Exception ?: Exception(result.error))
        else -> ApiResult.Empty
    }

    /**
     * Signs the stored visitor in again by the stored option, for a fresh JWT.
     */
    internal suspend fun getRefreshedToken(): ApiResult<JwtToken> {
        // Without a stored authentication option there is nothing to sign in with, so this fails
        // before any request.
        val option = AuthenticationOption.loadFromPref() ?: return ApiResult.Failure(QuaviTroSDK.UserAuthenticationException())
        val vuid = EncryptedPreferenceStore.readItemDefault(ConsentType.VISITOR_VUID, "") as String
        val result = authenticateVisitor(projectId(), option, vuid)
        // Only a successful result is saved, so a failed refresh leaves the previous JWT in place
        // for later calls.
        if (result is ApiResult.Success) EncryptedPreferenceStore.writeItem(ConsentType.VISITOR_JWT_TOKEN, result.value.rawToken)
        return result
    }

    /**
     * Picks the mutation by channel; both paths read the rule id the same way.
     */
    suspend fun startConversation(ruleId: Any, channel: ConversationChannel): ApiResult<UUID> = when (channel) {
        ConversationChannel.CHAT -> createChatConversation(ruleId)
        ConversationChannel.VIDEO -> createVideoConversation(ruleId)
    }

    /**
     * A UUID is used as is and a non-empty String is parsed; null, an empty string or any other
     * type gives UUID(0, 0).
     */
    private fun ruleUuid(ruleId: Any?): UUID = (ruleId as? UUID) ?: (ruleId as? String)?.takeIf { it.isNotEmpty() }?.let { UUID.fromString(it) } ?: UUID(0, 0)

    /**
     * A response without a conversation id maps to UUID(0, 0) rather than a Failure; the video
     * variant below behaves the same.
     */
    suspend fun createChatConversation(ruleId: Any?): ApiResult<UUID> =
        call(CreateChatConversationMutation(ruleUuid(ruleId), language)) { it.conversationCreate?.conversation?.id ?: UUID(0, 0) }

    suspend fun createVideoConversation(ruleId: Any?): ApiResult<UUID> =
        call(CreateVideoConversationMutation(ruleUuid(ruleId), language)) { it.conversationCreate?.conversation?.id ?: UUID(0, 0) }

    /**
     * A missing token maps to an empty string rather than a Failure.
     */
    suspend fun getVideoConversationCredentials(): ApiResult<String> =
        call(GetVideoConversationCredentialsQuery()) { it.visitorVideoToken?.visitorVideoToken.orEmpty() }

    /**
     * The visitor's messages, one page from the cursor; with a targeting rule, its proactive
     * messages too. The pages are keyed VISITOR_CONVERSATION and PROACTIVE_CONVERSATION.
     */
    suspend fun retrieveMessages(ruleId: Any?, cursor: String?): ApiResult<Map<String, MessagesPage?>> {
        // A null cursor leaves the after argument out; each page asks for PAGE_COUNT (20)
        // messages.
        val after = cursor?.let { Optional.Present(it) } ?: Optional.Absent
        // Same reading as ruleUuid but without the UUID(0, 0) fallback: a null result chooses the
        // query without proactive messages.
        val rule = (ruleId as? UUID) ?: (ruleId as? String)?.takeIf { it.isNotEmpty() }?.let { UUID.fromString(it) }
        return if (rule != null) {
            call(VisitorMessagesFromTargetingRuleQuery(rule, language, PAGE_COUNT, after)) {
                // Either value may be null when that section is absent from the response.
                mapOf(
                    "VISITOR_CONVERSATION" to it.conversationsVisitorMessages?.messages?.visitorMessages?.toConversation(),
                    "PROACTIVE_CONVERSATION" to it.conversationsVisitorMessages?.proactiveBotMessages?.visitorMessages?.toConversation(),
                )
            }
        } else {
            call(VisitorMessagesQuery(PAGE_COUNT, after)) {
                mapOf("VISITOR_CONVERSATION" to it.conversationsVisitorMessages?.messages?.visitorMessages?.toConversation())
            }
        }
    }

    /**
     * Only the first page, since no cursor is passed.
     */
    suspend fun retrieveHistory(ruleId: Any?): ApiResult<Map<String, MessagesPage?>> = retrieveMessages(ruleId, null)

    /**
     * Null when the response has no ongoing conversation; the channel comes from its string form
     * and the id is kept as text.
     */
    suspend fun getOngoingConversation(): ApiResult<OngoingConversation?> = call(OngoingConversationQuery()) { data ->
        data.conversationsVisitorMessages?.ongoingConversation?.let {
            OngoingConversation(ConversationChannel.fromString(it.channel), it.id.toString())
        }
    }

    /**
     * A missing consent record reads as false.
     */
    suspend fun fetchGdprConsent(): ApiResult<Boolean> = call(GetGdprConsentQuery()) { it.sdkVisitorConsent?.consent ?: false }

    /**
     * Maps to the consent that was sent, not a value read back from the response.
     */
    suspend fun sendGdprConsent(consent: Boolean): ApiResult<Boolean> = call(SendGdrpConsentMutation(consent)) { consent }

    /**
     * Uses the stored project id, -1 if none; a missing setting reads as false.
     */
    suspend fun isSatisfactionEnabled(): ApiResult<Boolean> =
        call(GetProjectSettingsQuery(projectId())) { it.project?.settings?.isSatisfactionSurveyEnabled ?: false }

    /**
     * Asks for URLs matching the attachment's MIME type; a response without them throws inside
     * map, which execute turns into a Failure.
     */
    suspend fun getAttachmentUrls(attachment: MessageAttachment): ApiResult<AttachmentUrls> = call(GetUploadUrlsQuery(attachment.mimeTypeOf())) { data ->
        val urls = data.sdkUploadUrls ?: throw QuaviTroSDK.Error("No upload URLs")
        AttachmentUrls(readUrl = urls.readUrl.toString(), writeUrl = urls.writeUrl.toString())
    }

    /**
     * Whether the targeting rule applies to the visitor now.
     */
    suspend fun triggerTargetingRule(sessionId: UUID, rule: TargetingRule): ApiResult<Boolean> =
        call(TriggerTargetingRuleMutation(rule.id, sessionId, language, rule.conversationChannel.toApiChannel())) {
            // True only when the response names a targeting rule; the rule's channel is converted
            // to the API's channel type first.
            it.targetingRuleTrigger?.targetingRule != null
        }

    suspend fun sendVisitorCustomData(customData: List<CustomData>): ApiResult<Boolean> {
        // Custom data is attached to the ongoing conversation, so without one this fails before
        // any request.
        val conversationId = QuaviTroSDK.conversationControllerImpl.ongoingConversation()?.conversationId
            ?: return ApiResult.Failure(QuaviTroSDK.InvalidConversationException("No ongoing conversation"))
        val vuid = EncryptedPreferenceStore.readItemDefault(ConsentType.VISITOR_VUID, "") as String
        // Int values are sent as intValue and every other value as its toString(); for example a
        // key "age" with 30 sends intValue 30, while 30L or 30.0 send stringValue "30" or "30.0".
        val inputs = ArrayList(customData.map {
            when (val value = it.value) {
                is Int -> VisitorConversationCustomDataInput(it.key, intValue = Optional.Present(value))
                else -> VisitorConversationCustomDataInput(it.key, stringValue = Optional.Present(value.toString()))
            }
        })
        // Uses the stored vuid and project id; any successful response maps to true.
        return call(SendVisitorCustomDataMutation(vuid, projectId(), UUID.fromString(conversationId), inputs)) { true }
    }

    suspend fun registerConcludedTransaction(transaction: Transaction): ApiResult<String> =
        call(RegisterConcludedTransactionMutation(SDKTransactionInput(transaction.externalTransactionId, transaction.visitorDate, transaction.amount, transaction.currency))) {
            // Maps to the external transaction id in the response, or an empty string if it is
            // missing.
            it.sdkTransactionConcludedRegister?.externalTransactionId.orEmpty()
        }

    /**
     * Stored push token, or an empty string if none has been saved; read fresh by each push call.
     */
    private fun pushToken(): String = EncryptedPreferenceStore.readItemDefault(ConsentType.PUSH_TOKEN, "") as String

    /**
     * Always registers in PROD mode; true only when the response contains the registration result.
     */
    suspend fun registerPushToken(): ApiResult<Boolean> =
        call(RegisterPushTokenMutation(pushToken(), Optional.Present(ApplicationMode.PROD))) { it.sdkMobilePushTokenRegister != null }

    /**
     * Enable and disable map any successful response to true.
     */
    suspend fun enablePushToken(): ApiResult<Boolean> = call(EnablePushTokenMutation(pushToken())) { true }

    suspend fun disablePushToken(): ApiResult<Boolean> = call(DisablePushTokenMutation(pushToken())) { true }

    private companion object {
        /**
         * Number of messages requested per page by retrieveMessages.
         */
        const val PAGE_COUNT = 20

        /** The API's UUID scalar, written as its text. */
        val UUID_ADAPTER = object : Adapter<UUID> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UUID = UUID.fromString(reader.nextString())
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UUID) {
                writer.value(value.toString())
            }
        }

        /**
         * The API's DateTime scalar, an ISO 8601 instant in UTC. java.time needs API 26 and the app
         * starts at 23, so SimpleDateFormat reads it (fraction and offset normalised first).
         */
        val DATE_ADAPTER = object : Adapter<Date> {
            // Reads through parseInstant so values without a fraction or an offset are accepted.
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date = parseInstant(reader.nextString()!!)
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Date) {
                // Writes milliseconds and a colon-less UTC offset, for example
                // 2024-01-02T03:04:05.000+0000.
                writer.value(isoFormat().format(value))
            }
        }

        /**
         * A new formatter per use, since SimpleDateFormat keeps mutable state and is not
         * thread-safe; its zone is UTC for formatting, while parsing takes the offset from the
         * text.
         */
        private fun isoFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

        /** 2024-01-02T03:04:05Z, …05.1Z, …05.123456+01:00 → yyyy-MM-dd'T'HH:mm:ss.SSSZ. */
        fun parseInstant(text: String): Date {
            // Captures the date-time, an optional fraction of any length and an optional Z or
            // ±hh[:]mm offset; anything else, after trimming, throws IllegalArgumentException.
            val match = Regex("""^(\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2})(?:\.(\d+))?(Z|[+-]\d{2}:?\d{2})?$""").find(text.trim())
                ?: throw IllegalArgumentException("Not an ISO 8601 instant: $text")
            val (base, fraction, offset) = match.destructured
            // Pads or cuts the fraction to milliseconds: ".1" gives 100, ".123456" gives 123 with
            // the extra digits dropped, and no fraction gives 000.
            val millis = fraction.padEnd(3, '0').take(3)
            // A missing offset or Z is read as UTC, and "+01:00" becomes "+0100" to fit the Z
            // pattern; so 2024-01-02T03:04:05.123456+01:00 parses as 2024-01-02T03:04:05.123+0100,
            // which is 02:04:05.123 UTC.
            val zone = if (offset.isEmpty() || offset == "Z") "+0000" else offset.replace(":", "")
            return isoFormat().parse("$base.$millis$zone")!!
        }
    }
}
