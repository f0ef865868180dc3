/* Stand-in for Twilio Video's remote audio track (see Video): another participant's microphone. */
package com.twilio.video;

public class RemoteAudioTrack {
    private final LocalAudioTrack source;

    RemoteAudioTrack(LocalAudioTrack source) {
        this.source = source;
    }

    public boolean isEnabled() {
        return source.isEnabled();
    }
}
