// Import declaration only: OnCollectResultListener.java beside it is the hand-written interface.
// This file sits on the AIDL include path (src/main/java) and is not compiled itself.
package com.lorretec.easymi.aidl;

interface OnCollectResultListener {
    void OnCollectResult(boolean isSucc);
}
