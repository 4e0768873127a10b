package com.lorretec.common.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 将日志记录到文件：LogManager.EXTERNAL_FILEPATH/log/ 下的 file 参数所给文件名（默认 name.log），
 * 达到 maxSize 字节后改名为 .1 … .backups 依次滚动。
 */
public class FileLogWriter implements LogWriter {

    private final String fileName;
    private final long maxSize;
    private final int backups;
    private OutputStream out;
    private File file;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.US);

    public FileLogWriter(String name, Map<String, String> params) {
        String f = params.get("file");
        fileName = f != null ? f : name + ".log";
        maxSize = parse(params.get("maxSize"), 2 * 1024 * 1024);
        backups = (int) parse(params.get("backups"), 3);
    }

    private static long parse(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    @Override
    public synchronized void writeLog(Level level, String tag, String message) {
        try {
            if (out == null) {
                file = new File(LogManager.EXTERNAL_FILEPATH + "/log/" + fileName);
                file.getParentFile().mkdirs();
                out = new FileOutputStream(file, true);
            }
            String line = format.format(new Date()) + " " + level.name + " " + tag + ": " + message + "\r\n";
            out.write(line.getBytes("UTF-8"));
            out.flush();
            if (file.length() >= maxSize) {
                roll();
            }
        } catch (IOException e) {
            android.util.Log.e("FileLogWriter", "write log failed", e);
        }
    }

    private void roll() throws IOException {
        release();
        for (int i = backups; i > 0; i--) {
            File src = new File(file.getPath() + (i == 1 ? "" : "." + (i - 1)));
            File dst = new File(file.getPath() + "." + i);
            if (src.exists()) {
                dst.delete();
                src.renameTo(dst);
            }
        }
        if (backups <= 0) file.delete();
    }

    @Override
    public synchronized void release() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
            }
            out = null;
        }
    }
}
