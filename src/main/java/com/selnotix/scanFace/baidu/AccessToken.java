package com.selnotix.scanFace.baidu;

/**
 * The face service's access token and when it runs out.
 */
public class AccessToken {
    private final String accessToken;
    private final long expiresAt;

    public AccessToken(String accessToken, long expiresInSeconds) {
        this.accessToken = accessToken;
        this.expiresAt = System.currentTimeMillis() + expiresInSeconds * 1000;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean hasExpired() {
        return System.currentTimeMillis() >= expiresAt;
    }
}
