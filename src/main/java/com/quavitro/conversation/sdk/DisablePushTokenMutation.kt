/*
 * Describes the GraphQL mutation that turns off push delivery for one device token. A caller
 * builds it with the token and platform, and the Apollo client sends OPERATION_DOCUMENT with
 * variables written by PushTokenInputWriter. SdkMobilePushTokenDisableAdapter turns the reply into
 * Data. rootField gives the same selection set, taken from PushTokenDisableMutation, rooted at the
 * mutation type.
 */
package com.quavitro.conversation.sdk

import graphql.adapters.PushTokenInputWriter
import graphql.adapters.SdkMobilePushTokenDisableAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import app.graphql.fragments.PushTokenDisableMutation
import app.graphql.MobileDevicePlatform
import app.graphql.MutationType
import com.apollographql.apollo3.api.json.JsonWriter

data class DisablePushTokenMutation(
    val pushToken: String,
    val platform: MobileDevicePlatform = MobileDevicePlatform.GOOGLE,
) : Mutation<DisablePushTokenMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Hands this instance to PushTokenInputWriter, which writes pushToken and platform; the
        // document passes $platform to the field argument named devicePlatform.
        PushTokenInputWriter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = SdkMobilePushTokenDisableAdapter.obj()

    override fun rootField(): CompiledField {
        val version = MutationType.version
        val type = MutationType.type
        return CompiledField.Builder(
            name = "data",
            type = type
        )
        .selections(PushTokenDisableMutation.operations).build()
        
    }

    /**
     * The data matching this schema.
     *
     * @param sdkMobilePushTokenDisable Result of disabling the push token
     */
    data class Data(
        val sdkMobilePushTokenDisable: SdkMobilePushTokenDisable?,
    ) : Mutation.Data

    /**
     * appId is the only field selected from the result, and the wrapping sdkMobilePushTokenDisable
     * is nullable, so it has to be checked before appId is read.
     */
    data class SdkMobilePushTokenDisable(
        val appId: String,
    )

    companion object {
        const val OPERATION_ID: String = "4bfa333ac06eabab2caed9e84877577a1dca052299543d778deb8c69d4f31db2"

        /**
         * The minimized GraphQL document sent to the server.
         * The un-minimized version is:
         *
         * mutation disablePushToken($pushToken: String!, $platform: MobileDevicePlatform!) {
         *   sdkMobilePushTokenDisable(pushToken: $pushToken, devicePlatform: $platform) {
         *     appId
         *   }
         * }
         */
        val OPERATION_DOCUMENT: String =
            """
            mutation disablePushToken(${'$'}pushToken: String!, ${'$'}platform: MobileDevicePlatform!) { sdkMobilePushTokenDisable(pushToken: ${'$'}pushToken, devicePlatform: ${'$'}platform) { appId } }
            """.trimIndent()

        /**
         * Returned by name(), and it equals the name written after mutation in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "disablePushToken"
    }
}
