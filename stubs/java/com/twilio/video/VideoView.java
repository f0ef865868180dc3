/*
 * Stand-in for Twilio Video's surface view (see Video): a plain view that a video track renders
 * to, with its mirroring. No frames are drawn.
 */
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import tvi.webrtc.VideoSink;

/**
 * No setVideoScaleType, which the library's VideoView has.
 */
public class VideoView extends View implements VideoSink {
    private boolean mirror;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getMirror() {
        return mirror;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }
}
