/*
 * Stand-in for Twilio Video's error (com.twilio:video-android needs native code that does not
 * load off a device; see Video): a code and a message.
 */
package com.twilio.video;

public class TwilioException extends Exception {
    public static final int ACCESS_TOKEN_INVALID_EXCEPTION = 20101;
    public static final int ROOM_NAME_INVALID_EXCEPTION = 53100;

    private final int code;

    public TwilioException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
