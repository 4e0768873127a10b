package com.lorretec.easymi.engine.modal.user;

import KK.ETokenType;

/**
 * 用户的单点登录令牌（按域名）
 */
public class SSOToken {
    /**
     * 令牌的使用方式：写入cookie，或拼在url参数中
     */
    public enum TokenStyle {
        Cookie,
        Url
    }

    public String domain;
    public String token;
    public ETokenType tokenType;
    public String redirectUrl;
    /** 有效时长（秒） */
    public int validSeconds;
    /** 获取时间（毫秒） */
    public long genTime;
    public TokenStyle tokenStyle;
}
