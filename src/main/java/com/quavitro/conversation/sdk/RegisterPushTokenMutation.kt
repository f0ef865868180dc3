/*
 * Describes a GraphQL mutation that registers a device push token and returns the app id, an
 * optional external id and the token. The caller gives the token and, optionally, an application
 * mode. serializeVariables hands the whole operation to PushRegistrationInputAdapter to write the
 * variables declared in document(), and adapter() parses the reply into Data. The platform is set
 * inside the class rather than passed in, yet it still counts in equals, hashCode and toString.
 */
package com.quavitro.conversation.sdk

import graphql.adapters.PushRegistrationInputAdapter
import graphql.adapters.SdkPushTokenRegisterAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.fragments.PushTokenRegisterMutation
import app.graphql.ApplicationMode
import app.graphql.MobileDevicePlatform
import app.graphql.MutationType

/**
 * mode is an Optional so that leaving it out differs from sending null. Optional.Absent omits the
 * variable from the request, while a present null sends an explicit null.
 */
class RegisterPushTokenMutation(val pushToken: String, val mode: Optional<ApplicationMode?>) : Mutation<RegisterPushTokenMutation.Data> {
    /**
     * externalId is the only nullable field here, so hashCode uses 0 in its place when it is null.
     */
    class SdkMobilePushTokenRegister(val appId: String, val externalId: String?, val pushToken: String) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkMobilePushTokenRegister) return false
        if (appId != other.appId) return false
        if (externalId != other.externalId) return false
        if (pushToken != other.pushToken) return false
        return true
      }

      override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + pushToken.hashCode()
        return result
      }

      override fun toString(): String = "SdkMobilePushTokenRegister(appId=$appId, externalId=$externalId, pushToken=$pushToken)"
    }

    class Data(val sdkMobilePushTokenRegister: SdkMobilePushTokenRegister?) : Mutation.Data {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false
        if (sdkMobilePushTokenRegister != other.sdkMobilePushTokenRegister) return false
        return true
      }

      override fun hashCode(): Int = sdkMobilePushTokenRegister?.hashCode() ?: 0

      override fun toString(): String = "Data(sdkMobilePushTokenRegister=$sdkMobilePushTokenRegister)"
    }

    // The device platform is always registered as Google.
    val platform = MobileDevicePlatform.GOOGLE

    /**
     * Convenience constructor for callers with no mode. Passing Optional.Absent leaves $mode out
     * of the request, which document() allows because ApplicationMode is declared nullable there.
     */
    constructor(pushToken: String) : this(pushToken, Optional.Absent)

    override fun adapter(): Adapter<Data> = SdkPushTokenRegisterAdapter.obj()

    override fun serializeVariables(writer: JsonWriter,
                   customScalarAdapters: CustomScalarAdapters) = PushRegistrationInputAdapter.toJson(writer, customScalarAdapters, this)

    override fun id(): String = "c3c0651376899e830b2ef1b542502e97cce07e2b27280a80b99bb51833078bc6"

    override fun name(): String = "registerPushToken"

    /**
     * $platform is declared non-null but has no constructor parameter; the platform property is
     * what this class exposes for it. $mode is the only variable that may be left out.
     */
    override fun document(): String = "mutation registerPushToken(${'$'}pushToken: String!, ${'$'}platform: MobileDevicePlatform!, ${'$'}mode: ApplicationMode) { sdkMobilePushTokenRegister(pushToken: ${'$'}pushToken, devicePlatform: ${'$'}platform, mode: ${'$'}mode) { appId externalId pushToken } }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(PushTokenRegisterMutation.operations).build()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RegisterPushTokenMutation) return false
      if (pushToken != other.pushToken) return false
      if (platform != other.platform) return false
      if (mode != other.mode) return false
      return true
    }

    override fun hashCode(): Int {
      var result = pushToken.hashCode()
      result = 31 * result + platform.hashCode()
      result = 31 * result + mode.hashCode()
      return result
    }

    override fun toString(): String = "RegisterPushTokenMutation(pushToken=$pushToken, platform=$platform, mode=$mode)"
}
