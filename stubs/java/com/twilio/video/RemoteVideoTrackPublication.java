/* Stand-in for Twilio Video's remote video publication (see Video): a track another participant published, once subscribed. */
package com.twilio.video;

/**
 * Lacks the library's getTrackName and getTrackSid.
 */
public class RemoteVideoTrackPublication {
    final LocalVideoTrack source;
    private RemoteVideoTrack track;

    RemoteVideoTrackPublication(LocalVideoTrack source) {
        this.source = source;
    }

    RemoteVideoTrack subscribe() {
        track = new RemoteVideoTrack(source);
        return track;
    }

    public boolean isTrackSubscribed() {
        return track != null;
    }

    public RemoteVideoTrack getRemoteVideoTrack() {
        return track;
    }
}
