package com.lorretec.eweixin.portal.chatGroup;

import com.lorretec.eweixin.portal.language.String_i18n;

import java.io.Serializable;
import java.util.Map;

/**
 * 业务群（sub_type 1）的业务信息
 */
public class ChatGroupBizInfo implements Serializable {
    public String bizType;
    public String_i18n bizTypeName;
    public String bizId;
    public String bizUrl;
    public int cardTemplate;
    public Map<String, Object> bizDesc;
}
