/* Stand-in for Twilio Video's remote video track (see Video): another participant's camera. */
package com.twilio.video;

public class RemoteVideoTrack extends VideoTrack {
    private final LocalVideoTrack source;

    RemoteVideoTrack(LocalVideoTrack source) {
        this.source = source;
    }

    @Override
    public boolean isEnabled() {
        return source.isEnabled();
    }
}
