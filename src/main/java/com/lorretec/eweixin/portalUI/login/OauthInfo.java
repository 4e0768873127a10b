package com.lorretec.eweixin.portalUI.login;

/** The tokens an OAuth server returns for the OAuth login. */
public class OauthInfo {
    public String accessToken;
    public String refreshToken;
    /** When the access token expires, as the server sent it. */
    public String expireTime;
}
