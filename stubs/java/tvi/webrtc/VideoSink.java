/*
 * Stand-in for the video sink type of Twilio Video's bundled WebRTC (see Camera1Enumerator): what
 * a video track renders to.
 */
package tvi.webrtc;

/**
 * Lacks WebRTC's onFrame method.
 */
public interface VideoSink {
}
