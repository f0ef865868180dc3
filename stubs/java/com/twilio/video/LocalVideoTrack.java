/*
 * Stand-in for Twilio Video's camera track (see Video). None is made without the CAMERA
 * permission. Turning it on or off is seen in each room that it is published to.
 */
package com.twilio.video;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class LocalVideoTrack extends VideoTrack {
    private final CameraCapturer capturer;
    private boolean enabled;
    private boolean released;
    LocalParticipant publisher;

    private LocalVideoTrack(CameraCapturer capturer, boolean enabled) {
        this.capturer = capturer;
        this.enabled = enabled;
    }

    public static LocalVideoTrack create(Context context, boolean enabled, CameraCapturer capturer) {
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return null;
        capturer.capturing = true;
        return new LocalVideoTrack(capturer, enabled);
    }

    @Override
    public boolean isEnabled() {
        return enabled && !released;
    }

    public void enable(boolean enable) {
        if (released || enabled == enable) return;
        enabled = enable;
        if (publisher != null) publisher.trackEnabledChanged(this);
    }

    public void release() {
        released = true;
        capturer.stopCapture();
    }
}
