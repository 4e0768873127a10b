package com.lorretec.common.log;

import android.content.Context;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * 日志管理：从 assets 中的配置文件读取写入器，例如
 * <pre>
 * &lt;log&gt;
 *   &lt;writer name="console" type="console" level="debug"/&gt;
 *   &lt;writer name="main" type="file" level="info"&gt;&lt;param name="file" value="kk_${i}.log"/&gt;&lt;/writer&gt;
 * &lt;/log&gt;
 * </pre>
 * ${key} 由 setNameParams 给出的参数替换。初始化前日志只写到控制台。
 */
public class LogManager {

    /** 日志文件根目录，文件写在其下的 log/ 目录中 */
    public static String EXTERNAL_FILEPATH;

    private static LogManager instance = new LogManager();

    private static class Entry {
        final LogWriter writer;
        final Level level;

        Entry(LogWriter writer, Level level) {
            this.writer = writer;
            this.level = level;
        }
    }

    private volatile List<Entry> entries = Collections.singletonList(new Entry(ConsoleLogWriter.getInstance(), Level.DEBUG));
    private volatile Set<String> addtionalTags = Collections.emptySet();
    private Map<String, String> nameParams = new HashMap<String, String>();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return instance;
    }

    public void setNameParams(Map<String, String> nameParams) {
        this.nameParams = nameParams != null ? nameParams : new HashMap<String, String>();
    }

    /**
     * 这些标签的日志不论级别都会写出；null 清空。
     */
    public void setAddtionalTag(String[] tags) {
        addtionalTags = tags == null ? Collections.<String>emptySet() : new HashSet<String>(Arrays.asList(tags));
    }

    public void init(Context context, String configFile) {
        File dir = context.getExternalFilesDir(null);
        EXTERNAL_FILEPATH = (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
        List<Entry> list = new ArrayList<Entry>();
        try {
            InputStream in = context.getAssets().open(configFile);
            NodeList ws;
            try {
                ws = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("writer");
            } finally {
                in.close();
            }
            for (int i = 0; i < ws.getLength(); i++) {
                Element w = (Element) ws.item(i);
                Map<String, String> params = new HashMap<String, String>();
                NodeList ps = w.getElementsByTagName("param");
                for (int j = 0; j < ps.getLength(); j++) {
                    Element p = (Element) ps.item(j);
                    params.put(p.getAttribute("name"), fill(p.getAttribute("value")));
                }
                LogWriter writer = LogWriterBuilder.getLogWriter(fill(w.getAttribute("name")), w.getAttribute("type"), params);
                list.add(new Entry(writer, Level.parse(w.getAttribute("level"), Level.DEBUG)));
            }
        } catch (Exception e) {
            android.util.Log.e("LogManager", "read log config " + configFile + " failed", e);
            return;
        }
        List<Entry> old = entries;
        entries = list;
        for (Entry e : old) {
            if (!list.contains(e)) e.writer.release();
        }
    }

    private String fill(String s) {
        for (Map.Entry<String, String> e : nameParams.entrySet()) {
            s = s.replace("${" + e.getKey() + "}", e.getValue());
        }
        return s;
    }

    boolean isEnabled(Level level) {
        if (!addtionalTags.isEmpty()) return true;
        for (Entry e : entries) {
            if (level.levelValue >= e.level.levelValue) return true;
        }
        return false;
    }

    void log(Level level, String tag, String message, Throwable t) {
        message = String.valueOf(message);
        if (t != null) {
            message = message + "\n" + android.util.Log.getStackTraceString(t);
        }
        boolean always = addtionalTags.contains(tag);
        for (Entry e : entries) {
            if (always || level.levelValue >= e.level.levelValue) {
                e.writer.writeLog(level, tag, message);
            }
        }
    }
}
