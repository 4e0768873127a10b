package com.lorretec.common.config;

import android.content.Context;

import com.lorretec.common.log.Log;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * 应用配置，从 assets 中的配置文件读取：
 * <pre>
 * &lt;config&gt;
 *   &lt;module name="Engine" type="1"&gt;&lt;item name="version" value="1.0"/&gt;&lt;/module&gt;
 * &lt;/config&gt;
 * </pre>
 * type 见 PersistenerFactory（缺省为 1）。
 */
public class Config {

    private static final String TAG = "Config";

    private static Config instance = new Config();

    private volatile Map<String, ConfigModule> modules = new HashMap<String, ConfigModule>();

    private Config() {
    }

    public static Config getInstance() {
        return instance;
    }

    public void init(Context context, String configFile) {
        Map<String, ConfigModule> map = new HashMap<String, ConfigModule>();
        try {
            InputStream in = context.getAssets().open(configFile);
            NodeList ms;
            try {
                ms = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("module");
            } finally {
                in.close();
            }
            for (int i = 0; i < ms.getLength(); i++) {
                Element m = (Element) ms.item(i);
                String type = m.getAttribute("type");
                ConfigModule module = new ConfigModule(m.getAttribute("name"));
                PersistenerFactory.getPersistenter(type.length() == 0 ? 1 : Integer.parseInt(type.trim())).load(context, m, module);
                map.put(module.getName(), module);
            }
        } catch (Exception e) {
            Log.error(TAG, "read config " + configFile + " failed", e);
        }
        modules = map;
    }

    /**
     * An unknown module comes back empty, so every item gives its default.
     */
    public ConfigModule getMoudle(String name) {
        ConfigModule m = modules.get(name);
        return m != null ? m : new ConfigModule(name);
    }
}
