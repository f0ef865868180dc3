package video

import sdk.storage.EncryptedPreferenceStore

class ConversationVideoState(
    conversationId: String,
    var visitorJoined: Boolean,
    var agentJoined: Boolean,
    var visitorHungUp: Boolean,
    var agentHungUp: Boolean) {
    companion object {
        fun parse(convId: String): ConversationVideoState {
            val flags = EncryptedPreferenceStore.readFlags(convId) as String
            val values = flags.split("|")
            // Four flags in describe()'s order are expected; any other count throws
            // IllegalArgumentException.
            require(values.size == 4)
            // toBoolean accepts "true" in any case; any other text, such as "yes", reads as false.
            return ConversationVideoState(convId,
                values[0].toBoolean(),
                values[1].toBoolean(),
                values[2].toBoolean(),
                values[3].toBoolean())
        }
    }
    /**
     * Gives what parse reads back, e.g. "true|false|false|true" for the visitor
     * joined, the agent not joined, the visitor not hung up and the agent hung up.
     */
    fun describe(): String {

        return visitorJoined.toString() + "|" +
                agentJoined.toString() + "|" +
                visitorHungUp.toString() + "|" +
                agentHungUp.toString()
    }
}
