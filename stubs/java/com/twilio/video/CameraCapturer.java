/*
 * Stand-in for Twilio Video's camera capturer (see Video): films with the camera of the given
 * name, which must be one of the device's (tvi.webrtc.Camera1Enumerator), and switches to another.
 */
package com.twilio.video;

import android.content.Context;

import java.util.Arrays;

import tvi.webrtc.Camera1Enumerator;

public class CameraCapturer {
    private final Context context;
    private String cameraId;
    boolean capturing;

    public CameraCapturer(Context context, String cameraId) {
        this.context = context;
        this.cameraId = known(cameraId);
    }

    public String getCameraId() {
        return cameraId;
    }

    public void switchCamera(String newCameraId) {
        cameraId = known(newCameraId);
    }

    public void stopCapture() {
        capturing = false;
    }

    Context getContext() {
        return context;
    }

    private static String known(String cameraId) {
        if (!Arrays.asList(new Camera1Enumerator().getDeviceNames()).contains(cameraId)) {
            throw new IllegalArgumentException("No camera named " + cameraId);
        }
        return cameraId;
    }
}
