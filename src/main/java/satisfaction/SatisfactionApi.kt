/*
 * Sends a satisfaction grade for a conversation as a JSON POST through a Retrofit service built
 * from the current environment. Replacing the environment rebuilds that service, so later calls
 * use the new base URL. A submission reads the stored visitor id, checks that it and the
 * conversation id are present, serializes the payload with Gson, and posts it with the
 * environment's platform as a query parameter. Failures of type ConversationError come back as a
 * return value instead of being thrown.
 */
package satisfaction

import com.google.gson.Gson
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionGrade
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionPayload
import com.quavitro.conversation.sdk.SdkEndpoint
import sdk.graylog.log
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sdk.storage.EncryptedPreferenceStore
import sdk.storage.ConsentType

class SatisfactionApi(environment: SdkEndpoint) {
    var environment = environment
        set(value) {
            field = value
            log(Logger.Level.VERBOSE, "Resetting Satisfaction API endpoint")
            // Without this rebuild, the service would keep the base URL of the previous
            // environment.
            service = createService()
        }
    /**
     * Declared after environment, so createService sees the constructor value when this
     * initializer runs.
     */
    private var service: SatisfactionService = createService()

    /**
     * Returns null on success or the ConversationError on failure; only that error type is caught,
     * so any other exception from the call reaches the caller.
     */
    suspend fun submitGrade(conversationId: String, grade: SatisfactionGrade, value: Any): QuaviTroSDK.ConversationError? {
        try {
            log(Logger.Level.INFO, "submitGrade")

            // With the empty default, a missing stored id fails the blank check below.
            val visitorVuid: String = EncryptedPreferenceStore.readItemDefault(ConsentType.VISITOR_VUID, "") as String

            requireNotEmpty(visitorVuid, "visitor vuid")
            requireNotEmpty(conversationId, "conversation id")

            val payload = SatisfactionPayload(conversationId, conversationId, visitorVuid, grade, value)
            val payloadJson: String = Gson().toJson(payload)
            val body = payloadJson.toRequestBody("application/json".toMediaType())

            val response = service.postGrade(body, environment.platform())

            // Non-2xx responses become ConversationError, which the catch turns into the return
            // value.
            if (!response.isSuccessful) {
                throw QuaviTroSDK.ConversationError("Error in grade response: ${response.code()} - ${response.message()} - ${response.errorBody()}")
            }

            response.log(Logger.Level.INFO, "Grade submitted.")
            return null
        } catch (exception: QuaviTroSDK.ConversationError) {
            log(Logger.Level.ERROR, "Error submitting grade", exception)
            return exception
        }
    }

    private fun createService(): SatisfactionService {
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(environment.restUrl())

        val okHttpBuilder = OkHttpClient.Builder()
        val logger = HttpLoggingInterceptor()
        // BODY level logs full request and response bodies, including the visitor id in the
        // payload.
        logger.setLevel(HttpLoggingInterceptor.Level.BODY)
        okHttpBuilder.addInterceptor(logger)

        retrofitBuilder.client(okHttpBuilder.build())
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())

        val retrofit = retrofitBuilder.build()
        return retrofit.create(SatisfactionService::class.java)
    }

    /**
     * Rejects null, empty and whitespace-only values.
     */
    private fun requireNotEmpty(value: String?, fieldName: String) {
        if (value.isNullOrBlank()) {
            throw QuaviTroSDK.ConversationError("Empty parameter: $fieldName")
        }
    }
}
