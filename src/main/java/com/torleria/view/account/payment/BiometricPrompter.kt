/*
 * Wraps the androidx BiometricPrompt and reports every outcome as an AuthState on the state flow.
 * authenticate first checks whether strong biometrics or a device credential can be used; it
 * either emits an availability state at once or shows the prompt, whose callbacks emit the result.
 * cancel only emits Cancelled. Events pass through an unbuffered channel, so state must already be
 * collected before authenticate or cancel is called, or the event is lost.
 */
package com.torleria.view.account.payment

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A class that provides biometric authentication functionality for a fragment.
 *
 * @param context Context used to retrieve system services related to biometric authentication.
 * @param fragment Fragment which will host biometric authentication.
 */
class BiometricPrompter(
    private val context: Context,
    private val fragment: Fragment,
) {

    /**
     * Default capacity is rendezvous, so trySend succeeds only when a collector is waiting, and
     * its result is ignored.
     */
    private val events = Channel<AuthState> ()
    var state: Flow<AuthState> = events.receiveAsFlow()

    /**
     * Does not close a prompt that is showing; it only emits Cancelled to the collector.
     */
    fun cancel() {
        events.trySend(AuthState.Cancelled)
    }

    /**
     * A sealed interface representing the different states of biometric authentication.
     */
    sealed interface AuthState {
        object Cancelled: AuthState
        object Succeeded: AuthState
        object AuthenticationFailed: AuthState
        data class AuthenticationError(val error: String) : AuthState
        object NoHardware : AuthState
        object HardwareUnavailable : AuthState
        object NoneEnrolled : AuthState
    }

    fun authenticate(title: String, description: String) {
        val biometricManager = BiometricManager.from(context)

        // Allowing DEVICE_CREDENTIAL makes the prompt offer the PIN, pattern or password fallback,
        // so no negative button text is set.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setDescription(description)
            .setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_STRONG
                        or BiometricManager.Authenticators.DEVICE_CREDENTIAL
            )
            .build()

        // Uses the same authenticator mask as the prompt, so the check matches what the prompt
        // will accept.
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                events.trySend(AuthState.HardwareUnavailable)
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
                events.trySend(AuthState.NoneEnrolled)
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                events.trySend(AuthState.NoHardware)
            // Any other result lets the prompt itself report the outcome
            else ->
                BiometricPrompt(fragment, object: BiometricPrompt.AuthenticationCallback() {
                    // Terminal callback: the prompt has closed, including when the user dismisses
                    // it, and only the message text is passed on.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        events.trySend(AuthState.AuthenticationError(errString.toString()))
                    }

                    // A biometric was read but not recognised; the prompt stays open, so this can
                    // fire several times before a terminal event.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        events.trySend(AuthState.AuthenticationFailed)
                    }

                    // The result's crypto object and authentication type are discarded; collectors
                    // only learn that it succeeded.
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        events.trySend(AuthState.Succeeded)
                    }
                }).authenticate(promptInfo)
        }
    }
}
