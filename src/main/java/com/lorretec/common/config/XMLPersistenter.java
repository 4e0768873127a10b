package com.lorretec.common.config;

import android.content.Context;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 配置项取自配置文件：&lt;item name="..." value="..."/&gt;
 */
public class XMLPersistenter implements ConfigModulePersistenter {

    @Override
    public void load(Context context, Element element, ConfigModule module) {
        NodeList items = element.getElementsByTagName("item");
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element) items.item(i);
            module.items.put(item.getAttribute("name"), item.getAttribute("value"));
        }
    }
}
