// Stand-in for the IFAA direct-access SDK's request/answer record (com.auth.DirectAccessAuthenticatorMessage):
// the caller fills the request fields, the authenticator the error and token fields.
package com.auth;

public class DirectAccessAuthenticatorMessage {
    public String mTranscation_id;
    public String mApp_id;
    public String mTimeStamp;
    public String mSignature;
    public String mToken;
    public String mChallange;
    public String mDevice_id;
    public long mErrCode;
    public String mErrMesg;
    public boolean mAuthResult;

    public DirectAccessAuthenticatorMessage(String transactionId, String appId, Long timeStamp, String signature) {
        mTranscation_id = transactionId;
        mApp_id = appId;
        mTimeStamp = timeStamp == null ? null : String.valueOf(timeStamp);
        mSignature = signature;
    }
}
