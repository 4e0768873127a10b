package com.lorretec.common.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * zip 压缩与解压。带回调时，失败经 onFailed（错误码 2）报告而不抛出。
 */
public class ZipUtil {

    public static final int ERROR_FAILED = 2;

    /**
     * Zips a file, or a folder's content with paths relative to it.
     */
    public static void zip(String srcPath, String zipPath, ZipInterface callback) throws IOException {
        try {
            if (callback != null) callback.onStartTask();
            File src = new File(srcPath);
            List<File> files = new ArrayList<File>();
            collect(src, files);
            File zip = new File(zipPath);
            if (zip.getParentFile() != null) zip.getParentFile().mkdirs();
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
            try {
                String base = src.isDirectory() ? src.getPath() : src.getParent();
                for (int i = 0; i < files.size(); i++) {
                    File f = files.get(i);
                    String name = base == null ? f.getName() : f.getPath().substring(base.length() + 1);
                    name = name.replace(File.separatorChar, '/');
                    if (f.isDirectory()) {
                        out.putNextEntry(new ZipEntry(name + "/"));
                    } else {
                        out.putNextEntry(new ZipEntry(name));
                        InputStream in = new FileInputStream(f);
                        try {
                            copy(in, out);
                        } finally {
                            in.close();
                        }
                    }
                    out.closeEntry();
                    if (callback != null) callback.onProgress((i + 1) * 100 / files.size());
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            if (callback == null) throw e;
            callback.onFailed(ERROR_FAILED);
            return;
        }
        if (callback != null) callback.onEnd(0);
    }

    private static void collect(File f, List<File> files) {
        File[] children = f.listFiles();
        if (children == null) {
            if (f.isFile()) files.add(f);
            return;
        }
        for (File c : children) {
            if (c.isDirectory()) {
                File[] cc = c.listFiles();
                if (cc == null || cc.length == 0) files.add(c);
                collect(c, files);
            } else {
                files.add(c);
            }
        }
    }

    public static void unzip(String zipPath, String outPath) throws IOException {
        unzip(zipPath, outPath, null);
    }

    /**
     * Unpacks into outPath; an entry that would land outside it is an error.
     */
    public static void unzip(String zipPath, String outPath, ZipInterface callback) throws IOException {
        try {
            if (callback != null) callback.onStartTask();
            File outDir = new File(outPath);
            outDir.mkdirs();
            String root = outDir.getCanonicalPath() + File.separator;
            ZipFile zip = new ZipFile(zipPath);
            try {
                int total = zip.size(), done = 0;
                for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
                    ZipEntry entry = en.nextElement();
                    File f = new File(outDir, entry.getName());
                    if (!f.getCanonicalPath().startsWith(root)) {
                        throw new IOException("zip entry outside target: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        f.mkdirs();
                    } else {
                        f.getParentFile().mkdirs();
                        InputStream in = zip.getInputStream(entry);
                        OutputStream out = new FileOutputStream(f);
                        try {
                            copy(in, out);
                        } finally {
                            out.close();
                            in.close();
                        }
                    }
                    if (callback != null) callback.onProgress(++done * 100 / total);
                }
            } finally {
                zip.close();
            }
        } catch (IOException e) {
            if (callback == null) throw e;
            callback.onFailed(ERROR_FAILED);
            return;
        }
        if (callback != null) callback.onEnd(0);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
    }
}
