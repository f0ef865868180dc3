/*
 * Joins with the device's first camera and its microphone, both on, and judges the visitor only
 * from the first remote participant. Its connected flag changes only on connect, connect failure
 * and disconnect, so a reconnect leaves it as it was. Every other room event is ignored.
 */
package com.torleria.stubs;

import android.content.Context;

import com.twilio.video.CameraCapturer;
import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.RemoteAudioTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;

import java.util.Collections;

import tvi.webrtc.Camera1Enumerator;

/**
 * Stand-in for the operator's side of a video call (the operator's console): it joins the
 * conversation's room of the video service's stand-in (com.twilio.video.Video in stubs/java) with
 * a camera and a microphone, turns them on and off, tells what it receives of the visitor, and
 * leaves. Its token grants the conversation's room, as the service's tokens do.
 */
public final class VideoOperator implements Room.Listener {
    private final Room room;
    private final LocalAudioTrack microphone;
    private final LocalVideoTrack camera;
    private boolean connected;

    private VideoOperator(Context context, String conversationId) {
        microphone = LocalAudioTrack.create(context, true);
        camera = LocalVideoTrack.create(context, true, new CameraCapturer(context, new Camera1Enumerator().getDeviceNames()[0]));
        ConnectOptions options = new ConnectOptions.Builder("operator-" + conversationId)
                .roomName(conversationId)
                .audioTracks(Collections.singletonList(microphone))
                .videoTracks(Collections.singletonList(camera))
                .build();
        room = Video.connect(context, options, this);
    }

    /** Joins the room named after the conversation; the device needs a camera and both permissions. */
    public static VideoOperator join(Context context, String conversationId) {
        return new VideoOperator(context, conversationId);
    }

    public boolean isConnected() {
        return connected;
    }

    public void setMicrophone(boolean on) {
        microphone.enable(on);
    }

    public void setCamera(boolean on) {
        camera.enable(on);
    }

    public void leave() {
        room.disconnect();
    }

    /** Whether the visitor is in the room. */
    public boolean seesVisitor() {
        return !room.getRemoteParticipants().isEmpty();
    }

    /** Whether the operator hears the visitor: a subscribed microphone that is on. */
    public boolean hearsVisitor() {
        if (!seesVisitor()) return false;
        for (RemoteAudioTrackPublication p : room.getRemoteParticipants().get(0).getRemoteAudioTracks()) {
            if (p.isTrackSubscribed() && p.getRemoteAudioTrack().isEnabled()) return true;
        }
        return false;
    }

    /** Whether the operator sees the visitor's camera: a subscribed video track that is on. */
    public boolean seesVisitorCamera() {
        if (!seesVisitor()) return false;
        RemoteParticipant visitor = room.getRemoteParticipants().get(0);
        for (RemoteVideoTrackPublication p : visitor.getRemoteVideoTracks()) {
            if (p.isTrackSubscribed() && p.getRemoteVideoTrack().isEnabled()) return true;
        }
        return false;
    }

    @Override
    public void onConnected(Room room) {
        connected = true;
    }

    @Override
    public void onConnectFailure(Room room, TwilioException e) {
        connected = false;
    }

    @Override
    public void onReconnecting(Room room, TwilioException e) {
    }

    @Override
    public void onReconnected(Room room) {
    }

    @Override
    public void onDisconnected(Room room, TwilioException e) {
        connected = false;
    }

    @Override
    public void onParticipantConnected(Room room, RemoteParticipant participant) {
    }

    @Override
    public void onParticipantDisconnected(Room room, RemoteParticipant participant) {
    }

    @Override
    public void onRecordingStarted(Room room) {
    }

    @Override
    public void onRecordingStopped(Room room) {
    }
}
