/* Stand-in for Twilio Video's remote audio publication (see Video): a track another participant published, once subscribed. */
package com.twilio.video;

/**
 * Lacks the library's getTrackName and getTrackSid.
 */
public class RemoteAudioTrackPublication {
    final LocalAudioTrack source;
    private RemoteAudioTrack track;

    RemoteAudioTrackPublication(LocalAudioTrack source) {
        this.source = source;
    }

    RemoteAudioTrack subscribe() {
        track = new RemoteAudioTrack(source);
        return track;
    }

    public boolean isTrackSubscribed() {
        return track != null;
    }

    public RemoteAudioTrack getRemoteAudioTrack() {
        return track;
    }
}
