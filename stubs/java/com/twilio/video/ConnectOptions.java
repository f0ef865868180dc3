/* Stand-in for Twilio Video's connect options (see Video): the access token, the room's name and the tracks to publish. */
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class ConnectOptions {
    final String accessToken;
    final String roomName;
    final List<LocalAudioTrack> audioTracks;
    final List<LocalVideoTrack> videoTracks;

    private ConnectOptions(Builder builder) {
        accessToken = builder.accessToken;
        roomName = builder.roomName;
        audioTracks = builder.audioTracks;
        videoTracks = builder.videoTracks;
    }

    public static class Builder {
        private final String accessToken;
        private String roomName = "";
        private final List<LocalAudioTrack> audioTracks = new ArrayList<>();
        private final List<LocalVideoTrack> videoTracks = new ArrayList<>();

        public Builder(String accessToken) {
            this.accessToken = accessToken;
        }

        public Builder roomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        /** A null entry (a track that could not be made) is left out. */
        public Builder audioTracks(List<LocalAudioTrack> tracks) {
            for (LocalAudioTrack t : tracks) if (t != null) audioTracks.add(t);
            return this;
        }

        public Builder videoTracks(List<LocalVideoTrack> tracks) {
            for (LocalVideoTrack t : tracks) if (t != null) videoTracks.add(t);
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}
