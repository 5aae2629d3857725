package io.bidmachine.media3.common;

/** Stands in for media3's PlaybackException, relocated under io.bidmachine.media3 (media3 is not served): a playback error with its code. */
public class PlaybackException extends Exception {
    public static final int ERROR_CODE_IO_FILE_NOT_FOUND = 2005;

    public final int errorCode;

    public PlaybackException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
