/*
 * Represents how the SDK user authenticates as one of three options and saves the chosen option to
 * encrypted preferences so it can be rebuilt later. A Secured option's provider cannot be stored,
 * so rebuilding a Secured option also needs QuaviTroSDK.jweProvider to be set. trackingApiValue
 * gives each option a fixed label.
 */
package com.quavitro.conversation.sdk.feature.authentication

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.QuaviTroSDK
import sdk.storage.ConsentType
import sdk.storage.EncryptedPreferenceStore

// Stored option types: 0 = anonymous, 1 = simple, 2 = secured
@Keep
sealed class AuthenticationOption(internal val optionType: Int) {

    @Keep
    object Anonymous : AuthenticationOption(0)

    @Keep
    class Simple(val userId: String) : AuthenticationOption(1)

    @Keep
    class Secured(val jweProvider: JWEProvider) : AuthenticationOption(2)

    /**
     * The JWE provider cannot be written to preferences, so it is kept only in
     * QuaviTroSDK.jweProvider; the stored value is an empty string for every non-Simple option.
     */
    internal fun saveToPref() {
        if (this is Secured) {
            QuaviTroSDK.jweProvider = jweProvider
        }
        EncryptedPreferenceStore.writeItem(ConsentType.AUTH_OPTION_TYPE, optionType)
        EncryptedPreferenceStore.writeItem(ConsentType.AUTH_OPTION_VALUE, (this as? Simple)?.userId ?: "")
    }

    /**
     * The when is exhaustive over the sealed class, so adding a new option subtype forces a new
     * label here.
     */
    fun trackingApiValue(): String =
        when (this) {
            is Anonymous -> "ANONYMOUS"
            is Simple -> "SIMPLE_AUTHENTICATION"
            is Secured -> "SECURED_AUTHENTICATION"
        }

    @Keep
    interface JWEProvider {
        @Keep
        fun onJWERequested(callback: JWECallback)
    }

    @Keep
    interface JWECallback {
        @Keep
        fun onJWERetrieved(jwe: String)

        @Keep
        fun onJWEFailure(e: Exception)
    }

    companion object {
        fun loadFromPref(): AuthenticationOption? {
            // The -1 default means nothing has been saved yet; it falls through to the else branch
            // and returns null.
            val optionType = EncryptedPreferenceStore.readItemDefault(ConsentType.AUTH_OPTION_TYPE, -1)
            return when (optionType) {
                0 -> Anonymous
                // A saved Simple option gets back the user id written by saveToPref, or an empty
                // string if no value was stored.
                1 -> Simple(EncryptedPreferenceStore.readItemDefault(ConsentType.AUTH_OPTION_VALUE, "") as String)
                // If no provider is set in QuaviTroSDK, this returns null rather than falling back
                // to Anonymous.
                2 -> QuaviTroSDK.jweProvider?.let { Secured(it) }
                else -> null
            }
        }
    }
}
