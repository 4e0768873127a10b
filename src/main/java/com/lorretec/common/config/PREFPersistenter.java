package com.lorretec.common.config;

import android.content.Context;

import org.w3c.dom.Element;

import java.util.Map;

/**
 * 配置文件中的项为默认值，SharedPreferences（名为 "config_模块名"）中保存的值覆盖它们
 */
public class PREFPersistenter extends XMLPersistenter {

    @Override
    public void load(Context context, Element element, ConfigModule module) {
        super.load(context, element, module);
        Map<String, ?> saved = context.getSharedPreferences("config_" + module.getName(), Context.MODE_PRIVATE).getAll();
        for (Map.Entry<String, ?> e : saved.entrySet()) {
            if (e.getValue() != null) {
                module.items.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
    }
}
