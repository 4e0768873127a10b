package com.lorretec.common.config;

import android.content.Context;

import org.w3c.dom.Element;

/**
 * 配置模块持久化器：读入一个模块的配置项
 */
public interface ConfigModulePersistenter {

    /**
     * @param element 配置文件中该模块的元素
     */
    void load(Context context, Element element, ConfigModule module);
}
