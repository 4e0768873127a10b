package com.lorretec.common.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个配置模块的配置项；缺少或无法解析的项返回调用者给的默认值
 */
public class ConfigModule {

    private final String name;
    final Map<String, String> items = new HashMap<String, String>();

    ConfigModule(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getStringItem(String name, String def) {
        String v = items.get(name);
        return v != null ? v : def;
    }

    public int getIntItem(String name, int def) {
        try {
            return Integer.parseInt(items.get(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Only "true" or "false" (any case) count; other values give the default.
     */
    public boolean getBooleanItem(String name, boolean def) {
        String v = items.get(name);
        if (v != null) {
            v = v.trim();
            if (v.equalsIgnoreCase("true")) return true;
            if (v.equalsIgnoreCase("false")) return false;
        }
        return def;
    }
}
