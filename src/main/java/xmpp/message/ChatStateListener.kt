/*
 * Hooks Smack's chat-state extension parser into the global ProviderManager once for each
 * ChatState value. Each constant's name is used as the element name, under the chat-state
 * namespace. Because the registry is static, the registration lasts for the whole process until
 * unregister removes the same element and namespace pairs.
 */
package xmpp.message

import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension
import org.jivesoftware.smackx.chatstates.provider.ChatStateExtensionProvider

/**
 * Parses the chat states (composing, paused...) that the operator's messages carry.
 */
object ChatStateListener {
    object Registration {
        fun register() {
            // Registers a separate provider instance for each state, so each element name gets its
            // own registry key.
            ChatState.values().forEach {
                ProviderManager.addExtensionProvider(it.name, ChatStateExtension.NAMESPACE, ChatStateExtensionProvider())
            }
        }

        fun unregister() {
            ChatState.values().forEach { ProviderManager.removeExtensionProvider(it.name, ChatStateExtension.NAMESPACE) }
        }
    }
}
