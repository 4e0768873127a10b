package com.lorretec.easymi.was.plugin.crypto;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * 文件混淆：与混淆字符逐字节异或，再做一次即还原
 */
public class Encrypt {

    /** 混淆文件头时处理的字节数 */
    static final int HEAD_LENGTH = 1024;

    /**
     * 把整个源文件与key异或后写到目标文件(源、目标相同时不可用)
     */
    public static void getEncryptDates(String sourceFile, String outputFile, byte[] key) throws IOException {
        File out = new File(outputFile);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        InputStream in = new BufferedInputStream(new FileInputStream(sourceFile));
        try {
            OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
            try {
                byte[] buf = new byte[8192];
                long pos = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    xor(buf, n, key, pos);
                    os.write(buf, 0, n);
                    pos += n;
                }
            } finally {
                os.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * 在原文件上把文件头(前HEAD_LENGTH字节)与key异或
     */
    public static void confuseFileHead(String sourceFile, byte[] key) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(sourceFile, "rw");
        try {
            int len = (int) Math.min(HEAD_LENGTH, raf.length());
            byte[] head = new byte[len];
            raf.readFully(head);
            xor(head, len, key, 0);
            raf.seek(0);
            raf.write(head);
        } finally {
            raf.close();
        }
    }

    private static void xor(byte[] data, int len, byte[] key, long offset) {
        for (int i = 0; i < len; i++) {
            data[i] ^= key[(int) ((offset + i) % key.length)];
        }
    }
}
