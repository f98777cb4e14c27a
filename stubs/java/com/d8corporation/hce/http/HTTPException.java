/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce.http;

/** An HTTP call that failed, as the app's HTTPClient reports it to the SDK. */
public class HTTPException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        Unknown, Timeout
    }

    private final int statusCode;
    private final Reason reason;

    /** A failure with an HTTP status code (e.g. a non-2xx reply). */
    public HTTPException(int statusCode, Reason reason, String message) {
        super(message);
        this.statusCode = statusCode;
        this.reason = reason;
    }

    /** A failure before any reply arrived; the status code is -1. */
    public HTTPException(Reason reason, String message) {
        this(-1, reason, message);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Reason getReason() {
        return reason;
    }
}
