package com.selnotix.scanFace.baidu;

/**
 * Answer of one face service request, on the main thread: the result, or the error.
 */
public interface OnResultListener<T> {

    void onResult(T result);

    void onError(FaceError error);
}
