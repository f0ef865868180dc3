/*
 * Stand-in for the camera enumerator that Twilio Video (com.twilio:video-android) ships: the real
 * one needs the library's native code, which does not load off a device. It lists the device's
 * cameras through android.hardware.Camera, one name per camera index.
 */
package tvi.webrtc;

import android.hardware.Camera;

public class Camera1Enumerator {

    public String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++) {
            // Names stop before the ", Orientation N" part that WebRTC's enumerator appends.
            names[i] = "Camera " + i + ", Facing " + (facing(i) == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back");
        }
        return names;
    }

    /**
     * An unknown name gives false here; WebRTC's enumerator throws IllegalArgumentException for
     * it.
     */
    public boolean isFrontFacing(String deviceName) {
        return facing(index(deviceName)) == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public boolean isBackFacing(String deviceName) {
        return facing(index(deviceName)) == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    /** The camera index a name gives, or -1 for a name that names no camera of this device. */
    private static int index(String deviceName) {
        String[] words = deviceName == null ? new String[0] : deviceName.split("[ ,]+");
        if (words.length < 2 || !"Camera".equals(words[0])) return -1;
        try {
            int i = Integer.parseInt(words[1]);
            return i >= 0 && i < Camera.getNumberOfCameras() ? i : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int facing(int index) {
        if (index < 0) return -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        return info.facing;
    }
}
