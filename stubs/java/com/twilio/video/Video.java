/*
 * Stand-in for Twilio Video (com.twilio:video-android, which is served but runs on native code
 * that only loads on a device, not on this machine's JVM): the video service and the device in
 * one small in-process model. Connecting joins the room that the options name, when the access
 * token grants it (a token issued for that room names it); every connection to the same room
 * sees the others as remote participants, with the camera and microphone tracks they publish,
 * turn on or off, and drop when they leave. Callbacks come on the connecting thread's looper, as
 * the library's do. The other side of a call (the operator) connects the same way.
 */
package com.twilio.video;

import android.content.Context;

public abstract class Video {
    private Video() {
    }

    public static Room connect(Context context, ConnectOptions options, Room.Listener listener) {
        Room room = new Room(options, listener);
        room.connect(options.accessToken);
        return room;
    }
}
