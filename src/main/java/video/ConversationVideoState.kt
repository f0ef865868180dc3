package video

import sdk.storage.EncryptedPreferenceStore

class ConversationVideoState(
    conversationId: String,
    private var audioEnabled: Boolean,
    private var videoEnabled: Boolean,
    private var muted: Boolean,
    private var cameraEnabled: Boolean) {
    object Factory {
        fun parse(convId: String): ConversationVideoState {
            val flags = EncryptedPreferenceStore.readFlags(
                EncryptedPreferenceStore.instance,
                convId)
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
    fun setAudioEnabled(value: Boolean) {
        audioEnabled = value
    }
    fun setVideoEnabled(value: Boolean) {
        videoEnabled = value
    }

    val cameraEnable: Boolean
        get() = cameraEnabled

    /**
     * Gives what parse reads back, e.g. "true|false|false|true" for audio on, video off, not
     * muted, camera on.
     */
    fun describe(): String {

        return audioEnabled.toString() + "|" +
                videoEnabled.toString() + "|" +
                muted.toString() + "|" +
                cameraEnabled.toString()
    }
    fun setMuted(value: Boolean) {
        muted = value
    }
    fun setCameraEnabled(value: Boolean) {
        cameraEnabled = value
    }

    val isVideoEnabled: Boolean
        get() = videoEnabled

    val isMuted: Boolean
        get() = muted
}
