/*
 * Stand-in for Twilio Video's microphone track (see Video). None is made without the
 * RECORD_AUDIO permission. Turning it on or off is heard in each room that it is published to.
 */
package com.twilio.video;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class LocalAudioTrack {
    private boolean enabled;
    private boolean released;
    LocalParticipant publisher;

    private LocalAudioTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public static LocalAudioTrack create(Context context, boolean enabled) {
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) return null;
        return new LocalAudioTrack(enabled);
    }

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
    }
}
