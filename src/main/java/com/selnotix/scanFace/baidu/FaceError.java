package com.selnotix.scanFace.baidu;

/**
 * A failed face service request: the service's error code and message, or one of the local codes below.
 */
public class FaceError extends Exception {
    /** Rejected before any request, e.g. a missing image. */
    public static final int LOCAL_ERROR = -1;
    /** The service could not be reached or read. */
    public static final int NETWORK_ERROR = -2;

    private final int errorCode;

    public FaceError(String message) {
        this(LOCAL_ERROR, message);
    }

    public FaceError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
