/*
 * Stand-in for Twilio Video's remote participant (see Video): another side in the room, with the
 * tracks it published, and the listener told of their changes.
 */
package com.twilio.video;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * No identity or sid is kept, unlike the library's participant, which offers getIdentity and
 * getSid.
 */
public class RemoteParticipant {
    final LocalParticipant source;
    final List<RemoteAudioTrackPublication> audioTracks = new CopyOnWriteArrayList<>();
    final List<RemoteVideoTrackPublication> videoTracks = new CopyOnWriteArrayList<>();
    Listener listener;

    RemoteParticipant(LocalParticipant source) {
        this.source = source;
        for (LocalAudioTrack t : source.audioTracks) audioTracks.add(new RemoteAudioTrackPublication(t));
        for (LocalVideoTrack t : source.videoTracks) videoTracks.add(new RemoteVideoTrackPublication(t));
    }

    public List<RemoteAudioTrackPublication> getRemoteAudioTracks() {
        return audioTracks;
    }

    public List<RemoteVideoTrackPublication> getRemoteVideoTracks() {
        return videoTracks;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Room calls none of the data-track or subscription-failed methods; the library calls them for
     * data tracks and for subscriptions that fail.
     */
    public interface Listener {
        void onAudioTrackPublished(RemoteParticipant participant, RemoteAudioTrackPublication publication);

        void onAudioTrackUnpublished(RemoteParticipant participant, RemoteAudioTrackPublication publication);

        void onAudioTrackSubscribed(RemoteParticipant participant, RemoteAudioTrackPublication publication, RemoteAudioTrack track);

        void onAudioTrackSubscriptionFailed(RemoteParticipant participant, RemoteAudioTrackPublication publication, TwilioException e);

        void onAudioTrackUnsubscribed(RemoteParticipant participant, RemoteAudioTrackPublication publication, RemoteAudioTrack track);

        void onAudioTrackEnabled(RemoteParticipant participant, RemoteAudioTrackPublication publication);

        void onAudioTrackDisabled(RemoteParticipant participant, RemoteAudioTrackPublication publication);

        void onVideoTrackPublished(RemoteParticipant participant, RemoteVideoTrackPublication publication);

        void onVideoTrackUnpublished(RemoteParticipant participant, RemoteVideoTrackPublication publication);

        void onVideoTrackSubscribed(RemoteParticipant participant, RemoteVideoTrackPublication publication, RemoteVideoTrack track);

        void onVideoTrackSubscriptionFailed(RemoteParticipant participant, RemoteVideoTrackPublication publication, TwilioException e);

        void onVideoTrackUnsubscribed(RemoteParticipant participant, RemoteVideoTrackPublication publication, RemoteVideoTrack track);

        void onVideoTrackEnabled(RemoteParticipant participant, RemoteVideoTrackPublication publication);

        void onVideoTrackDisabled(RemoteParticipant participant, RemoteVideoTrackPublication publication);

        void onDataTrackPublished(RemoteParticipant participant, RemoteDataTrackPublication publication);

        void onDataTrackUnpublished(RemoteParticipant participant, RemoteDataTrackPublication publication);

        void onDataTrackSubscribed(RemoteParticipant participant, RemoteDataTrackPublication publication, RemoteDataTrack track);

        void onDataTrackSubscriptionFailed(RemoteParticipant participant, RemoteDataTrackPublication publication, TwilioException e);

        void onDataTrackUnsubscribed(RemoteParticipant participant, RemoteDataTrackPublication publication, RemoteDataTrack track);
    }
}
