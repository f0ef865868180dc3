/* Stand-in for Twilio Video's local participant (see Video): the tracks this side publishes in its room. */
package com.twilio.video;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalParticipant {
    final Room room;
    final List<LocalAudioTrack> audioTracks = new CopyOnWriteArrayList<>();
    final List<LocalVideoTrack> videoTracks = new CopyOnWriteArrayList<>();

    LocalParticipant(Room room, List<LocalAudioTrack> audio, List<LocalVideoTrack> video) {
        this.room = room;
        for (LocalAudioTrack t : audio) {
            audioTracks.add(t);
            t.publisher = this;
        }
        for (LocalVideoTrack t : video) {
            videoTracks.add(t);
            t.publisher = this;
        }
    }

    /**
     * Other connections to the room in this process are told at once here, while Twilio reports
     * publishing through LocalParticipant.Listener, which this stub never calls.
     */
    public boolean publishTrack(LocalVideoTrack track) {
        if (room.getState() == Room.State.DISCONNECTED || videoTracks.contains(track)) return false;
        videoTracks.add(track);
        track.publisher = this;
        room.forEachPeer(peer -> peer.videoTrackPublished(this, track));
        return true;
    }

    public boolean unpublishTrack(LocalVideoTrack track) {
        if (!videoTracks.remove(track)) return false;
        track.publisher = null;
        room.forEachPeer(peer -> peer.videoTrackUnpublished(this, track));
        return true;
    }

    void trackEnabledChanged(Object track) {
        room.forEachPeer(peer -> peer.trackEnabledChanged(this, track));
    }
}
