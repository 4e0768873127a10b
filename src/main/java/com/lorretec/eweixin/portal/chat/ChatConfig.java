package com.lorretec.eweixin.portal.chat;

import com.lorretec.easymi.engine.modal.config.ConfigManager;

/**
 * 聊天相关的企业配置
 */
public class ChatConfig {
    public static final String KEY_FORCE_MSG_REPORT = "kk_config_force_msg_report";

    /**
     * 企业配置强制消息回执时为 true
     */
    public static boolean isForceMsgReport() {
        return ConfigManager.getInstance().getGlobalBooleanConfig(KEY_FORCE_MSG_REPORT, false);
    }
}
