/*
 * Stand-in for Twilio Video's room (see Video): one connection to a named room of the service.
 * The service's rooms are kept in this process, each name with the connections in it.
 */
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class Room {
    public enum State { CONNECTING, CONNECTED, RECONNECTING, DISCONNECTED }

    private static final Map<String, List<Room>> ROOMS = new HashMap<>();

    private final String name;
    private final Listener listener;
    private final Handler handler;
    private final LocalParticipant localParticipant;
    private final List<RemoteParticipant> remoteParticipants = new CopyOnWriteArrayList<>();
    private volatile State state = State.CONNECTING;

    Room(ConnectOptions options, Listener listener) {
        this.name = options.roomName;
        this.listener = listener;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        this.localParticipant = new LocalParticipant(this, options.audioTracks, options.videoTracks);
    }

    public String getName() {
        return name;
    }

    public State getState() {
        return state;
    }

    public LocalParticipant getLocalParticipant() {
        return localParticipant;
    }

    public List<RemoteParticipant> getRemoteParticipants() {
        return remoteParticipants;
    }

    void connect(String accessToken) {
        handler.post(() -> {
            if (state != State.CONNECTING) return;
            if (name == null || name.isEmpty()) {
                state = State.DISCONNECTED;
                listener.onConnectFailure(this, new TwilioException(TwilioException.ROOM_NAME_INVALID_EXCEPTION, "Invalid room name"));
                return;
            }
            // Any token whose text contains the room name passes here; the library instead has the
            // service verify the signed token and its grant.
            if (accessToken == null || !accessToken.contains(name)) {
                state = State.DISCONNECTED;
                listener.onConnectFailure(this, new TwilioException(TwilioException.ACCESS_TOKEN_INVALID_EXCEPTION, "Invalid access token"));
                return;
            }
            List<Room> peers;
            synchronized (ROOMS) {
                List<Room> connections = ROOMS.computeIfAbsent(name, k -> new ArrayList<>());
                peers = new ArrayList<>(connections);
                connections.add(this);
            }
            for (Room peer : peers) remoteParticipants.add(new RemoteParticipant(peer.localParticipant));
            state = State.CONNECTED;
            listener.onConnected(this);
            for (RemoteParticipant participant : remoteParticipants) subscribeAll(participant);
            for (Room peer : peers) peer.handler.post(() -> peer.participantConnected(localParticipant));
        });
    }

    public void disconnect() {
        if (state == State.DISCONNECTED) return;
        if (state != State.CONNECTED) {
            state = State.DISCONNECTED;
            return;
        }
        forEachPeer(peer -> peer.participantDisconnected(localParticipant));
        state = State.DISCONNECTED;
        synchronized (ROOMS) {
            List<Room> connections = ROOMS.get(name);
            if (connections != null) {
                connections.remove(this);
                if (connections.isEmpty()) ROOMS.remove(name);
            }
        }
        handler.post(() -> listener.onDisconnected(this, null));
    }

    /** Runs the action on each other connection to this room, on that connection's looper. */
    void forEachPeer(Consumer<Room> action) {
        if (state != State.CONNECTED) return;
        List<Room> peers;
        synchronized (ROOMS) {
            peers = new ArrayList<>(ROOMS.getOrDefault(name, new ArrayList<>()));
        }
        for (Room peer : peers) {
            if (peer != this) peer.handler.post(() -> {
                if (peer.state == State.CONNECTED) action.accept(peer);
            });
        }
    }

    private RemoteParticipant participantOf(LocalParticipant source) {
        for (RemoteParticipant p : remoteParticipants) if (p.source == source) return p;
        return null;
    }

    private void participantConnected(LocalParticipant source) {
        if (state != State.CONNECTED || participantOf(source) != null) return;
        RemoteParticipant participant = new RemoteParticipant(source);
        remoteParticipants.add(participant);
        listener.onParticipantConnected(this, participant);
        subscribeAll(participant);
    }

    /** Subscribes to a participant's tracks once its listener had the chance to be set. */
    private void subscribeAll(RemoteParticipant participant) {
        // Every subscription succeeds here; the library may call onAudioTrackSubscriptionFailed or
        // onVideoTrackSubscriptionFailed instead.
        handler.post(() -> {
            for (RemoteAudioTrackPublication publication : participant.audioTracks) {
                RemoteAudioTrack track = publication.subscribe();
                if (participant.listener != null) participant.listener.onAudioTrackSubscribed(participant, publication, track);
            }
            for (RemoteVideoTrackPublication publication : participant.videoTracks) {
                RemoteVideoTrack track = publication.subscribe();
                if (participant.listener != null) participant.listener.onVideoTrackSubscribed(participant, publication, track);
            }
        });
    }

    private void participantDisconnected(LocalParticipant source) {
        RemoteParticipant participant = participantOf(source);
        if (participant == null) return;
        remoteParticipants.remove(participant);
        RemoteParticipant.Listener l = participant.listener;
        if (l != null) {
            for (RemoteVideoTrackPublication publication : participant.videoTracks) {
                if (publication.isTrackSubscribed()) l.onVideoTrackUnsubscribed(participant, publication, publication.getRemoteVideoTrack());
            }
            for (RemoteAudioTrackPublication publication : participant.audioTracks) {
                if (publication.isTrackSubscribed()) l.onAudioTrackUnsubscribed(participant, publication, publication.getRemoteAudioTrack());
            }
        }
        listener.onParticipantDisconnected(this, participant);
    }

    void videoTrackPublished(LocalParticipant source, LocalVideoTrack track) {
        RemoteParticipant participant = participantOf(source);
        if (participant == null) return;
        RemoteVideoTrackPublication publication = new RemoteVideoTrackPublication(track);
        participant.videoTracks.add(publication);
        RemoteVideoTrack remote = publication.subscribe();
        if (participant.listener != null) {
            participant.listener.onVideoTrackPublished(participant, publication);
            participant.listener.onVideoTrackSubscribed(participant, publication, remote);
        }
    }

    void videoTrackUnpublished(LocalParticipant source, LocalVideoTrack track) {
        RemoteParticipant participant = participantOf(source);
        if (participant == null) return;
        for (RemoteVideoTrackPublication publication : participant.videoTracks) {
            if (publication.source != track) continue;
            participant.videoTracks.remove(publication);
            if (participant.listener != null) {
                participant.listener.onVideoTrackUnsubscribed(participant, publication, publication.getRemoteVideoTrack());
                participant.listener.onVideoTrackUnpublished(participant, publication);
            }
        }
    }

    void trackEnabledChanged(LocalParticipant source, Object track) {
        RemoteParticipant participant = participantOf(source);
        if (participant == null || participant.listener == null) return;
        RemoteParticipant.Listener l = participant.listener;
        for (RemoteAudioTrackPublication publication : participant.audioTracks) {
            if (publication.source != track) continue;
            if (publication.source.isEnabled()) l.onAudioTrackEnabled(participant, publication);
            else l.onAudioTrackDisabled(participant, publication);
        }
        for (RemoteVideoTrackPublication publication : participant.videoTracks) {
            if (publication.source != track) continue;
            if (publication.source.isEnabled()) l.onVideoTrackEnabled(participant, publication);
            else l.onVideoTrackDisabled(participant, publication);
        }
    }

    /**
     * Room never calls onReconnecting, onReconnected, onRecordingStarted or onRecordingStopped,
     * and its state never becomes RECONNECTING; the library calls these when the network drops and
     * recovers and when recording starts or stops.
     */
    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);
    }
}
