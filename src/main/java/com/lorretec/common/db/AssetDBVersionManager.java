package com.lorretec.common.db;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 数据库版本脚本取自 assets：db/库名/N.sql 把库从版本 N-1 升到 N（缺号的版本没有改动）。
 * 新库从版本 0 开始，依次执行所有不大于目标版本的脚本。
 */
public class AssetDBVersionManager {

    private final Context context;

    public AssetDBVersionManager(Context context) {
        this.context = context;
    }

    /**
     * The statements that bring dbName from oldVersion up to newVersion, in order.
     */
    public List<String> getUpgradeSQLs(String dbName, int oldVersion, int newVersion) throws IOException {
        String dir = "db/" + dbName;
        TreeMap<Integer, String> scripts = new TreeMap<Integer, String>();
        String[] names = context.getAssets().list(dir);
        if (names != null) {
            for (String n : names) {
                if (n.matches("\\d+\\.sql")) {
                    int v = Integer.parseInt(n.substring(0, n.length() - 4));
                    if (v > oldVersion && v <= newVersion) scripts.put(v, dir + "/" + n);
                }
            }
        }
        List<String> sqls = new ArrayList<String>();
        for (String path : scripts.values()) {
            sqls.addAll(split(read(path)));
        }
        return sqls;
    }

    private String read(String path) throws IOException {
        InputStream in = context.getAssets().open(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** Splits at ';' outside quotes; "--" comments run to the end of the line. */
    static List<String> split(String script) {
        List<String> list = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        char quote = 0;
        for (int i = 0; i < script.length(); i++) {
            char c = script.charAt(i);
            if (quote == 0 && c == '-' && script.startsWith("--", i)) {
                int end = script.indexOf('\n', i);
                i = end < 0 ? script.length() : end;
                sb.append('\n');
                continue;
            }
            if (quote == 0 && c == ';') {
                if (sb.toString().trim().length() > 0) list.add(sb.toString().trim());
                sb.setLength(0);
                continue;
            }
            if (c == '\'' || c == '"') {
                if (quote == 0) quote = c;
                else if (quote == c) quote = 0;
            }
            sb.append(c);
        }
        if (sb.toString().trim().length() > 0) list.add(sb.toString().trim());
        return list;
    }
}
