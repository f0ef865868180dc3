/*
 * Describes the GraphQL mutation that turns on push delivery for one device token, mirroring the
 * disable mutation with the enable field. A caller supplies the token and platform, and
 * PushRegistrationAdapter writes them as variables. SdkMobilePushTokenEnableAdapter then parses
 * the reply into Data, while rootField builds the matching selection from PushTokenEnableMutation
 * under the mutation root type.
 */
package com.quavitro.conversation.sdk

import graphql.adapters.PushRegistrationAdapter
import graphql.adapters.SdkMobilePushTokenEnableAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import app.graphql.fragments.PushTokenEnableMutation
import app.graphql.MobileDevicePlatform
import app.graphql.MutationType
import com.apollographql.apollo3.api.json.JsonWriter

data class EnablePushTokenMutation(
    val pushToken: String,
    val platform: MobileDevicePlatform = MobileDevicePlatform.GOOGLE,
) : Mutation<EnablePushTokenMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This writer is called through writeTo, unlike the toJson call in the other mutations,
        // and it receives this instance to write pushToken and platform as variables.
        PushRegistrationAdapter.writeTo(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = SdkMobilePushTokenEnableAdapter.obj()

    override fun rootField(): CompiledField {
        val version = MutationType.version
        val type = MutationType.type
        // The selection list must stay in step with the document's single appId field for the
        // parsed Data to match the request.
        return CompiledField.Builder(
            name = "data",
            type = type
        ).selections(
            PushTokenEnableMutation.operations
        ).build()
    }

    /**
     * The data matching this schema.
     *
     * @param sdkMobilePushTokenEnable Result of enabling the push token
     */
    data class Data(
        val sdkMobilePushTokenEnable: SdkMobilePushTokenEnable?,
    ) : Mutation.Data

    /**
     * Only appId is read back, and because Data holds this object as nullable, a reply without it
     * leaves sdkMobilePushTokenEnable null.
     */
    data class SdkMobilePushTokenEnable(
        val appId: String,
    )

    companion object {
        const val OPERATION_ID: String = "04b71f9c2899c9f58b5aac0f9a40440bc427217d239fc972f417c66e664d0e97"

        /**
         * The minimized GraphQL document sent to the server.
         * The un-minimized version is:
         *
         * mutation enablePushToken($pushToken: String!, $platform: MobileDevicePlatform!) {
         *   sdkMobilePushTokenEnable(pushToken: $pushToken, devicePlatform: $platform) {
         *     appId
         *   }
         * }
         */
        val OPERATION_DOCUMENT: String =
            """
            mutation enablePushToken(${'$'}pushToken: String!, ${'$'}platform: MobileDevicePlatform!) { sdkMobilePushTokenEnable(pushToken: ${'$'}pushToken, devicePlatform: ${'$'}platform) { appId } }
            """.trimIndent()

        const val OPERATION_NAME: String = "enablePushToken"
    }
}
