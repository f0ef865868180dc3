/* Stand-in for Twilio Video's remote data publication (see Video): only named by the listener; no data tracks are published. */
package com.twilio.video;

public class RemoteDataTrackPublication {
}
